/*
 * Binds ten MachineActivity fields to views by id through Butter Knife, with no click listeners;
 * unbind clears the same fields and can run only once.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MachineActivity_ViewBinding implements Unbinder {
  private MachineActivity target;

  public MachineActivity_ViewBinding(MachineActivity target) {
    // The decor view is the search root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MachineActivity_ViewBinding(MachineActivity target, View source) {
    this.target = target;

    // Any id missing from the view tree, or bound to a view of another class, throws here, so all
    // ten views must exist, including layout1 and layout2 that initView shows only for status 0.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    target.cbListCard = Utils.findRequiredViewAsType(source, R.id.cbListCard, "field 'cbListCard'", CheckBox.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'tvTotalNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvSource = Utils.findRequiredViewAsType(source, R.id.tvSource, "field 'tvSource'", TextView.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MachineActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulled after target is cleared so the activity keeps no views once bindings are released.
    target.etSearch = null;
    target.cbListCard = null;
    target.refresh = null;
    target.recycler = null;
    target.topLayout = null;
    target.tvTotalNum = null;
    target.tvTotalPrice = null;
    target.tvSource = null;
    target.layout1 = null;
    target.layout2 = null;
  }
}
