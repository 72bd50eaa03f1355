/*
 * Renders an Item as an icon from its resource id and its name. A version line is shown for only
 * one item id. The row layout is chosen by the caller through the constructor.
 */
package com.pelmerel.machine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Item;
import com.pelmerel.machine.utils.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LeftAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {
    public LeftAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Item item) {
        ImageView iv = holder.getView(R.id.ivLeft);
        TextView tv = holder.getView(R.id.tvLeft);
        TextView version = holder.getView(R.id.tvVersion);

        // Only the item with id 4 makes the version line visible. It shows "V" followed by
        // Utils.getVersionName().
        if(item.getId()==4){
            version.setVisibility(View.VISIBLE);
            version.setText("当前版本：V"+Utils.getVersionName(getContext()));
        }else {
            // Hidden for every other id, so a reused row that once showed id 4 loses the line.
            version.setVisibility(View.GONE);
        }
        tv.setText(item.getName());
        // getResId is resolved as a drawable through the adapter's context.
        iv.setImageDrawable(getContext().getResources().getDrawable(item.getResId()));
    }
}
