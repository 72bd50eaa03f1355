/*
 * Single callback, inBreakBack, reporting success or failure as a boolean.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface InBreakView extends BaseView {
    void inBreakBack(boolean isSuccess);
}
