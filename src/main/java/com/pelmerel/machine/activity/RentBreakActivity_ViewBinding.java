/*
 * Binds the view with id rg into RentBreakActivity.radioGroup via Butter Knife and clears it on
 * unbind. A missing or mistyped view makes the constructor throw.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class RentBreakActivity_ViewBinding implements Unbinder {
  private RentBreakActivity target;

  public RentBreakActivity_ViewBinding(RentBreakActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentBreakActivity_ViewBinding(RentBreakActivity target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    RentBreakActivity target = this.target;
    // A second unbind throws here instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
  }
}
