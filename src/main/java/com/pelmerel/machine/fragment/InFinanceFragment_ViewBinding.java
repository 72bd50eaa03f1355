/*
 * Wires InFinanceFragment to its layout through ButterKnife. The constructor looks up each
 * required view in source and assigns it to the fragment's field. For the five clickable views it
 * also installs a DebouncingOnClickListener that forwards to target.onClick. Those five views are
 * kept in their own fields, so unbind can remove the listeners after the fragment's fields are
 * nulled. unbind works once; calling it again throws.
 */
package com.pelmerel.machine.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class InFinanceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; null marks the bindings as cleared.
   */
  private InFinanceFragment target;

  /**
   * Held separately from the fragment's fields so that unbind can still reach these views to
   * detach their listeners.
   */
  private View payTypeClickView;
  private View buyDateClickView;
  private View machine1ClickView;
  private View machine2ClickView;
  private View machine3ClickView;

  @UiThread
  public InFinanceFragment_ViewBinding(final InFinanceFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the
    // requested type.
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.etPrice, "field 'etPrice'", EditText.class);
    target.etLoanFirst = Utils.findRequiredViewAsType(source, R.id.etLoanFirst, "field 'etLoanFirst'", EditText.class);
    target.etLoanTerm = Utils.findRequiredViewAsType(source, R.id.etLoanTerm, "field 'etLoanTerm'", EditText.class);
    target.etLoanMonth = Utils.findRequiredViewAsType(source, R.id.etLoanMonth, "field 'etLoanMonth'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    // A single lookup serves both the field and the click handler, and the description names both
    // so that a failure message points to each.
    view = Utils.findRequiredView(source, R.id.tvPayType, "field 'tvPayType' and method 'onClick'");
    target.tvPayType = Utils.castView(view, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    payTypeClickView = view;
    // The debouncing listener ignores rapid repeat taps before forwarding the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuyDate, "field 'tvBuyDate' and method 'onClick'");
    target.tvBuyDate = Utils.castView(view, R.id.tvBuyDate, "field 'tvBuyDate'", TextView.class);
    buyDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMachine1, "field 'ivMachine1' and method 'onClick'");
    target.ivMachine1 = Utils.castView(view, R.id.ivMachine1, "field 'ivMachine1'", ImageView.class);
    machine1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMachine2, "field 'ivMachine2' and method 'onClick'");
    target.ivMachine2 = Utils.castView(view, R.id.ivMachine2, "field 'ivMachine2'", ImageView.class);
    machine2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMachine3, "field 'ivMachine3' and method 'onClick'");
    target.ivMachine3 = Utils.castView(view, R.id.ivMachine3, "field 'ivMachine3'", ImageView.class);
    machine3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InFinanceFragment target = this.target;
    // Guards against a second unbind, which would otherwise hit the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to views that are no longer valid after
    // unbind.
    target.etPrice = null;
    target.etLoanFirst = null;
    target.etLoanTerm = null;
    target.etLoanMonth = null;
    target.etRemark = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout3 = null;
    target.tvPayType = null;
    target.tvBuyDate = null;
    target.ivMachine1 = null;
    target.ivMachine2 = null;
    target.ivMachine3 = null;

    // Listeners are removed so the views stop holding references to the fragment.
    payTypeClickView.setOnClickListener(null);
    payTypeClickView = null;
    buyDateClickView.setOnClickListener(null);
    buyDateClickView = null;
    machine1ClickView.setOnClickListener(null);
    machine1ClickView = null;
    machine2ClickView.setOnClickListener(null);
    machine2ClickView = null;
    machine3ClickView.setOnClickListener(null);
    machine3ClickView = null;
  }
}
