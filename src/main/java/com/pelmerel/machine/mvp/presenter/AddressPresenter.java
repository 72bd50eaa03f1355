/*
 * Loads, deletes and saves addresses of the current company through three asynchronous server
 * calls, each carrying the logged-in user's token in the authorization header. Every reply is
 * logged, parsed with the inherited gson and turned into exactly one callback on the AddressView:
 * the result or null for the load, and true or false for delete and save. When the server rejects
 * a request, its errorMsg is shown as a toast. When the exchange itself fails, a fixed
 * network-error toast is shown before the view is told.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.AddressView;
import com.pelmerel.machine.proj.AddressBean;
import com.pelmerel.machine.proj.BaseBean;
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

public class AddressPresenter extends BasePresenter<AddressView> {

    /**
     * Reads the company id from CompanyManager's current company at call time and sends it as the
     * companyId query parameter. The view receives addressBean.getResult() on success and null
     * otherwise, so null means a failed load rather than an empty one.
     */
    public void getAddresses() {
        SimpleUrlRequest.Api api = Kalle.get(Urls.URL_SET_GET_ADDRESS);
        api.addHeader("authorization", UserManager.getInstance().getUser().getToken());
        api.param("companyId", CompanyManager.getInstance().getCompany().getId());
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    L.e(response.succeed());
                    AddressBean addressBean = gson.fromJson(response.succeed(), AddressBean.class);
                    if (addressBean.isSuccess()) {
                        getView().addressesBack(addressBean.getResult());
                    } else {
                        showToast(addressBean.getErrorMsg());
                        getView().addressesBack(null);
                    }
                } else {
                    showToast("网络异常");
                    getView().addressesBack(null);
                }
            }
        });
    }

    /**
     * Only entries whose isSelected() is true go into the request. For addresses with ids 4, 7 and
     * 9 where 4 and 9 are selected, the posted body is the JSON array [4,9]. With nothing selected
     * the body is [] and the request is still sent.
     */
    public void deleteAddresses(List<AddressBean.Address> addresses) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < addresses.size(); i++) {
            AddressBean.Address address = addresses.get(i);
            if (address.isSelected()) {
                ids.add(address.getId());
            }
        }
        SimpleBodyRequest.Api api = Kalle.post(Urls.URL_SET_DELETE_ADDRESS);
        api.addHeader("authorization", UserManager.getInstance().getUser().getToken());
        // The body is the bare id array, not an object wrapping it.
        api.body(new JsonBody(gson.toJson(ids)));
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    L.e(response.succeed());
                    BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                    if (baseBean.isSuccess()) {
                        getView().deleteAddressesBack(true);
                    } else {
                        showToast(baseBean.getErrorMsg());
                        getView().deleteAddressesBack(false);
                    }
                } else {
                    showToast("网路异常");
                    getView().deleteAddressesBack(false);
                }
            }
        });
    }


    /**
     * Posts the whole Address object as JSON to the same endpoint whatever id the address carries.
     * The view only learns true or false, while a rejection's errorMsg goes to a toast.
     */
    public void saveAddress(AddressBean.Address address) {
        SimpleBodyRequest.Api api = Kalle.post(Urls.URL_SET_SAVE_ADDRESS);
        api.addHeader("authorization", UserManager.getInstance().getUser().getToken());
        api.body(new JsonBody(gson.toJson(address)));
        api.perform(new SimpleCallback<String>() {
            @Override
            public void onResponse(SimpleResponse<String, String> response) {
                if (response.isSucceed()) {
                    L.e(response.succeed());
                    BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                    if (baseBean.isSuccess()) {
                        getView().saveAddressBack(true);
                    } else {
                        showToast(baseBean.getErrorMsg());
                        getView().saveAddressBack(false);
                    }
                } else {
                    showToast("网络异常");
                    getView().saveAddressBack(false);
                }
            }
        });
    }
}
