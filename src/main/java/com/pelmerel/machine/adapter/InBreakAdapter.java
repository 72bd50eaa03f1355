/*
 * Holds machines for rows of a layout the caller chooses. convert sets no views, so each row shows
 * the inflated layout whatever machine it holds.
 */
package com.pelmerel.machine.adapter;

import com.pelmerel.machine.proj.Machine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class InBreakAdapter extends BaseQuickAdapter<Machine, BaseViewHolder> {

    public InBreakAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Machine item) {
    }
}
