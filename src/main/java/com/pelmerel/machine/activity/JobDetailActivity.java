/*
 * Shows one job posting passed in through the intent extra "bean", lets the user phone its
 * contact, and lets the owner of the posting edit or delete it. initView reads the posting and
 * wires the phone dialog, and initData copies its fields into the text views. The Delete button
 * hands the posting's id to JobDetailPresenter, whose answer comes back through deleteBack. A
 * successful delete posts EVENT_JOB_REFRESH on the event bus before the screen closes.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.manager.UserManager;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.presenter.JobDetailPresenter;
import com.pelmerel.machine.mvp.view.JobDetailView;
import com.pelmerel.machine.proj.ReleaseJobBean;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;
import com.pelmerel.machine.utils.EventCode;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.Layer;

public class JobDetailActivity extends BaseActivity<JobDetailPresenter> implements JobDetailView {

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvJobPrice)
    TextView tvJobPrice;
    @BindView(R.id.tvContact)
    TextView tvContact;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvRemark)
    TextView tvRemark;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    /**
     * Set from the "bean" extra in initView and read by initData, both dialogs and the edit
     * button, so this screen must be started with that extra or those paths fail with a null
     * reference.
     */
    ReleaseJobBean.ReleaseJob jobBean;

    @Override
    protected JobDetailPresenter createPresenter() {
        return new JobDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_job_detail;
    }

    @Override
    public void initView() {
        setTitle("信息详情");
        jobBean = (ReleaseJobBean.ReleaseJob) getIntent().getSerializableExtra("bean");
        // Only the publisher may edit or delete the job
        if (jobBean.getUserId() == UserManager.getInstance().getUser().getId()){
            bottomLayout.setVisibility(View.VISIBLE);
        }

        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation before dialling: the back key, a touch outside the dialog or the
                // cancel button each close it without acting.
                AnyLayer.dialog(JobDetailActivity.this)
                        .cancelableOnClickKeyBack(true)
                        .cancelableOnTouchOutside(true)
                        .contentView(R.layout.dialog_alert)
                        .backgroundColorRes(R.color.colorAnyLayer)
                        .bindData(new Layer.DataBinder(){
                            @Override
                            public void bindData(Layer layer) {
                                TextView tv = layer.getView(R.id.tv1);
                                tv.setText("确认拨打该电话进行联系？");
                            }
                        }).onClick(new Layer.OnClickListener() {
                            @Override
                            public void onClick(Layer layer, View v) {
                                // ACTION_DIAL only opens the dialer with the number filled in, and
                                // the user still presses call, so no call permission is needed.
                                // The number is read from jobBean at the moment of the tap.
                                Intent i = new Intent(Intent.ACTION_DIAL);
                                i.setData(Uri.parse("tel:"+jobBean.getPhone()));
                                startActivity(i);
                                layer.dismiss();
                            }
                        }, R.id.sure).onClickToDismiss(R.id.cancel)
                        .show();
            }
        });
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @OnClick({R.id.btnDelete,R.id.btnEdit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btnDelete:
                // The sure button here only sends the request and does not dismiss the dialog; the
                // screen closes in deleteBack once the delete succeeds.
                AnyLayer.dialog(this)
                        .cancelableOnClickKeyBack(true)
                        .cancelableOnTouchOutside(true)
                        .contentView(R.layout.dialog_alert)
                        .backgroundColorRes(R.color.colorAnyLayer)
                        .bindData(new Layer.DataBinder(){
                            @Override
                            public void bindData(Layer layer) {
                                TextView tv = layer.getView(R.id.tv1);
                                tv.setText("确定删除？");
                            }
                        }).onClick(new Layer.OnClickListener() {
                            @Override
                            public void onClick(Layer layer, View v) {
                                // The outcome arrives asynchronously through deleteBack, not as a
                                // return value.
                                presenter.delete(jobBean.getId());
                            }
                        }, R.id.sure).onClickToDismiss(R.id.cancel)
                        .show();
                break;
            case R.id.btnEdit:
                // The edit screen receives the same posting under the same "bean" key. finish()
                // drops this detail screen, so going back after editing does not show the old
                // values.
                Intent intent = new Intent(this,ReleaseJobActivity.class);
                intent.putExtra("bean", jobBean);
                startActivity(intent);
                finish();
                break;

        }
    }

    @Override
    public void initData() {
        // Fills every view from jobBean, so it relies on initView having already read the extra.
        tvType.setText(jobBean.getWorkType());
        tvAddress.setText(jobBean.getWorkplace());
        tvJobPrice.setText(jobBean.getSalary());
        tvContact.setText(jobBean.getLiaison());
        tvPhone.setText(jobBean.getPhone());
        tvRemark.setText(jobBean.getRemake());

    }

    @Override
    public void deleteBack(boolean result) {
        // The refresh event is sent only on success and before finish(). A failed delete leaves
        // the screen open with an error toast, so the user can retry.
        if (result) {
            EventBusUtil.sendEvent(new Event<>(EventCode.EVENT_JOB_REFRESH));
            showToast("删除成功");
            finish();
        }else {
            showToast("删除失败");
        }
    }
}
