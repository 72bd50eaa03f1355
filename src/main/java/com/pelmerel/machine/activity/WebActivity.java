/*
 * Shows one web page in an AgentWeb view that fills the container. Callers start it with
 * startWebActivity, which puts the address in the "url" extra. initView reads that address, sets a
 * title only when it exactly matches one of several fixed addresses, and then loads it. The screen
 * has no presenter, and initData does nothing.
 */
package com.pelmerel.machine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.just.agentweb.AgentWeb;

public class WebActivity extends BaseActivity {
    @BindView(R.id.webContainer)
    FrameLayout container;

    private AgentWeb agentWeb;

    /**
     * The context must be able to start activities, since no new-task flag is added.
     */
    public static void startWebActivity(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected int titleBarType() {
        return 1;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        String url = getIntent().getStringExtra("url");
        // Calling equals on the constant means a missing url extra does not throw in these checks.
        // Any address that matches none of them leaves the title unchanged.
        if ("file:///android_asset/network.html".equals(url)) {
            setTitle("用户协议");
        } else if ("file:///android_asset/privacy.html".equals(url)) {
            setTitle("隐私政策");
        } else if ("https://www.company.example/#/product".equals(url)) {
            setTitle("产品介绍");
        } else if ("https://www.company.example".equals(url)) {
            setTitle("关于我们");
        } else if ("https://www.company.example/sj".equals(url)) {
            setTitle("功能介绍");
        } else if("https://m.d1cm.com/news/".equals(url)){
            setTitle("新闻");
        }
        // AgentWeb places its web view in the container at full width and height, shows its
        // default progress indicator, and loads the url.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void initData() {
    }

}
