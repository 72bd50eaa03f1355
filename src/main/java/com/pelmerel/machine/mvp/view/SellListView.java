/*
 * Single callback, getSellBack, delivering a list of ReleaseSellBean.ReleaseSell entries.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.ReleaseSellBean;

import java.util.List;

public interface SellListView extends BaseView {
    void getSellBack(List<ReleaseSellBean.ReleaseSell> releaseSells);

}
