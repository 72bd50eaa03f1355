/*
 * ButterKnife binding for WorldFragment: the constructor finds the title text and the card list in
 * source by id and assigns them; unbind nulls both along with its target.
 */
package com.pelmerel.machine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class WorldFragment_ViewBinding implements Unbinder {
    private WorldFragment target;

    public WorldFragment_ViewBinding(WorldFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type throws here.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WorldFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.recycler = null;
    }
}
