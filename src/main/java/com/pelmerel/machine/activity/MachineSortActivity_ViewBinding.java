/*
 * Binds MachineSortActivity's four view fields by id and routes clicks on tvRight and btnSet to
 * the activity's onClick. It keeps those two views so unbind can detach their listeners, then
 * clears every field and reference. The one-argument constructor searches the activity's decor
 * view.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MachineSortActivity_ViewBinding implements Unbinder {
  private MachineSortActivity target;

  private View tvRightView;

  private View btnSetView;

  public MachineSortActivity_ViewBinding(MachineSortActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MachineSortActivity_ViewBinding(final MachineSortActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and castView then checks the type; the message
    // names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // DebouncingOnClickListener drops a rapid second tap, so a quick double tap does not reach
    // onClick twice and, for example, open two add dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSet, "field 'btnSet' and method 'onClick'");
    target.btnSet = Utils.castView(view, R.id.btnSet, "field 'btnSet'", Button.class);
    btnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MachineSortActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.refresh = null;
    target.recycler = null;
    target.btnSet = null;

    // The listeners are removed so these views no longer hold the anonymous listeners, which
    // reference the activity.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnSetView.setOnClickListener(null);
    btnSetView = null;
  }
}
