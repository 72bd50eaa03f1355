/*
 * Posts a machine query bean as JSON, without an authorization header, and hands the matching
 * machines to SelectMachineView. getMachines runs asynchronously. The callback parses the reply
 * into MachineBean and unwraps it two levels, result and then data, before passing the list to
 * machinesBack.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.SelectMachineView;
import com.pelmerel.machine.proj.MachineBean;
import com.pelmerel.machine.proj.MachinesReqBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class SelectMachinePresenter extends BasePresenter<SelectMachineView> {
    public void getMachines(MachinesReqBean req) {
        Kalle.post(Urls.URL_GET_MACHINES)
                .body(new JsonBody(gson.toJson(req)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            MachineBean machineBean = gson.fromJson(response.succeed(), MachineBean.class);
                            // On a clear success flag, the server's errorMsg is toasted before
                            // null is delivered. On a failed response, null is delivered first and
                            // the fixed toast follows.
                            if (machineBean.isSuccess()) {
                                getView().machinesBack(machineBean.getResult().getData());
                            } else {
                                showToast(machineBean.getErrorMsg());
                                getView().machinesBack(null);
                            }
                        } else {
                            getView().machinesBack(null);
                            showToast("网络异常");
                        }
                    }
                });
    }
}
