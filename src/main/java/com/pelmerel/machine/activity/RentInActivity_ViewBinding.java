/*
 * Binds RentInActivity's tvRight text, tab layout and view pager via Butter Knife. Clicks on
 * tvRight and on btnSure go to the activity's onClick. The clickable views are kept here so unbind
 * can remove their listeners after nulling the activity fields; calling unbind twice throws.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.google.android.material.tabs.TabLayout;

public class RentInActivity_ViewBinding implements Unbinder {
  private RentInActivity target;

  private View tvRightView;

  private View btnSureView;

  public RentInActivity_ViewBinding(RentInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RentInActivity_ViewBinding(final RentInActivity target, View source) {
    this.target = target;

    View view;
    // tvRight is both a field and a click source, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // btnSure exists only as a click source and has no activity field.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onClick'");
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
    RentInActivity target = this.target;
    // Guards against a repeated unbind, whose view references below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tabLayout = null;
    target.viewPager = null;

    // The listeners are removed before these references are dropped, because this binding holds
    // the only handle to btnSure.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
