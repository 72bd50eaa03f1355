/*
 * Sends two authorized requests through Kalle and reports each outcome to the attached
 * StartRepairView. startRepair posts the request object as JSON and reports a boolean. uploadPhoto
 * sends a file as a form part named "file" and reports the returned photo URL or null. Both read
 * the token from UserManager's current user on each call and parse replies inside asynchronous
 * SimpleCallback handlers, using the inherited gson or org.json.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.StartRepairView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.StartRepairReq;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;

import org.json.JSONObject;
import com.pelmerel.machine.utils.Urls;

public class StartRepairPresenter extends BasePresenter<StartRepairView> {

    /**
     * Logs the serialized request, then posts the same JSON as the body. The view gets true only
     * when the HTTP call succeeded and the gson-parsed BaseBean reports success, and false
     * otherwise.
     */
    public void startRepair(StartRepairReq startRepairReq) {
        L.e(gson.toJson(startRepairReq));
        Kalle.post(Urls.URL_START_REPAIR)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(startRepairReq)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // A failed HTTP result and a server refusal both end in false, so the view
                        // cannot tell them apart.
                        if (response.isSucceed()){
                            L.e(response.succeed());
                            BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (baseBean.isSuccess()){
                                getView().startRepairBack(true);
                            }else {
                                getView().startRepairBack(false);
                            }
                        }else {
                            getView().startRepairBack(false);
                        }
                    }
                });
    }

    /**
     * Parses the reply by hand with org.json. A body shaped like
     * {"success":true,"result":{"photoUrl":"..."}} yields that photoUrl, and every other handled
     * outcome yields null.
     */
    public void uploadPhoto(String path) {
        Kalle.post(Urls.URL_UPLOAD_PHOTO)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .file("file", new File(path))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.succeed());
                                // getBoolean, getJSONObject and getString throw JSONException when
                                // a key is missing or has the wrong type, and the catch below
                                // turns that into a null callback.
                                if (jsonObject.getBoolean("success")) {
                                    JSONObject data = jsonObject.getJSONObject("result");
                                    getView().uploadPhotoBack(data.getString("photoUrl"));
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
