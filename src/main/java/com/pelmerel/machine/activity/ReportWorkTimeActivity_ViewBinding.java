/*
 * Connects a ReportWorkTimeActivity to its layout by looking up each view by id, storing it in the
 * activity's field, and routing clicks on seven views to the activity's single onClick method. The
 * one-argument constructor searches the window's decor view, and the two-argument constructor
 * accepts any root view. Each clickable view is also kept in a field here so that unbind can
 * detach its listener. unbind reverses all of this and may run only once, because it clears target
 * before anything else.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

/**
 * Binds exactly the views named below, so a layout lacking any of these ids makes the constructor
 * throw instead of leaving a field null.
 */
public class ReportWorkTimeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value means the bindings were already cleared.
   */
  private ReportWorkTimeActivity target;

  /**
   * Each of these View fields holds a view whose click listener unbind must remove. btnSure and
   * ivDelete are reachable only through these fields, because the activity has no field for them.
   */
  private View tvAddMachineView;

  private View tvDataTypeView;

  private View tvStartDateView;

  private View tvEndDateView;

  private View btnSureView;

  private View ivDeleteView;

  private View ivAddPhotoView;

  public ReportWorkTimeActivity_ViewBinding(ReportWorkTimeActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's content can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public ReportWorkTimeActivity_ViewBinding(final ReportWorkTimeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent. The description string only names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.tvAddMachine, "field 'tvAddMachine' and method 'onClick'");
    target.tvAddMachine = Utils.castView(view, R.id.tvAddMachine, "field 'tvAddMachine'", TextView.class);
    tvAddMachineView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click, so a quick double tap does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound view calls the same target.onClick, which must tell them apart by the id of
        // p0.
        target.onClick(p0);
      }
    });
    // layoutMachine is bound as a field only and gets no click listener.
    target.layoutMachine = Utils.findRequiredViewAsType(source, R.id.layoutMachine, "field 'layoutMachine'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivAddPhoto, "field 'ivAddPhoto' and method 'onClick'");
    target.ivAddPhoto = Utils.castView(view, R.id.ivAddPhoto, "field 'ivAddPhoto'", ImageView.class);
    ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.etNowData = Utils.findRequiredViewAsType(source, R.id.etNowData, "field 'etNowData'", EditText.class);
    target.ivMachine = Utils.findRequiredViewAsType(source, R.id.ivMachine, "field 'ivMachine'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDataType, "field 'tvDataType' and method 'onClick'");
    target.tvDataType = Utils.castView(view, R.id.tvDataType, "field 'tvDataType'", TextView.class);
    tvDataTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvStartDate, "field 'tvStartDate' and method 'onClick'");
    target.tvStartDate = Utils.castView(view, R.id.tvStartDate, "field 'tvStartDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndDate, "field 'tvEndDate' and method 'onClick'");
    target.tvEndDate = Utils.castView(view, R.id.tvEndDate, "field 'tvEndDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnSure is looked up only to attach the click handler, so there is no castView call and no
    // target field.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ivDelete is bound the same way as btnSure, as a click source with no field on the activity.
    view = Utils.findRequiredView(source, R.id.ivDelete, "method 'onClick'");
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportWorkTimeActivity target = this.target;
    // A second unbind lands here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes any later unbind call fail fast instead of nulling
    // fields twice.
    this.target = null;

    // Nulling the activity's fields drops its references to the views after the binding is
    // released.
    target.tvAddMachine = null;
    target.layoutMachine = null;
    target.ivAddPhoto = null;
    target.etRemark = null;
    target.etNowData = null;
    target.ivMachine = null;
    target.tvName = null;
    target.tvType = null;
    target.tvCode = null;
    target.tvModel = null;
    target.tvDataType = null;
    target.tvStartDate = null;
    target.tvEndDate = null;

    // Listeners are removed through the stored views because the anonymous listeners capture
    // target and would otherwise keep calling it.
    tvAddMachineView.setOnClickListener(null);
    tvAddMachineView = null;
    tvDataTypeView.setOnClickListener(null);
    tvDataTypeView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    ivAddPhotoView.setOnClickListener(null);
    ivAddPhotoView = null;
  }
}
