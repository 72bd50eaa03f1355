/*
 * Loads a filtered list of lease listings for a RentListView. getLease posts the LeaseReqBean as
 * JSON with the current user's token and passes the data list from the nested result to
 * leasesBack. Null marks every failure: a server refusal, a failed transport or an exception
 * during the request.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.RentListView;
import com.pelmerel.machine.proj.LeaseBean;
import com.pelmerel.machine.proj.LeaseReqBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class RentListPresenter extends BasePresenter<RentListView> {


    public void getLease(LeaseReqBean bean) {
        // Logs the filter JSON before sending. The bean is serialised again for the body.
        L.e(gson.toJson(bean));
        Kalle.post(Urls.URL_GET_LEASE)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(bean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            LeaseBean leaseBean = gson.fromJson(response.succeed(), LeaseBean.class);
                            // The list sits two levels down, at result then data. getResult() is
                            // dereferenced directly, so a success reply is expected to carry a
                            // result object.
                            if (leaseBean.isSuccess()){

                                getView().leasesBack(leaseBean.getResult().getData());
                            } else {
                                // A server refusal reports null without a toast, while the two
                                // network paths below also show a toast.
                                getView().leasesBack(null);
                            }
                        }else {
                            showToast("网络异常");
                            getView().leasesBack(null);
                        }
                    }

                    // Exceptions thrown during the request land here instead of in onResponse.
                    // After the base handling, the message is logged, a network toast is shown and
                    // null is reported, matching the transport-failure branch.
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        L.e(e.getLocalizedMessage());
                        showToast("网络异常");
                        getView().leasesBack(null);
                    }
                });
    }


}
