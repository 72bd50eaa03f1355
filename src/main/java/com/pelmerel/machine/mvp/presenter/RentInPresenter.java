/*
 * Submits a resource-registration request for a RentInView. rentIn serialises the RentInReqBean
 * with Gson, posts it with the current user's token as the authorization header, and reduces the
 * asynchronous reply to one boolean rentInBack call. No toasts are shown, so the view alone
 * decides what the user sees.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.RentInView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.RentInReqBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class RentInPresenter extends BasePresenter<RentInView> {

    //资源入驻
    public void rentIn(RentInReqBean bean) {
        // Logs the outgoing JSON. The bean is serialised again for the request body below.
        L.e(gson.toJson(bean));
        Kalle.post(Urls.URL_RENT_IN)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(bean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // The reply counts as success only if the transport succeeds and the
                        // body's success flag is true. Every other reply reports false.
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (baseBean.isSuccess()) {
                                getView().rentInBack(true);
                            } else {
                                getView().rentInBack(false);
                            }
                        } else {
                            getView().rentInBack(false);
                        }
                    }

                    // Request exceptions are routed here rather than to onResponse. The override
                    // runs the base handling first, logs the message, and then reports false so
                    // the view is still told the submission failed.
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        L.e(e.getLocalizedMessage());
                        getView().rentInBack(false);
                    }
                });
    }
}
