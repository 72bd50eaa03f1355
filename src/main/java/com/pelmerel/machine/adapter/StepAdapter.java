/*
 * Renders an ordered list of Step records as a numbered vertical timeline. Each row's number and
 * connector line come from its position in the adapter's data. The label comes from the step's own
 * step code.
 */
package com.pelmerel.machine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Step;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StepAdapter extends BaseQuickAdapter<Step, BaseViewHolder> {
    public StepAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    protected void convert(BaseViewHolder holder, Step item) {

        // Numbers are one-based: layout position 0 shows "1" and position 4 shows "5".
        int position = holder.getLayoutPosition();
        holder.setText(R.id.tvStep, String.valueOf(position + 1));
        View bottomLine = holder.getView(R.id.bottomLine);
        // the last step has no connecting line below it
        if (position == getData().size() - 1) {
            // INVISIBLE rather than GONE keeps the line's space, so the last row lays out like the
            // others; the else branch restores the line on recycled rows.
            bottomLine.setVisibility(View.INVISIBLE);
        } else {
            bottomLine.setVisibility(View.VISIBLE);
        }
        TextView name = holder.getView(R.id.tvName);
        TextView status = holder.getView(R.id.tvApproval);
        TextView title1 = holder.getView(R.id.title1);
        ImageView iv = holder.getView(R.id.ivSign);
        TextView title2 = holder.getView(R.id.title2);
        TextView remark = holder.getView(R.id.tvRemark);
        TextView time = holder.getView(R.id.tvTime);
        ConstraintLayout card = holder.getView(R.id.card);

        String remarkStr = item.getRemark();
        // Step code 1 gets a fixed label and codes 2 to 6 clear the label; any other code leaves
        // the text the view already had.
        switch (item.getStep()) {
            case 1:
                name.setText("发起");
                break;
            case 2:
                name.setText("");
                break;
            case 3:
                name.setText("");
                break;
            case 4:
                name.setText("");
                break;
            case 5:
                name.setText("");
                break;
            case 6:
                name.setText("");
                break;

        }
    }
}
