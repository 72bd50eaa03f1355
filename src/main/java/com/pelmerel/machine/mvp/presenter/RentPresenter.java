/*
 * Loads release records of a given type and hands the parsed list, or null, to the attached
 * RentView. getRecords sends the type as a query parameter with no authorization header. The
 * asynchronous callback parses the reply into ReleaseRentBean and passes its result straight to
 * recordsBack.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.RentView;
import com.pelmerel.machine.proj.ReleaseRentBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class RentPresenter extends BasePresenter<RentView> {
    public void getRecords(int type) {

        Kalle.get(Urls.URL_GET_RELEASE_RECORDS)
                .param("type", type)
                .perform(new SimpleCallback<String>() {

                    // onException handles failures that produce no response at all. After the
                    // superclass handling it shows the same fixed toast as a failed response and
                    // still calls recordsBack(null), so the view learns of this failure too.
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        L.e(e.getLocalizedMessage());
                        showToast("网络异常");
                        getView().recordsBack(null);

                    }

                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // The view gets null in three cases: an exception, a failed response, and
                        // a reply whose success flag is clear. Only the last of these shows no
                        // toast.
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            ReleaseRentBean rentBean = gson.fromJson(response.succeed(), ReleaseRentBean.class);
                            if (rentBean.isSuccess()) {
                                getView().recordsBack(rentBean.getResult());
                            } else {
                                getView().recordsBack(null);
                            }
                        } else {
                            L.e(response.failed());
                            showToast("网络异常");
                            getView().recordsBack(null);
                        }
                    }
                });
    }
}
