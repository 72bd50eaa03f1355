/*
 * Holds a list of strings for rows of a layout the caller chooses. convert binds nothing, so every
 * row shows the layout as it was inflated.
 */
package com.pelmerel.machine.adapter;

import androidx.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DoneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DoneAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
