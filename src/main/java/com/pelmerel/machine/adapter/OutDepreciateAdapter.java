/*
 * Adapter for Machine items over a layout chosen by the caller; its convert sets no views, so each
 * row shows the layout as inflated.
 */
package com.pelmerel.machine.adapter;

import com.pelmerel.machine.proj.Machine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OutDepreciateAdapter extends BaseQuickAdapter<Machine,BaseViewHolder> {

    public OutDepreciateAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Machine item) {

    }
}
