/*
 * Wires AllotActivity's fields to views found under a root view and sends clicks on btnSure,
 * tvPro, tvTime and tvAddMachine to the activity's onClick through debounced listeners. Each
 * lookup throws if its id is missing from the layout, so binding fails at once instead of leaving
 * a null field. unbind reverses the work once: it nulls the six view fields and detaches all four
 * listeners, and a second call throws.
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

public class AllotActivity_ViewBinding implements Unbinder {
  private AllotActivity target;

  private View viewBtnSure;

  private View viewTvPro;

  private View viewTvTime;

  /**
   * tvAddMachine has no field in the activity, so this reference is the only handle unbind has on
   * that view.
   */
  private View viewTvAddMachine;

  public AllotActivity_ViewBinding(AllotActivity target) {
    // The decor view is the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AllotActivity_ViewBinding(final AllotActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    viewBtnSure = view;
    // The debouncing listener drops clicks that arrive before its reset has run on the main
    // thread, so near-simultaneous taps give a single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPro, "field 'tvPro' and method 'onClick'");
    target.tvPro = Utils.castView(view, R.id.tvPro, "field 'tvPro'", TextView.class);
    viewTvPro = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    viewTvTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAddMachine, "method 'onClick'");
    viewTvAddMachine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllotActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw before it touches the views.
    this.target = null;

    target.recycler = null;
    target.btnSure = null;
    target.tvPro = null;
    target.etAddress = null;
    target.tvTime = null;
    target.etRemark = null;

    // Listeners are detached so the views stop holding references to the activity.
    viewBtnSure.setOnClickListener(null);
    viewBtnSure = null;
    viewTvPro.setOnClickListener(null);
    viewTvPro = null;
    viewTvTime.setOnClickListener(null);
    viewTvTime = null;
    viewTvAddMachine.setOnClickListener(null);
    viewTvAddMachine = null;
  }
}
