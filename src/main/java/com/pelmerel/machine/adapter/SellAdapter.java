/*
 * Binds sale listings to list rows, each with a thumbnail, title, a brand/model/delivery line,
 * equipment type, price and address. BaseQuickAdapter calls convert once per visible row with the
 * listing at that position. Every view is set on each call, which overwrites whatever a recycled
 * row showed before.
 */
package com.pelmerel.machine.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.ReleaseSellBean;
import com.pelmerel.machine.utils.L;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SellAdapter extends BaseQuickAdapter<ReleaseSellBean.ReleaseSell, BaseViewHolder> {
    public SellAdapter() {
        super(R.layout.item_sell_recycler);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReleaseSellBean.ReleaseSell item) {
        ImageView iv = helper.getView(R.id.ivWorld);
        String photo = item.getPhoto();
        if (!TextUtils.isEmpty(photo)) {
            // the first of the comma-separated photos is shown
            String[] split = photo.trim().split(",");
            if (split.length > 0) {
                L.e(split[0]);
                Glide.with(getContext()).load(split[0]).error(R.drawable.ic_no_photo).into(iv);
            }
        } else {
            // With no photo, the placeholder is also loaded through Glide, which replaces any
            // image a recycled row still held.
            Glide.with(getContext()).load(R.drawable.ic_no_photo).error(R.drawable.ic_no_photo).into(iv);
        }

        ((TextView) helper.getView(R.id.tvTitle)).setText(item.getTitle());
        ((TextView) helper.getView(R.id.title2)).setText(item.getBrand() + " | " + item.getModel() + " | " + item.getDeliveryTime());
        TextView tvPrice = helper.getView(R.id.tvPrice);
        TextView tvType = helper.getView(R.id.tvType);
        TextView wan = helper.getView(R.id.tvWan);
        tvType.setText(item.getEquipmentType());
        TextView address = helper.getView(R.id.tvAddress);

        // a price of zero means the price is negotiable
        if (item.getEquipmentPrice() == 0) {
            tvPrice.setText("价格面谈");
            wan.setVisibility(View.GONE);
        } else {
            // A nonzero price is shown after the yuan sign, and the tvWan label beside it is made
            // visible again because a recycled row may have hidden it.
            tvPrice.setText("¥ " + item.getEquipmentPrice());
            wan.setVisibility(View.VISIBLE);
        }
        address.setText(item.getAddress());
    }


}
