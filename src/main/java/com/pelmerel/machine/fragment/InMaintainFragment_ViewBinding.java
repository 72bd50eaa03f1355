/*
 * Binds InMaintainFragment's views by id and sends taps on the maintain type label to its onClick,
 * then undoes all of this in unbind. ButterKnife's required-view lookup fails in the constructor
 * if any id is missing from the layout. unbind may run only once, and a second call throws
 * IllegalStateException.
 */
package com.pelmerel.machine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class InMaintainFragment_ViewBinding implements Unbinder {
  private InMaintainFragment target;

  /**
   * Kept separately because unbind nulls the fragment's field, yet the listener still has to be
   * detached from this view.
   */
  private View viewTvMaintainType;

  public InMaintainFragment_ViewBinding(final InMaintainFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click binding, which is why the error
    // description names both the field and the method.
    target.tvMaintainType = Utils.castView(view = Utils.findRequiredView(source, R.id.tvMaintainType, "field 'tvMaintainType' and method 'onClick'"), R.id.tvMaintainType, "field 'tvMaintainType'", TextView.class);
    viewTvMaintainType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMaintainType1 = Utils.findRequiredViewAsType(source, R.id.tvMaintainType1, "field 'tvMaintainType1'", TextView.class);
    target.etMaintain = Utils.findRequiredViewAsType(source, R.id.etMaintain, "field 'etMaintain'", EditText.class);
    target.etMaintainNowData = Utils.findRequiredViewAsType(source, R.id.etMaintainNowData, "field 'etMaintainNowData'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    InMaintainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaintainType = null;
    target.tvMaintainType1 = null;
    target.etMaintain = null;
    target.etMaintainNowData = null;
    target.etRemark = null;

    viewTvMaintainType.setOnClickListener(null);
    viewTvMaintainType = null;
  }
}
