/*
 * Assigns InMachineEditActivity's tabLayout, viewPager and btnSure from the layout and clears them
 * in unbind. No listeners are attached here, because the activity wires btnSure itself.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.google.android.material.tabs.TabLayout;

public class InMachineEditActivity_ViewBinding implements Unbinder {
  private InMachineEditActivity target;

  public InMachineEditActivity_ViewBinding(InMachineEditActivity target) {
    // Uses the decor view as the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public InMachineEditActivity_ViewBinding(InMachineEditActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // btnSure must be assigned before initView runs, because initView attaches its click listener
    // to this field.
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", Button.class);
  }

  @Override
  public void unbind() {
    InMachineEditActivity target = this.target;
    // Guards against a double unbind; the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.btnSure = null;
  }
}
