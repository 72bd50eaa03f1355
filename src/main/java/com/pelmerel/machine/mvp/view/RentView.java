/*
 * Single callback, recordsBack, delivering a list of ReleaseRentBean.ReleaseRent records.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.ReleaseRentBean;

import java.util.List;

public interface RentView extends BaseView {
    void recordsBack(List<ReleaseRentBean.ReleaseRent> releaseRents);
}
