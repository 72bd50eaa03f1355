/*
 * Posts an InReqBean to the save endpoint and reports true or false to the InView. Unlike the
 * neighbouring presenters, it also overrides onException, so a request that throws still produces
 * a callback.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.InView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.InReqBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class InPresenter extends BasePresenter<InView> {

    public void in(InReqBean reqBean) {
        // The request JSON is logged before sending, and the reply body is logged on arrival.
        L.e(gson.toJson(reqBean));
        SimpleBodyRequest.Api api = Kalle.post(Urls.URL_SAVE_IN);
        api.addHeader("authorization", UserManager.getInstance().getUser().getToken());
        api.body(new JsonBody(gson.toJson(reqBean)));
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    L.e(response.succeed());
                    BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                    if (baseBean.isSuccess()) {
                        getView().inBack(true);
                    } else {
                        getView().inBack(false);
                    }
                } else {
                    getView().inBack(false);
                }
            }

            // Runs when the request fails with an exception rather than a reply. It keeps the base
            // handling, logs the message and reports false, so the view hears back in that case
            // too.
            @Override
            public void onException(Exception e) {
                super.onException(e);
                L.e(e.getLocalizedMessage());
                getView().inBack(false);
            }
        });
    }
}
