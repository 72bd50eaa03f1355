/*
 * Single callback delivering a RentInfoBean.RentInfo object to the screen.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.RentInfoBean;

public interface RentUseDetailView extends BaseView {
    void rentInfoBack(RentInfoBean.RentInfo rentInfo);
}
