/*
 * Shows a selection sheet that slides up from the bottom with twelve fixed rent price brackets,
 * and hands the tapped bracket to a callback the caller supplies. The constructor fills rentPrices
 * once. create stores the listener and builds the dialog. Its binder fills a SelectDicAdapter from
 * that same list, and a row tap reports the entry and closes the sheet. The list and the listener
 * belong to the instance, so every sheet shown from one instance shares the data and uses
 * whichever listener was set last.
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

public class RentPriceDialog {
    /**
     * Brackets run in ascending order with ids 0 to 11, each equal to its index. The third
     * argument is a comma-separated low,high pair that matches the label, so id 2 holds
     * "500,1000". Neighbouring brackets share an endpoint: 100 ends the first and starts the
     * second. The last bracket's label has no top, so it uses 100000000 as its upper number.
     */
    List<Dictionary> rentPrices = new ArrayList<>();
    private Context context;

    /**
     * The click handler reads this field when the tap happens, not when the sheet is built. So a
     * later call to create swaps the callback for any sheet from this instance that is still open.
     */
    private OnItemClickListener listener;

    public RentPriceDialog(Context context) {
        this.context = context;
        rentPrices.add(new Dictionary(0, "100元以下", "0,100"));
        rentPrices.add(new Dictionary(1, "100元-500元", "100,500"));
        rentPrices.add(new Dictionary(2, "500元-1000元", "500,1000"));
        rentPrices.add(new Dictionary(3, "1000元-1500元", "1000,1500"));
        rentPrices.add(new Dictionary(4, "1500元-2000元", "1500,2000"));
        rentPrices.add(new Dictionary(5, "2000元-3000元", "2000,3000"));
        rentPrices.add(new Dictionary(6, "3000元-5000元", "3000,5000"));
        rentPrices.add(new Dictionary(7, "5000元-10000元", "5000,10000"));
        rentPrices.add(new Dictionary(8, "10000元-15000元", "10000,15000"));
        rentPrices.add(new Dictionary(9, "15000元-30000元", "15000,30000"));
        rentPrices.add(new Dictionary(10, "30000元-50000元", "30000,50000"));
        rentPrices.add(new Dictionary(11, "50000元以上", "50000,100000000"));
    }

    /**
     * Each call builds and shows a new sheet. Passing null is allowed: a row tap then only closes
     * the sheet.
     */
    public void create(OnItemClickListener listener) {
        this.listener = listener;
        createDialog();
    }

    private void createDialog() {
        // The sheet slides in from the bottom and back out the same way. The back key or a tap
        // outside closes it without calling the listener, so a cancel gives the caller no result.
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
                                    // Position indexes rentPrices directly. That holds only
                                    // because the adapter is filled from this same list below.
                                    listener.onItemClick(rentPrices.get(position));
                                }
                                // This runs whether or not a listener is set, so any row tap
                                // closes the sheet.
                                layer.dismiss();
                            }
                        });
                        recycler.setAdapter(selectDicAdapter);
                        selectDicAdapter.setNewInstance(rentPrices);
                    }
                }).show();
    }

    /**
     * The callback gets the Dictionary object held in rentPrices itself, as returned by get.
     */
    public interface OnItemClickListener {
        void onItemClick(Dictionary dict);
    }
}
