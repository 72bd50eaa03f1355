/*
 * Offers a bottom sheet with camera, album and cancel choices and reports which of the first two
 * was tapped. create stores the listener and shows the sheet. One click handler serves both choice
 * views: it closes the sheet, then calls the matching listener method. Cancel only closes the
 * sheet.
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

public class PictureSelectorDialog {
    private Context context;
    private OnClickListener listener;

    public PictureSelectorDialog(Context context) {
        this.context = context;
    }

    public void create(OnClickListener listener) {
        this.listener = listener;
        createDialog();
    }


    private void createDialog() {
        // No back-key or outside-touch cancel setting is made here, unlike the other sheets, so
        // the layer's own defaults apply.
        AnyLayer.dialog(context)
                .contentView(R.layout.dialog_picture_select)
                .gravity(Gravity.BOTTOM)
                .backgroundColorRes(R.color.colorAnyLayer)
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
                .onClick(new Layer.OnClickListener() {
                    @Override
                    public void onClick(Layer layer, View v) {
                        // The sheet starts closing before the listener runs, whatever the listener
                        // then opens.
                        layer.dismiss();

                        // Only the two ids registered with onClick reach this handler, so these
                        // checks just choose between them. A missing listener makes the tap only
                        // close the sheet.
                        if (v.getId() == R.id.tvCamera) {//拍照
                            if(listener!=null){
                                listener.onCameraClick();
                            }
                        } else if (v.getId() == R.id.tvAlbum) {//从相册选择
                            if(listener!=null){
                                listener.onAlbumClick();
                            }

                        }
                    }
                }, R.id.tvCamera, R.id.tvAlbum)
                .onClickToDismiss(R.id.tvCancel)
                .show()
        ;
    }

    /**
     * One of these is called per pick; a cancel tap calls neither.
     */
    public interface OnClickListener {
        void onCameraClick();

        void onAlbumClick();
    }
}
