/*
 * Binds PersonManageActivity's views by id, searching the decor view or a given root, and stores
 * them in the activity's fields. Taps on btnSure and tvRight both go to target.onClick, which
 * tells them apart by view id. Both clicked views are kept here so unbind can detach their
 * listeners. unbind may run only once; a second call throws IllegalStateException.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonManageActivity_ViewBinding implements Unbinder {
  private PersonManageActivity target;

  private View btnSureView;

  private View tvRightView;

  @UiThread
  public PersonManageActivity_ViewBinding(PersonManageActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set and must hold
    // every bound id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonManageActivity_ViewBinding(final PersonManageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or of the wrong type, so a layout without
    // the refresh view or the list view fails at bind time.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap cannot run the
    // confirm step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail the null check above.
    this.target = null;

    target.refresh = null;
    target.recycler = null;
    target.btnSure = null;
    target.tvRight = null;

    // Listeners are removed so the views no longer keep a reference to the activity after
    // unbinding.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
