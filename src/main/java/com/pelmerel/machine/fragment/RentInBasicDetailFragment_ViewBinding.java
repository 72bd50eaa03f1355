/*
 * Created by ButterKnife.bind when RentInBasicDetailFragment's view is ready; the constructor
 * fills all ten view fields from source and unbind sets them back to null. Between those two calls
 * the fragment's setViews and image click listener can use the views.
 */
package com.pelmerel.machine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

/**
 * Binds RentInBasicDetailFragment: finds each annotated view in source by id and assigns it to
 * the matching field.
 */
public class RentInBasicDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to refuse a second call.
     */
    private RentInBasicDetailFragment target;

    public RentInBasicDetailFragment_ViewBinding(RentInBasicDetailFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if source has no view with that id or it is not
        // the stated type, so a layout lacking any of these ten ids fails at bind time rather than
        // later.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tvManager, "field 'tvManager'", TextView.class);
        target.tvBelong = Utils.findRequiredViewAsType(source, R.id.tvBelong, "field 'tvBelong'", TextView.class);
        target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.ivMachine = Utils.findRequiredViewAsType(source, R.id.ivMachine, "field 'ivMachine'", ImageView.class);
    }

    @Override
    public void unbind() {
        RentInBasicDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target is what makes a repeated unbind fail the check above.
        this.target = null;

        target.tvName = null;
        target.tvCode = null;
        target.tvSort = null;
        target.tvModel = null;
        target.tvUnit = null;
        target.tvManager = null;
        target.tvBelong = null;
        target.tvStoreAddress = null;
        target.tvRemark = null;
        target.ivMachine = null;
    }
}
