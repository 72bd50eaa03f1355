/*
 * Callbacks reporting a new-company outcome as a boolean and an uploaded photo URL.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface NewCompanyView extends BaseView {
    void newCompanyBack(boolean isSuccess);

    void uploadPhotoBack(String photoUrl);
}
