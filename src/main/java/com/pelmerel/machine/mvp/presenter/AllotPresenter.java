/*
 * Posts an allot request bean to the server with the user's token and reports a single true or
 * false to the AllotView once the asynchronous reply arrives.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.AllotView;
import com.pelmerel.machine.proj.AllotReqBean;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class AllotPresenter extends BasePresenter<AllotView> {
    public void allot(AllotReqBean allotReqBean) {
        // The request JSON is logged before sending and the reply is logged on arrival, so both
        // sides of the exchange appear in the log.
        L.e(gson.toJson(allotReqBean));
        SimpleBodyRequest.Api api = Kalle.post(Urls.URL_ALLOT);
        api.addHeader("authorization", UserManager.getInstance().getUser().getToken());
        api.body(new JsonBody(gson.toJson(allotReqBean)));
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    L.e(response.succeed());
                    BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                    // Reports true only when the exchange succeeded and the parsed BaseBean
                    // reports success; any server error message is dropped.
                    if (baseBean.isSuccess()) {
                        getView().allotBack(true);
                    } else {
                        getView().allotBack(false);
                    }
                } else {
                    getView().allotBack(false);
                }
            }


        });
    }

}
