/*
 * Binds DoneActivity's refresh layout and list into its fields, looked up under the window's decor
 * view. No click listeners are attached. unbind clears both fields once and throws on a repeated
 * call.
 */
package com.pelmerel.machine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DoneActivity_ViewBinding implements Unbinder {
  private DoneActivity target;

  @UiThread
  public DoneActivity_ViewBinding(DoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoneActivity_ViewBinding(DoneActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view has a different type, so layout
    // mismatches fail when the binding is created.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoneActivity target = this.target;
    // A second unbind is rejected, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity must not use these fields, since they are now null.
    target.refresh = null;
    target.recycler = null;
  }
}
