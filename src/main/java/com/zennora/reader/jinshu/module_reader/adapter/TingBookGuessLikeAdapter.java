/*
 * Lists guessed-like books by title, one inflated row per book. Each row's click builds a JSON
 * extra with the book's id, cpack and upack, and sends it as a click stat tagged with the page's
 * extSourceId and pageCode. It then routes through ARouter to the audio container path, passing
 * the book id as an int extra. The constructor values are read only inside that click handler.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.data.bean.GuessLikeBookBean;

import org.json.JSONObject;

import java.util.List;

/**
 * The audio reader's "you may like" list: one row a book; a tap reports the click and opens the
 * book in the audio reader.
 */
public class TingBookGuessLikeAdapter extends RecyclerView.Adapter<TingBookGuessLikeAdapter.Holder> {
    private final List<GuessLikeBookBean> books;
    private final Context context;
    /**
     * Passed unchanged as the first two arguments of every click stat.
     */
    private final String extSourceId;
    private final String pageCode;

    public TingBookGuessLikeAdapter(List<GuessLikeBookBean> books, Context context, String extSourceId, String pageCode) {
        this.books = books;
        this.context = context;
        this.extSourceId = extSourceId;
        this.pageCode = pageCode;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.reader_ting_book_guess_like_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The click lambda captures this book at bind time, and a rebind replaces the listener, so
        // a recycled row always opens the book it now shows.
        GuessLikeBookBean book = books.get(position);
        holder.title.setText(book.getTitle());
        holder.itemView.setOnClickListener(v -> {
            JSONObject ext = new JSONObject();
            // put can throw a JSONException, and if it does the stat is still sent with whichever
            // keys were added before the failure.
            try {
                ext.put("book_id", book.getBook_id());
                ext.put("cpack", book.getCpack());
                ext.put("upack", book.getUpack());
            } catch (Exception ignored) {
            }
            // The click is reported before navigating, stamped with the current time in
            // milliseconds, and the two fixed codes are passed as they stand.
            NewStat.getInstance().onClick(extSourceId, pageCode, "wkr181024", "wkr18102401", null, System.currentTimeMillis(), ext);
            ARouter.getInstance().build("/reader/audio/container").withInt("book_id", book.getBook_id()).navigation(context);
        });
    }

    @Override
    public int getItemCount() {
        // The list is read without a null check, so the caller must pass a non-null list.
        return books.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_guess_like_title);
        }
    }
}
