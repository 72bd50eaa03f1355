/*
 * Fetches usage details for one piece of equipment and passes the parsed result, or null, to
 * RentUseDetailView. getUseInfo sends the id as equipmentId together with a fixed status of 3 and
 * the current user's token. The asynchronous reply is parsed into RentInfoBean.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.RentUseDetailView;
import com.pelmerel.machine.proj.RentInfoBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class RentUseDetailPresenter extends BasePresenter<RentUseDetailView> {
    public void getUseInfo(long id){
        Kalle.get(Urls.URL_USE_INFO)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .param("equipmentId",id)
                .param("status",3)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // A failed response and a reply whose success flag is clear both produce
                        // rentInfoBack(null), so the view cannot tell them apart. Neither case
                        // shows a toast.
                        if(response.isSucceed()){
                            L.e(response.succeed());
                            RentInfoBean rentInfoBean = gson.fromJson(response.succeed(),RentInfoBean.class);
                            if(rentInfoBean.isSuccess()){
                                getView().rentInfoBack(rentInfoBean.getResult());
                            }else {
                                getView().rentInfoBack(null);
                            }
                        }else {
                            getView().rentInfoBack(null);
                        }
                    }
                });
    }
}
