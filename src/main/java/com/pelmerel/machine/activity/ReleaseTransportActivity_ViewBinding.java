/*
 * Connects a ReleaseTransportActivity to its layout through Butter Knife. The constructor looks up
 * each required view by id and stores the text fields on the activity. Clicks on the start
 * address, end address and release views all go to the activity's single onClick handler. The
 * three clickable views are also held here so unbind can detach their listeners; unbind then
 * clears every reference and may run only once.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class ReleaseTransportActivity_ViewBinding implements Unbinder {
  private ReleaseTransportActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same view is also stored on the
   * activity as tvStartAddress.
   */
  private View tvStartAddressView;

  private View tvEndAddressView;

  /**
   * The release button has no field on the activity, so this is the only reference to it.
   */
  private View btnReleaseView;

  public ReleaseTransportActivity_ViewBinding(ReleaseTransportActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseTransportActivity_ViewBinding(final ReleaseTransportActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvStartAddress, "field 'tvStartAddress' and method 'onClick'");
    target.tvStartAddress = Utils.castView(view, R.id.tvStartAddress, "field 'tvStartAddress'", TextView.class);
    tvStartAddressView = view;
    // The debouncing wrapper ignores a click that arrives before an earlier one has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEndAddress, "field 'tvEndAddress' and method 'onClick'");
    target.tvEndAddress = Utils.castView(view, R.id.tvEndAddress, "field 'tvEndAddress'", TextView.class);
    tvEndAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    // Only a listener is wired here; the error text names just the method because no field
    // receives the button.
    view = Utils.findRequiredView(source, R.id.btnRelease, "method 'onClick'");
    btnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseTransportActivity target = this.target;
    // A second unbind fails here instead of dereferencing the already cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvStartAddress = null;
    target.tvEndAddress = null;
    target.etContact = null;
    target.etPhone = null;
    target.etRemark = null;

    // Removing the listeners drops the anonymous classes that capture the activity before the view
    // references are released.
    tvStartAddressView.setOnClickListener(null);
    tvStartAddressView = null;
    tvEndAddressView.setOnClickListener(null);
    tvEndAddressView = null;
    btnReleaseView.setOnClickListener(null);
    btnReleaseView = null;
  }
}
