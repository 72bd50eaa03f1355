/*
 * Fills one row of item_job_recycler from a ReleaseJob. The title, liaison contact, salary and
 * workplace are copied as text, and the release time is formatted. The adapter keeps no state, and
 * each bind overwrites all five fields, so reused rows need no reset.
 */
package com.pelmerel.machine.adapter;

import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.ReleaseJobBean;
import com.pelmerel.machine.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class JobAdapter extends BaseQuickAdapter<ReleaseJobBean.ReleaseJob, BaseViewHolder> {
    public JobAdapter() {
        super(R.layout.item_job_recycler);
    }

    @Override
    protected void convert(final BaseViewHolder holder, ReleaseJobBean.ReleaseJob releaseJob) {
        TextView title=holder.getView(R.id.tvTitle);
        TextView contact=holder.getView(R.id.tvContact);
        TextView time=holder.getView(R.id.tvTime);
        TextView pay=holder.getView(R.id.tvPay);
        TextView workPlace=holder.getView(R.id.tvAddress);
        title.setText(releaseJob.getTitle());
        contact.setText(releaseJob.getLiaison());
        // The release time goes through DateUtils with the pattern yyyy-MM-dd HH:mm, giving minute
        // precision.
        time.setText(DateUtils.convertToString(releaseJob.getReleaseTime(),"yyyy-MM-dd HH:mm"));
        pay.setText(releaseJob.getSalary());
        workPlace.setText(releaseJob.getWorkplace());
    }


}
