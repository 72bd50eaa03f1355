/*
 * Constructed with OutDepreciateFragment and its inflated root view. unbind nulls recycler,
 * detaches the tap listener and throws if it is run a second time.
 */
package com.pelmerel.machine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

/**
 * Binds the recycler field and routes tvAddMachine clicks to onClick.
 */
public class OutDepreciateFragment_ViewBinding implements Unbinder {
  private OutDepreciateFragment target;

  /**
   * tvAddMachine has no field on the fragment; this reference exists only so unbind can detach its
   * listener.
   */
  private View tvAddMachineView;

  public OutDepreciateFragment_ViewBinding(final OutDepreciateFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvAddMachine, "method 'onClick'");
    tvAddMachineView = view;
    // Rapid repeat taps are filtered, so one burst opens the machine picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OutDepreciateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    tvAddMachineView.setOnClickListener(null);
    tvAddMachineView = null;
  }
}
