/*
 * Shows each Company's name in the tvName view of item_list_select_recycler, the same row layout
 * the dictionary and sort selectors use.
 */
package com.pelmerel.machine.adapter;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Company;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SelectCompanyAdapter extends BaseQuickAdapter<Company,BaseViewHolder> {

    public SelectCompanyAdapter() {
        super(R.layout.item_list_select_recycler);
    }

    @Override
    protected void convert(BaseViewHolder holder, Company company) {
        holder.setText(R.id.tvName,company.getName());
    }
}
