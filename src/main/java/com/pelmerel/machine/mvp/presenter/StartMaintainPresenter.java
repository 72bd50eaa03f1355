/*
 * Posts a start-maintenance request bean as JSON with the current user's token and reports the
 * outcome to StartMaintainView as a boolean. startMaintain runs asynchronously. The callback
 * parses the reply into BaseBean and calls startMaintainBack with true only when the response
 * succeeded and the bean's success flag is set.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.StartMaintainView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.StartMaintainReqBean;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class StartMaintainPresenter extends BasePresenter<StartMaintainView> {
    public void startMaintain(StartMaintainReqBean req){
        Kalle.post(Urls.URL_SAVE_MAINTAIN)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(req)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // A failed response and a clear success flag both report false, and no
                        // toast is shown on any branch.
                        if(response.isSucceed()){
                            BaseBean bean = gson.fromJson(response.succeed(),BaseBean.class);
                            if(bean.isSuccess()){
                                getView().startMaintainBack(true);
                            }else {
                                getView().startMaintainBack(false);
                            }
                        }else {
                            getView().startMaintainBack(false);
                        }
                    }
                });
    }
}
