/*
 * Binds a list of addresses into rows that each show a name, an optional checkbox and edit and
 * delete actions, and reports taps to one registered listener. A single flag shows or hides the
 * checkboxes of all rows at once. Each checkbox writes its state straight into its own address
 * object, so the selection is kept in the adapter's data rather than in the views.
 */
package com.pelmerel.machine.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.AddressBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class AddressAdapter extends BaseQuickAdapter<AddressBean.Address, BaseViewHolder> {

    /**
     * Shows or hides the checkboxes of every row together; it is not stored per item.
     */
    private boolean isSelected = false;
    private OnMenuClickListener listener;

    public AddressAdapter() {
        super(R.layout.item_setting_recycler);
    }

    public interface OnMenuClickListener {
        void onItemClick(int position);

        void onEditClick(int position);

        void onDeleteClick(int position);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * Every row is redrawn because convert reads this flag when it decides checkbox visibility.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final AddressBean.Address address) {
        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(address.getName());

        final CheckBox cb = helper.getView(R.id.checkbox);
        // The listener is replaced before setChecked runs, so the checked change on a recycled
        // view updates this row's address rather than the address the view showed before.
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                address.setSelected(isChecked);
            }
        });
        cb.setChecked(address.isSelected());
        if (isSelected) {
            cb.setVisibility(View.VISIBLE);
        } else {
            cb.setVisibility(View.GONE);
        }

        TextView tvEdit = helper.getView(R.id.tvEdit);
        TextView tvDelete = helper.getView(R.id.tvDelete);

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The index is looked up when the click happens, so it stays correct if rows
                    // were added or removed after this row was bound.
                    listener.onEditClick(getItemPosition(address));
                }
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(getItemPosition(address));
                }
            }
        });

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getItemPosition(address));
                }
            }
        });
    }
}
