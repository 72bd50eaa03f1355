/*
 * Shows each MachineTypeBean's name in an item_machine_types_left_recycler row. The selected type
 * is highlighted as white text on colorPrimaryLight, and unselected types are shown as black text
 * on white.
 */
package com.pelmerel.machine.adapter;

import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.MachineTypeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MachineTypesLeftAdapter  extends BaseQuickAdapter<MachineTypeBean, BaseViewHolder> {
    public MachineTypesLeftAdapter() {
        super(R.layout.item_machine_types_left_recycler);
    }

    @Override
    protected void convert(BaseViewHolder holder, MachineTypeBean leftBean) {
        TextView tv = holder.getView(R.id.tvName);
        holder.setText(R.id.tvName,leftBean.getName());
        // Both branches set the background and the text colour, so a reused row never keeps a
        // highlight from an earlier bind.
        if (leftBean.isSelected()){
            tv.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimaryLight));
            tv.setTextColor(getContext().getResources().getColor(R.color.white));
        }else {
            tv.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            tv.setTextColor(getContext().getResources().getColor(R.color.black));
        }
    }

}
