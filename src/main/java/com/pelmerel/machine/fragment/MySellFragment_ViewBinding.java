/*
 * Binds MySellFragment's recycler and refresh fields from the inflated layout view and nulls them
 * in unbind.
 */
package com.pelmerel.machine.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MySellFragment_ViewBinding implements Unbinder {
  private MySellFragment target;

  @UiThread
  public MySellFragment_ViewBinding(MySellFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a RecyclerView; the
    // quoted text only names the field in that message.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySellFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.recycler = null;
    target.refresh = null;
  }
}
