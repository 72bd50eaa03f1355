/*
 * Binds and releases ApprovalActivity's recycler field. The constructors find R.id.recycler in a
 * source view, which is the window's decor view by default, and store it in the field. unbind
 * clears the field and the stored target.
 */
package com.pelmerel.machine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class ApprovalActivity_ViewBinding implements Unbinder {
    private ApprovalActivity target;

    public ApprovalActivity_ViewBinding(ApprovalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ApprovalActivity_ViewBinding(ApprovalActivity target, View source) {
        this.target = target;

        // The quoted field description is what Butter Knife reports if the view is missing or is
        // not a RecyclerView.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ApprovalActivity target = this.target;
        // Because target is nulled below, a second unbind call fails here instead of silently
        // passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
    }
}
