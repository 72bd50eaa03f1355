/*
 * Pops up a filter panel anchored to the view given to the constructor. The panel slides in from
 * the top and back out to the top, and closes on back or on an outside touch. create stores an
 * OnSureListener and shows the popup at once. The binder sets up none of the panel's views, so the
 * panel is whatever the layout resource holds.
 */
package com.pelmerel.machine.widget;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.pelmerel.machine.R;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;
import per.goweii.anylayer.PopupLayer;

public class MachineFilterDialog {
    private Context context;
    private OnSureListener listener;
    private View view;

    public MachineFilterDialog(Context context,View view) {
        this.context = context;
        // This view is the anchor that the popup is placed against, not the popup's content.
        this.view = view;
    }

    public void create(OnSureListener listener) {
        this.listener = listener;
        // Each call builds and shows a new popup.
        createDialog();
    }


    private void createDialog() {
        // popup takes a view rather than a Context, so the layer is placed relative to that anchor
        // instead of filling the window like the dialogs.
        PopupLayer dialog = AnyLayer.popup(view);

        dialog.gravity(Gravity.BOTTOM)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createTopOutAnim(target);
                    }
                })
                .contentView(R.layout.dialog_machine_filter)
                .cancelableOnClickKeyBack(true)
                .backgroundColorRes(R.color.colorAnyLayer)
                .cancelableOnTouchOutside(true)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {

                    }
                })
                .show();
    }

    public interface OnSureListener{
        void onSure();
    }
}
