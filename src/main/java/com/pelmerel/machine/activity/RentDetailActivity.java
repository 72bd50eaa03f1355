/*
 * Shows one rental listing passed in the launching Intent as a serialized
 * ReleaseRentBean.ReleaseRent under the key "bean". initData reads the object that initView
 * stores, so initView has to run first; initData then splits the photo field into banner images
 * and fills the text views. When the listing's user id matches the signed-in user, the bottom bar
 * with edit and delete is shown. Delete asks for confirmation and calls the presenter, whose
 * result arrives in deleteBack. Edit reopens the listing in ReleaseRentActivity and closes this
 * screen.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.ImageBannerAdapter;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.RentDetailPresenter;
import com.pelmerel.machine.mvp.view.RentDetailView;
import com.pelmerel.machine.proj.ReleaseRentBean;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class RentDetailActivity extends BaseActivity<RentDetailPresenter> implements RentDetailView{

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvRentType)
    TextView tvRentType;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.ivCall)
    ImageView ivCall;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    /**
     * Photo entries for the banner, filled once in initData from the comma-separated photo field.
     */
    ArrayList<String> banners = new ArrayList<>();
    /**
     * The listing on screen; set in initView and read by every handler below.
     */
    private ReleaseRentBean.ReleaseRent releaseRent;

    @Override
    public void initView() {
        setTitle("信息详情");

        releaseRent = (ReleaseRentBean.ReleaseRent) getIntent().getSerializableExtra("bean");

        // Only the owner of the listing gets the edit and delete bar; for anyone else its
        // visibility stays as the layout defines it.
        if(releaseRent.getUserId() == UserManager.getInstance().getUser().getId())
            bottomLayout.setVisibility(View.VISIBLE);

        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + releaseRent.getPhone()));
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.btnEdit, R.id.btnDelete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnDelete:
                // The dialog can be closed with back, an outside tap or the cancel button; only
                // the sure button sends the delete request.
                AnyLayer.dialog(this)
                        .cancelableOnClickKeyBack(true)
                        .cancelableOnTouchOutside(true)
                        .contentView(R.layout.dialog_alert)
                        .backgroundColorRes(R.color.colorAnyLayer)
                        .bindData(new Layer.DataBinder() {
                            @Override
                            public void bindData(Layer layer) {
                                ((TextView) layer.getView(R.id.tv1)).setText("确定删除？");
                            }
                        })
                        .onClick(new Layer.OnClickListener() {
                            @Override
                            public void onClick(Layer layer, View v) {
                                // Only the listing id is sent; the outcome comes back through
                                // deleteBack.
                                presenter.delete(releaseRent.getId());
                            }
                        }, R.id.sure)
                        .onClickToDismiss(R.id.cancel)
                        .show();
                break;
            case R.id.btnEdit:
                // The editor receives the same object under the same "bean" key, and this screen
                // finishes, so returning from the editor does not come back here.
                Intent intent = new Intent(this, ReleaseRentActivity.class);
                intent.putExtra("bean", releaseRent);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void initData() {
        String photo = releaseRent.getPhoto();
        // Example: "a.jpg,,b.jpg," splits into a.jpg, an empty entry and b.jpg, because split
        // drops trailing empties. The empty entry is then skipped, leaving two banner items.
        if(!TextUtils.isEmpty(photo)){
            String[] photos = photo.split(",");
            for (int i = 0; i < photos.length; i++) {
                if(!TextUtils.isEmpty(photos[i]))
                    banners.add(photos[i]);
            }
        }

        // With an empty or null photo field the adapter gets an empty list.
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new ImageBannerAdapter(this, banners))
                .setIndicator(new CircleIndicator(this));

        tvName.setText(releaseRent.getTitle());
        tvType.setText(releaseRent.getEquipmentType());
        tvBrand.setText(releaseRent.getBrand());
        tvModel.setText(releaseRent.getModel());
        tvAddress.setText(releaseRent.getAddress());
        // Prefixes are added to the raw values; a price of 500 shows as "¥ 500", with the rental
        // type after a slash.
        tvRentType.setText("/" + releaseRent.getRentalType());
        tvPrice.setText("¥ " + releaseRent.getEquipmentPrice());
        tvContact.setText(releaseRent.getLiaison());
        tvPhone.setText(releaseRent.getPhone());
        tvRemark.setText(releaseRent.getRemake());

        // The release time is formatted as year-month-day by DateUtils and followed by a fixed
        // suffix.
        tvTime.setText(DateUtils.convertToString(releaseRent.getReleaseTime(), "yyyy-MM-dd") + "发布");
    }

    @Override
    protected RentDetailPresenter createPresenter() {
        return new RentDetailPresenter();
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_rent_detail;
    }

    @Override
    public void deleteBack(boolean isSuccess) {
        // On failure only a toast is shown and the screen stays open.
        if(isSuccess){
            // EVENT_RENT_REFRESH is posted before finishing.
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_RENT_REFRESH));
            showToast("删除成功");
            finish();
        } else {
            showToast("删除失败");
        }
    }
}
