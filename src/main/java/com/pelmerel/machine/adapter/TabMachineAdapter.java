/*
 * String list adapter that inflates item_tab_machine_recycler for each row; convert binds no data,
 * so every row looks the same.
 */
package com.pelmerel.machine.adapter;

import com.pelmerel.machine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TabMachineAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public TabMachineAdapter() {
        super(R.layout.item_tab_machine_recycler);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
