/*
 * Looks up InUseDetailFragment's seven bound views by id and assigns them to its fields, and
 * unbind nulls them again. No click handlers are bound here, because the fragment sets the edit
 * button's listener itself in initView. A missing id fails in the constructor, and a second unbind
 * throws IllegalStateException.
 */
package com.pelmerel.machine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class InUseDetailFragment_ViewBinding implements Unbinder {
  private InUseDetailFragment target;

  public InUseDetailFragment_ViewBinding(InUseDetailFragment target, View source) {
    this.target = target;

    target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", Button.class);
    target.tvPro = Utils.findRequiredViewAsType(source, R.id.tvPro, "field 'tvPro'", TextView.class);
    target.tvManager = Utils.findRequiredViewAsType(source, R.id.tvManager, "field 'tvManager'", TextView.class);
    target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tvOperator, "field 'tvOperator'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    InUseDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the exception above.
    this.target = null;

    target.btnEdit = null;
    target.tvPro = null;
    target.tvManager = null;
    target.tvOperator = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvRemark = null;
  }
}
