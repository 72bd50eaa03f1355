/*
 * ButterKnife binder for MeEditActivity. It finds the head image and name field by id, writes them
 * into the activity's fields, and routes both button clicks to the activity's onClick. unbind
 * reverses every step and can run only once.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class MeEditActivity_ViewBinding implements Unbinder {
  private MeEditActivity target;

  private View btnHeadIconView;
  private View btnSureView;

  @UiThread
  public MeEditActivity_ViewBinding(MeEditActivity target) {
    // With no source view given, views are looked up in the window's decor view, so the whole
    // activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeEditActivity_ViewBinding(final MeEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // layout change fails here rather than later.
    target.ivHeadIcon = Utils.findRequiredViewAsType(source, R.id.ivHeadIcon, "field 'ivHeadIcon'", ImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnHeadIcon, "method 'onClick'");
    btnHeadIconView = view;
    // Both buttons call the same target.onClick, which tells them apart by view id. The debouncing
    // listener filters rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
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
  @CallSuper
  public void unbind() {
    MeEditActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadIcon = null;
    target.etName = null;

    // Listeners are removed so the button views no longer hold the activity through their click
    // handlers.
    btnHeadIconView.setOnClickListener(null);
    btnHeadIconView = null;
    btnSureView.setOnClickListener(null);
    btnSureView = null;
  }
}
