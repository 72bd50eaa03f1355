/*
 * Single callback delivering a list of ReleaseJobBean.ReleaseJob entries to the list screen.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.ReleaseJobBean;

import java.util.List;

public interface JobListView extends BaseView {

    void getJobsBack(List<ReleaseJobBean.ReleaseJob> releaseJobs);
}
