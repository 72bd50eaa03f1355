/*
 * Posts a job-recruitment listing and reports the outcome to a ReleaseJobView. releaseJob
 * serialises the request bean to JSON with the inherited Gson instance and sends it with the
 * current user's token in the authorization header. The asynchronous reply is then reduced to a
 * single boolean callback on the view.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.ReleaseJobView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.ReleaseJobReqBean;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class ReleaseJobPresenter extends BasePresenter<ReleaseJobView> {

    //发布招工信息
    public void releaseJob(ReleaseJobReqBean bean) {
        // The token is read from UserManager when the request is built, so getUser() must already
        // return a signed-in user at this point.
        Kalle.post(Urls.URL_RELEASE_JOB)
                .addHeader("authorization",UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(bean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // A successful transport still needs the body's own success flag checked.
                        // Both failure branches show a toast before reporting false, and each
                        // branch makes exactly one releaseJobBack call.
                        if (response.isSucceed()){
                            BaseBean baseBean = gson.fromJson(response.succeed() , BaseBean.class);
                            if (baseBean.isSuccess()){
                                getView().releaseJobBack(true);
                            } else {
                                // Server refusals show the server's errorMsg after the prefix,
                                // while transport failures below only get a generic network
                                // message.
                                showToast("发布失败:"+baseBean.getErrorMsg());
                                getView().releaseJobBack(false);
                            }
                        } else {
                            showToast("网络异常");
                            getView().releaseJobBack(false);
                        }
                    }
                });
    }
}
