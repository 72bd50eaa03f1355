/*
 * Binds ApprovalMaintainActivity's recycler to its view under the given root and clears it in
 * unbind, which may run only once.
 */
package com.pelmerel.machine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class ApprovalMaintainActivity_ViewBinding implements Unbinder {
  private ApprovalMaintainActivity target;

  public ApprovalMaintainActivity_ViewBinding(ApprovalMaintainActivity target) {
    // Uses the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalMaintainActivity_ViewBinding(ApprovalMaintainActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApprovalMaintainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A null target marks the binding as cleared, so a second unbind throws.
    this.target = null;

    target.recycler = null;
  }
}
