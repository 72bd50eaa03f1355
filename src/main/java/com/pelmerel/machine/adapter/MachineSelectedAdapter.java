/*
 * Adapter for Machine items whose convert binds nothing, so each row shows only what the layout
 * passed to the constructor contains.
 */
package com.pelmerel.machine.adapter;

import com.pelmerel.machine.proj.Machine;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MachineSelectedAdapter extends BaseQuickAdapter<Machine, BaseViewHolder> {

    public MachineSelectedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, Machine item) {

    }
}
