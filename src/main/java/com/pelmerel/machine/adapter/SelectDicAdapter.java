/*
 * Shows each Dictionary entry's name in the tvName view of item_list_select_recycler, the row
 * layout shared with the company and sort selectors.
 */
package com.pelmerel.machine.adapter;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Dictionary;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SelectDicAdapter extends BaseQuickAdapter<Dictionary,BaseViewHolder> {

    public SelectDicAdapter() {
        super(R.layout.item_list_select_recycler);
    }

    @Override
    protected void convert(BaseViewHolder holder, Dictionary dictionary) {
        holder.setText(R.id.tvName,dictionary.getName());
    }
}
