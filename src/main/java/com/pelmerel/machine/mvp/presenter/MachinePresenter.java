/*
 * Loads the data behind the main machine screen: the overview info for the current user and
 * company, the user's role in that company, and the companies listed for the user id. The overview
 * and the company list go to MachineView callbacks. The role instead goes into the shared
 * RoleManager singleton and the view is not notified, so code reading RoleManager cannot assume
 * the role is set until this reply has been handled. getMainInfo and getRole read CompanyManager's
 * current company, so one must be set before calling them, while getCompanies needs only the user.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.RoleManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.MachineView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.CompanyBean;
import com.pelmerel.machine.proj.MainInfoBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import org.json.JSONObject;
import com.pelmerel.machine.utils.Urls;

public class MachinePresenter extends BasePresenter<MachineView> {

    /**
     * 获取首页整体信息
     */
    public void getMainInfo() {
        // Sends the same token, companyId and userId as getRole. Only the parameter order differs,
        // which does not change the query's meaning.
        Kalle.get(Urls.URL_GET_MAIN_INFO)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .param("companyId", CompanyManager.getInstance().getCompany().getId())
                .param("userId", UserManager.getInstance().getUser().getId())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            MainInfoBean mainInfoBean = gson.fromJson(response.succeed(), MainInfoBean.class);
                            // mainInfoBack receives the parsed result on success, and null on a
                            // false flag or a transport failure.
                            if (mainInfoBean.isSuccess()) {
                                getView().mainInfoBack(mainInfoBean.getResult());
                            } else {
                                getView().mainInfoBack(null);
                            }
                        } else {
                            getView().mainInfoBack(null);
                        }
                    }
                });
    }

    /**
     * 获取角色
     */
    public void getRole() {
        Kalle.get(Urls.URL_GET_ROLE)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .param("userId", UserManager.getInstance().getUser().getId())
                .param("companyId", CompanyManager.getInstance().getCompany().getId())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            BaseBean baseBean = gson.fromJson(response.succeed(), BaseBean.class);
                            // The role is stored only when both the transport call and the success
                            // flag succeed. No branch clears it, so on any failure RoleManager
                            // keeps whatever role it held before.
                            if (baseBean.isSuccess()) {
                                try {
                                    // The whole result field is read as an int, so the server must
                                    // send a bare number there. An object or a missing key throws
                                    // into the catch below, which leaves the previous role in
                                    // place.
                                    int role = new JSONObject(response.succeed()).getInt("result");
                                    L.e(role);
                                    RoleManager.getInstance().setRole(role);
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                });
    }

    /**
     * 获取公司列表
     */
    public void getCompanies() {
        Kalle.get(Urls.URL_GET_COMPANIES)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .param("userId", UserManager.getInstance().getUser().getId())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            CompanyBean companyBean = gson.fromJson(response.succeed(), CompanyBean.class);
                            if (companyBean.isSuccess()) {
                                getView().companiesBack(companyBean.getResult());
                            } else {
                                showToast("失败：" + companyBean.getErrorMsg());
                                getView().companiesBack(null);
                            }
                        } else {
                            getView().companiesBack(null);
                        }
                    }
                });
    }
}
