/*
 * Wires InFinanceDetailFragment to its view tree. The constructor finds each required view by id
 * in source and assigns it to the matching fragment field, failing if a view is missing or has the
 * wrong type. The three photo views are both fields and click targets. Each gets a debouncing
 * listener that forwards to onClick, and each is also kept in its own field so unbind can remove
 * the listener. unbind nulls every field and detaches the listeners; a second call throws because
 * target is already null.
 */
package com.pelmerel.machine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;

public class InFinanceDetailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the binding as cleared.
   */
  private InFinanceDetailFragment target;

  /**
   * Holds the photo view only so that unbind can detach its click listener.
   */
  private View ivMachine1Click;

  private View ivMachine2Click;

  private View ivMachine3Click;

  public InFinanceDetailFragment_ViewBinding(final InFinanceDetailFragment target, View source) {
    this.target = target;

    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", LinearLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", LinearLayout.class);
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", LinearLayout.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvBuyDate = Utils.findRequiredViewAsType(source, R.id.tvBuyDate, "field 'tvBuyDate'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tvPayType, "field 'tvPayType'", TextView.class);
    target.tvLoanFirst = Utils.findRequiredViewAsType(source, R.id.tvLoanFirst, "field 'tvLoanFirst'", TextView.class);
    target.tvLoanTerm = Utils.findRequiredViewAsType(source, R.id.tvLoanTerm, "field 'tvLoanTerm'", TextView.class);
    target.tvLoanMonth = Utils.findRequiredViewAsType(source, R.id.tvLoanMonth, "field 'tvLoanMonth'", TextView.class);
    // A single local is reused for each of the three clickable views.
    View view;
    // The lookup and the cast are separate steps because the same view serves as both a field and
    // a click target, and the message names both uses.
    view = Utils.findRequiredView(source, R.id.ivMachine1, "field 'ivMachine1' and method 'onClick'");
    target.ivMachine1 = Utils.castView(view, R.id.ivMachine1, "field 'ivMachine1'", ImageView.class);
    ivMachine1Click = view;
    // The debouncing listener drops a repeat tap that comes before the next frame, so a quick
    // double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMachine2, "field 'ivMachine2' and method 'onClick'");
    target.ivMachine2 = Utils.castView(view, R.id.ivMachine2, "field 'ivMachine2'", ImageView.class);
    ivMachine2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMachine3, "field 'ivMachine3' and method 'onClick'");
    target.ivMachine3 = Utils.castView(view, R.id.ivMachine3, "field 'ivMachine3'", ImageView.class);
    ivMachine3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    InFinanceDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that any later call fails at the null check instead of touching
    // released fields.
    this.target = null;

    target.layout3 = null;
    target.layout2 = null;
    target.layout1 = null;
    target.tvPrice = null;
    target.tvBuyDate = null;
    target.tvPayType = null;
    target.tvLoanFirst = null;
    target.tvLoanTerm = null;
    target.tvLoanMonth = null;
    target.ivMachine1 = null;
    target.ivMachine2 = null;
    target.ivMachine3 = null;
    target.tvRemark = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // anonymous classes.
    ivMachine1Click.setOnClickListener(null);
    ivMachine1Click = null;
    ivMachine2Click.setOnClickListener(null);
    ivMachine2Click = null;
    ivMachine3Click.setOnClickListener(null);
    ivMachine3Click = null;
  }
}
