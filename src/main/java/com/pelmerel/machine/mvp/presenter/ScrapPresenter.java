/*
 * Submits a scrap request bean as JSON with the current user's token and reports success to
 * ScrapView as a boolean. scrap sends the request asynchronously, and the callback parses the
 * reply into BaseBean and calls scrapBack with that bean's success flag, or with false when the
 * response failed.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.ScrapView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.ScrapReqBean;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class ScrapPresenter extends BasePresenter<ScrapView> {
    public void scrap(ScrapReqBean reqBean){
        Kalle.post(Urls.URL_SCRAP)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(reqBean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // No toast is shown on any branch, so the view decides how to present a
                        // false result.
                        if(response.isSucceed()){
                            BaseBean baseBean = gson.fromJson(response.succeed(),BaseBean.class);
                            if(baseBean.isSuccess()){
                                getView().scrapBack(true);
                            }else {
                                getView().scrapBack(false);
                            }
                        }else {
                            getView().scrapBack(false);
                        }
                    }
                });
    }
}
