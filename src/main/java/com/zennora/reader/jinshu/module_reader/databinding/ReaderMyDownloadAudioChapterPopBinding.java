/*
 * Declares the title, close icon and RecyclerView of the popup of downloaded chapters, plus the
 * static factories. The inflate overloads end in inflateInternal with this popup's layout id,
 * taking the default component when none is given. bind returns the binding of a view already
 * inflated from the layout, and the subclass supplies the three views from its mapped array.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * Binding of reader_my_download_audio_chapter_pop (generated form): the downloaded chapters of one audio book (title, close, list); no variables.
 */
public abstract class ReaderMyDownloadAudioChapterPopBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views the subclass passes in its slot order (title, close, then list); the subclass
   * passes 0 for _localFieldCount.
   */
  protected ReaderMyDownloadAudioChapterPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle,
      ImageView ivClose,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ReaderMyDownloadAudioChapterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate forms end in this overload, which casts the result to this type.
   */
  @NonNull
  @Deprecated
  public static ReaderMyDownloadAudioChapterPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReaderMyDownloadAudioChapterPopBinding>inflateInternal(inflater, R.layout.reader_my_download_audio_chapter_pop, root, attachToRoot, component);
  }

  @NonNull
  public static ReaderMyDownloadAudioChapterPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderMyDownloadAudioChapterPopBinding bind(@NonNull View view) {
    return (ReaderMyDownloadAudioChapterPopBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_my_download_audio_chapter_pop);
  }
}
