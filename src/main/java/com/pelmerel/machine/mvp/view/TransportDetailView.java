/*
 * Screen contract whose only added callback reports a delete outcome as a boolean.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;

public interface TransportDetailView extends BaseView {
    void deleteBack(boolean isSuccess);
}
