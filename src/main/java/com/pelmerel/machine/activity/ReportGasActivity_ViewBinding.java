/*
 * Binds ReportGasActivity's layout views to its fields and wires their clicks. The constructor
 * looks up each required view by id and casts it into the target's field. For clickable views it
 * also keeps the View and attaches a debouncing listener that forwards to target.onClick. btnSure
 * and ivDelete get a listener only, with no field. unbind reverses all of this once: it nulls the
 * fields and detaches every listener, and a second call throws.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class ReportGasActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind can clear the activity's fields. unbind sets it to null, which marks the
     * binding as cleared.
     */
    private ReportGasActivity target;

    /**
     * These hold the views that got listeners, one per click target, so unbind can detach each
     * one.
     */
    private View view7f08026f;
    private View view7f08025b;
    private View view7f080104;
    private View view7f080105;
    private View view7f08027d;
    private View view7f080067;
    private View view7f08010a;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public ReportGasActivity_ViewBinding(ReportGasActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReportGasActivity_ViewBinding(final ReportGasActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the id is absent, so the layout
        // must contain every id bound here.
        view = Utils.findRequiredView(source, R.id.tvDate, "field 'tvDate' and method 'onClick'");
        target.tvDate = Utils.castView(view, R.id.tvDate, "field 'tvDate'", TextView.class);
        view7f08026f = view;
        // The DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so rapid taps do not reach onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddMachine, "field 'tvAddMachine' and method 'onClick'");
        target.tvAddMachine = Utils.castView(view, R.id.tvAddMachine, "field 'tvAddMachine'", TextView.class);
        view7f08025b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are looked up and cast in one step and get no listener.
        target.layoutMachine = Utils.findRequiredViewAsType(source, R.id.layoutMachine, "field 'layoutMachine'", ConstraintLayout.class);
        target.ivMachine = Utils.findRequiredViewAsType(source, R.id.ivMachine, "field 'ivMachine'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivAddPhoto1, "field 'ivAddPhoto1' and method 'onClick'");
        target.ivAddPhoto1 = Utils.castView(view, R.id.ivAddPhoto1, "field 'ivAddPhoto1'", ImageView.class);
        view7f080104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivAddPhoto2, "field 'ivAddPhoto2' and method 'onClick'");
        target.ivAddPhoto2 = Utils.castView(view, R.id.ivAddPhoto2, "field 'ivAddPhoto2'", ImageView.class);
        view7f080105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvGasType, "field 'tvGasType' and method 'onClick'");
        target.tvGasType = Utils.castView(view, R.id.tvGasType, "field 'tvGasType'", TextView.class);
        view7f08027d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etGasLiter = Utils.findRequiredViewAsType(source, R.id.etGasLiter, "field 'etGasLiter'", EditText.class);
        target.etGasAmount = Utils.findRequiredViewAsType(source, R.id.etGasAmount, "field 'etGasAmount'", EditText.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
        // The activity has no field for btnSure or ivDelete, so only the listener holder is
        // stored.
        view = Utils.findRequiredView(source, R.id.btnSure, "method 'onClick'");
        view7f080067 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivDelete, "method 'onClick'");
        view7f08010a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is nulled, so a second unbind hits the
        // null check and throws.
        ReportGasActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.tvAddMachine = null;
        target.layoutMachine = null;
        target.ivMachine = null;
        target.ivAddPhoto1 = null;
        target.ivAddPhoto2 = null;
        target.tvGasType = null;
        target.etGasLiter = null;
        target.etGasAmount = null;
        target.tvName = null;
        target.tvType = null;
        target.tvCode = null;
        target.tvModel = null;
        // Detaching the listeners drops the views' references to the activity held by the
        // anonymous classes.
        view7f08026f.setOnClickListener(null);
        view7f08026f = null;
        view7f08025b.setOnClickListener(null);
        view7f08025b = null;
        view7f080104.setOnClickListener(null);
        view7f080104 = null;
        view7f080105.setOnClickListener(null);
        view7f080105 = null;
        view7f08027d.setOnClickListener(null);
        view7f08027d = null;
        view7f080067.setOnClickListener(null);
        view7f080067 = null;
        view7f08010a.setOnClickListener(null);
        view7f08010a = null;
    }
}
