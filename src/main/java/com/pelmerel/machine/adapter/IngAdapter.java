/*
 * Binds one Approval to a row of item_ing_recycler: a header with title, date, machine name and
 * content, and a six-step progress track of dots, connectors and labels. convert uses the
 * approval's type to choose between its repair and maintain data, and formats approvalTime1 for
 * the date. It then resets every dot, connector and label to grey before highlighting a leading
 * run of them according to the approval's status. Each view that convert touches is either reset
 * or overwritten on every bind, so a reused row does not carry text or colours over from an
 * earlier approval.
 */
package com.pelmerel.machine.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Approval;
import com.pelmerel.machine.proj.User;
import com.pelmerel.machine.utils.DateUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Holds no fields of its own; all row state comes from the Approval passed to convert.
 */
public class IngAdapter extends BaseQuickAdapter<Approval, BaseViewHolder> {
    public IngAdapter() {
        // Every row inflates item_ing_recycler, and all ids looked up in convert come from this
        // layout.
        super(R.layout.item_ing_recycler);
    }

    /**
     * Runs whenever a row is bound or rebound: it collects the track and header views, fills the
     * header, then recolours the track.
     */
    @Override
    protected void convert(final BaseViewHolder holder, Approval approval) {
        // Six step dots; pointN is highlighted together with label stepN (tvN) in the status
        // switch below.
        View point1 = holder.getView(R.id.point1);
        View point2 = holder.getView(R.id.point2);
        View point3 = holder.getView(R.id.point3);
        View point4 = holder.getView(R.id.point4);
        View point5 = holder.getView(R.id.point5);
        View point6 = holder.getView(R.id.point6);

        // Five connectors; viewN is highlighted together with pointN, so there is one connector
        // fewer than there are dots.
        View view1 = holder.getView(R.id.view1);
        View view2 = holder.getView(R.id.view2);
        View view3 = holder.getView(R.id.view3);
        View view4 = holder.getView(R.id.view4);
        View view5 = holder.getView(R.id.view5);

        // Step labels, recoloured from grey #999999 to #3FA1E7 once their step is reached.
        TextView tv1 = holder.getView(R.id.step1);
        TextView tv2 = holder.getView(R.id.step2);
        TextView tv3 = holder.getView(R.id.step3);
        TextView tv4 = holder.getView(R.id.step4);
        TextView tv5 = holder.getView(R.id.step5);
        TextView tv6 = holder.getView(R.id.step6);

        // title2 is the label placed before the content text, and its wording depends on the
        // approval type.
        TextView title = holder.getView(R.id.tvTitle);
        TextView title2 = holder.getView(R.id.title2);
        TextView date = holder.getView(R.id.tvDate);
        TextView machineName = holder.getView(R.id.tvMachineName);
        TextView content = holder.getView(R.id.tvContent);


        // The submitter name for the title is read from approver1; when that user is null the
        // title stays empty, while the rest of the header still fills.
        User applicant = approval.getApprover1();
        Approval.MaintainBean maintain = approval.getMaintain();
        Approval.RepairBean repair = approval.getRepair();

        // Only types 1 and 2 fill the title, the content label, the machine name and the content.
        // Type 1 reads the repair bean and type 2 reads the maintain bean. Any other type leaves
        // these views empty.
        title.setText("");
        title2.setText("");
        machineName.setText("");
        content.setText("");
        // Type 1 example: approver1 with name X gives the title "X提交的维修审批" and the label "维修内容：",
        // followed by the repair's equipment name and explain text.
        if (approval.getType() == 1) {
            title2.setText("维修内容：");
            if (applicant!=null){
                title.setText(applicant.getName() + "提交的维修审批");
            }
            // A missing repair bean leaves the machine name and content blank, but the label still
            // reads 维修内容：.
            if (repair!=null){
                machineName.setText(repair.getEquipment().getName());
                content.setText(repair.getExplain());
            }

        } else if (approval.getType() == 2) {
            // Same shape as type 1, with the maintenance label and title suffix, and the maintain
            // bean as the data source.
            title2.setText("保养内容：");
            if (applicant != null) {
                title.setText(applicant.getName() + "提交的保养审批");
            }
            if (maintain != null) {
                machineName.setText(maintain.getEquipment().getName());
                content.setText(maintain.getExplain());
            }
        }

        // The date is set for every type, from approvalTime1 with minute precision (pattern
        // yyyy-MM-dd HH:mm); DateUtils does the conversion.
        date.setText(DateUtils.convertToString(approval.getApprovalTime1(),"yyyy-MM-dd HH:mm"));
        // Status N highlights the leading steps with shape_point_selected and #3FA1E7. Status 2,
        // for example, marks point1–2, view1–2 and step1–2. Statuses 3 and 4 both mark three
        // steps. Status 7 marks all six dots and labels but only five connectors, because only
        // five exist. A status outside 1–7 marks no step. A recycled row starts with none marked.
        for (View point : new View[]{point1, point2, point3, point4, point5, point6}) {
            // setBackgroundColor replaces any drawable background, so this also removes the
            // shape_point_selected drawable a dot received in an earlier bind.
            point.setBackgroundColor(Color.parseColor("#CCCCCC"));
        }
        for (View line : new View[]{view1, view2, view3, view4, view5}) {
            line.setBackgroundColor(Color.parseColor("#CCCCCC"));
        }
        for (TextView step : new TextView[]{tv1, tv2, tv3, tv4, tv5, tv6}) {
            step.setTextColor(Color.parseColor("#999999"));
        }
        // Each case repeats the highlight calls for its whole run instead of falling through, so
        // adding a step means editing every later case.
        switch (approval.getStatus()) {
            case 1:
                point1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                view1.setBackgroundColor(Color.parseColor("#3FA1E7"));
                tv1.setTextColor(Color.parseColor("#3FA1E7"));
                break;
            case 2:
                point1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                view1.setBackgroundColor(Color.parseColor("#3FA1E7"));
                tv1.setTextColor(Color.parseColor("#3FA1E7"));
                point2.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                view2.setBackgroundColor(Color.parseColor("#3FA1E7"));
                tv2.setTextColor(Color.parseColor("#3FA1E7"));
                break;
            case 3:
                point1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                point2.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                point3.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                view1.setBackgroundColor(Color.parseColor("#3FA1E7"));
                view2.setBackgroundColor(Color.parseColor("#3FA1E7"));
                view3.setBackgroundColor(Color.parseColor("#3FA1E7"));
                tv1.setTextColor(Color.parseColor("#3FA1E7"));
                tv2.setTextColor(Color.parseColor("#3FA1E7"));
                tv3.setTextColor(Color.parseColor("#3FA1E7"));
                break;
            case 4:
                point1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                point2.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                point3.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                view1.setBackgroundColor(Color.parseColor("#3FA1E7"));
                view2.setBackgroundColor(Color.parseColor("#3FA1E7"));
                view3.setBackgroundColor(Color.parseColor("#3FA1E7"));
                tv1.setTextColor(Color.parseColor("#3FA1E7"));
                tv2.setTextColor(Color.parseColor("#3FA1E7"));
                tv3.setTextColor(Color.parseColor("#3FA1E7"));
                break;
            // From here the count runs one behind the status: status 5 marks four dots, four
            // connectors and four labels.
            case 5:
                point1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                point2.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                point3.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                point4.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                view1.setBackgroundColor(Color.parseColor("#3FA1E7"));
                view2.setBackgroundColor(Color.parseColor("#3FA1E7"));
                view3.setBackgroundColor(Color.parseColor("#3FA1E7"));
                view4.setBackgroundColor(Color.parseColor("#3FA1E7"));
                tv1.setTextColor(Color.parseColor("#3FA1E7"));
                tv2.setTextColor(Color.parseColor("#3FA1E7"));
                tv3.setTextColor(Color.parseColor("#3FA1E7"));
                tv4.setTextColor(Color.parseColor("#3FA1E7"));
                break;
            // Status 6 marks five dots and five labels, and with them all five connectors.
            case 6:
                point1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                point2.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                point3.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                point4.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                point5.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                view1.setBackgroundColor(Color.parseColor("#3FA1E7"));
                view2.setBackgroundColor(Color.parseColor("#3FA1E7"));
                view3.setBackgroundColor(Color.parseColor("#3FA1E7"));
                view4.setBackgroundColor(Color.parseColor("#3FA1E7"));
                view5.setBackgroundColor(Color.parseColor("#3FA1E7"));
                tv1.setTextColor(Color.parseColor("#3FA1E7"));
                tv2.setTextColor(Color.parseColor("#3FA1E7"));
                tv3.setTextColor(Color.parseColor("#3FA1E7"));
                tv4.setTextColor(Color.parseColor("#3FA1E7"));
                tv5.setTextColor(Color.parseColor("#3FA1E7"));
                break;
            case 7:
                point1.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                point2.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                point3.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                point4.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                point5.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                point6.setBackground(getContext().getResources().getDrawable(R.drawable.shape_point_selected));
                view1.setBackgroundColor(Color.parseColor("#3FA1E7"));
                view2.setBackgroundColor(Color.parseColor("#3FA1E7"));
                view3.setBackgroundColor(Color.parseColor("#3FA1E7"));
                view4.setBackgroundColor(Color.parseColor("#3FA1E7"));
                view5.setBackgroundColor(Color.parseColor("#3FA1E7"));
                tv1.setTextColor(Color.parseColor("#3FA1E7"));
                tv2.setTextColor(Color.parseColor("#3FA1E7"));
                tv3.setTextColor(Color.parseColor("#3FA1E7"));
                tv4.setTextColor(Color.parseColor("#3FA1E7"));
                tv5.setTextColor(Color.parseColor("#3FA1E7"));
                tv6.setTextColor(Color.parseColor("#3FA1E7"));
                break;
        }

    }
}
