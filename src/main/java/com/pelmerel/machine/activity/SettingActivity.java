/*
 * Shows a settings menu as a list and opens a different screen for each tapped row. initData fills
 * the adapter that initView created with Item entries, each carrying an id, a label and an icon.
 * The click listener then maps the tapped row's id to the activity to start. initData relies on
 * initView having created settingAdapter first.
 */
package com.pelmerel.machine.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.adapter.SettingAdapter;
import com.pelmerel.machine.mvp.base.BaseActivity;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.proj.Item;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Created in initView and shared with initData, which supplies its rows.
     */
    SettingAdapter settingAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected int titleBarType() {
        return 2;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter: the menu is a fixed list built locally and every action is a plain
        // activity start.
        return null;
    }

    @Override
    public void initView() {
        setTitle("设置");
        settingAdapter = new SettingAdapter();
        recycler.setAdapter(settingAdapter);
        settingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // The row's Item id, not its position, picks the target, so reordering the list in
                // initData keeps each row's destination; an id with no matching case does nothing.
                switch (settingAdapter.getData().get(position).getId()) {
                    case 10:
                        startActivity(new Intent(SettingActivity.this, PersonManageActivity.class));
                        break;
                    case 11://设备分类
                        startActivity(new Intent(SettingActivity.this, MachineSortActivity.class));
                        break;
                    case 12:
                        startActivity(new Intent(SettingActivity.this, AddressActivity.class));
                        break;
                    case 13://使用项目
                        startActivity(new Intent(SettingActivity.this, ProjectActivity.class));
                        break;
                    case 15:
                        startActivity(new Intent(SettingActivity.this, DepreciateSettingActivity.class));
                        break;
                    case 16:
                        startActivity(new Intent(SettingActivity.this, StatementSettingActivity.class));
                        break;
                    default:
                }
            }
        });
    }

    @Override
    public void initData() {
        // Row order here is display order; for example the id 13 row shows third and, when tapped,
        // opens ProjectActivity.
        List<Item> list = new ArrayList<>();
        list.add(new Item(10, "员工管理", R.drawable.ic_set_com));
        list.add(new Item(11, "设备分类", R.drawable.ic_set_sort));
        list.add(new Item(13, "使用项目", R.drawable.ic_set_pro));
        // setNewInstance replaces the adapter's data with this list and refreshes the
        // RecyclerView.
        settingAdapter.setNewInstance(list);
    }
}
