package com.pelmerel.machine.adapter;

import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.ReleaseJobBean;
import com.pelmerel.machine.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Binds one released job to a row.
 */
public class JobAdapter extends BaseQuickAdapter<ReleaseJobBean.ReleaseJob, BaseViewHolder> {
    public JobAdapter() {
        super(R.layout.item_job_recycler);
    }

    @Override
    protected void convert(final BaseViewHolder holder, ReleaseJobBean.ReleaseJob releaseJobsBean) {
        TextView title=holder.getView(R.id.tvTitle);
        TextView contact=holder.getView(R.id.tvContact);
        TextView time=holder.getView(R.id.tvTime);
        TextView workageType=holder.getView(R.id.tvPay);
        TextView workPlace=holder.getView(R.id.tvAddress);
        title.setText(releaseJobsBean.getTitle());
        contact.setText(releaseJobsBean.getLiaison());
        // The release time is shown as yyyy-MM-dd HH:mm.
        time.setText(DateUtils.convertToString(releaseJobsBean.getReleaseTime(),"yyyy-MM-dd HH:mm"));
        // The salary goes into the tvPay view through the field named workageType.
        workageType.setText(releaseJobsBean.getSalary());
        workPlace.setText(releaseJobsBean.getWorkplace());
    }


}
