/*
 * Connects RentInInfoDetailFragment to its layout. Each of its eight labels is found in source,
 * checked to be a TextView and assigned to the fragment. No listeners are attached. unbind clears
 * the fields and throws if it is called twice.
 */
package com.pelmerel.machine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class RentInInfoDetailFragment_ViewBinding implements Unbinder {
  private RentInInfoDetailFragment target;

  public RentInInfoDetailFragment_ViewBinding(RentInInfoDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the id is missing or the view is not a
    // TextView.
    target.tvRentDate = Utils.findRequiredViewAsType(source, R.id.tvRentDate, "field 'tvRentDate'", TextView.class);
    target.tvRentInPrice = Utils.findRequiredViewAsType(source, R.id.tvRentInPrice, "field 'tvRentInPrice'", TextView.class);
    target.tvRentInType = Utils.findRequiredViewAsType(source, R.id.tvRentInType, "field 'tvRentInType'", TextView.class);
    target.tvDelayPrice = Utils.findRequiredViewAsType(source, R.id.tvDelayPrice, "field 'tvDelayPrice'", TextView.class);
    target.tvDelayType = Utils.findRequiredViewAsType(source, R.id.tvDelayType, "field 'tvDelayType'", TextView.class);
    target.tvNowData = Utils.findRequiredViewAsType(source, R.id.tvNowData, "field 'tvNowData'", TextView.class);
    target.tvSiJiNum = Utils.findRequiredViewAsType(source, R.id.tvSiJiNum, "field 'tvSiJiNum'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    RentInInfoDetailFragment target = this.target;
    // target is cleared before the fields, so the second and later calls hit this check and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRentDate = null;
    target.tvRentInPrice = null;
    target.tvRentInType = null;
    target.tvDelayPrice = null;
    target.tvDelayType = null;
    target.tvNowData = null;
    target.tvSiJiNum = null;
    target.tvRemark = null;
  }
}
