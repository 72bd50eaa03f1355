/*
 * Callbacks reporting a gas report outcome as a boolean and an uploaded photo URL.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface ReportGasView extends BaseView {
    void gasBack(boolean isSuccess);

    void uploadPhotoBack(String photoUrl);
}
