/*
 * Binds transport listings to rows showing title, contact, release time, and start and end points.
 */
package com.pelmerel.machine.adapter;

import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.ReleaseTransportBean;
import com.pelmerel.machine.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TransportAdapter extends BaseQuickAdapter<ReleaseTransportBean.ReleaseTransport, BaseViewHolder> {
    public TransportAdapter() {
        super(R.layout.item_transport_recycler);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReleaseTransportBean.ReleaseTransport item) {
        TextView title = helper.getView(R.id.tvTitle);
        TextView liaison = helper.getView(R.id.tvContact);
        TextView time = helper.getView(R.id.tvTime);
        TextView startAddress = helper.getView(R.id.tvStartAddress);
        TextView endAddress = helper.getView(R.id.tvEndAddress);

        title.setText(item.getTitle());
        liaison.setText(item.getLiaison());
        // The release time is formatted by DateUtils with the pattern yyyy-MM-dd HH:mm, giving
        // minute precision with no seconds; the other fields are shown as received.
        time.setText(DateUtils.convertToString(item.getReleaseTime(), "yyyy-MM-dd HH:mm"));
        startAddress.setText(item.getStartingPoint());
        endAddress.setText(item.getEndingPoint());


    }


}
