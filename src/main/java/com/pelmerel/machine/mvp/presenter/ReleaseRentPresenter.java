/*
 * Publishes a rental listing and uploads its photos on behalf of a ReleaseRentView. releaseRent
 * posts a ReleaseReqBean as JSON and reports a boolean through releaseRentBack. uploadPhoto sends
 * one local file as the multipart field "file" and reports the returned photoUrl through
 * uploadPhotoBack, together with the original path. Both requests carry the current user's token
 * in the authorization header and complete asynchronously, so the view has to accept results in
 * whatever order the replies arrive.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.ReleaseRentView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.ReleaseReqBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;

import org.json.JSONObject;
import com.pelmerel.machine.utils.Urls;

public class ReleaseRentPresenter extends BasePresenter<ReleaseRentView> {


    public void releaseRent(ReleaseReqBean bean) {
        // Logs the exact JSON about to be sent. The bean is serialised a second time for the body
        // below.
        L.e(gson.toJson(bean));
        Kalle.post(Urls.URL_RELEASE_RENT)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(bean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // On a server refusal the body's errorMsg is shown. On a transport failure
                        // the raw failed payload is logged and a generic network toast is shown.
                        // Both paths report false.
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (baseBean.isSuccess()) {
                                getView().releaseRentBack(true);
                            } else {
                                showToast("发布失败："+baseBean.getErrorMsg());
                                getView().releaseRentBack(false);
                            }

                        } else {
                            L.e(response.failed());
                            showToast("网络异常");
                            getView().releaseRentBack(false);
                        }
                    }
                });
    }

    //上传图片
    public void uploadPhoto(String path) {
        // Each call sends one file. Several photos mean several concurrent requests whose replies
        // may come back in any order.
        Kalle.post(Urls.URL_UPLOAD_PHOTO)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .file("file", new File(path))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // The local path is passed back with every result, success or not, so the
                        // view can match a URL or a failure to the file it started. The callback
                        // can read path because the parameter is never reassigned.
                        if (response.isSucceed()) {
                            // Any parse error, such as a missing "success" key or a "result"
                            // without "photoUrl", falls into the catch. It is reported as a null
                            // URL, the same signal as a server refusal or a network failure.
                            try {
                                JSONObject jo = new JSONObject(response.succeed());
                                boolean success = jo.getBoolean("success");
                                if (success) {
                                    JSONObject ro = jo.getJSONObject("result");
                                    getView().uploadPhotoBack(path, ro.getString("photoUrl"));
                                } else {
                                    getView().uploadPhotoBack(path, null);
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                getView().uploadPhotoBack(path, null);
                            }
                        } else {

                            getView().uploadPhotoBack(path, null);
                        }
                    }
                });
    }

}
