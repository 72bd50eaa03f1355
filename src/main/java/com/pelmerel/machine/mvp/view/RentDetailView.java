/*
 * Single callback, deleteBack, reporting whether a delete request succeeded.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface RentDetailView extends BaseView {
    void deleteBack(boolean isSuccess);
}
