/*
 * Single callback, inBack, reporting success or failure as a boolean.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface InView extends BaseView {
    void inBack(boolean isSuccess);
}
