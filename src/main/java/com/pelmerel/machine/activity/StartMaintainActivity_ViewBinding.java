/*
 * Wires StartMaintainActivity's views. Each annotated field is looked up by id in the source view
 * and cast to its declared type. The four clickable views (tvTime, tvAddMachine, ivDelete,
 * btnSure) get listeners that forward to target.onClick and are kept in fields here, so unbind can
 * detach them before nulling every target field. Build one per activity and call unbind once.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class StartMaintainActivity_ViewBinding implements Unbinder {
  private StartMaintainActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View tvTimeView;

  private View tvAddMachineView;

  private View ivDeleteView;

  private View btnSureView;

  public StartMaintainActivity_ViewBinding(StartMaintainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StartMaintainActivity_ViewBinding(final StartMaintainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and the method in that error.
    view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
    // castView throws if the found view is not a TextView.
    target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // DebouncingOnClickListener passes clicks to doClick but drops clicks that arrive while an
    // earlier one is still being debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four views share one handler; target.onClick dispatches on the clicked view's id.
        target.onClick(clicked);
      }
    });
    // Non-clickable fields use findRequiredViewAsType, which looks up and casts in one step.
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.etMaintainContent = Utils.findRequiredViewAsType(source, R.id.etMaintainContent, "field 'etMaintainContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvAddMachine, "field 'tvAddMachine' and method 'onClick'");
    target.tvAddMachine = Utils.castView(view, R.id.tvAddMachine, "field 'tvAddMachine'", TextView.class);
    tvAddMachineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutMachine = Utils.findRequiredViewAsType(source, R.id.layoutMachine, "field 'layoutMachine'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onClick'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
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
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StartMaintainActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.etRemark = null;
    target.etMaintainContent = null;
    target.tvAddMachine = null;
    target.layoutMachine = null;
    target.ivDelete = null;
    target.ivMachine = null;
    target.tvName = null;
    target.tvType = null;
    target.tvCode = null;
    target.tvModel = null;
    target.btnSure = null;

    // Removing each listener drops the reference to target that the anonymous listener captured.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvAddMachineView.setOnClickListener(null);
    tvAddMachineView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
