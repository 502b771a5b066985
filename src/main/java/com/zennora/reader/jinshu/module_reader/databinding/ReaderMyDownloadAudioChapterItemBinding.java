/*
 * Declares the four views of a downloaded audio chapter row and the static factories that build
 * it. Every inflate path ends in inflateInternal with this row's layout id, using the default
 * component when none is given. The subclass takes the views from its mapped array in constructor
 * order.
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
import com.zennora.reader.jinshu.module_reader.R;

/**
 * Binding of reader_my_download_audio_chapter_item (generated form): a downloaded audio chapter row (name, duration, delete); no variables.
 */
public abstract class ReaderMyDownloadAudioChapterItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final ImageView durationIcon;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ImageView ivDelete;

  /**
   * The view parameters arrive in the order of the subclass's array slots 1 to 4, and this
   * constructor only stores them.
   */
  protected ReaderMyDownloadAudioChapterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvChapterName,
      ImageView durationIcon,
      TextView tvDuration,
      ImageView ivDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChapterName = tvChapterName;
    this.durationIcon = durationIcon;
    this.tvDuration = tvDuration;
    this.ivDelete = ivDelete;
  }

  @NonNull
  public static ReaderMyDownloadAudioChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderMyDownloadAudioChapterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout under root, attaching it only when attachToRoot is
    // true, and returns the binding for it.
    return ViewDataBinding.<ReaderMyDownloadAudioChapterItemBinding>inflateInternal(inflater, R.layout.reader_my_download_audio_chapter_item, root, attachToRoot, component);
  }

  @NonNull
  public static ReaderMyDownloadAudioChapterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is returned detached.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderMyDownloadAudioChapterItemBinding bind(@NonNull View view) {
    return (ReaderMyDownloadAudioChapterItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_my_download_audio_chapter_item);
  }
}
