/*
 * Lists the words related to what the user is typing, one row per related-word bean, using the
 * search_item_keyword layout.
 */
package com.zennora.reader.jinshu.module_search.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.zennora.reader.jinshu.module_search.R;
import com.zennora.reader.jinshu.module_search.data.bean.AssociateDataBean;

/**
 * The words related to the typed text, one a row.
 */
public class SearchKeywordAdapter extends BaseQuickAdapter<AssociateDataBean.RelatedBean, QuickViewHolder> {

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Shares the row layout and tv_keyword text view with the collect adapter.
        return new QuickViewHolder(R.layout.search_item_keyword, parent);
    }

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable AssociateDataBean.RelatedBean item) {
        // Reads the related_word field directly; a null item shows an empty row.
        holder.setText(R.id.tv_keyword, item == null ? "" : item.related_word);
    }
}
