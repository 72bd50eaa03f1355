/*
 * Shows each photo string as an image in item_picture_selector, loading it with Glide into the
 * ivMachine view and falling back to ic_no_photo when the load fails.
 */
package com.pelmerel.machine.adapter;

import android.widget.ImageView;

import com.pelmerel.machine.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PictureSelectorAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public PictureSelectorAdapter() {
        super(R.layout.item_picture_selector);
    }

    @Override
    protected void convert(BaseViewHolder holder, String photo) {
        ImageView ivPhoto = holder.getView(R.id.ivMachine);
        Glide.with(getContext()).load(photo).error(R.drawable.ic_no_photo).into(ivPhoto);
    }
}
