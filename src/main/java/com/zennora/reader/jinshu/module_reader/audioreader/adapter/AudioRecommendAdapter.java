/*
 * Shows a list of recommended books as plain text rows, one book name per row. setData replaces
 * the rows, and onBindViewHolder fills each row and wires its tap. A tap reaches the listener
 * through onTextClicked, carrying the book and the row's position.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_reader.audioreader.model.BookInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Books recommended on the audio reader, one row each; a tap on the row or its name goes to the
 * listener.
 */
public class AudioRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<BookInfoBean> books = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public AudioRecommendAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<BookInfoBean> data) {
        books.clear();
        // Copies the given books into the adapter's own list, so later changes to the caller's
        // list do not show until setData is called again; notifyDataSetChanged then redraws every
        // row.
        books.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is a bare TextView with no layout params, so the RecyclerView's layout manager
        // gives it its default size.
        return new RecyclerView.ViewHolder(new TextView(context)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BookInfoBean book = books.get(position);
        TextView name = (TextView) holder.itemView;
        name.setText(book.getName());
        // The listener is read when the row is tapped, not when it is bound, so a listener set
        // after binding still receives taps.
        name.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The book is the one captured at bind time, while the position is read at tap
                // time and so reflects any moves made since binding.
                onItemClickListener.onTextClicked(book, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return books.size();
    }

    public interface OnItemClickListener {
        void onItemClickListener(BookInfoBean bookInfo, int position);

        void onTextClicked(BookInfoBean bookInfo, int position);
    }
}
