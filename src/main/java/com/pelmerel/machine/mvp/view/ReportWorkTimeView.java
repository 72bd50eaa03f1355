/*
 * Callbacks reporting a work-time outcome as a boolean and an uploaded photo URL.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface ReportWorkTimeView extends BaseView {
    void workTimeBack(boolean success);

    void uploadPhotoBack(String photoUrl);
}
