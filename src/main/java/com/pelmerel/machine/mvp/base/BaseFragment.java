/*
 * Base fragment that mirrors BaseActivity: onViewCreated binds views, passes the arguments to
 * bundleData, attaches the presenter and registers for EventBus before initView and initData. It
 * adds onSupportVisible, fired from onResume and onHiddenChanged, and forwards toast and loading
 * calls to the host activity.
 */
package com.pelmerel.machine.mvp.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.pelmerel.machine.utils.Event;
import com.pelmerel.machine.utils.EventBusUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;

/**
 * desc: Fragment 基类：布局、ButterKnife、Presenter、EventBus，可见时回调 onSupportVisible
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P presenter;
    protected Gson gson = new Gson();
    /** 分页列表的当前页码，从 1 开始 */
    protected int mIndex = 1;
    /**
     * Set in onAttach, so it is available to every later lifecycle step.
     */
    protected Context context;

    public abstract int getLayoutId();

    protected abstract int titleBarType();

    protected abstract P createPresenter();

    public abstract void bundleData(Bundle bundle);

    public abstract void initView();

    public abstract void initData();

    protected boolean isRegisterEventBus() {
        return false;
    }

    protected void receiveEvent(Event event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        receiveEvent(event);
    }

    /**
     * 每次对用户可见时调用（显示、切换到此页、回到前台）
     */
    public void onSupportVisible() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 不解除绑定：页面关闭后才到的网络回调仍写在原来的视图上
        ButterKnife.bind(this, view);
        // getArguments returns null when no arguments were set, so bundleData must accept null.
        bundleData(getArguments());
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this, context);
        }
        // Pairs with the unregister in onDestroyView, so a recreated view registers again.
        if (isRegisterEventBus()) {
            EventBusUtil.register(this);
        }
        initView();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips a resumed but hidden fragment; onHiddenChanged makes the call once it is shown.
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown while not resumed does nothing here; the following onResume makes the call
        // instead.
        if (!hidden && isResumed()) {
            onSupportVisible();
        }
    }

    /**
     * Requires the host activity to be a BaseActivity, otherwise the cast throws.
     */
    public void showToast(String msg) {
        ((BaseActivity) getActivity()).showToast(msg);
    }

    public void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    public void dismissLoading() {
        ((BaseActivity) getActivity()).dismissLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isRegisterEventBus()) {
            EventBusUtil.unregister(this);
        }
    }
}
