/*
 * Binds a ReleaseRentActivity to its layout with ButterKnife: the constructor finds every required
 * view under the given root and assigns it to the activity's fields, including the picture
 * RecyclerView. Taps on type, address, rent type and release all go to the activity's single
 * onClick, which tells them apart by id. unbind clears those fields and listeners, and a second
 * call throws.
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

public class ReleaseRentActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled first in unbind, which is how a repeated unbind is
     * detected.
     */
    private ReleaseRentActivity target;

    /**
     * The four clickable views are stored so their listeners can be detached later; btnReleaseView
     * is the only one with no matching field in the activity.
     */
    private View tvTypeView;
    private View tvAddressView;
    private View tvRentTypeView;
    private View btnReleaseView;

    @UiThread
    public ReleaseRentActivity_ViewBinding(ReleaseRentActivity target) {
        // Defaults the root to the window's decor view, so the binding must be built after the
        // activity has set its content view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReleaseRentActivity_ViewBinding(final ReleaseRentActivity target, View source) {
        this.target = target;

        // Throws if the view is absent or is not an EditText, so a mismatch between layout and
        // field fails at bind time rather than later.
        target.etTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'etTitle'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etBrand = Utils.findRequiredViewAsType(source, R.id.etBrand, "field 'etBrand'", EditText.class);
        target.etModel = Utils.findRequiredViewAsType(source, R.id.etModel, "field 'etModel'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Each clickable view is cast after it is found, then given a debouncing listener that
        // passes the clicked view to onClick.
        view = Utils.findRequiredView(source, R.id.tvRentType, "field 'tvRentType' and method 'onClick'");
        target.tvRentType = Utils.castView(view, R.id.tvRentType, "field 'tvRentType'", TextView.class);
        tvRentTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etRentPrice = Utils.findRequiredViewAsType(source, R.id.etRentPrice, "field 'etRentPrice'", EditText.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        // recycler gets no listener here; its delete taps are handled through the adapter that the
        // activity sets up.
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
        ReleaseRentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTitle = null;
        target.tvType = null;
        target.etBrand = null;
        target.etModel = null;
        target.tvAddress = null;
        target.tvRentType = null;
        target.etRentPrice = null;
        target.etContact = null;
        target.etPhone = null;
        target.etRemark = null;
        target.recycler = null;

        // Listeners are detached before the references are dropped, so the views stop calling
        // onClick on an activity whose fields are now null.
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvRentTypeView.setOnClickListener(null);
        tvRentTypeView = null;
        btnReleaseView.setOnClickListener(null);
        btnReleaseView = null;
    }
}
