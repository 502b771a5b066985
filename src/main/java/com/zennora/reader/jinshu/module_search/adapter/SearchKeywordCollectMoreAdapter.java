/*
 * Binds the single row that tells how many collected items lie beyond those shown.
 * onBindViewHolder hides the row's text unless the item says more exist and gives a positive
 * count; otherwise it fills the text from the search_more_collect format string with that count.
 */
package com.zennora.reader.jinshu.module_search.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.data.bean.KeywordCollectMoreItemBean;

/**
 * The single "more" row under the collected items: how many more there are, shown while there are.
 */
public class SearchKeywordCollectMoreAdapter extends BaseQuickAdapter<KeywordCollectMoreItemBean, QuickViewHolder> {

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.search_item_collect_more, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable KeywordCollectMoreItemBean item) {
        // Example: has_more true with count 0 gives false, so a zero is never shown; a null item
        // also hides the text.
        boolean more = item != null && item.getHas_more() && item.getCount() > 0;
        holder.setGone(R.id.tv_more_collect, !more);
        if (more) {
            holder.setText(R.id.tv_more_collect, holder.itemView.getContext().getString(R.string.search_more_collect, item.getCount()));
        }
    }
}
