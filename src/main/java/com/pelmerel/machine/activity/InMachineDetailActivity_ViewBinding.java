/*
 * Assigns InMachineDetailActivity's tabLayout and viewPager from the layout and clears them in
 * unbind; this binding attaches no click handlers.
 */
package com.pelmerel.machine.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.google.android.material.tabs.TabLayout;

public class InMachineDetailActivity_ViewBinding implements Unbinder {
  private InMachineDetailActivity target;

  public InMachineDetailActivity_ViewBinding(InMachineDetailActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public InMachineDetailActivity_ViewBinding(InMachineDetailActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    InMachineDetailActivity target = this.target;
    // unbind works once, and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
