/*
 * Binds a Machine to an editable rental row in item_rent_out_recycler. The read-only part shows
 * photo, name, code, specification, type, manager, operators and the rent and delay cycles. Four
 * inputs take rent price, delay price, current dashboard reading and rental mode. Each input is
 * filled from the Machine and then watched, so edits go straight back into that same Machine and
 * the list's Machine objects carry what the user typed. Every input follows the same order:
 * Utils.unwatch, set text from the model, then Utils.watch with a new watcher.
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
import com.pelmerel.machine.proj.User;
import com.pelmerel.machine.utils.Utils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RentOutAdapter extends BaseQuickAdapter<Machine, BaseViewHolder> {

    public RentOutAdapter() {
        super(R.layout.item_rent_out_recycler);
    }

    @Override
    protected void convert(BaseViewHolder holder, final Machine machine) {
        ImageView ivMachine = holder.getView(R.id.ivMachine);
        TextView tvName = holder.getView(R.id.tvName);
        TextView tvCode = holder.getView(R.id.tvCode);
        TextView tvModel = holder.getView(R.id.tvModel);
        TextView tvType = holder.getView(R.id.tvType);

        Glide.with(getContext()).load(machine.getPhoto()).error(R.drawable.ic_no_photo).into(ivMachine);
        tvName.setText(machine.getName());
        tvCode.setText(machine.getCode());
        tvModel.setText(machine.getSpecification());
        tvType.setText(machine.getType().getName());

        TextView tvManager = holder.getView(R.id.tvManager);
        // A missing manager clears the text, so a recycled row never shows the previous Machine's
        // manager.
        User manager = machine.getManager();
        if (manager != null) {
            tvManager.setText(manager.getName());
        } else {
            tvManager.setText("");
        }

        TextView tvOperator = holder.getView(R.id.tvOperator);
        // Operator names are joined with commas, so users A and B give "A,B". A null list clears
        // the text, and an empty list yields an empty string.
        List<User> users = machine.getUsers();
        if (users != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < users.size(); i++) {
                // An empty buffer marks the first name, which gets no leading comma.
                sb.append(TextUtils.isEmpty(sb) ? users.get(i).getName() : "," + users.get(i).getName());
            }
            tvOperator.setText(sb.toString());
        } else {
            tvOperator.setText("");
        }

        TextView tvRentType = holder.getView(R.id.tvRentType);
        // Cycle text is set only when non-empty; otherwise tvRentType keeps what the view held.
        // The delay cycle below follows the same rule.
        String cycle = machine.getCycle();
        if (!TextUtils.isEmpty(cycle)) {
            tvRentType.setText(cycle);
        }

        TextView tvDelayType = holder.getView(R.id.tvDelayType);
        String delayCycle = machine.getDelayCycle();
        if (!TextUtils.isEmpty(delayCycle)) {
            tvDelayType.setText(delayCycle);
        }

        final EditText etRentPrice = holder.getView(R.id.etRentPrice);
        // Unwatch comes before setText and watch after it, so the text taken from the model is in
        // place before this row's watcher is handed over.
        Utils.unwatch(etRentPrice);
        double price = machine.getPrice();
        // A price of 0 counts as not entered and shows an empty field.
        if (price != 0) {
            etRentPrice.setText(Utils.doubleTrans(price));
        } else {
            etRentPrice.setText("");
        }
        Utils.watch(etRentPrice, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is skipped, so clearing the field keeps the last stored price instead
                // of writing 0. A parsable value such as "12.5" is stored as 12.5 on each
                // keystroke.
                String priceString = etRentPrice.getText().toString();
                if (!TextUtils.isEmpty(priceString)) {
                    try {
                        machine.setPrice(Double.parseDouble(priceString));
                    } catch (NumberFormatException e) {
                        // a lone "." is not a number yet: the last price stays
                    }
                }
            }
        });

        final EditText etDelayPrice = holder.getView(R.id.etDelayPrice);
        Utils.unwatch(etDelayPrice);
        // Same rule as the rent price: 0 shows as an empty field, and any other value goes through
        // Utils.doubleTrans.
        double delayPrice = machine.getDelayPrice();
        if (delayPrice != 0) {
            etDelayPrice.setText(Utils.doubleTrans(delayPrice));
        } else {
            etDelayPrice.setText("");
        }
        Utils.watch(etDelayPrice, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String priceString = etDelayPrice.getText().toString();
                if (!TextUtils.isEmpty(priceString)) {
                    try {
                        machine.setDelayPrice(Double.parseDouble(priceString));
                    } catch (NumberFormatException e) {
                        // a lone "." is not a number yet: the last price stays
                    }
                }
            }
        });

        final EditText etNowData = holder.getView(R.id.etNowData);
        Utils.unwatch(etNowData);
        // The integer inputs use the same zero-means-empty rule and show the value with
        // String.valueOf, so 350 shows as "350".
        int dashboardData = machine.getDashboardData();
        if (dashboardData != 0) {
            etNowData.setText(String.valueOf(dashboardData));
        } else {
            etNowData.setText("");
        }
        Utils.watch(etNowData, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Non-empty text is parsed with Integer.parseInt and stored as the Machine's
                // dashboard data; empty text leaves the stored value as it was.
                String nowData = etNowData.getText().toString();
                if (!TextUtils.isEmpty(nowData)) {
                    machine.setDashboardData(Integer.parseInt(nowData));
                }
            }
        });

        final EditText etSiJiNum = holder.getView(R.id.etSiJiNum);
        Utils.unwatch(etSiJiNum);
        // The etSiJiNum field is filled from, and writes back to, the Machine's rentalMode.
        int rentalMode = machine.getRentalMode();
        if (rentalMode != 0) {
            etSiJiNum.setText(String.valueOf(rentalMode));
        } else {
            etSiJiNum.setText("");
        }
        Utils.watch(etSiJiNum, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // As with the dashboard reading, only non-empty text reaches Integer.parseInt and
                // setRentalMode.
                String rentalMode = etSiJiNum.getText().toString();
                if (!TextUtils.isEmpty(rentalMode)) {
                    machine.setRentalMode(Integer.parseInt(rentalMode));
                }
            }
        });
    }
}
