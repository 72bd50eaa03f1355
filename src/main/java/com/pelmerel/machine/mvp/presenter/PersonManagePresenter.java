/*
 * Manages the people attached to the current company. getPersons loads them and delete removes one
 * by user id, each reporting to PersonManageView. Both requests are authorized with the logged-in
 * user's token and scoped by the company id from CompanyManager, so both managers must already
 * hold a user and a company.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.PersonManageView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.PersonBean;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class PersonManagePresenter extends BasePresenter<PersonManageView> {
    /**
     * The view gets the parsed person list on success or null on any failure. No toast is shown.
     */
    public void getPersons(){
        Kalle.get(Urls.URL_SET_GET_PERSON)
                .addHeader("authorization",UserManager.getInstance().getUser().getToken())
                .param("companyId", CompanyManager.getInstance().getCompany().getId())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            PersonBean bean = gson.fromJson(response.succeed(),PersonBean.class);
                            if(bean.isSuccess()){
                                getView().getPersonBack(bean.getResult());
                            }else{
                                getView().getPersonBack(null);
                            }
                        } else {
                            getView().getPersonBack(null);
                        }
                    }
                });
    }

    /**
     * Uses GET with companyId and userId as query parameters rather than a body. uid identifies
     * the person to remove from that company. The view only learns true or false.
     */
    public void delete(long uid){
        Kalle.get(Urls.URL_SET_DELETE_PERSON)
                .addHeader("authorization",UserManager.getInstance().getUser().getToken())
                .param("companyId", CompanyManager.getInstance().getCompany().getId())
                .param("userId", uid)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            BaseBean bean = gson.fromJson(response.succeed(),BaseBean.class);
                            if(bean.isSuccess()){
                                getView().deleteBack(true);
                            }else{
                                getView().deleteBack(false);
                            }
                        } else {
                            getView().deleteBack(false);
                        }
                    }
                });
    }
}
