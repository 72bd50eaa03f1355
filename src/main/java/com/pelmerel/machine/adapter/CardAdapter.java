/*
 * Binds each item into a card that shows its icon resource, its name and a count badge.
 */
package com.pelmerel.machine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Item;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CardAdapter extends BaseQuickAdapter<Item, BaseViewHolder> {

    public CardAdapter() {
        super(R.layout.item_index_card_recycler);
    }

    @Override
    protected void convert(BaseViewHolder helper, Item item) {
        ImageView ivOperation = helper.getView(R.id.ivOperation);
        ivOperation.setImageResource(item.getResId());

        TextView tvNum = helper.getView(R.id.tvNum);
        int num = item.getNum();
        // A count of zero hides the badge. Any other count, for example 3, shows the badge with
        // the text "3". The text is set in both cases.
        if (num == 0) {
            tvNum.setVisibility(View.GONE);
        } else {
            tvNum.setVisibility(View.VISIBLE);
        }
        tvNum.setText(String.valueOf(num));

        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getName());
    }
}
