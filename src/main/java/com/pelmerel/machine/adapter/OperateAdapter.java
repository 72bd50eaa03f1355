/*
 * Shows each Item's name in the tvName view of an item_index_recycler row; the item's id and icon
 * resource are not used here.
 */
package com.pelmerel.machine.adapter;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Item;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OperateAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {
    public OperateAdapter() {
        super(R.layout.item_index_recycler);
    }

    @Override
    protected void convert(BaseViewHolder holder, Item item) {
        holder.setText(R.id.tvName,item.getName());
    }
}
