/*
 * ButterKnife binding for RentFragment: the constructor looks up the refresh layout and the list
 * in source by id and writes them into the fragment's fields, and unbind sets both back to null.
 */
package com.pelmerel.machine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RentFragment_ViewBinding implements Unbinder {
  private RentFragment target;

  public RentFragment_ViewBinding(RentFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if source has no view with this id or the view is of another
    // type.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycler = null;
  }
}
