/*
 * Uploads a photo for a finance input screen and gives the InFinanceView the server's photo URL,
 * or null on any failure, once the asynchronous reply arrives.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.InFinanceView;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.io.File;

import org.json.JSONObject;
import com.pelmerel.machine.utils.Urls;

public class InFinancePresenter extends BasePresenter<InFinanceView> {

    public void uploadPhoto(String path) {
        // The token goes in the authorization header and the file at path goes in multipart field
        // "file"; the path is wrapped in a File as given.
        SimpleBodyRequest.Api api = Kalle.post(Urls.URL_UPLOAD_PHOTO)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .file("file", new File(path));
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.succeed());
                        // A URL is returned only for success true with a result object holding
                        // photoUrl. A missing key or a non-JSON body throws inside the try and
                        // yields null.
                        if (jsonObject.getBoolean("success")) {
                            JSONObject result = jsonObject.getJSONObject("result");
                            getView().uploadPhotoBack(result.getString("photoUrl"));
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
