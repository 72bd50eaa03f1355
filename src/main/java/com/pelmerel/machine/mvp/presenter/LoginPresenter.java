/*
 * Handles phone-number login in two steps. getCode asks the server to send a verification code to
 * the phone, and login exchanges phone plus code for a user result delivered through loginBack.
 * Neither call reads UserManager or sends an authorization header. Failures of either step reach
 * the view only as null or false, and transport failures also log the failure body.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.LoginView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.UserBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * 登录
     *
     * @param phoneNo
     */
    public void login(String phoneNo, String code) {
        // Phone and code travel as GET query parameters. The server's result goes to the view as
        // it is, and this presenter does not store it anywhere itself.
        Kalle.get(Urls.URL_LOGIN)
                .param("phone", phoneNo)
                .param("code", code)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            UserBean userBean = gson.fromJson(response.succeed(), UserBean.class);
                            if (userBean.isSuccess()) {
                                getView().loginBack(userBean.getResult());
                            } else {
                                getView().loginBack(null);
                            }
                        } else {
                            // response.failed() holds the failure body, which is logged for
                            // diagnosis before null is reported.
                            L.e(response.failed());
                            getView().loginBack(null);
                        }
                    }
                });
    }

    /**
     * 获取验证码
     */
    public void getCode(String phoneNo) {
        Kalle.get(Urls.URL_SEND_VERIFY_CODE)
                .param("phone", phoneNo)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // The body is logged before parsing, so the server's reply stays visible
                        // even when the success flag is false. Only a true flag yields
                        // getCodeBack(true).
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (baseBean.isSuccess()) {
                                getView().getCodeBack(true);
                            } else {
                                getView().getCodeBack(false);
                            }
                        } else {
                            L.e(response.failed());
                            getView().getCodeBack(false);
                        }
                    }
                });
    }
}
