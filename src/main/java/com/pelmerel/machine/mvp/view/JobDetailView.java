/*
 * Single callback, deleteBack, reporting whether a delete request succeeded.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface JobDetailView extends BaseView {
    void deleteBack(boolean isSuccess);
}
