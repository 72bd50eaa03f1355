/*
 * Shows one transport listing, passed in the launching intent under "bean". When the listing
 * belongs to the signed-in user, it also shows edit and delete controls. initView reads the
 * listing and wires the phone field to the dialer. initData then fills the text views from it, so
 * it relies on initView having run first. Edit hands the listing to ReleaseTransportActivity and
 * closes this screen. Delete asks for confirmation and sends the listing's id to the presenter,
 * whose answer arrives in deleteBack.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.TransportDetailPresenter;
import com.pelmerel.machine.mvp.view.TransportDetailView;
import com.pelmerel.machine.proj.ReleaseTransportBean;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class TransportDetailActivity extends BaseActivity<TransportDetailPresenter>
        implements TransportDetailView {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvStartAddress)
    TextView tvStartAddress;
    @BindView(R.id.tvEndAddress)
    TextView tvEndAddress;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    /**
     * Set once in initView from the intent extra and read by every later handler. The extra must
     * be present, because it is dereferenced at once.
     */
    private ReleaseTransportBean.ReleaseTransport transport;

    private boolean isEdit;

    @Override
    protected TransportDetailPresenter createPresenter() {
        return new TransportDetailPresenter();
    }

    @Override
    public void initView() {
        setTitle("信息详情");

        transport = (ReleaseTransportBean.ReleaseTransport) getIntent().getSerializableExtra("bean");
        // The controls are shown only when the listing's owner id matches the current user's id.
        // Otherwise bottomLayout keeps the visibility set in the layout file.
        if (transport.getUserId() == UserManager.getInstance().getUser().getId()) {
            bottomLayout.setVisibility(View.VISIBLE);
        }

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // The number is taken from transport at tap time, not from the text shown in
                // tvPhone.
                Uri data = Uri.parse("tel:" + transport.getPhone());
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transport_detail;
    }

    @OnClick({R.id.btnEdit, R.id.btnDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnEdit:
                // Passes the same listing under the same "bean" key, then finishes so this
                // screen's pre-edit details are not left on the back stack.
                Intent intent = new Intent(this, ReleaseTransportActivity.class);
                intent.putExtra("bean", transport);
                startActivity(intent);
                finish();
                break;
            case R.id.btnDelete:
                // The back key or a touch outside dismisses the dialog. Cancel only closes it;
                // only the sure button sends the delete.
                AnyLayer.dialog(this)
                        .cancelableOnClickKeyBack(true)
                        .cancelableOnTouchOutside(true)
                        .contentView(R.layout.dialog_alert)
                        .backgroundColorRes(R.color.colorAnyLayer)
                        .bindData(new Layer.DataBinder() {
                            @Override
                            public void bindData(@NonNull Layer layer) {
                                TextView tv = layer.getView(R.id.tv1);
                                tv.setText("确定删除？");
                            }
                        })
                        .onClick(new Layer.OnClickListener() {
                            @Override
                            public void onClick(@NonNull Layer layer, @NonNull View v) {
                                // This button is registered with onClick, not onClickToDismiss as
                                // cancel is, so the dialog is not closed by this call itself.
                                presenter.delete(transport.getId());
                            }
                        }, R.id.sure)
                        .onClickToDismiss(R.id.cancel)
                        .show();
                break;
        }
    }

    @Override
    public void initData() {
        // Reads transport, which initView set from the intent.
        tvName.setText(transport.getTitle());
        tvStartAddress.setText(transport.getStartingPoint());
        tvEndAddress.setText(transport.getEndingPoint());
        tvContact.setText(transport.getLiaison());
        tvPhone.setText(transport.getPhone());
        tvRemark.setText(transport.getRemake());
    }

    @Override
    public void deleteBack(boolean result) {
        if (result) {
            // On success it posts EVENT_TRANSPORT_REFRESH and closes. On failure the screen stays open.
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_TRANSPORT_REFRESH));
            showToast("删除成功");
            finish();
        } else {
            showToast("删除失败");
        }
    }

    @Override
    protected int titleBarType() {
        return 2;
    }
}
