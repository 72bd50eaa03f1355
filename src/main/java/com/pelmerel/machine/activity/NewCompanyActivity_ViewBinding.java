/*
 * Binds the logo image and name field of a NewCompanyActivity, and sends clicks on the logo and on
 * the confirm button to its onClick, the ids its @OnClick lists. It keeps both clicked views in
 * fields so that unbind can remove their listeners as well as null the activity's fields. The
 * one-argument constructor binds against the window's decor view, so the layout must already be
 * set.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class NewCompanyActivity_ViewBinding implements Unbinder {
  private NewCompanyActivity target;

  private View ivLogoView;

  private View btnSureView;

  public NewCompanyActivity_ViewBinding(NewCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewCompanyActivity_ViewBinding(final NewCompanyActivity target, View source) {
    this.target = target;

    View view;
    // The logo view is both a bound field and a click source, so one lookup serves both and a
    // missing id names both in the failure message.
    view = Utils.findRequiredView(source, R.id.ivLogo, "field 'ivLogo' and method 'onClick'");
    target.ivLogo = Utils.castView(view, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    ivLogoView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    // The confirm button has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btnSure, "method 'onClick'");
    btnSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewCompanyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.etName = null;

    // Removing the listeners releases the views' references to the activity; a second unbind fails
    // on the null check above before it reaches this point.
    ivLogoView.setOnClickListener(null);
    ivLogoView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
