/*
 * String adapter whose convert binds nothing, so each row shows the given layout unchanged
 * whatever the string.
 */
package com.pelmerel.machine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MessageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, String s) {

    }
}
