/*
 * Shows the message list screen. initView attaches a MessageAdapter, and initData fills it with
 * five empty strings, so five rows are drawn from item_message_recycler. There is no presenter and
 * no network call.
 */
package com.pelmerel.machine.activity;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.MessageAdapter;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    MessageAdapter messageAdapter;

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so nothing in this screen may use presenter.
        return null;
    }

    @Override
    public void initView() {
        setTitle("消息");
        messageAdapter = new MessageAdapter(R.layout.item_message_recycler);
        recycler.setAdapter(messageAdapter);
    }

    @Override
    public void initData() {
        List<String> list = new ArrayList<>();
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        list.add("");
        // setNewInstance replaces the adapter's list with these five entries, one per row.
        messageAdapter.setNewInstance(list);
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }
}
