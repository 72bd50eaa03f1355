/*
 * Screen contract that receives records as a ReleaseTransportBean.ReleaseTransport list, the
 * element type TransportListView also uses.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.ReleaseTransportBean;

import java.util.List;

public interface TransportView extends BaseView {
    void recordsBack(List<ReleaseTransportBean.ReleaseTransport> list);
}
