/*
 * Single callback delivering a MachineDetailBean.MachineDetail object for display.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.MachineDetailBean;

public interface MachineDetailView extends BaseView {
    void machineDetailBack(MachineDetailBean.MachineDetail machineDetail);
}
