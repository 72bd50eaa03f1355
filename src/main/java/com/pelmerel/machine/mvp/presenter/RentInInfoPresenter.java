/*
 * Ties RentInInfoView to the presenter base and adds no requests.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.RentInInfoView;

public class RentInInfoPresenter extends BasePresenter<RentInInfoView>{
}
