/*
 * Binds each BookDetailEntity to a data-binding holder inflated from
 * reader_last_book_recommend_item. Each bind sets the name and author and loads the cover through
 * Glide.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderLastBookRecommendItemBinding;

/**
 * The books recommended on the book-end page, one card each: cover, name and author.
 */
public class LastBookAdapter extends BaseQuickAdapter<BookDetailEntity, DataBindingHolder<ReaderLastBookRecommendItemBinding>> {

    @Override
    protected void onBindViewHolder(@NonNull DataBindingHolder<ReaderLastBookRecommendItemBinding> holder, int position, @Nullable BookDetailEntity item) {
        // A null item leaves the holder unbound.
        if (item == null) {
            return;
        }
        ReaderLastBookRecommendItemBinding binding = holder.getBinding();
        binding.tvName.setText(item.name);
        binding.tvAuthor.setText(item.author_name);
        // The load uses the adapter's getContext, which is valid only while the adapter is
        // attached.
        Glide.with(getContext()).load(item.cover).into(binding.ivCover);
    }

    @NonNull
    @Override
    protected DataBindingHolder<ReaderLastBookRecommendItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // The holder inflates the layout itself, so the context argument is not needed here.
        return new DataBindingHolder<>(R.layout.reader_last_book_recommend_item, parent);
    }
}
