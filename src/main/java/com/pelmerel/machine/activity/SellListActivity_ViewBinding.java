/*
 * Wires SellListActivity's filter bar, search box and list into its fields and removes that wiring
 * in unbind. The four filter labels are both bound fields and click targets, so each one is looked
 * up once, cast to TextView and given a listener. tvReset is only a click target and gets no field
 * on the activity. Every click goes through a debouncing listener to the activity's single
 * onClick, which switches on the view id.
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

/**
 * Binds SellListActivity's views and sends tvAddress, tvType, tvPrice, tvTime and tvReset clicks
 * to its onClick. All lookups are required, so a layout missing an id throws while binding.
 */
public class SellListActivity_ViewBinding implements Unbinder {
  private SellListActivity target;

  /**
   * These five references exist only so unbind can detach each click listener; the activity's own
   * copies of the labels are cleared separately.
   */
  private View tvAddressView;

  private View tvTypeView;

  private View tvPriceView;

  private View tvTimeView;

  private View tvResetView;

  public SellListActivity_ViewBinding(SellListActivity target) {
    // Binding against the window's decor view means the activity's content layout must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SellListActivity_ViewBinding(SellListActivity target, View source) {
    this.target = target;

    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
    // castView checks the type of the view that was just found, so a tvAddress that is not a
    // TextView throws here instead of at its first use.
    target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    // The debouncing listener ignores a rapid second click, so one double tap opens only one
    // address dialog; the same applies to the other filters.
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
    view = Utils.findRequiredView(source, R.id.tvPrice, "field 'tvPrice' and method 'onClick'");
    target.tvPrice = Utils.castView(view, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    tvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Reset is looked up only as a click source, which is why it has no target field to set or
    // clear.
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
    SellListActivity target = this.target;
    // Unbinding twice throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycler = null;
    target.etSearch = null;
    target.tvAddress = null;
    target.tvType = null;
    target.tvPrice = null;
    target.tvTime = null;

    // Each listener captures the activity, so removing the listeners from the views drops those
    // references along with the click handling.
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvPriceView.setOnClickListener(null);
    tvPriceView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
