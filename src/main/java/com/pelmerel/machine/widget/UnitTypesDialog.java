/*
 * Shows a bottom sheet of three measurement units and passes the tapped unit to a callback. The
 * constructor fills unitTypes. create keeps the listener and builds the dialog. The binder sets
 * the title, attaches the tap handler to a new SelectDicAdapter, and fills it from unitTypes. A
 * tap reads the entry at that position, reports it, and dismisses the sheet.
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

public class UnitTypesDialog {
    /**
     * The ids 0 to 2 equal each entry's index, and the third argument holds a unit symbol. Tapping
     * position 2 reports id 2 with "m³", whose superscript three is a non-ASCII character anywhere
     * this text is stored or compared.
     */
    List<Dictionary> unitTypes = new ArrayList<>();
    private Context context;

    /**
     * The tap handler reads this field, not a copy taken at build time. Calling create again
     * therefore redirects an open sheet from this instance to the new listener.
     */
    private OnItemClickListener listener;

    public UnitTypesDialog(Context context) {
        this.context = context;
        unitTypes.add(new Dictionary(0, "公里", "km"));
        unitTypes.add(new Dictionary(1, "小时", "h"));
        unitTypes.add(new Dictionary(2, "立方", "m³"));
    }

    /**
     * Null is accepted and means taps only close the sheet. Every call shows one more sheet.
     */
    public void create(OnItemClickListener listener) {
        this.listener = listener;
        createDialog();
    }

    private void createDialog() {
        // The sheet slides in from the bottom. The back key or an outside tap closes it without a
        // callback, so cancelling yields no unit.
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
                        textView.setText("请选择计量方式");
                        RecyclerView recycler = layer.getView(R.id.recycler);
                        SelectDicAdapter selectDicAdapter = new SelectDicAdapter();
                        selectDicAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                                if (listener != null) {
                                    // unitTypes backs the adapter, so position maps directly
                                    // onto its entries.
                                    listener.onItemClick(unitTypes.get(position));
                                }
                                // This runs for every row tap, whether a listener was given or
                                // not.
                                layer.dismiss();
                            }
                        });
                        recycler.setAdapter(selectDicAdapter);
                        selectDicAdapter.setNewInstance(unitTypes);
                    }
                }).show();
    }

    public interface OnItemClickListener {
        void onItemClick(Dictionary dict);
    }
}
