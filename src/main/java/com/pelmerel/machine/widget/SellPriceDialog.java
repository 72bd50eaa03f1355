/*
 * Shows a bottom sheet of twelve sale price brackets and reports the bracket the user taps. The
 * constructor fills sellPrices once. create stores the listener and builds the dialog, whose
 * binder sets the title and fills a SelectDicAdapter from sellPrices. On a tap, the chosen entry
 * is read from that list by position, passed to the listener, and the sheet is closed. The list
 * and listener are per-instance fields shared by every sheet this instance shows.
 */
package com.pelmerel.machine.widget;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.SelectDicAdapter;
import com.pelmerel.machine.proj.Dictionary;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class SellPriceDialog {
    /**
     * Labels count in units of 万, which is 10000, while the third argument gives the same bounds
     * in plain units. So "1万元-5万元" at id 1 carries "10000,50000". Ids 0 to 11 equal the index,
     * bounds rise in order, and each bracket starts where the previous one ends. The open-ended
     * last bracket uses 10000000000, an eleven-digit upper number held only as text here.
     */
    List<Dictionary> sellPrices = new ArrayList<>();
    private Context context;

    /**
     * This is looked up when a row is tapped, so a second create on this instance changes which
     * callback any open sheet from it reports to.
     */
    private OnItemClickListener listener;

    public SellPriceDialog(Context context) {
        this.context = context;
        sellPrices.add(new Dictionary(0, "1万元以下", "0,10000"));
        sellPrices.add(new Dictionary(1, "1万元-5万元", "10000,50000"));
        sellPrices.add(new Dictionary(2, "5万元-10万元", "50000,100000"));
        sellPrices.add(new Dictionary(3, "10万元-15万元", "100000,150000"));
        sellPrices.add(new Dictionary(4, "15万元-20万元", "150000,200000"));
        sellPrices.add(new Dictionary(5, "20万元-30万元", "200000,300000"));
        sellPrices.add(new Dictionary(6, "30万元-50万元", "300000,500000"));
        sellPrices.add(new Dictionary(7, "50万元-100万元", "500000,1000000"));
        sellPrices.add(new Dictionary(8, "100万元-150万元", "1000000,1500000"));
        sellPrices.add(new Dictionary(9, "150万元-300万元", "1500000,3000000"));
        sellPrices.add(new Dictionary(10, "300万元-500万元", "3000000,5000000"));
        sellPrices.add(new Dictionary(11, "500万元以上", "5000000,10000000000"));
    }

    /**
     * A null listener is allowed and only skips the callback. Each call shows a separate sheet.
     */
    public void create(OnItemClickListener listener) {
        this.listener = listener;
        createDialog();
    }

    private void createDialog() {
        // The sheet slides up from the bottom. Back key or outside touch dismiss it silently, so
        // callers hear nothing on cancel.
        AnyLayer.dialog(context)
                .gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(@NonNull View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .contentView(R.layout.dialog_select)
                .cancelableOnClickKeyBack(true)
                .backgroundColorRes(R.color.colorAnyLayer)
                .cancelableOnTouchOutside(true)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(@NonNull Layer layer) {
                        TextView textView = layer.getView(R.id.tvTitle);
                        textView.setText("请选择价格范围");
                        RecyclerView recycler = layer.getView(R.id.recycler);
                        SelectDicAdapter selectDicAdapter = new SelectDicAdapter();
                        selectDicAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                                if (listener != null) {
                                    // Position is read straight from sellPrices, which is the
                                    // list the adapter shows. Reordering one without the other
                                    // would return the wrong range.
                                    listener.onItemClick(sellPrices.get(position));
                                }
                                // Dismissal happens after every row tap, listener or not.
                                layer.dismiss();
                            }
                        });
                        recycler.setAdapter(selectDicAdapter);
                        selectDicAdapter.setNewInstance(sellPrices);
                    }
                }).show();
    }

    public interface OnItemClickListener {
        void onItemClick(Dictionary dict);
    }
}
