/*
 * Callbacks delivering the MachineSortBean.MachineSort list and reporting whether deleting or
 * saving a sort succeeded.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.MachineSortBean;

import java.util.List;

public interface MachineSortView extends BaseView {
    void machineSortBack(List<MachineSortBean.MachineSort> machineSorts);

    void deleteSortBack(boolean isSuccess);

    void saveSortBack(boolean isSuccess);
}
