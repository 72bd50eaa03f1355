/*
 * Shows a bottom sheet of four fixed Dictionary entries and returns the one tapped. The
 * constructor fills the list, and create stores the callback and builds the dialog. The binder
 * backs a SelectDicAdapter with that list, so a row's position indexes it directly. The sheet
 * slides in from the bottom and closes on back, on an outside touch, or after a pick.
 */
package com.pelmerel.machine.widget;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.SelectDicAdapter;
import com.pelmerel.machine.proj.Dictionary;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class ReleaseTypesDialog {
    private Context context;
    private OnItemClickListener listener;
    /**
     * Display order is not id order (the ids run 2, 1, 3, 4), so callers should key on the
     * returned entry's id, not on the row index.
     */
    List<Dictionary> releaseTypes  = new ArrayList<>();
    public ReleaseTypesDialog(Context context) {
        this.context = context;

        releaseTypes.add(new Dictionary(2,"出租",""));
        releaseTypes.add(new Dictionary(1,"出售",""));
        releaseTypes.add(new Dictionary(3,"货运",""));
        releaseTypes.add(new Dictionary(4,"岗位",""));
    }

    /**
     * Each call replaces the listener and shows a fresh dialog over the same list.
     */
    public void create(OnItemClickListener listener) {
        this.listener = listener;
        createDialog();
    }


    private void createDialog() {
        DialogLayer dialog = AnyLayer.dialog(context);

        dialog.gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createBottomOutAnim(target);
                    }
                })
                .contentView(R.layout.dialog_select)
                .cancelableOnClickKeyBack(true)
                .backgroundColorRes(R.color.colorAnyLayer)
                .cancelableOnTouchOutside(true)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {
                        ((TextView)layer.getView(R.id.tvTitle)).setText("请选择发布信息类型");
                        RecyclerView recyclerView = layer.getView(R.id.recycler);
                        SelectDicAdapter adapter = new SelectDicAdapter();
                        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter,View view,int position) {
                                // The callback runs first, then the dismiss; with no listener, a
                                // tap only closes the sheet.
                                if(listener!=null){
                                    listener.onItemClick(releaseTypes.get(position));
                                }
                                layer.dismiss();
                            }
                        });
                        recyclerView.setAdapter(adapter);
                        adapter.setNewInstance(releaseTypes);
                    }
                })
                .show()
        ;
    }

    /**
     * Receives the whole entry, with its id and label together.
     */
    public interface OnItemClickListener{
        void onItemClick(Dictionary release);
    }
}
