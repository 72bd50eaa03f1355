/*
 * Binds a Machine to a row of a layout chosen by the caller, which must contain the ivMachine,
 * tvName, tvCode, tvType and tvModel views. The photo loads through Glide and the other fields are
 * plain text.
 */
package com.pelmerel.machine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Machine;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OutBreakAdapter extends BaseQuickAdapter<Machine,BaseViewHolder> {

    public OutBreakAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Machine machine) {
        ImageView ivImage = holder.getView(R.id.ivMachine);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvCode = holder.getView(R.id.tvCode);
        TextView tvType = holder.getView(R.id.tvType);
        TextView tvModel = holder.getView(R.id.tvModel);

        Glide.with(getContext()).load(machine.getPhoto()).error(R.drawable.ic_no_photo).into(ivImage);
        tvName.setText(machine.getName());
        tvCode.setText(machine.getCode());
        // A null type leaves tvType with whatever text the view already held, such as a recycled
        // row's earlier value.
        Machine.TypeBean type = machine.getType();
        if(type != null){
            tvType.setText(type.getName());
        }
        tvModel.setText(machine.getSpecification());
    }
}
