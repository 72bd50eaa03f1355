/*
 * Submits an out-break request for the logged-in user and tells OutBreakView whether it was
 * accepted.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.OutBreakView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.InBreakReqBean;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class OutBreakPresenter extends BasePresenter<OutBreakView> {
    /**
     * The body is an InBreakReqBean serialized whole with Gson and authorized with the current
     * user's token. The view gets true only when Kalle reports success and the parsed success flag
     * is set. Every other outcome gives false without any message.
     */
    public void outBreak(InBreakReqBean reqBean){
        Kalle.post(Urls.URL_OUT_BREAK)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(reqBean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            BaseBean bean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (bean.isSuccess()) {
                                getView().outBreakBack(true);
                            } else {
                                getView().outBreakBack(false);
                            }
                        } else {
                            getView().outBreakBack(false);
                        }
                    }
                });
    }
}
