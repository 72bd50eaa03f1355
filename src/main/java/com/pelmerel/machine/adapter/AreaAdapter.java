/*
 * Shows each string in a plain list as the tvName text of one row, using the
 * item_machine_types_left_recycler row layout.
 */
package com.pelmerel.machine.adapter;

import com.pelmerel.machine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AreaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AreaAdapter() {
        super(R.layout.item_machine_types_left_recycler);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvName, item);
    }

}
