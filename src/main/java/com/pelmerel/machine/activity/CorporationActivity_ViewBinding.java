/*
 * Binds CorporationActivity's title-bar button, refresh layout, list and bottom button into its
 * fields. Both buttons send their clicks to the activity's onClick. Views are looked up under the
 * window's decor view. unbind clears the fields and the listeners once, and a second call throws.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CorporationActivity_ViewBinding implements Unbinder {
  private CorporationActivity target;

  /**
   * Kept apart from the target's fields so unbind can still reach these views to remove their
   * listeners.
   */
  private View tvRightView;
  private View btnSetView;

  @UiThread
  public CorporationActivity_ViewBinding(CorporationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CorporationActivity_ViewBinding(final CorporationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // Both listeners call the same onClick, which switches on the view id. Debouncing drops rapid
    // repeat taps, such as a double tap on delete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSet, "field 'btnSet' and method 'onClick'");
    target.btnSet = Utils.castView(view, R.id.btnSet, "field 'btnSet'", Button.class);
    btnSetView = view;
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
    CorporationActivity target = this.target;
    // The target is nulled first, which is what makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.refresh = null;
    target.recycler = null;
    target.btnSet = null;

    // Detaching the listeners removes the views' last reference to the activity through these
    // bindings.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    btnSetView.setOnClickListener(null);
    btnSetView = null;
  }
}
