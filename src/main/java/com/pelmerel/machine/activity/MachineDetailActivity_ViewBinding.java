/*
 * Binds the tab layout, pager and right-hand title text of MachineDetailActivity through Butter
 * Knife; unbind clears them and throws if called again.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.google.android.material.tabs.TabLayout;

public class MachineDetailActivity_ViewBinding implements Unbinder {
  private MachineDetailActivity target;

  public MachineDetailActivity_ViewBinding(MachineDetailActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MachineDetailActivity_ViewBinding(MachineDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
  }

  @Override
  public void unbind() {
    MachineDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvRight = null;
  }
}
