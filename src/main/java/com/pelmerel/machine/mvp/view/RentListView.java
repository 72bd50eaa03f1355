/*
 * Single callback, leasesBack, delivering a list of ReleaseRentBean.ReleaseRent entries.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.ReleaseRentBean;

import java.util.List;

public interface RentListView extends BaseView {

    void leasesBack(List<ReleaseRentBean.ReleaseRent> releaseRents);
}
