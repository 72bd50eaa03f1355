/*
 * Posts an InBreakReqBean as JSON with the user's token and tells the InBreakView true or false
 * once the asynchronous reply arrives.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.InBreakView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.InBreakReqBean;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class InBreakPresenter extends BasePresenter<InBreakView> {

    public void inBreak(InBreakReqBean inBreakReqBean) {
        SimpleBodyRequest.Api api = Kalle.post(Urls.URL_IN_BREAK);
        api.addHeader("authorization", UserManager.getInstance().getUser().getToken());
        api.body(new JsonBody(gson.toJson(inBreakReqBean)));
        // perform returns immediately; the callback below runs when the reply arrives.
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                    // True needs both a successful exchange and success in the parsed BaseBean;
                    // the server's errorMsg is neither shown nor passed on.
                    if (baseBean.isSuccess()) {
                        getView().inBreakBack(true);
                    } else {
                        getView().inBreakBack(false);
                    }
                } else {
                    getView().inBreakBack(false);
                }
            }
        });
    }

}
