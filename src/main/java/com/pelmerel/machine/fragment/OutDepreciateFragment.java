package com.pelmerel.machine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelmerel.machine.R;
import com.pelmerel.machine.activity.SelectMachineActivity;
import com.pelmerel.machine.adapter.InDepreciateAdapter;
import com.pelmerel.machine.mvp.base.BaseFragment;
import com.pelmerel.machine.mvp.base.BasePresenter;
import com.pelmerel.machine.proj.Machine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the rented-out machines chosen for settlement. It creates no presenter and loads nothing
 * itself; the list is filled only by the result from SelectMachineActivity.
 */
public class OutDepreciateFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    InDepreciateAdapter adapter;

    /**
     * Ids of the machines last returned by the picker, rebuilt on each result.
     */
    List<Long> machineIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // Same views as the rented-in tab.
        return R.layout.fragment_in_depreciate;
    }

    @Override
    public void bundleData(Bundle bundle) {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        adapter = new InDepreciateAdapter(R.layout.item_depreciate_recycler);

        View emptyView = LayoutInflater.from(context)
                .inflate(R.layout.layout_empty, null);
        TextView tvEmpty = emptyView.findViewById(R.id.tvEmpty);
        tvEmpty.setText("请先添加需结算设备");
        adapter.setEmptyView(emptyView);

        recycler.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    protected int titleBarType() {
        return 0;
    }

    @OnClick(R.id.tvAddMachine)
    public void onClick(View view) {
        if (view.getId() == R.id.tvAddMachine) {
            Intent intent = new Intent(context, SelectMachineActivity.class);
            // Type 32 lists the rented-out machines (status 3).
            intent.putExtra("type", 32);
            intent.putExtra("machines", (Serializable) adapter.getData());
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker answers with result code 1.
        if (requestCode == 1 && resultCode == 1) {
            List<Machine> machines = (ArrayList<Machine>) data.getSerializableExtra("machines");
            machineIds.clear();
            for (int i = 0; i < machines.size(); i++) {
                machineIds.add(machines.get(i).getId());
            }
            adapter.setNewInstance(machines);
        }
    }
}
