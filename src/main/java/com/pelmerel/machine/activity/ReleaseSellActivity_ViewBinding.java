/*
 * Binds ReleaseSellActivity's view fields by id within a root view and wires tvType, tvTime,
 * tvAddress and btnRelease to the activity's onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the root. unbind clears the activity's
 * view fields and detaches every listener, and it may run only once per instance.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class ReleaseSellActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which also makes it the flag that rejects a second unbind.
     */
    private ReleaseSellActivity target;

    /**
     * The clickable views are kept only so unbind can detach their listeners. btnRelease has no
     * field on the activity, so this is its only reference.
     */
    private View tvTypeView;
    private View tvTimeView;
    private View tvAddressView;
    private View btnReleaseView;

    @UiThread
    public ReleaseSellActivity_ViewBinding(ReleaseSellActivity target) {
        // Binds against the whole window, so the activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseSellActivity_ViewBinding(final ReleaseSellActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent from source or the view has another type.
        // The fields are bound in layout order.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
        tvTypeView = view;
        // Rapid repeat taps are filtered before the activity's onClick is called. The listener
        // captures target, so it must be detached in unbind.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etBrand = Utils.findRequiredViewAsType(source, R.id.etBrand, "field 'etBrand'", EditText.class);
        target.etModel = Utils.findRequiredViewAsType(source, R.id.etModel, "field 'etModel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvTime, "field 'tvTime' and method 'onClick'");
        target.tvTime = Utils.castView(view, R.id.tvTime, "field 'tvTime'", TextView.class);
        tvTimeView = view;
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
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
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
        ReleaseSellActivity target = this.target;
        // A second call throws rather than silently clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.tvType = null;
        target.etBrand = null;
        target.etModel = null;
        target.tvTime = null;
        target.tvAddress = null;
        target.etPrice = null;
        target.etContact = null;
        target.etPhone = null;
        target.etRemark = null;
        target.recycler = null;

        // Detaching the listeners drops the views' references to the activity through the captured
        // target.
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        tvTimeView.setOnClickListener(null);
        tvTimeView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        btnReleaseView.setOnClickListener(null);
        btnReleaseView = null;
    }
}
