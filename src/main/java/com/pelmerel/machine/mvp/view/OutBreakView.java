/*
 * Single callback, outBreakBack, reporting success or failure as a boolean.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface OutBreakView extends BaseView {
    void outBreakBack(boolean isSuccess);
}
