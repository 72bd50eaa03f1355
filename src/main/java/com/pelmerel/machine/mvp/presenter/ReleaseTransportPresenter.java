/*
 * Posts a freight or transport listing built from a FreightReqBean and reports success to a
 * ReleaseTransportView. releaseTransport serialises the bean with Gson, attaches the current
 * user's token as the authorization header, and reduces the reply to one boolean callback.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.ReleaseTransportView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.FreightReqBean;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class ReleaseTransportPresenter extends BasePresenter<ReleaseTransportView> {

    public void releaseTransport(FreightReqBean bean){
        // getUser() is dereferenced while the request is built, so a user must be signed in before
        // this call.
        Kalle.post(Urls.URL_RELEASE_TRANSPORT)
                .addHeader("authorization",UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(bean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // The reply must pass two checks: the transport result, and then the
                        // success flag parsed from the body.
                        if (response.isSucceed()){
                            BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (baseBean.isSuccess()){
                                getView().releaseTransportBack(true);
                            } else {
                                // The server's errorMsg is shown for a refusal, while a transport
                                // failure below gets only a generic network toast. Both report
                                // false.
                                showToast("发布失败："+baseBean.getErrorMsg());
                                getView().releaseTransportBack(false);
                            }
                        } else {
                            showToast("网络异常");
                            getView().releaseTransportBack(false);
                        }
                    }
                });
    }
}
