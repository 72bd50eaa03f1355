/*
 * Wires InActivity's bound fields and its onClick handler to views in the layout, and clears them
 * again in unbind. The constructor looks up each required view by id under the source view, casts
 * it to the field type and assigns it to the target. It then attaches debouncing listeners for
 * tvRight and btnSure that forward to target.onClick. unbind works once and detaches what the
 * constructor attached.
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

public class InActivity_ViewBinding implements Unbinder {
  private InActivity target;

  /**
   * Kept so unbind can remove the listeners. btnSure has no field on the activity, so this is its
   * only reference.
   */
  private View tvRightView;
  private View btnSureView;

  public InActivity_ViewBinding(InActivity target) {
    // Searches the whole window, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InActivity_ViewBinding(final InActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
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
    InActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
