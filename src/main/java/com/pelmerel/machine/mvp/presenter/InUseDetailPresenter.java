/*
 * Fetches usage information for one piece of equipment and passes the parsed result, or null on
 * failure, to the InUseDetailView.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.InUseDetailView;
import com.pelmerel.machine.proj.UseInfoBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;
import com.pelmerel.machine.utils.Urls;

public class InUseDetailPresenter extends BasePresenter<InUseDetailView> {

    /**
     * Sends equipmentId and a fixed status of 2 as query parameters along with the token; callers
     * cannot choose another status.
     */
    public void getUseInfo(long equipmentId) {
        SimpleUrlRequest.Api api = Kalle.get(Urls.URL_USE_INFO);
        api.addHeader("authorization", UserManager.getInstance().getUser().getToken());
        api.param("equipmentId", equipmentId);
        api.param("status", 2);
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    L.e(response.succeed());
                    // The raw body is logged, then parsed into UseInfoBean. The view gets
                    // getResult() only when the success flag is set, and null for both a rejected
                    // request and a failed exchange.
                    UseInfoBean useInfoBean = gson.fromJson(response.succeed(), UseInfoBean.class);
                    if (useInfoBean.isSuccess()) {
                        getView().useInfoBack(useInfoBean.getResult());
                    } else {
                        getView().useInfoBack(null);
                    }
                } else {
                    getView().useInfoBack(null);
                }
            }
        });
    }

}
