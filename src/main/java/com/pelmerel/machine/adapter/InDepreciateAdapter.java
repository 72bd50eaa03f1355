/*
 * Binds machines into rows of a layout the caller chooses. That layout must contain the photo,
 * name, code, type and model views, because each is looked up by id on every bind. Glide loads the
 * photo and falls back to the no-photo drawable if the load fails.
 */
package com.pelmerel.machine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Machine;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InDepreciateAdapter extends BaseQuickAdapter<Machine, BaseViewHolder> {

    public InDepreciateAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Machine item) {
        ImageView ivMachine = helper.getView(R.id.ivMachine);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvCode = helper.getView(R.id.tvCode);
        TextView tvType = helper.getView(R.id.tvType);
        // The machine's specification is shown in the view whose id is tvModel.
        TextView tvSpecification = helper.getView(R.id.tvModel);
        Glide.with(getContext()).load(item.getPhoto())
                .error(R.drawable.ic_no_photo)
                .into(ivMachine);

        tvName.setText(item.getName());
        tvCode.setText(item.getCode());
        Machine.TypeBean typeBean = item.getType();
        // Type may be absent here; the type text is then empty.
        if (typeBean != null) {
            tvType.setText(typeBean.getName());
        } else {
            tvType.setText("");
        }
        // The specification is set as given, so a null value shows empty text.
        tvSpecification.setText(item.getSpecification());
    }

}
