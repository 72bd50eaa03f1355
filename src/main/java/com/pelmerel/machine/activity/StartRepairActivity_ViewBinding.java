/*
 * Connects StartRepairActivity's annotated fields to the views in its layout, routes clicks on
 * five of those views to the activity's single onClick, and undoes both in unbind. The
 * one-argument constructor searches the window's decor view; the two-argument one searches any
 * root it is given. Each lookup fails with its description text when the id is absent or the view
 * has the wrong type. The clickable views are also kept in this object's own fields, so unbind can
 * still remove their listeners after the activity's fields are nulled.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class StartRepairActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value means the bindings are already cleared.
   */
  private StartRepairActivity target;

  /**
   * Kept apart from the activity's fields so the listeners can be detached after those fields are
   * cleared.
   */
  private View tvTimeView;
  private View tvAddMachineView;
  private View ivDeleteView;
  private View btnSureView;
  private View ivAddPhotoView;

  @UiThread
  public StartRepairActivity_ViewBinding(StartRepairActivity target) {
    // Searches the whole window's view tree, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartRepairActivity_ViewBinding(final StartRepairActivity target, View source) {
    this.target = target;

    View view;
    // A view that both fills a field and takes a click is found once, cast for the field, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the main thread has
    // processed the first, so a fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click binding are found and cast in one call.
    target.etRepair = Utils.findRequiredViewAsType(source, R.id.etRepair, "field 'etRepair'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAddMachine, "field 'tvAddMachine' and method 'onClick'");
    target.tvAddMachine = Utils.castView(view, R.id.tvAddMachine, "field 'tvAddMachine'", TextView.class);
    tvAddMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layoutMachine = Utils.findRequiredViewAsType(source, R.id.layoutMachine, "field 'layoutMachine'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivMachine = Utils.findRequiredViewAsType(source, R.id.ivMachine, "field 'ivMachine'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSure, "field 'btnSure' and method 'onClick'");
    target.btnSure = Utils.castView(view, R.id.btnSure, "field 'btnSure'", Button.class);
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivAddPhoto, "field 'ivAddPhoto' and method 'onClick'");
    target.ivAddPhoto = Utils.castView(view, R.id.ivAddPhoto, "field 'ivAddPhoto'", ImageView.class);
    ivAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StartRepairActivity target = this.target;
    // A second unbind call fails here instead of touching already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so from this point the object reads as unbound.
    this.target = null;

    target.tvTime = null;
    target.etRepair = null;
    target.etRemark = null;
    target.tvAddMachine = null;
    target.layoutMachine = null;
    target.ivDelete = null;
    target.ivMachine = null;
    target.tvName = null;
    target.tvType = null;
    target.tvCode = null;
    target.tvModel = null;
    target.btnSure = null;
    target.ivAddPhoto = null;

    // Detaching the listeners drops their reference to the activity held through target.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvAddMachineView.setOnClickListener(null);
    tvAddMachineView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
    ivAddPhotoView.setOnClickListener(null);
    ivAddPhotoView = null;
  }
}
