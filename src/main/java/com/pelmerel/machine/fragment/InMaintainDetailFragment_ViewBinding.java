/*
 * Binds InMaintainDetailFragment's five TextViews by required lookups in source and nulls them
 * again in unbind. No view gets a click listener, so unbind only clears fields.
 */
package com.pelmerel.machine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class InMaintainDetailFragment_ViewBinding implements Unbinder {
  private InMaintainDetailFragment target;

  /**
   * Each lookup throws if its id is absent from source or the view is not a TextView, so binding
   * fails at once instead of leaving a null field.
   */
  @UiThread
  public InMaintainDetailFragment_ViewBinding(InMaintainDetailFragment target, View source) {
    this.target = target;

    target.tvMaintain = Utils.findRequiredViewAsType(source, R.id.tvMaintain, "field 'tvMaintain'", TextView.class);
    target.tvMaintainType = Utils.findRequiredViewAsType(source, R.id.tvMaintainType, "field 'tvMaintainType'", TextView.class);
    target.tvMaintainType1 = Utils.findRequiredViewAsType(source, R.id.tvMaintainType1, "field 'tvMaintainType1'", TextView.class);
    target.tvMaintainNowData = Utils.findRequiredViewAsType(source, R.id.tvMaintainNowData, "field 'tvMaintainNowData'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InMaintainDetailFragment target = this.target;
    // A second unbind throws here, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaintain = null;
    target.tvMaintainType = null;
    target.tvMaintainType1 = null;
    target.tvMaintainNowData = null;
    target.tvRemark = null;
  }
}
