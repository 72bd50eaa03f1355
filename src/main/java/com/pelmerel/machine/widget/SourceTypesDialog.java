/*
 * Shows a bottom sheet with three source options and reports the tapped one through a callback.
 * The constructor fills types. create stores the listener and builds the dialog. The binder titles
 * the sheet and backs a new SelectDicAdapter with types. A row tap takes the entry at that
 * position, hands it to the listener if one is set, and closes the sheet.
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

public class SourceTypesDialog {
    /**
     * There are three entries with ids 0 to 2, matching their index, and an empty third string.
     * Entry 0, "全部", is an ordinary row, so picking it reports id 0 the same way as the other two.
     */
    List<Dictionary> types = new ArrayList<>();
    private Context context;

    /**
     * The handler reads this field at tap time, so a later create on the same instance changes the
     * target for sheets from it that are still open.
     */
    private OnItemClickListener listener;

    public SourceTypesDialog(Context context) {
        this.context = context;
        types.add(new Dictionary(0, "全部", ""));
        types.add(new Dictionary(1, "购入", ""));
        types.add(new Dictionary(2, "租入", ""));
    }

    /**
     * Each call opens a new sheet. With a null listener, a tap still closes the sheet but reports
     * nothing.
     */
    public void create(OnItemClickListener listener) {
        this.listener = listener;
        createDialog();
    }

    private void createDialog() {
        // The back key or a touch outside dismisses the sheet without invoking the listener. Only
        // a row tap produces a result.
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
                        // The title here is a bare prompt with no subject, so the list itself
                        // gives the context.
                        textView.setText("请选择");
                        RecyclerView recycler = layer.getView(R.id.recycler);
                        SelectDicAdapter selectDicAdapter = new SelectDicAdapter();
                        selectDicAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                                if (listener != null) {
                                    // The adapter shows this same list, so position picks the
                                    // tapped entry.
                                    listener.onItemClick(types.get(position));
                                }
                                // This closes the sheet on every row tap, including when no
                                // listener is set.
                                layer.dismiss();
                            }
                        });
                        recycler.setAdapter(selectDicAdapter);
                        selectDicAdapter.setNewInstance(types);
                    }
                }).show();
    }

    public interface OnItemClickListener {
        void onItemClick(Dictionary dict);
    }
}
