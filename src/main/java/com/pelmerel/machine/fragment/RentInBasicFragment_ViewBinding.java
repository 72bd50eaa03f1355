/*
 * Connects RentInBasicFragment to its inflated layout. Each annotated view is found in source,
 * cast to its field's type and assigned to the fragment. The type, unit, machine image and manager
 * views also get click listeners that forward to target.onClick. A missing id or a view of the
 * wrong type throws at once, naming the field. unbind undoes all of this.
 */
package com.pelmerel.machine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class RentInBasicFragment_ViewBinding implements Unbinder {
  private RentInBasicFragment target;

  /**
   * Kept so that unbind can remove the click listeners from the very views they were set on.
   */
  private View tvTypeView;
  private View tvUnitView;
  private View ivMachineView;
  private View tvManagerView;

  public RentInBasicFragment_ViewBinding(final RentInBasicFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a quick double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etModel = Utils.findRequiredViewAsType(source, R.id.etModel, "field 'etModel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvUnit, "field 'tvUnit' and method 'onClick'");
    target.tvUnit = Utils.castView(view, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    tvUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etBelong = Utils.findRequiredViewAsType(source, R.id.etBelong, "field 'etBelong'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivMachine, "field 'ivMachine' and method 'onClick'");
    target.ivMachine = Utils.castView(view, R.id.ivMachine, "field 'ivMachine'", ImageView.class);
    ivMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvManager, "field 'tvManager' and method 'onClick'");
    target.tvManager = Utils.castView(view, R.id.tvManager, "field 'tvManager'", TextView.class);
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etStoreAddress = Utils.findRequiredViewAsType(source, R.id.etStoreAddress, "field 'etStoreAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind call throws instead of running twice.
    RentInBasicFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCode = null;
    target.tvType = null;
    target.etModel = null;
    target.tvUnit = null;
    target.etBelong = null;
    target.etRemark = null;
    target.ivMachine = null;
    target.tvManager = null;
    target.etStoreAddress = null;

    // Removing the listeners means the views no longer hold the fragment through these closures
    // after unbinding.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvUnitView.setOnClickListener(null);
    tvUnitView = null;
    ivMachineView.setOnClickListener(null);
    ivMachineView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
  }
}
