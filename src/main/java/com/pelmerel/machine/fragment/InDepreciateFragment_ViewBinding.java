/*
 * Connects InDepreciateFragment to its view tree. The constructor finds the recycler in source and
 * stores it in the fragment. Clicks on the add-machine view go to onClick through a debouncing
 * listener. unbind clears both, and a second call throws IllegalStateException.
 */
package com.pelmerel.machine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class InDepreciateFragment_ViewBinding implements Unbinder {
  private InDepreciateFragment target;

  private View tvAddMachineView;

  public InDepreciateFragment_ViewBinding(final InDepreciateFragment target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvAddMachine, "method 'onClick'");
    // The view is kept so that unbind can detach its listener.
    tvAddMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InDepreciateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    tvAddMachineView.setOnClickListener(null);
    tvAddMachineView = null;
  }
}
