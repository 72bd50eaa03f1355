/*
 * Fetches the count of listings released by the signed-in user and hands it to a ReleaseView.
 * getReleaseNum sends an authorised GET and turns every outcome of onResponse into an int. The
 * view therefore always gets releaseNumBack from that method, with 0 meaning either a real zero or
 * any kind of failure.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.ReleaseView;
import com.pelmerel.machine.proj.BaseBean;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import org.json.JSONObject;
import com.pelmerel.machine.utils.Urls;

public class ReleasePresenter extends BasePresenter<ReleaseView> {


    //发布数
    public void getReleaseNum() {
        Kalle.get(Urls.URL_GET_RELEASE_NUM)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            // The body is parsed twice: Gson reads it into BaseBean only to check
                            // the success flag, then org.json reads the same text to pull "result"
                            // as an int.
                            BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (baseBean.isSuccess()) {
                                try {
                                    // getInt throws if "result" is missing or cannot be read as a
                                    // number, for example {"success":true,"result":"abc"}. A
                                    // numeric string such as "12" is converted to 12.
                                    JSONObject jo = new JSONObject(response.succeed());
                                    int num = jo.getInt("result");
                                    getView().releaseNumBack(num);
                                } catch (Exception e) {
                                    // A parse failure is reported as 0, the same value a real
                                    // empty count gives, so the view cannot tell the two apart.
                                    getView().releaseNumBack(0);
                                }
                            } else {
                                getView().releaseNumBack(0);
                            }

                        } else {
                            getView().releaseNumBack(0);
                        }
                    }
                });
    }
}
