/*
 * Single callback, recordsBack, delivering a list of ReleaseSellBean.ReleaseSell records.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.ReleaseSellBean;

import java.util.List;

public interface SellView extends BaseView {
    void recordsBack(List<ReleaseSellBean.ReleaseSell> releaseSells);
}
