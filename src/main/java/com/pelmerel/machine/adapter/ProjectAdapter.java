/*
 * Lists ProjectBean.Project items by name in item_setting_recycler, forwarding edit, delete and
 * name clicks to one OnMenuClickListener. A single adapter-wide flag shows or hides the checkbox
 * on every row. Each checkbox writes its state into its own Project, so the chosen projects can be
 * read back from the data list.
 */
package com.pelmerel.machine.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.ProjectBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class ProjectAdapter extends BaseQuickAdapter<ProjectBean.Project, BaseViewHolder> {

    private OnMenuClickListener listener;
    /**
     * Shared by all rows; it decides whether checkboxes are visible, not whether any item is
     * checked.
     */
    private boolean isSelected = false;

    public ProjectAdapter() {
        super(R.layout.item_setting_recycler);
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every visible row, so checkbox visibility switches at once.
     */
    public void setSelected(boolean selected){
        isSelected = selected;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, final ProjectBean.Project project) {

        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(project.getProjectName());

        CheckBox checkBox = holder.getView(R.id.checkbox);
        // Setting the listener before setChecked keeps a recycled holder's earlier listener from
        // writing this row's restored state into a different Project.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                project.setSelected(isChecked);
            }
        });
        checkBox.setChecked(project.isSelected());
        if (isSelected) {
            checkBox.setVisibility(View.VISIBLE);
        } else {
            checkBox.setVisibility(View.GONE);
        }


        TextView tvEdit = holder.getView(R.id.tvEdit);
        TextView tvDelete = holder.getView(R.id.tvDelete);

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is looked up from the Project when clicked rather than captured at
                // bind time, so it stays right after items above are added or removed. With no
                // listener set, the click does nothing.
                if (listener != null) {
                    listener.onEditClick(getItemPosition(project));
                }
            }
        });

        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(getItemPosition(project));
                }
            }
        });
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getItemPosition(project));
                }
            }
        });
    }

    /**
     * Each callback receives the adapter position of the Project whose view was clicked.
     */
    public interface OnMenuClickListener {

        void onEditClick(int pos);

        void onDeleteClick(int pos);

        void onItemClick(int pos);
    }
}
