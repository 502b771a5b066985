/*
 * Lists the search results collected for the typed text in the search_item_keyword row. A result
 * with book details shows the book's name and author, and otherwise a collection's title.
 */
package com.zennora.reader.jinshu.module_search.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultData;

/**
 * The items collected for the typed text: a book's name and author, or a collection's title.
 */
public class SearchKeywordCollectAdapter extends BaseQuickAdapter<SearchResultData.ListBean, QuickViewHolder> {

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.search_item_keyword, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable SearchResultData.ListBean item) {
        // Stays "" when the item is null or has neither book details nor a collection.
        String text = "";
        if (item != null && item.book_detail != null) {
            // For example, a book named "Night Rain" by "Lin" shows "Night Rain · Lin". A null
            // name or author appears as the text "null", by Java string concatenation.
            text = item.book_detail.name + " · " + item.book_detail.author_name;
        } else if (item != null && item.collection != null) {
            text = item.collection.title;
        }
        holder.setText(R.id.tv_keyword, text);
    }
}
