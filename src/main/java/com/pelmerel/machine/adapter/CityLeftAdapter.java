/*
 * Adapter for the left-hand list of CityBean entries. Each row shows the item's name in tvName,
 * and the item's selected flag picks the colours: a colorPrimaryLight background with white text
 * when selected, and a white background with black text otherwise.
 */
package com.pelmerel.machine.adapter;

import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.CityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CityLeftAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder> {

    public CityLeftAdapter() {
        super(R.layout.item_machine_types_left_recycler);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityBean item) {

        TextView tvName = helper.getView(R.id.tvName);
        helper.setText(R.id.tvName, item.getName());
        // Both branches set both colours because row views are recycled, so a reused row would
        // otherwise keep an earlier highlight.
        if (item.isSelected()) {
            tvName.setBackgroundColor(getContext().getResources().getColor(R.color.colorPrimaryLight));
            tvName.setTextColor(getContext().getResources().getColor(R.color.white));
        } else {
            tvName.setBackgroundColor(getContext().getResources().getColor(R.color.white));
            tvName.setTextColor(getContext().getResources().getColor(R.color.black));
        }

    }
}
