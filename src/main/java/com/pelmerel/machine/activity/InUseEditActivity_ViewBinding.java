/*
 * Binds InUseEditActivity's view fields to views found by id under a root view, and routes clicks
 * on five of them to the activity's onClick. Each lookup fails at once if the view is missing or
 * has the wrong type. The clickable views are kept in fields so unbind can detach their listeners
 * and clear the activity's references.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class InUseEditActivity_ViewBinding implements Unbinder {
  private InUseEditActivity target;

  private View tvProClick;
  private View tvManagerClick;
  private View tvOperatorClick;
  private View tvTimeClick;
  private View btnEditClick;

  public InUseEditActivity_ViewBinding(InUseEditActivity target) {
    // With no root given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public InUseEditActivity_ViewBinding(final InUseEditActivity target, View source) {
    this.target = target;

    target.ivMachine = Utils.findRequiredViewAsType(source, R.id.ivMachine, "field 'ivMachine'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    View view;
    // tvPro is both a bound field and a click source, so it is found once and then cast to the
    // field type.
    view = Utils.findRequiredView(source, R.id.tvPro, "field 'tvPro' and method 'onClick'");
    target.tvPro = Utils.castView(view, R.id.tvPro, "field 'tvPro'", TextView.class);
    tvProClick = view;
    // Each click view gets a DebouncingOnClickListener that forwards to target.onClick, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvManager, "field 'tvManager' and method 'onClick'");
    target.tvManager = Utils.castView(view, R.id.tvManager, "field 'tvManager'", TextView.class);
    tvManagerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOperator, "field 'tvOperator' and method 'onClick'");
    target.tvOperator = Utils.castView(view, R.id.tvOperator, "field 'tvOperator'", TextView.class);
    tvOperatorClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    // btnEdit has no field on the activity; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.btnEdit, "method 'onClick'");
    btnEditClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InUseEditActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMachine = null;
    target.tvCode = null;
    target.tvName = null;
    target.tvType = null;
    target.tvModel = null;
    target.tvPro = null;
    target.tvManager = null;
    target.tvOperator = null;
    target.etAddress = null;
    target.tvTime = null;
    target.etRemark = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    tvProClick.setOnClickListener(null);
    tvProClick = null;
    tvManagerClick.setOnClickListener(null);
    tvManagerClick = null;
    tvOperatorClick.setOnClickListener(null);
    tvOperatorClick = null;
    tvTimeClick.setOnClickListener(null);
    tvTimeClick = null;
    btnEditClick.setOnClickListener(null);
    btnEditClick = null;
  }
}
