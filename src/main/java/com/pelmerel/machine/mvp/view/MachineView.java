/*
 * Callbacks delivering a list of Company entries and a MainInfoBean.MainInfo object to the view.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.Company;
import com.pelmerel.machine.proj.MainInfoBean;

import java.util.List;

public interface MachineView extends BaseView {
    void companiesBack(List<Company> companies);

    void mainInfoBack(MainInfoBean.MainInfo mainInfo);
}
