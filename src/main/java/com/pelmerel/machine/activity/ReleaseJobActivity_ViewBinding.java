/*
 * Connects a ReleaseJobActivity to its layout with ButterKnife: the constructor looks up each view
 * by id and stores it in the activity's fields, and the type, address and release views pass their
 * taps to the activity's onClick. unbind undoes all of this and can run only once per binding,
 * after which the activity's view fields are null.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class ReleaseJobActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value here marks the binding as cleared.
     */
    private ReleaseJobActivity target;

    /**
     * Clickable views are kept here so unbind can detach their listeners, including btnRelease,
     * which has no field in the activity.
     */
    private View tvTypeView;
    private View tvAddressView;
    private View btnReleaseView;

    @UiThread
    public ReleaseJobActivity_ViewBinding(ReleaseJobActivity target) {
        // Uses the window's decor view as the lookup root, so the activity must have set its
        // content view first or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseJobActivity_ViewBinding(final ReleaseJobActivity target, View source) {
        this.target = target;

        // A required lookup throws when the id is absent under the root or the view has another
        // type, and the field name appears in the message.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
        tvTypeView = view;
        // The debouncing listener ignores quick repeat taps, so a fast double tap does not call
        // onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etJobPrice = Utils.findRequiredViewAsType(source, R.id.etJobPrice, "field 'etJobPrice'", EditText.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnRelease, "method 'onClick'");
        btnReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ReleaseJobActivity target = this.target;
        // A second unbind fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.tvType = null;
        target.tvAddress = null;
        target.etJobPrice = null;
        target.etContact = null;
        target.etPhone = null;
        target.etRemark = null;

        // Listeners are removed so the views no longer call back into the cleared activity.
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        btnReleaseView.setOnClickListener(null);
        btnReleaseView = null;
    }
}
