/*
 * Binds RentInMachineEditActivity's tabLayout, viewPager and btnSure fields to views under a root
 * view and releases them in unbind. The single-argument constructor uses the activity's window
 * decor view as that root. Only the fields are cleared here, since the confirm button's listener
 * is set by the activity itself. Calling unbind a second time throws IllegalStateException.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.google.android.material.tabs.TabLayout;

public class RentInMachineEditActivity_ViewBinding implements Unbinder {
    private RentInMachineEditActivity target;

    public RentInMachineEditActivity_ViewBinding(RentInMachineEditActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RentInMachineEditActivity_ViewBinding(RentInMachineEditActivity target, View source) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", Button.class);
    }

    @Override
    public void unbind() {
        RentInMachineEditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any repeated unbind fail at the check above.
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
        target.btnSure = null;
    }
}
