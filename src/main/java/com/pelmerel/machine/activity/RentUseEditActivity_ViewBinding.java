/*
 * Wires the views of RentUseEditActivity in ButterKnife's style. The constructor looks up each
 * view by id under a root view and stores it in the activity's matching field. The six clickable
 * views get debounced listeners that forward to target.onClick, where they are told apart by view
 * id. Those six views are also kept in this class's fields so that unbind can later remove their
 * listeners and clear every field it set on the activity. unbind may be called only once, and the
 * activity's view fields are null after it.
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

public class RentUseEditActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that as a guard against a second call.
   */
  private RentUseEditActivity target;

  /**
   * The view2131… fields each hold one clickable view, as the constructor assigns them; they exist
   * only so unbind can detach their listeners.
   */
  private View view2131230816;

  private View view2131231345;

  private View view2131231383;

  private View view2131231399;

  private View view2131231374;

  private View view2131231417;

  public RentUseEditActivity_ViewBinding(RentUseEditActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public RentUseEditActivity_ViewBinding(final RentUseEditActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has a different type, and names
    // the field in the message.
    target.ivMachine = Utils.findRequiredViewAsType(source, R.id.ivMachine, "field 'ivMachine'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    // Views that are both fields and click targets are found first, then cast, so the same View
    // can also be kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tvManager, "field 'tvManager' and method 'onClick'");
    target.tvManager = Utils.castView(view, R.id.tvManager, "field 'tvManager'", TextView.class);
    view2131231374 = view;
    // ButterKnife's debouncing listener ignores repeated clicks that come in quick succession
    // before passing the click on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOperator, "field 'tvOperator' and method 'onClick'");
    target.tvOperator = Utils.castView(view, R.id.tvOperator, "field 'tvOperator'", TextView.class);
    view2131231383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etCom = Utils.findRequiredViewAsType(source, R.id.etCom, "field 'etCom'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    view2131231417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRentPrice = Utils.findRequiredViewAsType(source, R.id.etRentPrice, "field 'etRentPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvRentType, "field 'tvRentType' and method 'onClick'");
    target.tvRentType = Utils.castView(view, R.id.tvRentType, "field 'tvRentType'", TextView.class);
    view2131231399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etDelayPrice = Utils.findRequiredViewAsType(source, R.id.etDelayPrice, "field 'etDelayPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvDelayType, "field 'tvDelayType' and method 'onClick'");
    target.tvDelayType = Utils.castView(view, R.id.tvDelayType, "field 'tvDelayType'", TextView.class);
    view2131231345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etNowData = Utils.findRequiredViewAsType(source, R.id.etNowData, "field 'etNowData'", EditText.class);
    target.etSiJiNum = Utils.findRequiredViewAsType(source, R.id.etSiJiNum, "field 'etSiJiNum'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    // btnEdit has no field in the activity; only its listener is bound, so it is not cast.
    view = Utils.findRequiredView(source, R.id.btnEdit, "method 'onClick'");
    view2131230816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RentUseEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any later unbind call throw.
    this.target = null;

    target.ivMachine = null;
    target.tvCode = null;
    target.tvName = null;
    target.tvType = null;
    target.tvModel = null;
    target.tvManager = null;
    target.tvOperator = null;
    target.etCom = null;
    target.etAddress = null;
    target.etContact = null;
    target.etPhone = null;
    target.tvTime = null;
    target.etRentPrice = null;
    target.tvRentType = null;
    target.etDelayPrice = null;
    target.tvDelayType = null;
    target.etNowData = null;
    target.etSiJiNum = null;
    target.etRemark = null;

    // Each listener holds the activity through target, so removing them stops the views from
    // keeping the activity reachable.
    view2131231374.setOnClickListener(null);
    view2131231374 = null;
    view2131231383.setOnClickListener(null);
    view2131231383 = null;
    view2131231417.setOnClickListener(null);
    view2131231417 = null;
    view2131231399.setOnClickListener(null);
    view2131231399 = null;
    view2131231345.setOnClickListener(null);
    view2131231345 = null;
    view2131230816.setOnClickListener(null);
    view2131230816 = null;
  }
}
