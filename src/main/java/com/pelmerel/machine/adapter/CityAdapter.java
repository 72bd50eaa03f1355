/*
 * Shows each city as one row with only its name, using the same row layout as AreaAdapter so that
 * both lists look alike.
 */
package com.pelmerel.machine.adapter;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.City;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CityAdapter extends BaseQuickAdapter<City, BaseViewHolder> {

    public CityAdapter() {
        super(R.layout.item_machine_types_left_recycler);
    }

    @Override
    protected void convert(BaseViewHolder helper, City item) {
        helper.setText(R.id.tvName,item.getName());
    }

}
