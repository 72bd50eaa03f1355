/*
 * Sends an approval decision for one item to the server as a GET request. It passes a single true
 * or false to the ApprovalView when the reply arrives.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.ApprovalView;
import com.pelmerel.machine.proj.BaseBean;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class ApprovalPresenter extends BasePresenter<ApprovalView> {

    /**
     * 执行审批：approvalComments 1 同意，2 不同意
     */
    public void approval(long id, int approvalComments) {
        // id and approvalComments travel as query parameters next to the token header. The method
        // does not check approvalComments against the documented values, so any int is sent as
        // given.
        Kalle.get(Urls.URL_APPROVAL)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .param("id", id)
                .param("approvalComments", approvalComments)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            BaseBean bean = gson.fromJson(response.succeed(), BaseBean.class);
                            // False covers both a failed exchange and a server reply whose success
                            // flag is false; the view cannot tell them apart.
                            if (bean.isSuccess()) {
                                getView().approvalBack(true);
                            } else {
                                getView().approvalBack(false);
                            }
                        } else {
                            getView().approvalBack(false);
                        }
                    }
                });
    }
}
