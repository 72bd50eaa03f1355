/*
 * Posts a lease query bean as JSON with the current user's token and hands the returned list, or
 * null, to SellListView through getSellBack. getSells runs asynchronously. The reply is parsed
 * into SellBean and unwrapped through result and then data, and every failure path reports null.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.SellListView;
import com.pelmerel.machine.proj.LeaseReqBean;
import com.pelmerel.machine.proj.SellBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class SellListPresenter extends BasePresenter<SellListView> {
    public void getSells(LeaseReqBean reqBean) {

        L.e(gson.toJson(reqBean));

        Kalle.post(Urls.URL_GET_SELL)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(reqBean)))
                .perform(new SimpleCallback<String>() {
                    // Handles failures that produce no response. After the superclass handling it
                    // shows the fixed toast and reports null, just like the failed-response
                    // branch.
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        L.e(e.getLocalizedMessage());
                        showToast("网络异常");
                        getView().getSellBack(null);
                    }

                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {

                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            SellBean sellBean = gson.fromJson(response.succeed(), SellBean.class);
                            // When the success flag is clear, null is delivered without a toast.
                            // Only exceptions and failed responses show the fixed message.
                            if (sellBean.isSuccess()) {
                                getView().getSellBack(sellBean.getResult().getData());
                            } else {
                                getView().getSellBack(null);

                            }
                        } else {
                            showToast("网络异常");
                            getView().getSellBack(null);
                        }

                    }
                });
    }
}
