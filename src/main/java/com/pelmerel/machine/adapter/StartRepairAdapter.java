/*
 * List adapter for Machine items whose row layout is passed in by the caller; convert sets
 * nothing, so each row shows its layout as inflated.
 */
package com.pelmerel.machine.adapter;

import com.pelmerel.machine.proj.Machine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StartRepairAdapter extends BaseQuickAdapter<Machine,BaseViewHolder> {
    public StartRepairAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Machine item) {

    }
}
