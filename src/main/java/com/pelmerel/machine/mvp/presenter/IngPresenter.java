/*
 * Fetches approval lists for the current user and company and hands them to the bound IngView.
 * Both public methods go through one private helper that differs only in the endpoint, so pending
 * and finished lists arrive through the same approvalListBack callback. The view can tell them
 * apart only by which call it made. Any failure is reported as null.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.IngView;
import com.pelmerel.machine.proj.ApprovalBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class IngPresenter extends BasePresenter<IngView> {
    /**
     * 获取待审批列表
     */
    public void getApprovalList() {
        getApprovalList(Urls.URL_APPROVAL_ING);
    }

    /**
     * 获取已审批列表
     */
    public void getDoneList() {
        getApprovalList(Urls.URL_APPROVAL_DONE);
    }

    /**
     * Reads the token, user id and company id at call time, so UserManager and CompanyManager must
     * already hold a user and a company. The token goes in the authorization header and both ids
     * go as GET query parameters.
     */
    private void getApprovalList(String url) {
        Kalle.get(url)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .param("userId", UserManager.getInstance().getUser().getId())
                .param("companyId", CompanyManager.getInstance().getCompany().getId())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            ApprovalBean approvalBean = gson.fromJson(response.succeed(), ApprovalBean.class);
                            // Null goes to the view both here and on transport failure, so null
                            // alone does not say which one happened.
                            if (approvalBean.isSuccess()) {
                                getView().approvalListBack(approvalBean.getResult());
                            } else {
                                getView().approvalListBack(null);
                            }
                        } else {
                            getView().approvalListBack(null);
                        }
                    }
                });
    }
}
