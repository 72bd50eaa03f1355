/*
 * Edits a machine's details across three tabbed fragments and submits the result. initView reads
 * the "id" extra, builds the fragments and the pager, and wires the confirm button. initData then
 * asks the presenter for the machine's detail, which comes back through machineDetailBack and
 * fills each fragment. On confirm, the first fragment yields the request bean, the other two add
 * their data to it in turn, and presenter.in sends it; inBack reports the outcome and closes the
 * screen on success.
 */
package com.pelmerel.machine.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.TabFragmentAdapter;
import com.pelmerel.machine.fragment.InBasicFragment;
import com.pelmerel.machine.fragment.InFinanceFragment;
import com.pelmerel.machine.fragment.InMaintainFragment;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.presenter.MachineEditPresenter;
import com.pelmerel.machine.mvp.view.MachineEditView;
import com.pelmerel.machine.proj.InReqBean;
import com.pelmerel.machine.proj.MachineDetailBean;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MachineEditActivity extends BaseActivity<MachineEditPresenter> implements MachineEditView {
    /**
     * Tab titles are in the same order as the fragments added in initView; TabFragmentAdapter
     * receives both lists, so their positions must stay matched.
     */
    private String[] tabs = {"基本信息", "财务信息", "保养信息"};
    private List<BaseFragment> tabFragments = new ArrayList<>();
    /**
     * Machine id from the launching intent, 0 when the extra is absent; it is used both for the
     * detail request and on the submitted bean.
     */
    private long id;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.btnSure)
    Button btnSure;

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    protected MachineEditPresenter createPresenter() {
        return new MachineEditPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_edit;
    }

    @Override
    public void initView() {
        setTitle("信息变更");
        id = getIntent().getLongExtra("id",0);
        tabFragments.add(new InBasicFragment());
        tabFragments.add(new InFinanceFragment());
        tabFragments.add(new InMaintainFragment());

        viewPager.setAdapter(new TabFragmentAdapter(tabFragments,tabs,getSupportFragmentManager(),this));
        // With three pages, a limit of 3 keeps every page alive while another is shown, so values
        // typed into one tab are still there when confirm reads all three.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The casts depend on the add order in initView, so reordering tabFragments breaks
                // these indices. A null bean from the first tab aborts the submit before any
                // request is made.
                InReqBean reqBean = ((InBasicFragment)tabFragments.get(0)).getReqBean();
                if (reqBean == null) return;
                reqBean.setId(id);
                // Each later tab fills the same bean and returns false to abort. The chain stops
                // at the first refusal, so loading is shown only once all three tabs accept.
                if (!((InFinanceFragment)tabFragments.get(1)).getData(reqBean)) return;
                if (!((InMaintainFragment)tabFragments.get(2)).getData(reqBean)) return;
                showLoading();
                presenter.in(reqBean);
            }
        });
    }

    @Override
    public void initData() {
        showLoading();
        presenter.getMachineDetail(id);
    }

    @Override
    public void machineDetailBack(MachineDetailBean.MachineDetail detail) {
        // Loading is dismissed before either branch, so a failed fetch does not leave the spinner
        // up.
        dismissLoading();
        // A null detail counts as a failed fetch: the fragments keep their current views and a
        // toast is shown.
        if(detail != null){
            ((InBasicFragment)tabFragments.get(0)).setViews(detail);
            ((InFinanceFragment)tabFragments.get(1)).setViews(detail);
            ((InMaintainFragment)tabFragments.get(2)).setViews(detail);
        }else {
            showToast("获取失败");
        }
    }

    @Override
    public void inBack(boolean success) {
        dismissLoading();
        // Success closes the screen; failure keeps it open so the user can retry with the values
        // already entered.
        if(success){
            showToast("变更成功");
            finish();
        }else {
            showToast("变更失败");
        }
    }
}
