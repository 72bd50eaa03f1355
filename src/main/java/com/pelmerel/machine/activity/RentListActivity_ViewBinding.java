/*
 * Wires RentListActivity's views and click handling to a layout and tears them down again. The
 * constructor looks up the refresh layout, the recycler and the search box as fields. For the four
 * filter labels and the reset label, it stores each view and attaches a DebouncingOnClickListener
 * that forwards to target.onClick. The view references kept in this object exist so that unbind
 * can detach those listeners. unbind clears both fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RentListActivity_ViewBinding implements Unbinder {
    private RentListActivity target;

    /**
     * Kept so unbind can remove the click listeners; the activity's own fields are nulled
     * separately.
     */
    private View tvAddressView;
    private View tvTypeView;
    private View tvRentTypeView;
    private View tvRentPriceView;
    private View tvResetView;

    public RentListActivity_ViewBinding(RentListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RentListActivity_ViewBinding(final RentListActivity target, View source) {
        this.target = target;

        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
        // Reused for each clickable view: it is found with findRequiredView, cast to the field
        // type, saved, and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.tvAddress, "field 'tvAddress' and method 'onClick'");
        target.tvAddress = Utils.castView(view, R.id.tvAddress, "field 'tvAddress'", TextView.class);
        tvAddressView = view;
        // The click is forwarded to the activity's onClick, which switches on the clicked view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvType, "field 'tvType' and method 'onClick'");
        target.tvType = Utils.castView(view, R.id.tvType, "field 'tvType'", TextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRentType, "field 'tvRentType' and method 'onClick'");
        target.tvRentType = Utils.castView(view, R.id.tvRentType, "field 'tvRentType'", TextView.class);
        tvRentTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRentPrice, "field 'tvRentPrice' and method 'onClick'");
        target.tvRentPrice = Utils.castView(view, R.id.tvRentPrice, "field 'tvRentPrice'", TextView.class);
        tvRentPriceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The reset label has no field in the activity, so it is only found and given a listener,
        // with no cast.
        view = Utils.findRequiredView(source, R.id.tvReset, "method 'onClick'");
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RentListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.refresh = null;
        target.recycler = null;
        target.etSearch = null;
        target.tvAddress = null;
        target.tvType = null;
        target.tvRentType = null;
        target.tvRentPrice = null;

        // Listeners are removed so that these views stop forwarding clicks to the activity after
        // unbinding.
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        tvRentTypeView.setOnClickListener(null);
        tvRentTypeView = null;
        tvRentPriceView.setOnClickListener(null);
        tvRentPriceView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
    }
}
