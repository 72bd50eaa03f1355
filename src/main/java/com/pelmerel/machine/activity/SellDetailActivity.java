/*
 * Shows one equipment-for-sale listing, received as the serializable "bean" extra, and lets the
 * listing's owner edit or delete it. initView stores the listing in sell, shows the bottom
 * edit/delete bar only when its user id matches the logged-in user, and wires the dial button.
 * initData fills the image banner and the text fields from sell, so it depends on sell having been
 * set first. Deletion is confirmed in a dialog and sent to the presenter, which reports the
 * outcome through deleteBack.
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
import com.pelmerel.machine.mvp.presenter.SellDetailPresenter;
import com.pelmerel.machine.mvp.view.SellDetailView;
import com.pelmerel.machine.proj.ReleaseSellBean;
import com.pelmerel.machine.utils.DateUtils;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class SellDetailActivity extends BaseActivity<SellDetailPresenter> implements SellDetailView {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvBrand)
    TextView tvBrand;
    @BindView(R.id.tvModel)
    TextView tvModel;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvReleaseTime)
    TextView tvReleaseTime;
    @BindView(R.id.tvPrice)
    TextView tvPrice;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.ivCall)
    ImageView ivCall;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.tvWan)
    TextView tvWan;

    /**
     * Image URLs for the banner, filled in initData from the comma-separated photo string; the
     * banner adapter is built from this same list.
     */
    ArrayList<String> banners = new ArrayList<>();

    /**
     * The listing on screen; the display, the dial button and both bottom-bar actions all read it,
     * so it has to be set before any of them runs.
     */
    ReleaseSellBean.ReleaseSell sell;

    @Override
    protected SellDetailPresenter createPresenter() {
        return new SellDetailPresenter();
    }

    @Override
    public void initView() {
        setTitle("信息详情");
        // The caller must put a ReleaseSell under the "bean" key; SellListActivity.onItemClick
        // does this.
        sell = (ReleaseSellBean.ReleaseSell) getIntent().getSerializableExtra("bean");
        // For other users' listings the bottom bar keeps the visibility it has in the layout; it
        // is made visible only for the owner.
        if (sell.getUserId() == UserManager.getInstance().getUser().getId()) {
            bottomLayout.setVisibility(View.VISIBLE);
        }
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // decides whether to place the call.
                dialIntent.setData(Uri.parse("tel:" + sell.getPhone()));
                startActivity(dialIntent);
            }
        });
    }

    @OnClick({R.id.btnEdit, R.id.btnDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnEdit:
                // Edit hands the same listing to ReleaseSellActivity and closes this screen, so
                // pressing Back does not return to a page that still shows the data from before
                // the edit.
                Intent intent = new Intent(this, ReleaseSellActivity.class);
                intent.putExtra("bean", sell);
                startActivity(intent);
                finish();
                break;
            case R.id.btnDelete:
                // Delete first asks for confirmation; Back or a touch outside dismisses the
                // dialog, cancel just closes it, and only the sure button reaches the presenter.
                AnyLayer.dialog(this)
                        .cancelableOnClickKeyBack(true)
                        .cancelableOnTouchOutside(true)
                        .contentView(R.layout.dialog_alert)
                        .backgroundColorRes(R.color.colorAnyLayer)
                        .bindData(new Layer.DataBinder() {
                            @Override
                            public void bindData(Layer layer) {
                                TextView tv1 = layer.getView(R.id.tv1);
                                tv1.setText("确定删除？");
                            }
                        })
                        .onClick(new Layer.OnClickListener() {
                            @Override
                            public void onClick(Layer layer, View v) {
                                // The outcome comes back through deleteBack, which closes the
                                // screen only on success.
                                presenter.delete(sell.getId());
                            }
                        }, R.id.sure)
                        .onClickToDismiss(R.id.cancel)
                        .show();
                break;
        }
    }

    @Override
    public void initData() {
        String photo = sell.getPhoto();
        if (!TextUtils.isEmpty(photo)) {
            // Empty pieces are skipped, so a photo value such as "a.jpg,,b.jpg" yields two banner
            // entries, and an empty photo string leaves the banner with no images.
            String[] split = photo.split(",");
            for (int i = 0; i < split.length; i++) {
                if (!TextUtils.isEmpty(split[i])) {
                    banners.add(split[i]);
                }
            }
        }
        banner.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new ImageBannerAdapter(this, banners))
                .setIndicator(new CircleIndicator(this));
        tvName.setText(sell.getTitle());
        tvType.setText(sell.getEquipmentType());
        tvBrand.setText(sell.getBrand());
        tvModel.setText(sell.getModel());
        tvAddress.setText(sell.getAddress());
        // A price of 0 means no fixed price: the negotiable label is shown and tvWan is hidden.
        // Any other value is shown after a ¥ sign with tvWan visible.
        if (sell.getEquipmentPrice() == 0) {
            tvPrice.setText("价格面谈");
            tvWan.setVisibility(View.GONE);
        } else {
            tvPrice.setText("¥ " + sell.getEquipmentPrice());
            tvWan.setVisibility(View.VISIBLE);
        }
        tvTime.setText(sell.getDeliveryTime());
        tvContact.setText(sell.getLiaison());
        tvPhone.setText(sell.getPhone());
        tvRemark.setText(sell.getRemake());
        // The release timestamp is cut down to year-month-day, and the published suffix is
        // appended to it.
        tvReleaseTime.setText(DateUtils.convertToString(sell.getReleaseTime(), "yyyy-MM-dd") + "发布");
    }

    @Override
    public void deleteBack(boolean success) {
        if (success) {
            // On success it posts EVENT_SELL_REFRESH so any subscriber can reload, then shows a
            // toast and closes. On failure it only shows a toast, and the screen stays open on the
            // listing.
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_SELL_REFRESH));
            showToast("删除成功");
            finish();
        } else {
            showToast("删除失败");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_detail;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

}
