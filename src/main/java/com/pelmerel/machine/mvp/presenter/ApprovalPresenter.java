package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.ApprovalView;

public class ApprovalPresenter extends BasePresenter<ApprovalView> {


}
