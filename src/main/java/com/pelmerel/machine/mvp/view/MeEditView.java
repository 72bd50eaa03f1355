/*
 * Callbacks reporting an edit outcome as a boolean and an uploaded photo URL.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface MeEditView extends BaseView {
    void editBack(boolean isSuccess);

    void uploadPhotoBack(String photoUrl);
}
