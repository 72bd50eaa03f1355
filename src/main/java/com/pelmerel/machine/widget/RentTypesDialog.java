/*
 * Shows a bottom sheet listing three rental periods and reports the one the user taps. The
 * constructor fills rentTypes, and create saves the listener before building the dialog. In the
 * binder, the title is set, then a fresh SelectDicAdapter is wired to the tap handler and filled
 * from rentTypes. On a tap, the handler looks up the entry by position, reports it, then dismisses
 * the sheet.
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

public class RentTypesDialog {
    /**
     * There are three entries, ids 0 to 2, matching their index, each with an empty third string.
     * A tap on position 1 reports id 1 with the label "日" and "" as its third value.
     */
    List<Dictionary> rentTypes = new ArrayList<>();
    private Context context;

    /**
     * The tap handler reads this field at click time. Calling create again on the same instance
     * redirects taps from a sheet that is already showing to the newer listener.
     */
    private OnItemClickListener listener;

    public RentTypesDialog(Context context) {
        this.context = context;
        rentTypes.add(new Dictionary(0, "小时", ""));
        rentTypes.add(new Dictionary(1, "日", ""));
        rentTypes.add(new Dictionary(2, "月", ""));
    }

    /**
     * A null listener is accepted: taps then only close the sheet. Every call shows another sheet.
     */
    public void create(OnItemClickListener listener) {
        this.listener = listener;
        createDialog();
    }

    private void createDialog() {
        // The back key and a tap outside both close the sheet without any callback, so the
        // listener fires only for a row tap.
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
                        textView.setText("请选择租赁周期");
                        RecyclerView recycler = layer.getView(R.id.recycler);
                        SelectDicAdapter selectDicAdapter = new SelectDicAdapter();
                        selectDicAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                                if (listener != null) {
                                    // The adapter is filled from rentTypes, so adapter position
                                    // is the same entry here.
                                    listener.onItemClick(rentTypes.get(position));
                                }
                                // This is reached for every row tap, with or without a listener.
                                layer.dismiss();
                            }
                        });
                        recycler.setAdapter(selectDicAdapter);
                        selectDicAdapter.setNewInstance(rentTypes);
                    }
                }).show();
    }

    public interface OnItemClickListener {
        void onItemClick(Dictionary dict);
    }
}
