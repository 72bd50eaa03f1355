/*
 * Serves the machine list screen with three unrelated asynchronous calls. getMachines posts a
 * MachinesReqBean as JSON and returns the inner data list. getTotal reads the company's machine
 * count and total price. deleteMachine removes one machine by id. Each sends the user's token as
 * the authorization header and reports through its own MachineListView callback, so replies from
 * overlapping calls land in separate callbacks. Failures arrive as null, as the pair (0, 0), or as
 * false respectively.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.MachineListView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.MachineBean;
import com.pelmerel.machine.proj.MachinesReqBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import org.json.JSONObject;
import com.pelmerel.machine.utils.Urls;

public class MachineListPresenter extends BasePresenter<MachineListView> {
    /**
     * 获取列表
     *
     * @param reqBean
     */
    public void getMachines(MachinesReqBean reqBean) {
        Kalle.post(Urls.URL_GET_MACHINES)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(reqBean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            // On success the list is unwrapped through result and then data, so
                            // the view gets only the inner list.
                            MachineBean machineBean = gson.fromJson(response.succeed(), MachineBean.class);
                            if (machineBean.isSuccess()) {
                                getView().machineListBack(machineBean.getResult().getData());
                            } else {
                                getView().machineListBack(null);
                            }
                        } else {
                            getView().machineListBack(null);
                        }
                    }
                });
    }

    /**
     * 获取设备总数和总价
     */
    public void getTotal() {
        // The company id is read from CompanyManager at call time, so the totals always belong to
        // whichever company is current when the call starts.
        Kalle.get(Urls.URL_GET_TOTAL)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .param("companyId", CompanyManager.getInstance().getCompany().getId())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            // The body is parsed twice. It is first read as a BaseBean only for
                            // the success flag, then read again with org.json to pull the two
                            // numbers straight out of result.
                            BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (baseBean.isSuccess()) {
                                try {
                                    // Expects result to be an object holding equipmentTotal and
                                    // totalPrice. A missing key or a non-numeric value throws,
                                    // which the catch below turns into (0, 0). For example,
                                    // {"result":{"equipmentTotal":12,"totalPrice":3500}} yields
                                    // totalBack(12, 3500).
                                    JSONObject itemObject = new JSONObject(response.succeed()).getJSONObject("result");
                                    int total = itemObject.getInt("equipmentTotal");
                                    long totalPrice = itemObject.getInt("totalPrice");
                                    getView().totalBack(total, totalPrice);
                                } catch (Exception e) {
                                    // Every failure path sends the same (0, 0), which looks the
                                    // same as a real zero total.
                                    getView().totalBack(0, 0);
                                }
                            } else {
                                getView().totalBack(0, 0);
                            }
                        } else {
                            getView().totalBack(0, 0);
                        }
                    }
                });
    }

    /**
     * 删除设备信息
     * @param id
     */
    public void deleteMachine(long id) {
        // Deletion is a GET with the id as a query parameter. Only the success flag is read, and
        // deleteBack(false) covers both a false flag and a transport failure.
        Kalle.get(Urls.URL_DELETE_MACHINE)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .param("id", id)
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                            if (baseBean.isSuccess()) {
                                getView().deleteBack(true);
                            } else {
                                getView().deleteBack(false);
                            }
                        } else {
                            getView().deleteBack(false);
                        }
                    }
                });
    }
}
