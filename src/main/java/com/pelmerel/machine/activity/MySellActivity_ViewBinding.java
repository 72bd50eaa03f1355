/*
 * Binds the search box, recycler and refresh layout of a MySellActivity from a view tree into the
 * fields its @BindView annotations name, and clears them on unbind.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MySellActivity_ViewBinding implements Unbinder {
  private MySellActivity target;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set.
   */
  public MySellActivity_ViewBinding(MySellActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySellActivity_ViewBinding(MySellActivity target, View source) {
    this.target = target;

    // A view id missing from the layout makes this lookup fail, with the quoted field name in the
    // message.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MySellActivity target = this.target;
    // Each binding unbinds once; a second call fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.recycler = null;
    target.refresh = null;
  }
}
