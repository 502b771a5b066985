/*
 * Binds each ChapterEntity of a caller-owned list into a ReaderChapterListAdapterBinding row. A
 * row shows the name, is selected and in the theme colour when its chapter_id equals
 * currentChapterId, and shows a lock icon decided per row. Colours come from PageMode at bind
 * time. Taps go to the listener with the holder's position at that moment.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_reader.database.entities.ChapterEntity;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderChapterListAdapterBinding;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;

import java.util.List;

/**
 * The chapters of the catalogue pop: each row shows the chapter name, the chapter being read is
 * selected, and a priced chapter not yet unlocked shows the lock. Type 1 is a local book (its
 * chapters are never locked).
 */
public class ChapterListAdapter extends RecyclerView.Adapter<ChapterListAdapter.ChapterHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position, ChapterEntity chapter);
    }

    /**
     * Held by reference, not copied; changes need a notify from the caller.
     */
    public final List<ChapterEntity> chapters;
    public final int bookId;
    public final short type;
    /**
     * 0 until set. Moving the highlight needs a rebind of both the old and the new row.
     */
    public int currentChapterId;
    /**
     * May be null, in which case taps are ignored.
     */
    public OnItemClickListener onItemClickListener;

    public ChapterListAdapter(List<ChapterEntity> chapters, int bookId, short type) {
        this.chapters = chapters;
        this.bookId = bookId;
        this.type = type;
    }

    /**
     * Only rows bound after this call use the new id.
     */
    public void setCurrentChapterId(int currentChapterId) {
        this.currentChapterId = currentChapterId;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ChapterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChapterHolder(ReaderChapterListAdapterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChapterHolder holder, int position) {
        ChapterEntity chapter = chapters.get(position);
        holder.binding.chapterNameTv.setText(chapter.name);
        // Matched by chapter_id, not by list position, so the highlight follows the chapter if the
        // list is reordered.
        boolean current = chapter.chapter_id == currentChapterId;
        // Reset on every bind, because a recycled holder may carry the previous row's state.
        holder.binding.chapterNameTv.setSelected(current);
        holder.binding.chapterNameTv.setTextColor(current ? PageMode.getThemeColor() : PageMode.getTextColor());
        // Example: price 5 and unlocked 0 in a type 2 book shows the lock. The same chapter in a
        // type 1 book, or one with price 0 or unlocked 1, does not.
        boolean locked = type != 1 && chapter.price > 0 && chapter.unlocked == 0;
        // GONE rather than INVISIBLE, so a row without the lock keeps no space for it. It is set
        // both ways because holders are recycled.
        holder.binding.lockIv.setVisibility(locked ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, and NO_POSITION is skipped.
            int pos = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(pos, chapters.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return chapters == null ? 0 : chapters.size();
    }

    public static class ChapterHolder extends RecyclerView.ViewHolder {
        public final ReaderChapterListAdapterBinding binding;

        /**
         * The binding's root becomes itemView.
         */
        public ChapterHolder(ReaderChapterListAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
