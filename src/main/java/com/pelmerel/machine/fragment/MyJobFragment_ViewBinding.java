/*
 * Finds the recycler and refresh layout in MyJobFragment's view and assigns them to its fields.
 * unbind nulls both and may be called only once: a second call finds target null and throws
 * IllegalStateException.
 */
package com.pelmerel.machine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyJobFragment_ViewBinding implements Unbinder {
  private MyJobFragment target;

  public MyJobFragment_ViewBinding(MyJobFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from source, so the layout must contain recycler and
    // refresh.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyJobFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refresh = null;
  }
}
