/*
 * Binds MeFragment's five view fields from its layout and sends clicks on ivHeadIcon, debounced,
 * to the fragment's onClick. unbind may run only once. It nulls the fields, detaches the head
 * image's listener, and throws IllegalStateException if the bindings were already cleared.
 */
package com.pelmerel.machine.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelmerel.machine.R;
import com.shehuan.niv.NiceImageView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  private View view7f08010b;

  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.leftRecycler = Utils.findRequiredViewAsType(source, R.id.leftRecycler, "field 'leftRecycler'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", TextView.class);
    // ivHeadIcon is both a field and a click target, so it is found untyped, then cast, and its
    // reference is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.ivHeadIcon, "field 'ivHeadIcon' and method 'onClick'");
    target.ivHeadIcon = Utils.castView(view, R.id.ivHeadIcon, "field 'ivHeadIcon'", NiceImageView.class);
    view7f08010b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRecycler = null;
    target.tvName = null;
    target.tvMobile = null;
    target.ivHeadIcon = null;
    target.tvTitle = null;

    view7f08010b.setOnClickListener(null);
    view7f08010b = null;
  }
}
