/*
 * Deletes a transport record on the server and reports the result to TransportDetailView as a
 * boolean. The request is a GET that carries the id as a query parameter and the current user's
 * token in the authorization header.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.TransportDetailView;
import com.pelmerel.machine.proj.BaseBean;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class TransportDetailPresenter extends BasePresenter<TransportDetailView> {

    /**
     * Reports true only when the HTTP call succeeds and the gson-parsed BaseBean says success. A
     * failed request and a server refusal both report false, and neither shows a toast.
     */
    public void delete(long id) {
        Kalle.get(Urls.URL_DELETE_TRANS)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .param("id",id)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()){
                            BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (baseBean.isSuccess()){
                                getView().deleteBack(true);
                            }else {
                                getView().deleteBack(false);
                            }
                        }else {
                            getView().deleteBack(false);
                        }
                    }
                });
    }
}
