/*
 * Connects InBasicFragment's annotated fields to views found in a source view and routes clicks on
 * four of them to the fragment's onClick. The constructor looks up each view by id and fails if
 * one is missing or of the wrong type. The clickable views are kept in fields so that unbind can
 * detach their listeners and clear every reference.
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

public class InBasicFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private InBasicFragment target;

  /**
   * Kept only so unbind can remove the click listeners.
   */
  private View tvUnitView;
  private View tvSortView;
  private View ivMachineView;
  private View tvManagerView;

  public InBasicFragment_ViewBinding(final InBasicFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.etModel = Utils.findRequiredViewAsType(source, R.id.etModel, "field 'etModel'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    // Views that are both fields and click targets are found once, cast, then given a listener, so
    // one lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.tvUnit, "field 'tvUnit' and method 'onClick'");
    target.tvUnit = Utils.castView(view, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    tvUnitView = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tvSort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMachine, "field 'ivMachine' and method 'onClick'");
    target.ivMachine = Utils.castView(view, R.id.ivMachine, "field 'ivMachine'", ImageView.class);
    ivMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvManager, "field 'tvManager' and method 'onClick'");
    target.tvManager = Utils.castView(view, R.id.tvManager, "field 'tvManager'", TextView.class);
    tvManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etStoreAddress = Utils.findRequiredViewAsType(source, R.id.etStoreAddress, "field 'etStoreAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    InBasicFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etCode = null;
    target.etModel = null;
    target.etRemark = null;
    target.tvUnit = null;
    target.tvSort = null;
    target.ivMachine = null;
    target.tvManager = null;
    target.etStoreAddress = null;

    // Listeners are cleared so the views no longer reach the fragment through target.onClick.
    tvUnitView.setOnClickListener(null);
    tvUnitView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    ivMachineView.setOnClickListener(null);
    ivMachineView = null;
    tvManagerView.setOnClickListener(null);
    tvManagerView = null;
  }
}
