/*
 * Lists MachineSort names in item_setting_recycler rows, each with an optional checkbox and edit
 * and delete actions. setSelected switches checkbox visibility for all rows at once. Checkbox
 * changes are stored in each MachineSort's selected flag. Taps on the name, edit and delete views
 * go to the registered OnMenuClickListener along with the item's current position.
 */
package com.pelmerel.machine.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.MachineSortBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class MachineSortAdapter extends BaseQuickAdapter<MachineSortBean.MachineSort, BaseViewHolder> {
    /**
     * Optional; while it is null, taps are ignored.
     */
    private OnMenuClickListener listener;
    private boolean isSelected=false;

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * Rebinds all rows so the checkboxes appear or disappear together.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        notifyDataSetChanged();
    }

    public MachineSortAdapter() {
        super(R.layout.item_setting_recycler);
    }


    @Override
    protected void convert(BaseViewHolder holder, MachineSortBean.MachineSort machineSort) {
        TextView tv = holder.getView(R.id.tvName);
        tv.setText(machineSort.getName());
        CheckBox checkBox=holder.getView(R.id.checkbox);
        // Set before setChecked, so the call below does not trigger a listener still bound to a
        // previously shown item.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                machineSort.setSelected(isChecked);
            }
        });
        checkBox.setChecked(machineSort.isSelected());
        if (isSelected){
            checkBox.setVisibility(View.VISIBLE);
        }else {
            checkBox.setVisibility(View.GONE);
        }
        TextView tvEdit = holder.getView(R.id.tvEdit);
        TextView tvDelete = holder.getView(R.id.tvDelete);

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is looked up from the item when the tap happens, not captured
                    // at bind time, so it follows later inserts or removals.
                    listener.onEditClick(getItemPosition(machineSort));
                }
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(getItemPosition(machineSort));
                }
            }
        });

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getItemPosition(machineSort));
                }
            }
        });
    }

    /**
     * Each callback receives the adapter position of the tapped row.
     */
    public interface OnMenuClickListener {
        void onEditClick(int pos);

        void onDeleteClick(int pos);

        void onItemClick(int pos);
    }
}
