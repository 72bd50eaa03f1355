/*
 * Binds the views of ApprovalRepairActivity's layout into the activity's fields and sends clicks
 * on its two action buttons to the activity's onClick. The constructor looks up every view under a
 * root view and stores each one on the target. It also keeps the two clickable views so it can
 * detach their listeners later. unbind undoes all of this exactly once, and the activity must not
 * touch those fields after that.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class ApprovalRepairActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ApprovalRepairActivity target;

  /**
   * Raw references to the clickable views, kept so unbind can remove their listeners even after
   * the target's fields are cleared.
   */
  private View tvDisagreeView;
  private View tvNextView;

  @UiThread
  public ApprovalRepairActivity_ViewBinding(ApprovalRepairActivity target) {
    // Uses the window's decor view as the root, so every id below must appear somewhere in the
    // activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApprovalRepairActivity_ViewBinding(final ApprovalRepairActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, and the message names
    // the field, so a layout change fails right here rather than later.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.tvRepairTitle = Utils.findRequiredViewAsType(source, R.id.tvRepairTitle, "field 'tvRepairTitle'", TextView.class);
    target.tvStepName = Utils.findRequiredViewAsType(source, R.id.tvStepName, "field 'tvStepName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.ivMachine = Utils.findRequiredViewAsType(source, R.id.ivMachine, "field 'ivMachine'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvRepairContent = Utils.findRequiredViewAsType(source, R.id.tvRepairContent, "field 'tvRepairContent'", TextView.class);
    target.ivRepairPhoto = Utils.findRequiredViewAsType(source, R.id.ivRepairPhoto, "field 'ivRepairPhoto'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    // The lookup and the cast are split so the plain View can be kept for the listener and for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tvDisagree, "field 'tvDisagree' and method 'onClick'");
    target.tvDisagree = Utils.castView(view, R.id.tvDisagree, "field 'tvDisagree'", TextView.class);
    tvDisagreeView = view;
    // Both buttons call the same target.onClick, so that method has to tell them apart by view id.
    // The debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApprovalRepairActivity target = this.target;
    // Calling unbind twice fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvRepairTitle = null;
    target.tvStepName = null;
    target.tvTime = null;
    target.ivMachine = null;
    target.tvName = null;
    target.tvCode = null;
    target.tvType = null;
    target.tvModel = null;
    target.tvRepairContent = null;
    target.ivRepairPhoto = null;
    target.tvRemark = null;
    target.tvDisagree = null;
    target.tvNext = null;

    // Removing the listeners breaks their reference to the old target, so the views no longer keep
    // the activity alive.
    tvDisagreeView.setOnClickListener(null);
    tvDisagreeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
