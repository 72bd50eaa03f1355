/*
 * Base activity that runs each page's setup in a fixed order in onCreate: content view, optional
 * title bar, view binding, presenter attach, EventBus registration, then initView and initData.
 * Subclasses supply the layout, title bar type and presenter through abstract methods. It also
 * owns a lazily built loading dialog and a set of root fragments switched by showing and hiding,
 * and in onDestroy it dismisses the dialog and undoes the EventBus registration.
 */
package com.pelmerel.machine.mvp.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.pelmerel.machine.R;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * desc: Activity 基类：布局、标题栏（0 无，1、2 带返回的标题栏）、ButterKnife、Presenter、EventBus
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    protected P presenter;
    protected Gson gson = new Gson();
    /** 分页列表的当前页码，从 1 开始 */
    protected int mIndex = 1;
    /**
     * Stays null when titleBarType is 0, because the shared title bar is then never inflated.
     */
    private TextView tvTitle;
    private ProgressDialog loading;
    /**
     * Set by loadMultipleRootFragment; showHideFragment iterates it, so that method must be called
     * first.
     */
    private Fragment[] rootFragments;

    public abstract int getLayoutId();

    protected abstract int titleBarType();

    protected abstract P createPresenter();

    public abstract void initView();

    public abstract void initData();

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(Event event) {
    }

    /**
     * MAIN thread mode delivers events on the UI thread, so receiveEvent may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        receiveEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (titleBarType() == 0) {
            setContentView(getLayoutId());
        } else {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            // The title bar is inflated first so it sits above the page layout in the vertical
            // root.
            getLayoutInflater().inflate(R.layout.layout_title_bar, root, true);
            getLayoutInflater().inflate(getLayoutId(), root, true);
            setContentView(root);
            tvTitle = findViewById(R.id.tvTitle);
            findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        }
        // 不解除绑定：页面关闭后才到的网络回调仍写在原来的视图上
        ButterKnife.bind(this);
        // Created after binding and attached before initView, so initView and initData can use
        // both the views and the presenter.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this, this);
        }
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initView();
        initData();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoading() {
        // Built on first use and reused afterwards; it cannot be cancelled with back, so each
        // showLoading needs a matching dismissLoading.
        if (loading == null) {
            loading = new ProgressDialog(this);
            loading.setMessage("加载中...");
            loading.setCancelable(false);
        }
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }

    /**
     * 加载多个根 Fragment，只显示 showPosition 位置的那个
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, Fragment... fragments) {
        rootFragments = fragments;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Each fragment is tagged with its index as a string, e.g. "0" for the first and "1"
            // for the second.
            transaction.add(containerId, fragments[i], String.valueOf(i));
            if (i != showPosition) {
                transaction.hide(fragments[i]);
            }
        }
        // commitNow applies the transaction before returning, so the fragments exist when this
        // method ends.
        transaction.commitNow();
    }

    /**
     * 显示 fragment，隐藏其余的根 Fragment
     */
    public void showHideFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment f : rootFragments) {
            // A fragment that is not in rootFragments matches nothing here, leaving every root
            // fragment hidden.
            if (f == fragment) {
                transaction.show(f);
            } else {
                transaction.hide(f);
            }
        }
        transaction.commitNow();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }
}
