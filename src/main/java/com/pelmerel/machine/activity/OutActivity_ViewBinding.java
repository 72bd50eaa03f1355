/*
 * Binds OutActivity's views by id, searching the decor view or a given root, and stores them in
 * the activity's fields. Clicks on btnSure, tvTime and tvAddMachine all go to target.onClick,
 * which tells them apart by view id. The clicked views are also kept in this object so that unbind
 * can detach their listeners. unbind works once; a second call throws IllegalStateException.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class OutActivity_ViewBinding implements Unbinder {
  private OutActivity target;

  private View btnSureView;

  private View tvTimeView;

  /**
   * tvAddMachine has no field on the activity, so this reference is the only handle kept for
   * removing its listener.
   */
  private View tvAddMachineView;

  @UiThread
  public OutActivity_ViewBinding(OutActivity target) {
    // Uses the window's decor view as the search root, so every bound id must exist in the layout
    // the activity has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OutActivity_ViewBinding(final OutActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes this lookup throw and stop the constructor,
    // rather than leaving the field null.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on the confirm button
    // calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAddMachine, "method 'onClick'");
    tvAddMachineView = view;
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
    OutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are reset, so any later call to unbind fails the
    // null check above.
    this.target = null;

    target.recycler = null;
    target.tvRight = null;
    target.btnSure = null;
    target.etReason = null;
    target.tvTime = null;
    target.etRemark = null;

    // Listeners are removed so the views no longer hold this binding or the activity after
    // unbinding.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvAddMachineView.setOnClickListener(null);
    tvAddMachineView = null;
  }
}
