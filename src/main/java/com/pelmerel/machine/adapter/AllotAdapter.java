/*
 * Fills each machine row with its photo, name, code, specification, type name, manager name and a
 * comma-joined list of operator names. Glide loads the photo and shows the no-photo drawable both
 * while it loads and if the load fails.
 */
package com.pelmerel.machine.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.proj.User;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class AllotAdapter extends BaseQuickAdapter<Machine, BaseViewHolder> {

    public AllotAdapter() {
        super(R.layout.item_allot_recycler);
    }

    @Override
    protected void convert(BaseViewHolder helper, Machine item) {
        ImageView ivMachine = helper.getView(R.id.ivMachine);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvType = helper.getView(R.id.tvType);

        Glide.with(getContext()).load(item.getPhoto())
                .placeholder(R.drawable.ic_no_photo)
                .error(R.drawable.ic_no_photo)
                .into(ivMachine);

        tvName.setText(item.getName());

        TextView tvCode = helper.getView(R.id.tvCode);
        tvCode.setText(item.getCode());

        TextView tvModel = helper.getView(R.id.tvModel);
        tvModel.setText(item.getSpecification());

        // Precondition: the machine's type must not be null, because its name is read without a
        // check.
        tvType.setText(item.getType().getName());

        TextView tvManager = helper.getView(R.id.tvManager);
        User manager = item.getManager();
        if (manager != null) {
            tvManager.setText(manager.getName());
        }

        TextView tvOperator = helper.getView(R.id.tvOperator);
        List<User> users = item.getUsers();
        if (users != null) {
            StringBuilder userNames = new StringBuilder();
            for (int i = 0; i < users.size(); i++) {
                // The first name is added bare and each later name gets a leading comma, so users
                // A, B and C give "A,B,C". An empty list gives empty text.
                userNames.append(TextUtils.isEmpty(userNames) ? users.get(i).getName() : "," + users.get(i).getName());
            }
            tvOperator.setText(userNames.toString());
        }
    }

}
