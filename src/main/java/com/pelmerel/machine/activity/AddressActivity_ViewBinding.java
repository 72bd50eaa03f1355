/*
 * Binds AddressActivity's views from a root view and sends clicks on tvRight and btnSet to the
 * activity's onClick, then undoes all of it in unbind. Each lookup throws when its id is absent,
 * so the activity's content must already be set when the constructor runs. unbind may run only
 * once: it nulls the four view fields and detaches both listeners.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the binding as cleared.
   */
  private AddressActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after that field
   * is nulled.
   */
  private View viewTvRight;

  private View viewBtnSet;

  public AddressActivity_ViewBinding(AddressActivity target) {
    // With no explicit root, ids are looked up from the window's decor view, so the whole activity
    // hierarchy is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'tvRight' and method 'onClick'");
    target.tvRight = Utils.castView(view, R.id.tvRight, "field 'tvRight'", TextView.class);
    viewTvRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnSet, "field 'btnSet' and method 'onClick'");
    target.btnSet = Utils.castView(view, R.id.btnSet, "field 'btnSet'", Button.class);
    viewBtnSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRight = null;
    target.refresh = null;
    target.recycler = null;
    target.btnSet = null;

    viewTvRight.setOnClickListener(null);
    viewTvRight = null;
    viewBtnSet.setOnClickListener(null);
    viewBtnSet = null;
  }
}
