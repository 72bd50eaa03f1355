/*
 * Backs the edit-profile screen. uploadPhoto sends a local image as a multipart file and hands the
 * returned photo URL to MeEditView. editMe posts the edited profile bean as JSON and reports true
 * or false. Both requests are authorized with the logged-in user's token.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.MeEditView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.MeEditReqBean;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;

import org.json.JSONObject;
import com.pelmerel.machine.utils.Urls;

public class MeEditPresenter extends BasePresenter<MeEditView> {
    /**
     * The file argument is a local filesystem path. It is sent as the multipart part named file.
     */
    public void uploadPhoto(String file){
        Kalle.post(Urls.URL_UPLOAD_PHOTO)
                .addHeader("authorization",UserManager.getInstance().getUser().getToken())
                .file("file",new File(file))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            // The body is read with org.json instead of Gson. It needs a boolean
                            // success and, when that is true, result.photoUrl, as in
                            // {"success":true,"result":{"photoUrl":"..."}}. A missing key or
                            // malformed JSON throws, and the catch turns that into a null
                            // callback, the same as a refused upload.
                            try {
                                JSONObject obj = new JSONObject(response.succeed());
                                if(obj.getBoolean("success")){
                                    JSONObject result = obj.getJSONObject("result");
                                    getView().uploadPhotoBack(result.getString("photoUrl"));
                                }else{
                                    getView().uploadPhotoBack(null);
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                                getView().uploadPhotoBack(null);
                            }
                        } else {
                            getView().uploadPhotoBack(null);
                        }
                    }
                });
    }

    /**
     * Only true or false reaches the view. A server refusal shows no error message here.
     */
    public void editMe(MeEditReqBean reqBean){
        Kalle.post(Urls.URL_UPDATE_USER)
                .addHeader("authorization",UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(reqBean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            BaseBean bean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (bean.isSuccess()) {
                                getView().editBack(true);
                            } else {
                                getView().editBack(false);
                            }
                        }else{
                            getView().editBack(false);
                        }
                    }
                });
    }
}
