/*
 * Loads release records of a given type over GET and passes the parsed ReleaseTransportBean result
 * to TransportView. This request sends only the type query parameter and no authorization header.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.TransportView;
import com.pelmerel.machine.proj.ReleaseTransportBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class TransportPresenter extends BasePresenter<TransportView> {


    /**
     * type goes into the query string as given. The view receives getResult() on success, or null
     * when the server reports failure or the HTTP call fails. The HTTP failure case also shows a
     * toast.
     */
    public void getRecords(int type) {
        Kalle.get(Urls.URL_GET_RELEASE_RECORDS)
                .param("type",type)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()){
                            L.e(response.succeed());
                            ReleaseTransportBean releaseTransportBean = gson.fromJson(response.succeed(), ReleaseTransportBean.class);
                            if (releaseTransportBean.isSuccess()){
                                getView().recordsBack(releaseTransportBean.getResult());
                            }else {
                                getView().recordsBack(null);
                            }
                        }else {
                            showToast("网络异常");
                            getView().recordsBack(null);
                        }
                    }
                });
    }
}
