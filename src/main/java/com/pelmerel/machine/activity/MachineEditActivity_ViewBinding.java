/*
 * Binds MachineEditActivity's tabLayout, viewPager and btnSure fields to views found by id, and
 * clears them again on unbind. The one-argument constructor searches the activity's decor view.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.google.android.material.tabs.TabLayout;

public class MachineEditActivity_ViewBinding implements Unbinder {
  private MachineEditActivity target;

  public MachineEditActivity_ViewBinding(MachineEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MachineEditActivity_ViewBinding(MachineEditActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or has another type, and the quoted
    // field name appears in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", Button.class);
  }

  @Override
  public void unbind() {
    MachineEditActivity target = this.target;
    // unbind may run only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.btnSure = null;
  }
}
