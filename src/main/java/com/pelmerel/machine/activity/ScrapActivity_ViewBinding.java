/*
 * Binds ScrapActivity's list, button, time label and text fields by id, and sends clicks on
 * btnSure, tvTime and tvAddMachine to the activity's onClick. unbind clears the fields and
 * listeners, and it may run only once.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class ScrapActivity_ViewBinding implements Unbinder {
  private ScrapActivity target;

  private View btnSureView;

  private View tvTimeView;

  private View tvAddMachineView;

  public ScrapActivity_ViewBinding(ScrapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScrapActivity_ViewBinding(final ScrapActivity target, View source) {
    this.target = target;

    View view;
    // recycler, etRemark and etReason are bound as fields only and get no click listener.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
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
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.etReason, "field 'etReason'", EditText.class);
    // tvAddMachine is bound only as a click source, because ScrapActivity has no field for it.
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
  public void unbind() {
    ScrapActivity target = this.target;
    // A second call throws here, because target is set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.btnSure = null;
    target.tvTime = null;
    target.etRemark = null;
    target.etReason = null;

    // Each stored view loses its listener, since the listeners capture the activity.
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvAddMachineView.setOnClickListener(null);
    tvAddMachineView = null;
  }
}
