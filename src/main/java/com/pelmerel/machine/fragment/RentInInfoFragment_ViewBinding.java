/*
 * Connects RentInInfoFragment's widget fields to the views of a layout and routes taps on three
 * labels to the fragment's onClick. The constructor looks up each id in source, checks it against
 * the field's type and assigns it. For tvRentDate, tvRentInType and tvDelayType it also keeps the
 * view in a field of its own and sets a DebouncingOnClickListener on it. unbind nulls every bound
 * field and detaches those listeners; calling it a second time throws IllegalStateException.
 */
package com.pelmerel.machine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class RentInInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null marks the bindings as cleared.
     */
    private RentInInfoFragment target;

    /**
     * view7f0802a3, view7f0802a5 and view7f080271 keep the three clickable views, so unbind can
     * still remove their listeners after the fragment's own fields are nulled.
     */
    private View view7f0802a3;

    private View view7f0802a5;

    private View view7f080271;

    public RentInInfoFragment_ViewBinding(final RentInInfoFragment target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method and is used in the error raised when
        // the id is absent from source.
        view = Utils.findRequiredView(source, R.id.tvRentDate, "field 'tvRentDate' and method 'onClick'");
        target.tvRentDate = Utils.castView(view, R.id.tvRentDate, "field 'tvRentDate'", TextView.class);
        view7f0802a3 = view;
        // DebouncingOnClickListener ignores rapid repeat taps. All three listeners forward to the
        // same onClick, which dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRentInType, "field 'tvRentInType' and method 'onClick'");
        target.tvRentInType = Utils.castView(view, R.id.tvRentInType, "field 'tvRentInType'", TextView.class);
        view7f0802a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etRentInPrice = Utils.findRequiredViewAsType(source, R.id.etRentInPrice, "field 'etRentInPrice'", EditText.class);
        target.etSiJiNum = Utils.findRequiredViewAsType(source, R.id.etSiJiNum, "field 'etSiJiNum'", EditText.class);
        target.rgNaked = Utils.findRequiredViewAsType(source, R.id.rgNaked, "field 'rgNaked'", RadioGroup.class);
        target.etNowData = Utils.findRequiredViewAsType(source, R.id.etNowData, "field 'etNowData'", EditText.class);
        target.layoutNowData = Utils.findRequiredViewAsType(source, R.id.layoutNowData, "field 'layoutNowData'", LinearLayout.class);
        target.layoutSiJi = Utils.findRequiredViewAsType(source, R.id.layoutSiJi, "field 'layoutSiJi'", LinearLayout.class);
        target.etDelayPrice = Utils.findRequiredViewAsType(source, R.id.etDelayPrice, "field 'etDelayPrice'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvDelayType, "field 'tvDelayType' and method 'onClick'");
        target.tvDelayType = Utils.castView(view, R.id.tvDelayType, "field 'tvDelayType'", TextView.class);
        view7f080271 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    }

    @Override
    public void unbind() {
        RentInInfoFragment target = this.target;
        // Guards against a second unbind, since the cleared state cannot be undone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRentDate = null;
        target.tvRentInType = null;
        target.etRentInPrice = null;
        target.etSiJiNum = null;
        target.rgNaked = null;
        target.etNowData = null;
        target.layoutNowData = null;
        target.layoutSiJi = null;
        target.etDelayPrice = null;
        target.tvDelayType = null;
        target.etRemark = null;

        // Removing the listeners drops their references to target, which each anonymous listener
        // captures.
        view7f0802a3.setOnClickListener(null);
        view7f0802a3 = null;
        view7f0802a5.setOnClickListener(null);
        view7f0802a5 = null;
        view7f080271.setOnClickListener(null);
        view7f080271 = null;
    }
}
