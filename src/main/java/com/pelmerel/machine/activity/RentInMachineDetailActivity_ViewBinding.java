/*
 * Connects RentInMachineDetailActivity's annotated view fields to views in its layout and clears
 * them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one accepts any root view. unbind nulls the three fields and may run only once,
 * because a second call finds target already null and throws IllegalStateException.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.google.android.material.tabs.TabLayout;

public class RentInMachineDetailActivity_ViewBinding implements Unbinder {
    private RentInMachineDetailActivity target;

    public RentInMachineDetailActivity_ViewBinding(RentInMachineDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RentInMachineDetailActivity_ViewBinding(RentInMachineDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent under source or if the view has a
        // different type.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'tvRight'", TextView.class);
    }

    @Override
    public void unbind() {
        RentInMachineDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.tvRight = null;
    }
}
