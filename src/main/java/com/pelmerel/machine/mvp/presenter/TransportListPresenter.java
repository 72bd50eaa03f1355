/*
 * Fetches transport records by posting a TransportReqBean as JSON with the user's token, then
 * hands the parsed list to TransportListView. On success the view receives getResult().getData().
 * A server-side failure or an HTTP failure sends null instead, and only the HTTP failure also
 * shows a toast.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.TransportListView;
import com.pelmerel.machine.proj.TransportBean;
import com.pelmerel.machine.proj.TransportReqBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class TransportListPresenter extends BasePresenter<TransportListView> {

    public void getTransport(TransportReqBean transportReqBean) {
        Kalle.post(Urls.URL_GET_TRANSPORT)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(transportReqBean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()){
                            L.e(response.succeed());
                            TransportBean transportBean = gson.fromJson(response.succeed(), TransportBean.class);
                            // The view receives null for both outcomes below, so only the toast
                            // separates a network error from a server refusal.
                            if (transportBean.isSuccess()){
                                getView().getTransportBack(transportBean.getResult().getData());
                            }else {
                                getView().getTransportBack(null);
                            }
                        }else {
                            // Shown only on HTTP failure; a refusal flagged in the parsed body
                            // stays silent.
                            showToast("网络异常");
                            getView().getTransportBack(null);
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        L.e(e.getLocalizedMessage());
                    }
                });
    }
}
