/*
 * Binds SellFragment's refresh layout and recycler fields by id in the constructor and nulls them
 * in unbind. Each lookup fails if the id is missing or has the wrong type, and a second unbind
 * throws IllegalStateException.
 */
package com.pelmerel.machine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SellFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null marks the bindings as cleared.
     */
    private SellFragment target;

    public SellFragment_ViewBinding(SellFragment target, View source) {
        this.target = target;

        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SellFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.recycler = null;
    }
}
