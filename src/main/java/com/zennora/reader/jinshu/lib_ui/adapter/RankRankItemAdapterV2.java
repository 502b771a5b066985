/*
 * RecyclerView adapter for a rank tab's books, built on BaseQuickAdapter with Object as the item
 * type so one list can hold either of two book classes. onBindViewHolder tells the two apart with
 * instanceof and reads id, cover, name, description and author from whichever class it got. It
 * passes those values to bind, which fills the shared row layout through RecyclerViewHolder's
 * setters.
 */
package com.zennora.reader.jinshu.lib_ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.lib_common.utils.JumpPageUtil;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;

/**
 * The books of one rank tab, numbered from 1: cover, name, description and author. The items are
 * CommonRankItemBean.BookObject (from the server) or BookObjectInner (handed over with the rank
 * block); a tap opens the book.
 */
public class RankRankItemAdapterV2 extends BaseQuickAdapter<Object, RecyclerViewHolder> {

    public final int rankChannelId;
    public final int classicSelectRankId;
    public final int tagId;

    public RankRankItemAdapterV2(int rankChannelId, int classicSelectRankId, int tagId) {
        this.rankChannelId = rankChannelId;
        this.classicSelectRankId = classicSelectRankId;
        this.tagId = tagId;
    }

    @NonNull
    @Override
    protected RecyclerViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, whichever book class it shows.
        return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(R.layout.lib_ui_item_rank_book, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position, @Nullable Object item) {
        // Assigned exactly once in either binding branch, so the click lambda below can capture
        // it.
        int bookId;
        if (item instanceof CommonRankItemBean.BookObject) {
            CommonRankItemBean.BookObject book = (CommonRankItemBean.BookObject) item;
            bookId = book.id;
            bind(holder, position, book.cover, book.name, book.description, book.author_name);
        } else if (item instanceof CommonRankItemBean.BookObjectInner) {
            CommonRankItemBean.BookObjectInner book = (CommonRankItemBean.BookObjectInner) item;
            bookId = book.id;
            bind(holder, position, book.cover, book.name, book.description, book.author_name);
        } else {
            // A null item or an item of any other type leaves the row as it is, with no new text
            // and no new listener.
            return;
        }
        // Opens the book by the id captured at bind time.
        holder.itemView.setOnClickListener(v -> JumpPageUtil.openBook(bookId, 0));
    }

    public void bind(RecyclerViewHolder holder, int position, String cover, String name, String description, String author) {
        // The displayed rank is the adapter position plus one, so the first row reads 1.
        holder.setText(R.id.rank_book_index, String.valueOf(position + 1));
        holder.setImageUrl(R.id.rank_book_cover, cover);
        holder.setText(R.id.rank_book_name, name);
        holder.setText(R.id.rank_book_desc, description);
        holder.setText(R.id.rank_book_author, author);
    }
}
