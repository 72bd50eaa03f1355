/*
 * Callbacks reporting a release outcome as a boolean and an uploaded photo URL.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface ReleaseSellView extends BaseView {
    void releaseSellBack(boolean isSuccess);

    void uploadPhotoBack(String photoUrl);
}
