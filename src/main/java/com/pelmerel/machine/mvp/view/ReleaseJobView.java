/*
 * Single callback, releaseJobBack, reporting success or failure as a boolean.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface ReleaseJobView extends BaseView {
    void releaseJobBack(boolean isSuccess);
}
