/*
 * Connects an InBasicDetailFragment to its layout. The constructor looks up ten views by id in the
 * given root view and stores them in the fragment's fields, and unbind clears them again. Binding
 * must happen before the fragment touches those fields, and unbind may be called only once per
 * binding.
 */
package com.pelmerel.machine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class InBasicDetailFragment_ViewBinding implements Unbinder {
    private InBasicDetailFragment target;

    public InBasicDetailFragment_ViewBinding(InBasicDetailFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not of the given type, and the message names the field.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tvSort, "field 'tvSort'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        target.ivMachine = Utils.findRequiredViewAsType(source, R.id.ivMachine, "field 'ivMachine'", ImageView.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
        target.tvCom = Utils.findRequiredViewAsType(source, R.id.tvCom, "field 'tvCom'", TextView.class);
        target.tvManager = Utils.findRequiredViewAsType(source, R.id.tvManager, "field 'tvManager'", TextView.class);
        target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tvStoreAddress, "field 'tvStoreAddress'", TextView.class);
    }

    @Override
    public void unbind() {
        InBasicDetailFragment target = this.target;
        // A second unbind finds target already null and throws, so repeated calls are rejected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The fragment reference is dropped first and then each field is nulled, so the fragment
        // no longer holds references to these views after unbinding.
        this.target = null;

        target.tvName = null;
        target.tvCode = null;
        target.tvSort = null;
        target.tvModel = null;
        target.tvUnit = null;
        target.ivMachine = null;
        target.tvRemark = null;
        target.tvCom = null;
        target.tvManager = null;
        target.tvStoreAddress = null;
    }
}
