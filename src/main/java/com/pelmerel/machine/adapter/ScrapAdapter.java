/*
 * Binds each Machine to a row of item_scrap_recycler, loading its photo through Glide and showing
 * its name, code, specification and type name as text; no input or click handling is attached
 * here.
 */
package com.pelmerel.machine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Machine;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ScrapAdapter extends BaseQuickAdapter<Machine,BaseViewHolder> {

    public ScrapAdapter() {
        super(R.layout.item_scrap_recycler);
    }

    @Override
    protected void convert(BaseViewHolder holder, Machine machine) {
        ImageView ivMachine = holder.getView(R.id.ivMachine);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvType = holder.getView(R.id.tvType);

        // ic_no_photo is both the placeholder and the error image, so a row shows it while the
        // photo loads and keeps it if loading fails.
        Glide.with(getContext()).load(machine.getPhoto()).placeholder(R.drawable.ic_no_photo).error(R.drawable.ic_no_photo).into(ivMachine);

        tvName.setText(machine.getName());

        TextView tvCode = holder.getView(R.id.tvCode);
        tvCode.setText(machine.getCode());

        TextView tvModel = holder.getView(R.id.tvModel);
        tvModel.setText(machine.getSpecification());

        tvType.setText(machine.getType().getName());
    }
}
