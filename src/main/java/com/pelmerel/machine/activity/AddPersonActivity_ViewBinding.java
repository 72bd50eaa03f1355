/*
 * Wires the activity's layout views into its fields and sends clicks on the head-icon button, the
 * role label and the confirm button to its single onClick method. The constructor needs the
 * content view to exist, since every lookup is required and fails if its id is missing. unbind
 * reverses each assignment and may run only once.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class AddPersonActivity_ViewBinding implements Unbinder {
  private AddPersonActivity target;

  private View btnHeadIconView;
  private View tvPermissionView;
  private View btnSureView;

  public AddPersonActivity_ViewBinding(AddPersonActivity target) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public AddPersonActivity_ViewBinding(final AddPersonActivity target, View source) {
    this.target = target;

    View view;
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.ivHeadIcon, "field 'ivHeadIcon'", ImageView.class);
    // The view is also kept in btnHeadIconView so unbind can detach its listener after the field
    // itself is cleared.
    view = Utils.findRequiredView(source, R.id.btnHeadIcon, "field 'btnHeadIcon' and method 'onClick'");
    target.btnHeadIcon = Utils.castView(view, R.id.btnHeadIcon, "field 'btnHeadIcon'", Button.class);
    btnHeadIconView = view;
    // The debouncing listener filters rapid repeated clicks before passing the view on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvPermission, "field 'tvPermission' and method 'onClick'");
    target.tvPermission = Utils.castView(view, R.id.tvPermission, "field 'tvPermission'", TextView.class);
    tvPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Confirm has no field in the activity, so only its view is kept here, for unbind.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddPersonActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.btnHeadIcon = null;
    target.etName = null;
    target.etPhone = null;
    target.tvPermission = null;

    btnHeadIconView.setOnClickListener(null);
    btnHeadIconView = null;
    tvPermissionView.setOnClickListener(null);
    tvPermissionView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
