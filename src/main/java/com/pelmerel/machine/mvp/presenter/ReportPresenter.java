/*
 * Declares a presenter for ReportView that adds nothing beyond what BasePresenter provides.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.ReportView;

public class ReportPresenter extends BasePresenter<ReportView> {
}
