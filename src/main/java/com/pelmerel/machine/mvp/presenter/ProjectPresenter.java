/*
 * Maintains the current company's projects. getProjects loads the list, deleteProjects removes the
 * entries the user has ticked, and saveProject posts one project, each result going to
 * ProjectView. All three requests carry the logged-in user's token, and the list request is also
 * scoped by the company in CompanyManager. Every failing branch still notifies the view with null
 * or false.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.ProjectView;
import com.pelmerel.machine.proj.BaseBean;
import com.pelmerel.machine.proj.ProjectBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;

import java.util.ArrayList;
import java.util.List;
import com.pelmerel.machine.utils.Urls;

public class ProjectPresenter extends BasePresenter<ProjectView> {
    /**
     * Only a transport failure shows the fixed toast. A server refusal quietly passes null, so the
     * view sees both as an empty outcome.
     */
    public void getProjects(){
        Kalle.get(Urls.URL_SET_GET_PROJECT)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .param("companyId", CompanyManager.getInstance().getCompany().getId())
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            ProjectBean bean = gson.fromJson(response.succeed(),ProjectBean.class);
                            if(bean.isSuccess()){
                                getView().projectsBack(bean.getResult());
                            }else{
                                getView().projectsBack(null);
                            }
                        } else {
                            showToast("网络异常");
                            getView().projectsBack(null);
                        }
                    }
                });
    }

    /**
     * Collects the ids of projects whose selected flag is set and posts them as a JSON array. For
     * example, projects 2, 5 and 8 with only 5 and 8 ticked give [5,8]. With nothing ticked, [] is
     * still posted. The input list is left unchanged.
     */
    public void deleteProjects(List<ProjectBean.Project> projects){
        List<Integer> ids = new ArrayList<>();
        for(int i=0;i<projects.size();i++){
            ProjectBean.Project project = projects.get(i);
            if(project.isSelected()){
                ids.add(project.getId());
            }
        }
        Kalle.post(Urls.URL_SET_DELETE_PROJECT)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(ids)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            BaseBean bean = gson.fromJson(response.succeed(),BaseBean.class);
                            if(bean.isSuccess()){
                                getView().deleteProjectBack(true);
                            }else{
                                getView().deleteProjectBack(false);
                            }
                        } else {
                            getView().deleteProjectBack(false);
                        }
                    }
                });
    }

    /**
     * Sends the whole project as JSON to the create endpoint. Unlike saveMachineSort, a refusal
     * here shows no error message, and the view just gets false.
     */
    public void saveProject(ProjectBean.Project project){
        Kalle.post(Urls.URL_SET_CARET_PROJECT)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(project)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            BaseBean bean = gson.fromJson(response.succeed(),BaseBean.class);
                            if(bean.isSuccess()){
                                getView().saveProjectBack(true);
                            }else{
                                getView().saveProjectBack(false);
                            }
                        } else {
                            getView().saveProjectBack(false);
                        }
                    }
                });
    }
}
