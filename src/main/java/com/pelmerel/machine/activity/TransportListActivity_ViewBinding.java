/*
 * Connects TransportListActivity to its layout. It finds the required views under a source view,
 * stores them in the activity's fields, and sends clicks on the start, end and reset views to
 * target.onClick through debouncing listeners. The clicked views are kept in fields so that unbind
 * can remove their listeners. unbind then clears the activity's fields. A second call to unbind
 * throws, because target is already null.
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

public class TransportListActivity_ViewBinding implements Unbinder {
  private TransportListActivity target;

  private View tvStartAddressClick;
  private View tvEndAddressClick;
  private View tvResetClick;

  public TransportListActivity_ViewBinding(TransportListActivity target) {
    // With no source given, the lookup searches the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public TransportListActivity_ViewBinding(final TransportListActivity target, View source) {
    this.target = target;

    View view;
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // This view is both a field and a click source, so it is looked up once, cast, and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tvStartAddress, "field 'tvStartAddress' and method 'onClick'");
    target.tvStartAddress = Utils.castView(view, R.id.tvStartAddress, "field 'tvStartAddress'", TextView.class);
    tvStartAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndAddress, "field 'tvEndAddress' and method 'onClick'");
    target.tvEndAddress = Utils.castView(view, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    tvEndAddressClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // The reset view only gets a click listener and is never stored on the activity.
    view = Utils.findRequiredView(source, R.id.tvReset, "method 'onClick'");
    tvResetClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransportListActivity target = this.target;
    // target doubles as the bound flag, and nulling it first makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recycler = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.etSearch = null;

    tvStartAddressClick.setOnClickListener(null);
    tvStartAddressClick = null;
    tvEndAddressClick.setOnClickListener(null);
    tvEndAddressClick = null;
    tvResetClick.setOnClickListener(null);
    tvResetClick = null;
  }
}
