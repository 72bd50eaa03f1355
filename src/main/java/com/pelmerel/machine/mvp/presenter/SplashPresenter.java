/*
 * Checks a saved login against the server and hands the resulting user, or null, to SplashView
 * through tokenLoginBack. tokenLogin takes both the phone and the token from its caller instead of
 * reading UserManager, so it needs no stored user. It sends the token in the authorization header
 * and the phone as a query parameter, then parses the asynchronous reply into UserBean.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.SplashView;
import com.pelmerel.machine.proj.UserBean;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class SplashPresenter extends BasePresenter<SplashView> {
    public void tokenLogin(String phone, String token) {
        Kalle.get(Urls.URL_SPLASH)
                .addHeader("authorization", token)
                .param("phone", phone)
                .perform(new SimpleCallback<String>() {
                    // Failures that produce no response report null without a toast, so the splash
                    // view handles every failure the same way.
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        getView().tokenLoginBack(null);
                    }

                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // Only a successful response with a set success flag yields the user from
                        // getResult. A failed response or a clear flag yields null.
                        if (response.isSucceed()) {
                            UserBean userBean = gson.fromJson(response.succeed(), UserBean.class);
                            if (userBean.isSuccess()) {
                                getView().tokenLoginBack(userBean.getResult());
                            } else {
                                getView().tokenLoginBack(null);
                            }
                        } else {
                            getView().tokenLoginBack(null);
                        }
                    }
                });
    }

}
