/*
 * Supports editing a registered machine for a RentMachineEditView. getMachineDetail fetches one
 * machine by id and passes the parsed result, or null, to machineDetailBack. in posts a
 * RentInReqBean to the same registration endpoint RentInPresenter uses and reports a boolean
 * through inBack. Both attach the current user's token and run asynchronously, and nothing here
 * links the submitted bean to the detail that was loaded.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.RentMachineEditView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.pelmerel.machine.proj.RentInReqBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class RentMachineEditPresenter extends BasePresenter<RentMachineEditView> {


    public void getMachineDetail(long id) {
        Kalle.get(Urls.URL_MACHINE_DETAIL)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .param("id", id)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            // The raw reply is logged before parsing, so a malformed body can be
                            // inspected when the Gson mapping gives unexpected fields.
                            L.e(response.succeed());
                            MachineDetailBean bean = gson.fromJson(response.succeed(), MachineDetailBean.class);
                            // A success flag passes the parsed result straight to the view. A
                            // refusal or a failed transport both give null, so the edit form has
                            // to cope with a missing detail.
                            if (bean.isSuccess()) {
                                getView().machineDetailBack(bean.getResult());
                            } else {
                                getView().machineDetailBack(null);
                            }
                        } else {
                            getView().machineDetailBack(null);
                        }
                    }
                });
    }

    /**
     * The request goes to URL_RENT_IN with a RentInReqBean, the same pairing rentIn uses. What
     * distinguishes an edit from a new registration must therefore come from the bean's contents.
     */
    public void in(RentInReqBean bean) {
        L.e(gson.toJson(bean));
        Kalle.post(Urls.URL_RENT_IN)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(bean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        // The reply counts as success only when the transport succeeds and the
                        // body's success flag is true. No toast is shown on any path.
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (baseBean.isSuccess()) {
                                getView().inBack(true);
                            } else {
                                getView().inBack(false);
                            }
                        } else {
                            getView().inBack(false);
                        }
                    }

                    // Exceptions during the request skip onResponse. This override keeps the base
                    // handling, logs the message and reports false, so inBack still fires for the
                    // failure.
                    @Override
                    public void onException(Exception e) {
                        super.onException(e);
                        L.e(e.getLocalizedMessage());
                        getView().inBack(false);
                    }
                });
    }


}
