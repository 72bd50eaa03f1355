/*
 * Binds the recycler and refresh layout of a MyRentActivity from a view tree into its fields, and
 * nulls them again on unbind; each binding can be unbound only once.
 */
package com.pelmerel.machine.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyRentActivity_ViewBinding implements Unbinder {
  private MyRentActivity target;

  /**
   * Looks the views up under the window's decor view, so the activity's layout must already be set
   * when this runs.
   */
  public MyRentActivity_ViewBinding(MyRentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRentActivity_ViewBinding(MyRentActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyRentActivity target = this.target;
    // A second unbind on the same binding fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refresh = null;
  }
}
