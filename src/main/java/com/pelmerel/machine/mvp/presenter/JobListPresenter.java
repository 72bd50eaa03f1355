/*
 * Posts a job search request, serialized to JSON, and returns the matching jobs to JobListView
 * through getJobsBack. Besides the failed-response branch, it also overrides onException, so a
 * thrown network error reaches the view as a null list plus a toast.
 */
package com.pelmerel.machine.mvp.presenter;

import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.mvp.view.JobListView;
import com.pelmerel.machine.proj.JobBean;
import com.pelmerel.machine.proj.JobReqBean;
import com.pelmerel.machine.utils.L;
import com.yanzhenjie.kalle.JsonBody;
import com.yanzhenjie.kalle.Kalle;
import com.yanzhenjie.kalle.simple.SimpleCallback;
import com.yanzhenjie.kalle.simple.SimpleResponse;
import com.pelmerel.machine.utils.Urls;

public class JobListPresenter extends BasePresenter<JobListView> {
    /**
     * 获取招聘求职列表
     *
     * @param reqBean
     */
    public void getJobs(JobReqBean reqBean) {
        // The same Gson serialization feeds both the log line and the request body, so the log
        // shows what was sent.
        L.e(gson.toJson(reqBean));
        Kalle.post(Urls.URL_GET_JOB)
                .addHeader("authorization", UserManager.getInstance().getUser().getToken())
                .body(new JsonBody(gson.toJson(reqBean)))
                .perform(new SimpleCallback<String>() {
                    @Override
                    public void onResponse(SimpleResponse<String, String> response) {
                        if (response.isSucceed()) {
                            L.e(response.succeed());
                            JobBean jobBean = gson.fromJson(response.succeed(), JobBean.class);
                            // On success the reply is unwrapped two levels, result and then data,
                            // so the view receives only the inner data list.
                            if (jobBean.isSuccess()) {
                                getView().getJobsBack(jobBean.getResult().getData());
                            } else {
                                getView().getJobsBack(null);
                            }
                        } else {
                            // A transport failure shows a toast before the null callback. A false
                            // success flag sends null without a toast, so the argument alone does
                            // not tell the view which case happened.
                            showToast("网络异常");
                            getView().getJobsBack(null);
                        }
                    }

                    @Override
                    public void onException(Exception e) {
                        // Runs the base handling first, then logs and reports null, matching the
                        // failed-response branch.
                        super.onException(e);
                        L.e(e.getLocalizedMessage());
                        showToast("网络异常");
                        getView().getJobsBack(null);
                    }
                });
    }
}
