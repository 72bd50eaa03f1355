/*
 * Binds JobListActivity's views and clicks for ButterKnife. The constructor finds the refresh
 * layout, the list, the two filter labels, the reset view and the search box by id and stores the
 * fields in the activity. It routes clicks on the address, type and reset views to the activity's
 * onClick. unbind clears those fields and listeners and may run only once.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class JobListActivity_ViewBinding implements Unbinder {
  private JobListActivity target;

  private View tvAddressView;

  private View tvTypeView;

  private View tvResetView;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public JobListActivity_ViewBinding(JobListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JobListActivity_ViewBinding(final JobListActivity target, View source) {
    this.target = target;

    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // tvAddress is both a field and a click target, so the view is found once, cast to TextView
    // for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debounced listener means a quick double tap on a filter opens only one picker dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // tvReset is only a click target, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onClick'");
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JobListActivity target = this.target;
    // A second call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycler = null;
    target.tvAddress = null;
    target.tvType = null;
    target.etSearch = null;

    // Removing the listeners stops these views from keeping the activity reachable through their
    // click handlers.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
