/*
 * Serves the basic-info step of resource registration for a RentInBasicView. getUnits loads the
 * dictionary entries under code "unit", and uploadPhoto sends one local image and returns its
 * server URL. Both use an authorised request with the current user's token and answer
 * asynchronously. Null stands for every kind of failure in either callback.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.RentInBasicView;
import com.pelmerel.machine.proj.DictionaryBean;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;

import org.json.JSONObject;
import com.pelmerel.machine.utils.Urls;

public class RentInBasicPresenter extends BasePresenter<RentInBasicView> {
    //获取字典
    public void getUnits(){
        Kalle.get(Urls.URL_GET_DIC)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .param("code","unit")
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            DictionaryBean dictionaryBean = gson.fromJson(response.succeed(), DictionaryBean.class);
                            // On success the result list is passed on as-is. A server refusal or a
                            // transport failure both give null, so the view must handle null
                            // rather than an empty list.
                            if (dictionaryBean.isSuccess()) {
                                getView().unitsBack(dictionaryBean.getResult());
                            } else {
                                getView().unitsBack(null);
                            }
                        } else {
                            getView().unitsBack(null);
                        }
                    }
                });
    }
    //上传图片
    public void uploadPhoto(String path) {
        // Uploads a single file as the multipart field "file". Each call is independent, so
        // replies to several calls can arrive in any order.
        Kalle.post(Urls.URL_UPLOAD_PHOTO)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .file("file", new File(path))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            // org.json throws if "success", "result" or "photoUrl" is missing or
                            // has the wrong type. The catch then reports null, just as a refusal
                            // or a network failure would.
                            try {
                                JSONObject jo = new JSONObject(response.succeed());
                                boolean success = jo.getBoolean("success");
                                if (success) {
                                    JSONObject ro = jo.getJSONObject("result");
                                    // Only the URL is returned. The callback carries nothing that
                                    // links it back to the path that was uploaded.
                                    getView().uploadPhotoBack(ro.getString("photoUrl"));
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
