/*
 * Screen contract with two callbacks: a boolean outcome for starting a repair, and a photo URL
 * string.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface StartRepairView extends BaseView {
    void startRepairBack(boolean isSuccess);
    void uploadPhotoBack(String photoUrl);
}
