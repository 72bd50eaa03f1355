/*
 * Shows each String in the list as the tvName text of an item_machine_types_recycler row; no other
 * views or state are involved.
 */
package com.pelmerel.machine.adapter;

import com.pelmerel.machine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MachineTypesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MachineTypesAdapter() {
        super(R.layout.item_machine_types_recycler);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {
        holder.setText(R.id.tvName,s);
    }

}
