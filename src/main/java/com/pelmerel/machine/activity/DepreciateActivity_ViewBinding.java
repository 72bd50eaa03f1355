/*
 * Binds DepreciateActivity's radio group into its radioGroup field, looked up under the window's
 * decor view. unbind clears the field once and throws if it is called again.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class DepreciateActivity_ViewBinding implements Unbinder {
  private DepreciateActivity target;

  @UiThread
  public DepreciateActivity_ViewBinding(DepreciateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DepreciateActivity_ViewBinding(DepreciateActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no view with this id or that view is not a
    // RadioGroup.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DepreciateActivity target = this.target;
    // A second unbind call fails here, because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
  }
}
