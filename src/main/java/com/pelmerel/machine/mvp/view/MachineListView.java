/*
 * Callbacks delivering a list of Machine items, a count together with a long total price, and a
 * delete outcome.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.Machine;

import java.util.List;

public interface MachineListView extends BaseView {
    void machineListBack(List<Machine> machines);

    void totalBack(int total, long totalPrice);

    void deleteBack(boolean success);
}
