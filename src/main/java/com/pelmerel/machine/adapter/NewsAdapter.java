/*
 * Binds a News item's title, source and date strings into the three text views of an
 * item_news_recycler row, with no formatting applied.
 */
package com.pelmerel.machine.adapter;

import com.pelmerel.machine.R;
import com.pelmerel.machine.proj.News;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class NewsAdapter extends BaseQuickAdapter<News, BaseViewHolder> {
    public NewsAdapter() {
        super(R.layout.item_news_recycler);
    }

    @Override
    protected void convert(BaseViewHolder holder, News news) {
        holder.setText(R.id.tvTitle,news.getTitle());
        holder.setText(R.id.tvSource,news.getSource());
        holder.setText(R.id.tvTime,news.getDate());
    }
}
