/*
 * Single callback, rentOutBack, reporting success or failure as a boolean.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface RentOutView extends BaseView {
    void rentOutBack(boolean isSuccess);
}
