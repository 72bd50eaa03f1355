/*
 * Connects SellDetailActivity's bound view fields and its edit and delete buttons to the views of
 * a layout, and undoes that wiring in unbind. Each lookup is required, so a missing id or a view
 * of the wrong type throws while the binding is constructed. Both buttons forward their clicks to
 * the activity's single onClick, which tells them apart by view id. The binding keeps its own
 * references to the two buttons so that unbind can detach their listeners.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.youth.banner.Banner;

public class SellDetailActivity_ViewBinding implements Unbinder {
  private SellDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view; the same holds for
   * btnDeleteView.
   */
  private View btnEditView;

  private View btnDeleteView;

  public SellDetailActivity_ViewBinding(SellDetailActivity target) {
    // Binding against the window's decor view means the activity's content layout must already be
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SellDetailActivity_ViewBinding(SellDetailActivity target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvReleaseTime = Utils.findRequiredViewAsType(source, R.id.tvReleaseTime, "field 'tvReleaseTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.ivCall = Utils.findRequiredViewAsType(source, R.id.ivCall, "field 'ivCall'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.tvWan = Utils.findRequiredViewAsType(source, R.id.tvWan, "field 'tvWan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnEdit, "method 'onClick'");
    btnEditView = view;
    // The debouncing listener ignores a rapid repeat click, so a double tap does not run onClick
    // twice and open two editors or two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDelete, "method 'onClick'");
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellDetailActivity target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views from the activity, and any later use of these fields
    // fails at once instead of touching a detached layout.
    target.banner = null;
    target.tvName = null;
    target.tvType = null;
    target.tvBrand = null;
    target.tvModel = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvReleaseTime = null;
    target.tvPrice = null;
    target.tvContact = null;
    target.tvPhone = null;
    target.ivCall = null;
    target.tvRemark = null;
    target.bottomLayout = null;
    target.tvWan = null;

    // The listeners capture the activity, so removing them from the buttons drops that reference
    // as well.
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
