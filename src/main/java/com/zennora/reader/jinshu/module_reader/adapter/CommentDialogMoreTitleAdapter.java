/*
 * Holds at most one string, submitted as an immutable list. setMoreText shows a row holding that
 * text. An empty list, from clear or a null or empty text, shows no row.
 */
package com.zennora.reader.jinshu.module_reader.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderItemCommentDialogMoreTitleBinding;

import java.util.Collections;

/**
 * The row under a chapter's first comments that loads the rest (view_paragraph_more): shown with
 * its text, gone when the text is empty or the row is cleared.
 */
public class CommentDialogMoreTitleAdapter extends BaseQuickAdapter<String, CommentDialogMoreTitleAdapter.VH> {

    public static class VH extends RecyclerView.ViewHolder {
        public final ReaderItemCommentDialogMoreTitleBinding binding;

        public VH(@NonNull ReaderItemCommentDialogMoreTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Null and empty text both submit an empty list, so a blank row is never shown.
     */
    public void setMoreText(String text) {
        submitList(text == null || text.isEmpty() ? Collections.emptyList() : Collections.singletonList(text));
    }

    public void clear() {
        submitList(Collections.emptyList());
    }

    @NonNull
    @Override
    protected VH onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new VH(ReaderItemCommentDialogMoreTitleBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull VH holder, int position, @Nullable String item) {
        // The row text is exactly the submitted string; no count is formatted here.
        holder.binding.viewParagraphMore.setText(item);
    }
}
