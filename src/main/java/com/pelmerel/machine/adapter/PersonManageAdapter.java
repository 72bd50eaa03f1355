/*
 * Binds each User to a row of item_person_manage_recycler: avatar, name, a colored role label,
 * phone and the current company's name. Whether the row's action layout or its selection checkbox
 * shows depends on two things: the signed-in role from RoleManager and the selectMode fixed at
 * construction. The checkbox writes its state into the User, so the selection lives in the data
 * list.
 */
package com.pelmerel.machine.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.manager.CompanyManager;
import com.pelmerel.machine.manager.RoleManager;
import com.pelmerel.machine.proj.User;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PersonManageAdapter extends BaseQuickAdapter<User,BaseViewHolder> {

    /**
     * Set by the constructor; when true, every row shows the checkbox and hides the action layout,
     * whatever the role.
     */
    boolean selectMode = false;

    public PersonManageAdapter(boolean selectMode) {
        super(R.layout.item_person_manage_recycler);

        this.selectMode = selectMode;
    }

    @Override
    protected void convert(BaseViewHolder holder, User user) {

        LinearLayout layout = holder.getView(R.id.layout);
        final CheckBox checkbox = holder.getView(R.id.checkbox);

        // The layout shows when the current RoleManager role is 1 or 2 and hides for any other
        // role; selectMode below can hide it again.
        if (RoleManager.getInstance().getRole() == 1 || RoleManager.getInstance().getRole() == 2) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }

        if(selectMode){
            checkbox.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        }else{
            checkbox.setVisibility(View.GONE);
        }

        // The listener is replaced before setChecked, so restoring this User's state cannot fire a
        // recycled holder's old listener and overwrite the previous User's selection.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                user.setSelected(isChecked);
            }
        });
        checkbox.setChecked(user.isSelected());

        ImageView ivHeader = holder.getView(R.id.ivHeadIcon);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvRole = holder.getView(R.id.tvRole);
        TextView tvPhone = holder.getView(R.id.tvPhone);
        TextView tvCom = holder.getView(R.id.tvCom);

        Glide.with(getContext()).load(user.getHeadIcon()).error(R.drawable.ic_head_default).into(ivHeader);
        tvName.setText(user.getName());
        int role = user.getRole();
        // Roles 1 to 4 each get their own label text and background color. Any other value sets
        // neither, so the label keeps what the view already held.
        switch (role){
            case 1:
                tvRole.setText("总负责人");
                tvRole.setBackgroundColor(getContext().getResources().getColor(R.color.jingbao));
                break;
            case 2:
                tvRole.setText("公司管理员");
                tvRole.setBackgroundColor(getContext().getResources().getColor(R.color.teji));
                break;
            case 3:
                tvRole.setText("现场管理员");
                tvRole.setBackgroundColor(getContext().getResources().getColor(R.color.jinji));
                break;
            case 4:
                tvRole.setText("设备操作员");
                tvRole.setBackgroundColor(getContext().getResources().getColor(R.color.yiban));
                break;
        }
        tvPhone.setText(user.getPhone());
        // Every row shows the company held by CompanyManager, not a company read from the User.
        tvCom.setText(CompanyManager.getInstance().getCompany().getName());
    }
}
