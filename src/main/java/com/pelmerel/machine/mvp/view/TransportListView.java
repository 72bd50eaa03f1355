/*
 * Screen contract that receives a list of ReleaseTransportBean.ReleaseTransport items, the same
 * element type TransportView receives.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.ReleaseTransportBean;

import java.util.List;

public interface TransportListView extends BaseView {
    void getTransportBack(List<ReleaseTransportBean.ReleaseTransport> list);
}
