/*
 * Shows the hot search words as chips, writing each bean's keyword into the search_item_word
 * layout shared with the history list.
 */
package com.zennora.reader.jinshu.module_search.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.data.SearchHotWordBean;

/**
 * The hot search words: one word a chip.
 */
public class SearchHotWordAdapter extends BaseQuickAdapter<SearchHotWordBean, QuickViewHolder> {

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Uses the same chip layout and text view as the history adapter.
        return new QuickViewHolder(R.layout.search_item_word, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable SearchHotWordBean item) {
        // A null item shows an empty chip instead of reaching getKeyword.
        holder.setText(R.id.tv_word, item == null ? "" : item.getKeyword());
    }
}
