/*
 * Shows each MachineSortBean.MachineSort by name in the tvName view of item_list_select_recycler,
 * the layout shared with the company and dictionary selectors.
 */
package com.pelmerel.machine.adapter;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.MachineSortBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SelectSortAdapter extends BaseQuickAdapter<MachineSortBean.MachineSort,BaseViewHolder> {

    public SelectSortAdapter() {
        super(R.layout.item_list_select_recycler);
    }

    @Override
    protected void convert(BaseViewHolder holder, MachineSortBean.MachineSort sort) {
        holder.setText(R.id.tvName,sort.getName());
    }
}
