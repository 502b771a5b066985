/*
 * Adapter over a caller-owned bookmark list. It inflates reader_book_mark_item into MarkHolder,
 * which looks up its views once. Colours are resolved at bind time, the background from bgColorRes
 * and the text from the current PageMode, so a change to either shows only after the rows are
 * rebound. Taps report the holder's current position and the bookmark at it.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.database.entities.BookMarkEntity;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;

import java.util.List;

/**
 * The bookmarks of the catalogue pop: chapter name, marked text and the time it was added, on
 * the pop's background colour.
 */
public class BookMarkAdapter extends RecyclerView.Adapter<BookMarkAdapter.MarkHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, BookMarkEntity bookMark);
    }

    public final Activity activity;
    /**
     * Held by reference, not copied, so the caller must notify the adapter after changing it. Null
     * is allowed and reads as an empty list.
     */
    public final List<BookMarkEntity> bookMarks;
    /**
     * A colour resource id, resolved with ContextCompat on each bind; it is white until
     * setBgColorRes is called.
     */
    public int bgColorRes = R.color.white;
    /**
     * May stay null, in which case taps do nothing.
     */
    public OnItemClickListener onItemClickListener;

    public BookMarkAdapter(Activity activity, List<BookMarkEntity> bookMarks) {
        this.activity = activity;
        this.bookMarks = bookMarks;
    }

    /**
     * Affects only rows bound after the call; shown rows repaint only after a notify.
     */
    public void setBgColorRes(int bgColorRes) {
        this.bgColorRes = bgColorRes;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public MarkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MarkHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.reader_book_mark_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MarkHolder holder, int position) {
        BookMarkEntity mark = bookMarks.get(position);
        // Set on every bind, because a recycled holder keeps the colour of the row it showed
        // before.
        holder.itemView.setBackgroundColor(ContextCompat.getColor(activity, bgColorRes));
        // Chapter and content text share the mode's colour; the time keeps the layout's colour.
        int textColor = ContextCompat.getColor(activity, PageMode.getCurrentMode().getTextColorRes());
        holder.chapterTv.setText(mark.chapter_name);
        holder.chapterTv.setTextColor(textColor);
        holder.contentTv.setText(mark.content);
        holder.contentTv.setTextColor(textColor);
        holder.timeTv.setText(mark.add_dt);
        // A new listener is set on each bind, replacing the one the recycled holder carried.
        holder.itemView.setOnClickListener(v -> {
            // The position is read when tapped, not captured at bind, so it stays right after
            // inserts or removals. NO_POSITION, a row being removed, is ignored.
            int pos = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(pos, bookMarks.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return bookMarks == null ? 0 : bookMarks.size();
    }

    public static class MarkHolder extends RecyclerView.ViewHolder {
        public final TextView chapterTv;
        public final TextView contentTv;
        public final TextView timeTv;

        public MarkHolder(View itemView) {
            super(itemView);
            // These ids must exist in reader_book_mark_item, or the fields are null and binding
            // throws.
            chapterTv = itemView.findViewById(R.id.book_mark_chapter_tv);
            contentTv = itemView.findViewById(R.id.book_mark_content_tv);
            timeTv = itemView.findViewById(R.id.book_mark_time_tv);
        }
    }
}
