/*
 * Single callback, machinesBack, delivering a list of Machine items.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.Machine;

import java.util.List;

public interface SelectMachineView extends BaseView {
    void machinesBack(List<Machine> machines);
}
