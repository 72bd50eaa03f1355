/*
 * Drives the machine-sort screen. It fetches the current company's sorts, deletes the ones the
 * user has marked selected, and saves a single sort, reporting each outcome to the attached
 * MachineSortView. Each request carries the logged-in user's token read from UserManager when the
 * request is built. Every callback checks in two steps: Kalle's transport success first, then the
 * success flag parsed from the JSON body. Each failing branch still notifies the view with null or
 * false.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.MachineSortView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.MachineSortBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;
import com.pelmerel.machine.utils.Urls;

public class MachineSortPresenter extends BasePresenter<MachineSortView> {
    /**
     * Loads the sort list for the company whose id CompanyManager holds. The view receives the
     * result list on success and null on any failure, so it must handle null.
     */
    public void getMachineSorts(){
        Kalle.get(Urls.URL_SET_GET_SORT)
                .addHeader("authorization",UserManager.getInstance().getUser().getToken())
                .param("companyId", CompanyManager.getInstance().getCompany().getId())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            // Parses the raw body into MachineSortBean. The server's own success
                            // flag then decides between passing the result and passing null.
                            MachineSortBean bean = gson.fromJson(response.succeed(),MachineSortBean.class);
                            if(bean.isSuccess()){
                                getView().machineSortBack(bean.getResult());
                            }else{
                                getView().machineSortBack(null);
                            }
                        } else {
                            getView().machineSortBack(null);
                        }
                    }
                });
    }

    /**
     * Sends only the ids of items whose selected flag is set, as a JSON array. For example, sorts
     * with ids 4, 7 and 9, where 4 and 9 are selected, produce the body [4,9]. If nothing is
     * selected, the body is [] and is still posted. The input list itself is not modified.
     */
    public void deleteMachineSorts(List<MachineSortBean.MachineSort> machineSorts){
        List<Integer> ids = new ArrayList<>();
        for(int i=0;i<machineSorts.size();i++){
            MachineSortBean.MachineSort sort = machineSorts.get(i);
            if(sort.isSelected()){
                ids.add(sort.getId());
            }
        }
        Kalle.post(Urls.URL_SET_DELETE_SORT)
                .addHeader("authorization",UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(ids)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            BaseBean bean = gson.fromJson(response.succeed(),BaseBean.class);
                            if(bean.isSuccess()){
                                getView().deleteSortBack(true);
                            }else{
                                getView().deleteSortBack(false);
                            }
                        } else {
                            getView().deleteSortBack(false);
                        }
                    }
                });
    }

    /**
     * Posts the whole sort serialized with Gson. If the server refuses, its errorMsg is toasted
     * before the view gets false. A transport failure reports false with no toast.
     */
    public void saveMachineSort(MachineSortBean.MachineSort machineSort){
        Kalle.post(Urls.URL_SET_SAVE_SORT)
                .addHeader("authorization",UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(machineSort)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            BaseBean bean = gson.fromJson(response.succeed(),BaseBean.class);
                            if(bean.isSuccess()){
                                getView().saveSortBack(true);
                            }else{
                                showToast(bean.getErrorMsg());
                                getView().saveSortBack(false);
                            }
                        } else {
                            getView().saveSortBack(false);
                        }
                    }
                });
    }
}
