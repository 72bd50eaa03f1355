/*
 * Posts an out request built by the caller and reports the result to OutView, showing a toast on
 * either kind of failure.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.OutView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.OutReqBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class OutPresenter extends BasePresenter<OutView> {
    /**
     * No authorization header is added. A server refusal toasts the server's errorMsg, while a
     * transport failure toasts a fixed message. In both cases the view then gets false, so the
     * screen does not need its own error text.
     */
    public void out(OutReqBean reqBean){
        Kalle.post(Urls.URL_MACHINES_OUT)
                .body(new JsonBody(gson.toJson(reqBean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            BaseBean bean = gson.fromJson(response.succeed(),BaseBean.class);
                            if (bean.isSuccess()) {
                                getView().outBack(true);
                            } else {
                                showToast(bean.getErrorMsg());
                                getView().outBack(false);
                            }
                        } else {
                            showToast("网络异常");
                            getView().outBack(false);
                        }
                    }
                });
    }
}
