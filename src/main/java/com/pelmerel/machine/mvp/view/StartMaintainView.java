/*
 * Screen contract extending BaseView whose only callback reports a start-maintain outcome as a
 * boolean.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface StartMaintainView extends BaseView {
    void startMaintainBack(boolean isSuccess);
}
