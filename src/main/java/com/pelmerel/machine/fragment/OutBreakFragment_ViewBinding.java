/*
 * Looks up four view fields in the supplied root and attaches debouncing listeners to the three
 * clickable views. A lookup fails on a missing or mistyped view. unbind reverses both steps and
 * throws if called twice.
 */
package com.pelmerel.machine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

/**
 * Binds OutBreakFragment's views; tvTime, tvAddMachine and btnSure forward their taps to onClick.
 */
public class OutBreakFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which also serves as the one-shot flag.
   */
  private OutBreakFragment target;

  private View tvTimeView;
  private View tvAddMachineView;
  private View btnSureView;

  /**
   * This is the only constructor, so the caller must pass the fragment's inflated root as source.
   */
  public OutBreakFragment_ViewBinding(final OutBreakFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not the expected class.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // The listener captures target. Repeat taps are filtered before onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvAddMachine and btnSure have no field on the fragment; only their view is kept so unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.tvAddMachine, "method 'onClick'");
    tvAddMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutBreakFragment target = this.target;
    // A second call throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.etReason = null;
    target.etRemark = null;
    target.tvTime = null;

    // Detaching the listeners removes the views' references to the fragment held through the
    // captured target.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvAddMachineView.setOnClickListener(null);
    tvAddMachineView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
