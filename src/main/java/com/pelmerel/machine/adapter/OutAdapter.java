/*
 * Binds each Machine to a row of item_out_recycler: its photo loads through Glide, and its name,
 * code, specification and type name show as text. The row also has an editable original-price
 * field. That field works both ways: convert fills it from the Machine, and a watcher writes each
 * parsable edit straight back into that same Machine. The adapter's data list therefore holds the
 * prices the user typed.
 */
package com.pelmerel.machine.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Machine;
import com.pelmerel.machine.utils.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class OutAdapter extends BaseQuickAdapter<Machine,BaseViewHolder> {

    public OutAdapter() {
        super(R.layout.item_out_recycler);
    }

    @Override
    protected void convert(BaseViewHolder holder, Machine machine) {
        ImageView ivMachine = holder.getView(R.id.ivMachine);
        Glide.with(getContext()).load(machine.getPhoto()).placeholder(R.drawable.ic_no_photo).error(R.drawable.ic_no_photo).into(ivMachine);
        TextView tvName = holder.getView(R.id.tvName);
        tvName.setText(machine.getName());
        TextView tvCode = holder.getView(R.id.tvCode);
        tvCode.setText(machine.getCode());
        TextView tvModel = holder.getView(R.id.tvModel);
        tvModel.setText(machine.getSpecification());
        TextView tvType = holder.getView(R.id.tvType);
        tvType.setText(machine.getType().getName());

        // The field is filled between Utils.unwatch and Utils.watch, so this row's new watcher is
        // handed over only after the model's price is already shown.
        EditText etPrice = holder.getView(R.id.etPrice);
        Utils.unwatch(etPrice);
        // A price of 0 shows as an empty field. Any other value goes through String.valueOf, so
        // 1500 shows as "1500.0".
        double price = machine.getOriginalPrice();
        if(price != 0){
            etPrice.setText(String.valueOf(price));
        }else {
            etPrice.setText("");
        }
        Utils.watch(etPrice, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, so clearing the field leaves the last stored price in the
                // Machine rather than setting it to 0.
                String priceString = etPrice.getText().toString();
                if(!TextUtils.isEmpty(priceString)){
                    try {
                        machine.setOriginalPrice(Double.parseDouble(priceString));
                    } catch (NumberFormatException e) {
                        // a lone "." is not a number yet: the last price stays
                    }
                }
            }
        });

    }
}
