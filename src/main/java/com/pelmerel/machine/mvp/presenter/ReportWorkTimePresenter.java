/*
 * Backs a work-time report screen with two asynchronous calls, each sending the current user's
 * token in the authorization header. reportWorkTime posts the request bean as JSON and reports
 * true or false through workTimeBack. uploadPhoto posts a local file as the multipart field "file"
 * to the shared photo-upload endpoint and reports the returned URL or null through
 * uploadPhotoBack. The methods are independent, and neither waits on the other.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.ReportWorkTimeView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.ReportWorkTimeReqBean;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;

import org.json.JSONObject;
import com.pelmerel.machine.utils.Urls;

public class ReportWorkTimePresenter extends BasePresenter<ReportWorkTimeView> {
    public void reportWorkTime(ReportWorkTimeReqBean bean) {

        Kalle.post(Urls.URL_REPORT_WORKTIME)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(bean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // The body is parsed into BaseBean and only its success flag is consulted.
                        // A failed response and a clear flag both yield workTimeBack(false).
                        if (response.isSucceed()) {
                            BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (baseBean.isSuccess()) {
                                getView().workTimeBack(true);
                            } else {
                                getView().workTimeBack(false);
                            }
                        } else {
                            getView().workTimeBack(false);
                        }
                    }
                });

    }

    public void uploadPhoto(String path) {
        // The upload goes as multipart form data rather than a JSON body, so the reply shape below
        // differs from the report call.
        Kalle.post(Urls.URL_UPLOAD_PHOTO)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .file("file", new File(path))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            try {
                                // The upload reply is walked by hand: success must be a boolean,
                                // and when it is true, result.photoUrl must be a string. A reply
                                // with success false skips the lookup and yields null.
                                JSONObject object = new JSONObject(response.succeed());
                                if (object.getBoolean("success")) {
                                    JSONObject result = object.getJSONObject("result");
                                    String url = result.getString("photoUrl");
                                    getView().uploadPhotoBack(url);
                                } else {
                                    getView().uploadPhotoBack(null);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                getView().uploadPhotoBack(null);
                            }
                        } else {
                            getView().uploadPhotoBack(null);
                        }
                    }
                });
    }
}
