/*
 * Callbacks reporting the inBack outcome as a boolean and delivering a
 * MachineDetailBean.MachineDetail object.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.MachineDetailBean;

public interface RentMachineEditView extends BaseView {
    void inBack(boolean isSuccess);

    void machineDetailBack(MachineDetailBean.MachineDetail machineDetail);
}
