/*
 * Shows the user's past search keywords as chips, one per plain string item, in the shared
 * search_item_word layout.
 */
package com.zennora.reader.jinshu.module_search.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.zennora.reader.jinshu.module_search.R;

/**
 * The search history: one keyword a chip.
 */
public class SearchHistoryAdapter extends BaseQuickAdapter<String, QuickViewHolder> {

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Uses the same chip layout as the hot-word adapter.
        return new QuickViewHolder(R.layout.search_item_word, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable String item) {
        // The item is passed on unchecked, unlike the hot-word adapter, which turns a null item
        // into "".
        holder.setText(R.id.tv_word, item);
    }
}
