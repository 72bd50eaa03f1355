/*
 * Lists the machines chosen for settlement in a RecyclerView and lets the user change that choice
 * on another screen. Tapping the add control starts SelectMachineActivity with type 31 and the
 * list currently shown. A result with request code 1 and result code 1 replaces the adapter data,
 * and machineIds is rebuilt from it. initView needs recycler to be bound already, because it
 * attaches the adapter to it.
 */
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

public class InDepreciateFragment extends BaseFragment {

    @BindView(R.id.recycler)
    RecyclerView recycler;

    InDepreciateAdapter adapter;

    /**
     * Ids of the machines last returned by the selection screen, kept in the same order as the
     * adapter list; it is cleared and refilled on each accepted result.
     */
    List<Long> machineIds = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_depreciate;
    }

    @Override
    public void bundleData(Bundle bundle) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void initView() {
        adapter = new InDepreciateAdapter(R.layout.item_depreciate_recycler);

        // The adapter shows this view whenever it holds no items, with a prompt to add machines
        // first.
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
        if (view.getId() == R.id.tvAddMachine ) {
            Intent intent = new Intent(context, SelectMachineActivity.class);
            intent.putExtra("type", 31);
            // The current adapter list goes along so the selection screen can start from it. The
            // cast only works if that list is a Serializable implementation such as ArrayList.
            intent.putExtra("machines", (Serializable) adapter.getData());
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must be 1; any other result leaves the list and machineIds unchanged.
        if (requestCode == 1 && resultCode == 1) {
            List<Machine> machines = (ArrayList<Machine>)data.getSerializableExtra("machines");
            machineIds.clear();
            for (int i = 0; i < machines.size(); i++) {
                machineIds.add(machines.get(i).getId());
            }
            // Replaces the adapter's data with the returned list, so machines not returned drop
            // out.
            adapter.setNewInstance(machines);
        }
    }
}
