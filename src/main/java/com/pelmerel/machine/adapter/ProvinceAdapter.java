/*
 * Shows each Province's name in the tvName view of item_machine_types_left_recycler; nothing else
 * is bound and no clicks are handled here.
 */
package com.pelmerel.machine.adapter;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Province;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ProvinceAdapter extends BaseQuickAdapter<Province,BaseViewHolder> {

    public ProvinceAdapter() {
        super(R.layout.item_machine_types_left_recycler);
    }

    @Override
    protected void convert(BaseViewHolder holder, Province province) {
        holder.setText(R.id.tvName,province.getName());
    }
}
