/*
 * Single callback, approvalBack, reporting success or failure as a boolean.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface ApprovalView extends BaseView {
    void approvalBack(boolean isSuccess);
}
