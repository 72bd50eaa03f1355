/*
 * Binds RentUseDetailFragment's edit button and its fourteen text view fields to views by id, and
 * clears them again in unbind. No listeners are attached here; the button's click handler is set
 * by the fragment's initView. A second unbind throws IllegalStateException.
 */
package com.pelmerel.machine.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class RentUseDetailFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null marks the bindings as cleared.
     */
    private RentUseDetailFragment target;

    public RentUseDetailFragment_ViewBinding(RentUseDetailFragment target, View source) {
        this.target = target;

        // Each lookup requires the id to exist in source and the view to match the field's type.
        // Otherwise it fails with a message naming the field.
        target.btnEdit = Utils.findRequiredViewAsType(source, R.id.btnEdit, "field 'btnEdit'", Button.class);
        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tvManager, "field 'tvManager'", TextView.class);
        target.tvOperator = Utils.findRequiredViewAsType(source, R.id.tvOperator, "field 'tvOperator'", TextView.class);
        target.tvCom = Utils.findRequiredViewAsType(source, R.id.tvCom, "field 'tvCom'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        target.tvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'tvContact'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
        target.tvRentPrice = Utils.findRequiredViewAsType(source, R.id.tvRentPrice, "field 'tvRentPrice'", TextView.class);
        target.tvRentType = Utils.findRequiredViewAsType(source, R.id.tvRentType, "field 'tvRentType'", TextView.class);
        target.tvDelayPrice = Utils.findRequiredViewAsType(source, R.id.tvDelayPrice, "field 'tvDelayPrice'", TextView.class);
        target.tvDelayType = Utils.findRequiredViewAsType(source, R.id.tvDelayType, "field 'tvDelayType'", TextView.class);
        target.tvNowData = Utils.findRequiredViewAsType(source, R.id.tvNowData, "field 'tvNowData'", TextView.class);
        target.tvSiJiNum = Utils.findRequiredViewAsType(source, R.id.tvSiJiNum, "field 'tvSiJiNum'", TextView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
    }

    @Override
    public void unbind() {
        RentUseDetailFragment target = this.target;
        // Guards against a second unbind, since the cleared state cannot be undone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, every view field of the fragment is null until a new binding is made.
        target.btnEdit = null;
        target.tvManager = null;
        target.tvOperator = null;
        target.tvCom = null;
        target.tvAddress = null;
        target.tvContact = null;
        target.tvPhone = null;
        target.tvTime = null;
        target.tvRentPrice = null;
        target.tvRentType = null;
        target.tvDelayPrice = null;
        target.tvDelayType = null;
        target.tvNowData = null;
        target.tvSiJiNum = null;
        target.tvRemark = null;
    }
}
