/*
 * Shows Item entries as cards, each showing an icon from the item's drawable resource id and the
 * item's name.
 */
package com.pelmerel.machine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Item;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class WorldCardAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {
    public WorldCardAdapter() {
        super(R.layout.item_world_card_recycler);
    }


    @Override
    protected void convert(BaseViewHolder helper, Item item) {

        ImageView iv = helper.getView(R.id.ivOperation);
        // setImageResource loads the drawable on the UI thread during binding, so the resource id
        // must name a drawable.
        iv.setImageResource(item.getResId());
        TextView tv = helper.getView(R.id.tvName);
        tv.setText(item.getName());
    }


}
