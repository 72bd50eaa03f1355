/*
 * Fetches the full details of one machine by id and hands them to MachineDetailView. The id is
 * logged, then sent as a GET parameter with the user's token. machineDetailBack receives the
 * parsed result on success, and null when either the transport call fails or the server's success
 * flag is false.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.MachineDetailView;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class MachineDetailPresenter extends BasePresenter<MachineDetailView> {
    /**
     * 获取详情
     *
     * @param id
     */
    public void getMachineDetail(long id) {
        L.e(id);
        Kalle.get(Urls.URL_MACHINE_DETAIL)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .param("id", id)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            // The raw body is logged before Gson parses it, so a reply that fails
                            // to map still leaves a trace in the log.
                            L.e(response.succeed());
                            MachineDetailBean machineDetailBean = gson.fromJson(response.succeed(), MachineDetailBean.class);
                            if (machineDetailBean.isSuccess()) {
                                getView().machineDetailBack(machineDetailBean.getResult());
                            } else {
                                getView().machineDetailBack(null);
                            }
                        } else {
                            getView().machineDetailBack(null);
                        }
                    }
                });
    }
}
