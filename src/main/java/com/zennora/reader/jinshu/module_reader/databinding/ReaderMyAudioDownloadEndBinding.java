/*
 * Declares the typed view fields of the finished-download row and the static ways to get one:
 * inflate from the layout, or bind a view that was already inflated. Every inflate overload ends
 * in inflateInternal with the row's layout id, and the default component is filled in when the
 * caller gives none. The concrete subclass fills the four fields from its mapped view array.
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
 * Binding of reader_my_audio_download_end (generated form): a finished download row (cover, audio tag, name, chapters downloaded); no variables.
 */
public abstract class ReaderMyAudioDownloadEndBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView audioTag;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDownloadInfo;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the final view fields
   * are assigned once here.
   */
  protected ReaderMyAudioDownloadEndBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCover,
      TextView audioTag,
      TextView tvName,
      TextView tvDownloadInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.audioTag = audioTag;
    this.tvName = tvName;
    this.tvDownloadInfo = tvDownloadInfo;
  }

  @NonNull
  public static ReaderMyAudioDownloadEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderMyAudioDownloadEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReaderMyAudioDownloadEndBinding>inflateInternal(inflater, R.layout.reader_my_audio_download_end, root, attachToRoot, component);
  }

  @NonNull
  public static ReaderMyAudioDownloadEndBinding inflate(@NonNull LayoutInflater inflater) {
    // This form has no parent and does not attach, so the root comes back detached and no parent's
    // layout params are applied.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for view against this layout's id and casts it to this type.
   */
  public static ReaderMyAudioDownloadEndBinding bind(@NonNull View view) {
    return (ReaderMyAudioDownloadEndBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_my_audio_download_end);
  }
}
