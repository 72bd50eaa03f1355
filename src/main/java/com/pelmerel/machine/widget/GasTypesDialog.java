/*
 * Shows a bottom sheet that lists three fixed Dictionary entries and hands the tapped one to the
 * caller. The constructor fills the list, and create stores the callback and builds the dialog.
 * The binder then attaches a SelectDicAdapter over that same list, so a tapped row's position
 * indexes straight back into it. The sheet slides in from the bottom and closes on back, on an
 * outside touch, or after a pick.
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

public class GasTypesDialog {
    private Context context;
    private OnItemClickListener listener;
    /**
     * Row order here is display order, and the ids are not in that order (the first row has id 2),
     * so callers should read the id from the returned Dictionary, not infer it from the row.
     */
    List<Dictionary> types  = new ArrayList<>();
    public GasTypesDialog(Context context) {
        this.context = context;

        types.add(new Dictionary(2,"柴油",""));
        types.add(new Dictionary(0,"92#",""));
        types.add(new Dictionary(1,"95#",""));
    }

    /**
     * Nothing is shown until this is called. Each call replaces the stored listener and builds and
     * shows a new dialog over the same list.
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
                        ((TextView)layer.getView(R.id.tvTitle)).setText("请选择油号");
                        RecyclerView recyclerView = layer.getView(R.id.recycler);
                        SelectDicAdapter adapter = new SelectDicAdapter();
                        adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter,View view,int position) {
                                // The listener is optional; with none, a tap only closes the
                                // sheet. Here the callback runs before dismiss, the reverse of the
                                // two-list dialogs.
                                if(listener!=null){
                                    listener.onItemClick(types.get(position));
                                }
                                layer.dismiss();
                            }
                        });
                        recyclerView.setAdapter(adapter);
                        adapter.setNewInstance(types);
                    }
                })
                .show()
        ;
    }

    /**
     * The caller receives the whole Dictionary entry, so both its id and its label are available.
     */
    public interface OnItemClickListener{
        void onItemClick(Dictionary gas);
    }
}
