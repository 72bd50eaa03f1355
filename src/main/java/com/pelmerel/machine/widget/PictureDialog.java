/*
 * Shows one image from a URL in a centred dialog that zooms and fades in and out. create saves the
 * URL and builds the dialog at once. When the layer shows, bindData loads the URL into the image
 * view with Glide. The dialog closes when the image is tapped, on an outside touch, or on back.
 */
package com.pelmerel.machine.widget;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.pelmerel.machine.R;
import com.bumptech.glide.Glide;

import per.goweii.anylayer.AnimatorHelper;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.DialogLayer;
import per.goweii.anylayer.Layer;

public class PictureDialog {
    private Context context;

    /**
     * Read inside bindData, so create must set it before the dialog is built.
     */
    private String url;
    public PictureDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call builds and shows a new dialog for the given URL.
     */
    public void create(String url) {

        this.url = url;
        createDialog();
    }


    private void createDialog() {
        DialogLayer dialog = AnyLayer.dialog(context);

        dialog.gravity(Gravity.CENTER)
                .contentAnimator(new Layer.AnimatorCreator() {
                    @Override
                    public Animator createInAnimator(View target) {
                        return AnimatorHelper.createZoomAlphaInAnim(target);
                    }

                    @Override
                    public Animator createOutAnimator(View target) {
                        return AnimatorHelper.createZoomAlphaOutAnim(target);
                    }
                })
                .contentView(R.layout.dialog_picture)
                .cancelableOnClickKeyBack(true)
                .backgroundColorRes(R.color.colorAnyLayer)
                .cancelableOnTouchOutside(true)
                .bindData(new Layer.DataBinder() {
                    @Override
                    public void bindData(Layer layer) {

                        ImageView iv = layer.getView(R.id.iv);
                        // Glide does the loading asynchronously and puts ic_no_photo in the view
                        // if the load fails, so the dialog still shows something for a bad URL.
                        Glide.with(context)
                                .load(url)
                                .error(R.drawable.ic_no_photo)
                                .into(iv);
                    }
                })
                .onClickToDismiss(R.id.iv)
                .show()
        ;
    }
}
