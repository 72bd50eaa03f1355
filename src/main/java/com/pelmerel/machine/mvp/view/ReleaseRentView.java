/*
 * Callbacks reporting a release outcome as a boolean, and an uploaded photo URL paired with a path
 * string.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface ReleaseRentView extends BaseView {
    void releaseRentBack(boolean isSuccess);

    void uploadPhotoBack(String path, String photoUrl);
}
