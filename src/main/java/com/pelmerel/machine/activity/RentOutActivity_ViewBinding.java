/*
 * Binds the views of RentOutActivity's layout to its fields and routes clicks on tvTime,
 * tvAddMachine and btnSure to its onClick. The constructor looks each view up under a root view
 * and fails if a required id is missing. The three clickable views are kept in fields so unbind
 * can detach their listeners. unbind clears the target reference and every bound field, and a
 * second call throws.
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

public class RentOutActivity_ViewBinding implements Unbinder {
  private RentOutActivity target;

  private View view7f0802b9;

  private View view7f08025b;

  private View view7f080067;

  public RentOutActivity_ViewBinding(RentOutActivity target) {
    // Uses the window's decor view as the root so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public RentOutActivity_ViewBinding(final RentOutActivity target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    view7f0802b9 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etCom = Utils.findRequiredViewAsType(source, R.id.etCom, "field 'etCom'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // tvAddMachine and btnSure get click listeners only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.tvAddMachine, "method 'onClick'");
    view7f08025b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onClick'");
    view7f080067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    RentOutActivity target = this.target;
    // Clearing target first makes any repeated unbind fail here instead of touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.tvTime = null;
    target.etCom = null;
    target.etAddress = null;
    target.etRemark = null;
    target.etContact = null;
    target.etPhone = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view7f0802b9.setOnClickListener(null);
    view7f0802b9 = null;
    view7f08025b.setOnClickListener(null);
    view7f08025b = null;
    view7f080067.setOnClickListener(null);
    view7f080067 = null;
  }
}
