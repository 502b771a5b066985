/*
 * Gives typed access to the chapter-list dialog layout of the audio-book screen, so callers reach
 * its list, scroll bar and header controls without repeated lookups. inflate creates the layout
 * and hands its root to bind. bind finds seven required children in a fixed order and fails on the
 * first missing one, reporting its resource name. The constructor stores views looked up under
 * audio_reader_* ids in shorter fields, so the field names do not mirror the layout ids.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.view.RecyclerViewFastScrollBar;

public final class ReaderDialogAudioBookChapterListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerViewFastScrollBar fastScrollBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView sortType;

  @NonNull
  public final TextView updateInfo;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final View line;

  /**
   * The parameter order matches the lookup order in bind; each view is stored under a shorter
   * field name, for example audioReaderChapterRecyclerView goes into recyclerView.
   */
  public ReaderDialogAudioBookChapterListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerViewFastScrollBar audioReaderChapterFastScrollBar,
      @NonNull RecyclerView audioReaderChapterRecyclerView,
      @NonNull RelativeLayout audioReaderChapterToolbar, @NonNull TextView audioReaderSortType,
      @NonNull TextView audioReaderUpdateInfo, @NonNull LinearLayout audioReaderUpdateLayout,
      @NonNull View line) {
    this.rootView = rootView;
    this.fastScrollBar = audioReaderChapterFastScrollBar;
    this.recyclerView = audioReaderChapterRecyclerView;
    this.toolbar = audioReaderChapterToolbar;
    this.sortType = audioReaderSortType;
    this.updateInfo = audioReaderUpdateInfo;
    this.updateLayout = audioReaderUpdateLayout;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderDialogAudioBookChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderDialogAudioBookChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the dialog root, which bind and its RelativeLayout
    // cast require, while the parent still supplies layout params. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.reader_dialog_audio_book_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderDialogAudioBookChapterListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing
    int id;
    // Lookups run in the constructor's parameter order; the first null leaves id pointing at that
    // view and jumps past the return to the exception.
    missingId: {
      id = R.id.audio_reader_chapter_fastScrollBar;
      RecyclerViewFastScrollBar audioReaderChapterFastScrollBar = ViewBindings.findChildViewById(rootView, id);
      if (audioReaderChapterFastScrollBar == null) {
        break missingId;
      }

      id = R.id.audio_reader_chapter_recyclerView;
      RecyclerView audioReaderChapterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (audioReaderChapterRecyclerView == null) {
        break missingId;
      }

      id = R.id.audio_reader_chapter_toolbar;
      RelativeLayout audioReaderChapterToolbar = ViewBindings.findChildViewById(rootView, id);
      if (audioReaderChapterToolbar == null) {
        break missingId;
      }

      id = R.id.audio_reader_sort_type;
      TextView audioReaderSortType = ViewBindings.findChildViewById(rootView, id);
      if (audioReaderSortType == null) {
        break missingId;
      }

      id = R.id.audio_reader_update_info;
      TextView audioReaderUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (audioReaderUpdateInfo == null) {
        break missingId;
      }

      id = R.id.audio_reader_update_layout;
      LinearLayout audioReaderUpdateLayout = ViewBindings.findChildViewById(rootView, id);
      if (audioReaderUpdateLayout == null) {
        break missingId;
      }

      // The divider is looked up as a plain View, so a view of any type with this id satisfies it.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The root itself is not searched for ids; it is only cast, and it must be a RelativeLayout.
      return new ReaderDialogAudioBookChapterListBinding((RelativeLayout) rootView,
          audioReaderChapterFastScrollBar, audioReaderChapterRecyclerView,
          audioReaderChapterToolbar, audioReaderSortType, audioReaderUpdateInfo,
          audioReaderUpdateLayout, line);
    }
    // Example: if the sort text view is absent, the fast scroll bar, recycler view and toolbar
    // have already been found, id holds R.id.audio_reader_sort_type, and the message carries that
    // view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
