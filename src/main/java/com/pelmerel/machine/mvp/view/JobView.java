/*
 * Single callback, recordsBack, delivering a list of ReleaseJobBean.ReleaseJob records.
 */
package com.pelmerel.machine.mvp.view;

import com.pelmerel.machine.mvp.base.BaseView;
import com.pelmerel.machine.proj.ReleaseJobBean;

import java.util.List;

public interface JobView extends BaseView {
    void recordsBack(List<ReleaseJobBean.ReleaseJob> releaseJobs);
}
