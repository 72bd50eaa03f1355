/*
 * Single callback, rentInBack, reporting success or failure as a boolean.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface RentInView extends BaseView {
    void rentInBack(boolean isSuccess);
}
