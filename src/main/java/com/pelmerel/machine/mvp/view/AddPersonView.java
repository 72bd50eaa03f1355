/*
 * Callbacks a presenter uses to report an add-person result and an uploaded photo URL.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface AddPersonView extends BaseView {
    void addPersonBack(boolean isSuccess);

    void uploadPhotoBack(String photoUrl);
}
