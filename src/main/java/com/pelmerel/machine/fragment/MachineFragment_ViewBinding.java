/*
 * Connects a MachineFragment to the views of its inflated layout through ButterKnife. The
 * constructor looks up each required view in source, stores thirteen of them in the fragment's
 * fields, and gives ten of them a debouncing click listener that forwards to the fragment's single
 * onClick. It keeps its own reference to each clickable view. unbind reverses this and may run
 * only once, after the constructor. It clears the fragment's fields and detaches the listeners so
 * the views no longer reach the fragment.
 */
package com.pelmerel.machine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MachineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. unbind sets it to null, and that null is how a second unbind
   * is detected.
   */
  private MachineFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view; each View field below does
   * the same for its own clickable view.
   */
  private View view7f08026b;

  private View view7f0802ee;

  private View view7f0802ef;

  private View view7f0802f4;

  private View view7f0802f5;

  private View view7f0802f1;

  private View view7f0802f2;

  private View view7f0802f3;

  private View view7f080117;

  private View view7f0802ed;

  public MachineFragment_ViewBinding(final MachineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and the description text names
    // what was expected. So every one of these ids must exist in the layout. A view that is both a
    // field and a click target is found untyped first and then cast, so the same reference can get
    // the listener.
    view = Utils.findRequiredView(source, R.id.tvComName, "field 'tvComName' and method 'onClick'");
    target.tvComName = Utils.castView(view, R.id.tvComName, "field 'tvComName'", TextView.class);
    view7f08026b = view;
    // Every listener forwards to the same target.onClick, so the fragment tells sources apart by
    // the clicked view's id. DebouncingOnClickListener ignores clicks that arrive too quickly
    // after a previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These five views are stored but not clickable, so the typed lookup finds and casts them in
    // one call.
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", BarChart.class);
    target.indexRecycler = Utils.findRequiredViewAsType(source, R.id.indexRecycler, "field 'indexRecycler'", RecyclerView.class);
    target.cardRecycler = Utils.findRequiredViewAsType(source, R.id.cardRecycler, "field 'cardRecycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The ids differ from the field names: view1 fills tvSpare, view2 tvUse, view7 tvLease, view8
    // tvRentOut, view4 tvRepair, view5 tvMaintainNum and view6 tvScrap. The layout must therefore
    // put text views on those ids.
    view = Utils.findRequiredView(source, R.id.view1, "field 'tvSpare' and method 'onClick'");
    target.tvSpare = Utils.castView(view, R.id.view1, "field 'tvSpare'", TextView.class);
    view7f0802ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view2, "field 'tvUse' and method 'onClick'");
    target.tvUse = Utils.castView(view, R.id.view2, "field 'tvUse'", TextView.class);
    view7f0802ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view7, "field 'tvLease' and method 'onClick'");
    target.tvLease = Utils.castView(view, R.id.view7, "field 'tvLease'", TextView.class);
    view7f0802f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view8, "field 'tvRentOut' and method 'onClick'");
    target.tvRentOut = Utils.castView(view, R.id.view8, "field 'tvRentOut'", TextView.class);
    view7f0802f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view4, "field 'tvRepair' and method 'onClick'");
    target.tvRepair = Utils.castView(view, R.id.view4, "field 'tvRepair'", TextView.class);
    view7f0802f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view5, "field 'tvMaintainNum' and method 'onClick'");
    target.tvMaintainNum = Utils.castView(view, R.id.view5, "field 'tvMaintainNum'", TextView.class);
    view7f0802f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view6, "field 'tvScrap' and method 'onClick'");
    target.tvScrap = Utils.castView(view, R.id.view6, "field 'tvScrap'", TextView.class);
    view7f0802f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // ivSetting and view are click targets only: the fragment has no field for them, so only the
    // local reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ivSetting, "method 'onClick'");
    view7f080117 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "method 'onClick'");
    view7f0802ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before anything else, so a second call
    // throws IllegalStateException instead of clearing again.
    MachineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field the constructor filled, so the fragment holds no views after unbind.
    target.tvComName = null;
    target.mPieChart = null;
    target.mBarChart = null;
    target.indexRecycler = null;
    target.cardRecycler = null;
    target.refresh = null;
    target.tvSpare = null;
    target.tvUse = null;
    target.tvLease = null;
    target.tvRentOut = null;
    target.tvRepair = null;
    target.tvMaintainNum = null;
    target.tvScrap = null;

    // Removing each listener drops the anonymous object that holds the fragment. The stored View
    // reference is then released as well.
    view7f08026b.setOnClickListener(null);
    view7f08026b = null;
    view7f0802ee.setOnClickListener(null);
    view7f0802ee = null;
    view7f0802ef.setOnClickListener(null);
    view7f0802ef = null;
    view7f0802f4.setOnClickListener(null);
    view7f0802f4 = null;
    view7f0802f5.setOnClickListener(null);
    view7f0802f5 = null;
    view7f0802f1.setOnClickListener(null);
    view7f0802f1 = null;
    view7f0802f2.setOnClickListener(null);
    view7f0802f2 = null;
    view7f0802f3.setOnClickListener(null);
    view7f0802f3 = null;
    view7f080117.setOnClickListener(null);
    view7f080117 = null;
    view7f0802ed.setOnClickListener(null);
    view7f0802ed = null;
  }
}
