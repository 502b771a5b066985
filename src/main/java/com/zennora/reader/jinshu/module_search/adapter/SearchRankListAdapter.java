/*
 * Binds each rank entry to one line of text by casting the row's root view to TextView, so
 * search_rank_card_item must have a TextView as its root.
 */
package com.zennora.reader.jinshu.module_search.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.data.SearchRankItemBean;

/**
 * The entries of one search rank, one line each, the top three with their place.
 */
public class SearchRankListAdapter extends BaseQuickAdapter<SearchRankItemBean, QuickViewHolder> {

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.search_rank_card_item, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable SearchRankItemBean item) {
        // A null item leaves the row as it was. Example: place 2 with title X shows "2 X"; place 0
        // shows just X.
        if (item != null) {
            ((TextView) holder.itemView).setText(item.getPlace() > 0 ? item.getPlace() + " " + item.getTitle() : item.getTitle());
        }
    }
}
