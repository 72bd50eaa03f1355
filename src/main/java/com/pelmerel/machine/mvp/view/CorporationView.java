/*
 * Callbacks a presenter uses for corporation data: whether a save or a delete succeeded, and the
 * loaded list of CorporationBean.Corporation entries.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.CorporationBean;

import java.util.List;

public interface CorporationView extends BaseView {

    void saveCorporationBack(boolean isSuccess);

    void corporationsBack(List<CorporationBean.Corporation> corporations);

    void deleteCorporationsBack(boolean isSuccess);
}
