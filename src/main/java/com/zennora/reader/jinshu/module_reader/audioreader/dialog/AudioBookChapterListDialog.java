/*
 * Shows an audio book's chapters in a dialog, with an optional banner for the latest chapter. It
 * also offers a button that switches the order between first-first and last-first. setData fills
 * the list, applying the current order, and marks the playing chapter by chapter id. An inner
 * adapter reads the dialog's own list and playing chapter directly. Tapping a chapter closes the
 * dialog and reports it, the order button reports the new order, and cancelling reports a close.
 */
package com.zennora.reader.jinshu.module_reader.audioreader.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_reader.audioreader.model.AudioInfo;
import com.zennora.reader.jinshu.module_reader.databinding.ReaderDialogAudioBookChapterListBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The audio reader's chapter list: the book's latest chapter, its chapters (the one playing set
 * apart) in either order; a tap on a chapter plays it and closes the list.
 */
public class AudioBookChapterListDialog extends AppCompatDialog {
    private final ReaderDialogAudioBookChapterListBinding binding;
    private final List<AudioInfo> chapters = new ArrayList<>();
    /**
     * The chapter being played; rows match it by chapter id only. If it is null, no row is
     * highlighted.
     */
    private AudioInfo playing;
    /** 0: first chapter first, 1: last chapter first. */
    private int sortType;
    private OnDialogClickListener listener;

    public AudioBookChapterListDialog(@NonNull Context context) {
        super(context);
        binding = ReaderDialogAudioBookChapterListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is an inner class with no copy of its own, so after any change to chapters
        // or playing the dialog must call notifyDataSetChanged through getAdapter.
        binding.recyclerView.setAdapter(new ChapterAdapter());
        binding.fastScrollBar.setRecyclerView(binding.recyclerView);
        binding.sortType.setOnClickListener(v -> {
            // Flips 0 to 1 and 1 to 0. The list is reversed in place rather than fetched again, so
            // the rows match the new order at once; the listener hears of it after the redraw.
            sortType = 1 - sortType;
            Collections.reverse(chapters);
            binding.sortType.setText(sortType == 0 ? "正序" : "倒序");
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            if (listener != null) {
                listener.onSortBtnClick(sortType);
            }
        });
        // Fires only on cancel, such as back or a tap outside. The dismiss call on a chapter tap
        // is not a cancel, so it does not report a close.
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCloseClick();
            }
        });
    }

    /**
     * Returns the dialog for chaining. The given list is copied, so reversing it here leaves the
     * caller's list unchanged. It is expected in order 0, and is reversed when order 1 is active
     * so a reopened list keeps the chosen order.
     */
    public AudioBookChapterListDialog setData(String lastUpdateChapter, AudioInfo playing, List<AudioInfo> chapterList, boolean showUpdate) {
        this.playing = playing;
        chapters.clear();
        chapters.addAll(chapterList);
        if (sortType == 1) {
            Collections.reverse(chapters);
        }
        binding.updateInfo.setText(lastUpdateChapter);
        // The banner shows only when showUpdate is true and the text is neither null nor empty;
        // the text is set either way.
        binding.updateLayout.setVisibility(showUpdate && lastUpdateChapter != null && !lastUpdateChapter.isEmpty() ? android.view.View.VISIBLE : android.view.View.GONE);
        binding.sortType.setText(sortType == 0 ? "正序" : "倒序");
        binding.recyclerView.getAdapter().notifyDataSetChanged();
        return this;
    }

    public AudioBookChapterListDialog setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    private class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(32, 24, 32, 24);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            AudioInfo chapter = chapters.get(position);
            TextView row = (TextView) holder.itemView;
            row.setText(chapter.getTitle());
            // Matching by id means a different AudioInfo object for the same chapter is still
            // highlighted.
            boolean current = playing != null && playing.getChapterId() == chapter.getChapterId();
            row.setTextColor(current ? Color.parseColor("#FFFA9B00") : Color.parseColor("#FF333333"));
            row.setOnClickListener(v -> {
                // The dialog is dismissed before the listener runs, so a listener that opens
                // another dialog does not stack it on this one.
                dismiss();
                if (listener != null) {
                    listener.onChapterItemClick(chapter);
                }
            });
        }

        @Override
        public int getItemCount() {
            return chapters.size();
        }
    }

    public interface OnDialogClickListener {
        void onCloseClick();

        void onChapterItemClick(AudioInfo itemData);

        void onSortBtnClick(int sortType);

        void onJumpSetClick();

        void onJumpUpgradeClick(AudioInfo itemData);
    }
}
