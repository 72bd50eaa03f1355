/*
 * Binds SelectMachineActivity's refresh layout, list, confirm button and search field by id. It
 * attaches no listeners, because the activity wires its own in initView. unbind clears the four
 * fields and may run only once.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectMachineActivity_ViewBinding implements Unbinder {
  private SelectMachineActivity target;

  public SelectMachineActivity_ViewBinding(SelectMachineActivity target) {
    // Searches from the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMachineActivity_ViewBinding(SelectMachineActivity target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes these calls throw during binding.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btnSure, "field 'btnSure'", Button.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
  }

  @Override
  public void unbind() {
    SelectMachineActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw instead of running twice.
    this.target = null;

    target.refresh = null;
    target.recycler = null;
    target.btnSure = null;
    target.etSearch = null;
  }
}
