/*
 * Loads, deletes and saves corporation records for the current company through three asynchronous
 * server calls that carry the user's token. Each reply is logged, parsed with the inherited gson
 * and reported to the CorporationView through one callback: the result or null for loading, and
 * true or false for deleting and saving. Only a rejected save shows the server's errorMsg as a
 * toast; the other failures reach the view without any message.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.CorporationView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.CorporationBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleBodyRequest;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.yanzhenjie.kalle.simple.SimpleUrlRequest;

import java.util.ArrayList;
import java.util.List;
import com.pelmerel.machine.utils.Urls;

public class CorporationPresenter extends BasePresenter<CorporationView> {

    /**
     * Reads the company id from CompanyManager at call time and sends it as the companyId query
     * parameter. Null to the view means either a rejected request or a failed exchange.
     */
    public void getCorporations() {
        SimpleUrlRequest.Api api = Kalle.get(Urls.URL_SET_GET_CORPORATION);
        api.addHeader("authorization", UserManager.getInstance().getUser().getToken());
        api.param("companyId", CompanyManager.getInstance().getCompany().getId());
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    L.e(response.succeed());
                    CorporationBean corporationBean = gson.fromJson(response.succeed(), CorporationBean.class);
                    if (corporationBean.isSuccess()) {
                        getView().corporationsBack(corporationBean.getResult());
                    } else {
                        getView().corporationsBack(null);
                    }
                } else {
                    getView().corporationsBack(null);
                }
            }
        });
    }

    /**
     * Collects ids as Long, unlike the Integer ids used for addresses, from entries whose
     * isSelected() is true. With ids 10, 11 and 12 and only 11 selected, the body is [11]. An
     * empty selection still posts [].
     */
    public void deleteCorporations(List<CorporationBean.Corporation> corporations) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < corporations.size(); i++) {
            CorporationBean.Corporation corporation = corporations.get(i);
            if (corporation.isSelected()) {
                ids.add(corporation.getId());
            }
        }
        SimpleBodyRequest.Api api = Kalle.post(Urls.URL_SET_DELETE_CORPORATION);
        api.addHeader("authorization", UserManager.getInstance().getUser().getToken());
        api.body(new JsonBody(gson.toJson(ids)));
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    L.e(response.succeed());
                    BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                    if (baseBean.isSuccess()) {
                        getView().deleteCorporationsBack(true);
                    } else {
                        getView().deleteCorporationsBack(false);
                    }
                } else {
                    getView().deleteCorporationsBack(false);
                }
            }
        });
    }

    /**
     * Posts the whole Corporation as JSON to the add endpoint; the view gets true only when the
     * server's success flag is set.
     */
    public void saveCorporation(CorporationBean.Corporation corporation) {
        SimpleBodyRequest.Api api = Kalle.post(Urls.URL_SET_ADD_CORPORATION);
        api.addHeader("authorization", UserManager.getInstance().getUser().getToken());
        api.body(new JsonBody(gson.toJson(corporation)));
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    L.e(response.succeed());
                    BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                    if (baseBean.isSuccess()) {
                        getView().saveCorporationBack(true);
                    } else {
                        // The server's errorMsg is shown only in this rejected-save case, before
                        // the view is told false.
                        showToast(baseBean.getErrorMsg());
                        getView().saveCorporationBack(false);
                    }
                } else {
                    getView().saveCorporationBack(false);
                }
            }
        });
    }
}
