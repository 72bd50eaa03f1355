/*
 * Shows a sectioned list. Header entries carry a String title and normal entries carry an Item
 * with a name and an icon resource, and each kind is bound into its own layout.
 */
package com.pelmerel.machine.adapter;

import android.widget.ImageView;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.Item;
import com.pelmerel.machine.proj.ItemSectionEntity;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class IndexAdapter extends BaseSectionQuickAdapter<ItemSectionEntity, BaseViewHolder> {

    public IndexAdapter() {
        super(R.layout.item_header_index_recycler);
        // The header layout goes to the constructor and the normal layout is set here, before any
        // row is bound.
        setNormalLayout(R.layout.item_index_recycler);
    }

    @Override
    protected void convertHeader(BaseViewHolder helper, ItemSectionEntity item) {
        if (item == null) {
            return;
        }
        // A header whose object is not a String keeps the text it had when inflated.
        if (item.getObject() instanceof String) {
            helper.setText(R.id.tvName, (String) item.getObject());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemSectionEntity item) {
        // Precondition: every non-header entry must hold an Item, or this cast throws
        // ClassCastException.
        Item model = (Item) item.getObject();
        helper.setText(R.id.tvName, model.getName());
        ImageView ivOperation = helper.getView(R.id.ivOperation);
        ivOperation.setImageResource(model.getResId());
    }
}
