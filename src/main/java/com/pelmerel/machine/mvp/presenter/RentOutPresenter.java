/*
 * Posts a rent-out request bean as JSON to the rent-out endpoint and reports the outcome to the
 * attached RentOutView as one boolean. rentOut serializes the bean with the inherited gson and
 * sends it with the current user's token in the authorization header. Kalle performs the request
 * asynchronously, and the callback turns the reply into true or false for rentOutBack.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.RentOutView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.RentOutReqBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class RentOutPresenter extends BasePresenter<RentOutView> {
    public void rentOut(RentOutReqBean req) {
        L.e(gson.toJson(req));
        // The bean is serialized a second time for the body, so both JSON strings reflect the
        // bean's state at the moment rentOut is called.
        Kalle.post(Urls.URL_MACHINES_RENT_OUT)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(req)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            // The reply is parsed only into BaseBean, so its success flag alone
                            // decides the result. true is delivered only when the response
                            // succeeded and that flag is set; a clear flag or a failed response
                            // both give false.
                            BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (baseBean.isSuccess()) {
                                getView().rentOutBack(true);
                            } else {
                                getView().rentOutBack(false);
                            }
                        } else {
                            L.e(response.failed());
                            getView().rentOutBack(false);
                        }

                    }
                });
    }
}
