/*
 * Shows a list of Item entries as rows of an icon and a name, using the item_left_recycler layout.
 */
package com.pelmerel.machine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Item;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SettingAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {

    public SettingAdapter() {

        super(R.layout.item_left_recycler);
    }

    @Override
    protected void convert(BaseViewHolder holder, Item item) {
        ImageView icon = holder.getView(R.id.ivLeft);
        TextView tvName = holder.getView(R.id.tvLeft);
        tvName.setText(item.getName());
        // The resource id is resolved through the context's Resources, which throws if the id
        // names no drawable.
        icon.setImageDrawable(getContext().getResources().getDrawable(item.getResId()));
    }

}
