/*
 * Binds each ReleaseRentBean.ReleaseRent to a listing row in item_rent_recycler: a cover image,
 * title, equipment type, brand with model, rental type, price and address.
 */
package com.pelmerel.machine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.ReleaseRentBean;
import com.pelmerel.machine.utils.L;
import com.pelmerel.machine.utils.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class RentAdapter extends BaseQuickAdapter<ReleaseRentBean.ReleaseRent,BaseViewHolder> {

    public RentAdapter() {
        super(R.layout.item_rent_recycler);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReleaseRentBean.ReleaseRent rent) {

        //图片
        ImageView ivWorld = holder.getView(R.id.ivWorld);
        // The photo field holds comma-separated entries, and only the first is loaded after the
        // whole string is trimmed: " a.jpg,b.jpg" gives "a.jpg". A value such as "," splits into
        // no entries, so no load is issued.
        String photo = rent.getPhoto();
        if (!TextUtils.isEmpty(photo)) {
            String[] photos = photo.trim().split(",");
            if (photos.length > 0) {
                L.e(photos[0]);
                Glide.with(getContext()).load(photos[0]).error(R.drawable.ic_no_photo)
                        .into(ivWorld);
            }
        } else {
            Glide.with(getContext()).load(R.drawable.ic_no_photo).error(R.drawable.ic_no_photo).into(ivWorld);
        }
        //标题
        TextView tvTitle = holder.getView(R.id.tvTitle);
        tvTitle.setText(rent.getTitle());
        //类型
        TextView tvType = holder.getView(R.id.tvType);
        tvType.setText(rent.getEquipmentType());

        //品牌型号
        TextView tvBrandModel = holder.getView(R.id.tvBrandModel);
        // Brand and model are joined with no separator, so "X" and "200" show as "X200".
        tvBrandModel.setText(rent.getBrand() + rent.getModel());

        //求租类型
        TextView tvRentType = holder.getView(R.id.tvRentType);
        tvRentType.setText("/" + rent.getRentalType());


        //租赁价格
        TextView tvPrice = holder.getView(R.id.tvPrice);
        tvPrice.setText("¥"+" " + Utils.doubleTrans(rent.getEquipmentPrice()));
        //地址
        TextView tvAddress = holder.getView(R.id.tvAddress);
        tvAddress.setText(rent.getAddress());

    }


}
