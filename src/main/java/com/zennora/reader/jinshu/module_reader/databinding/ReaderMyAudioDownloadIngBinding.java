/*
 * Declares the name label and progress bar of an in-progress download row, and the static
 * factories for it. The inflate overloads all end in inflateInternal with this row's layout id,
 * filling in the default component when none is passed. The concrete subclass hands the two views
 * from its mapped array to the constructor.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * Binding of reader_my_audio_download_ing (generated form): a download in progress (name and progress); no variables.
 */
public abstract class ReaderMyAudioDownloadIngBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  @NonNull
  public final ProgressBar progressBar;

  protected ReaderMyAudioDownloadIngBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ReaderMyAudioDownloadIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderMyAudioDownloadIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is passed through untyped; inflateInternal returns the binding created for the
    // layout, cast to this type.
    return ViewDataBinding.<ReaderMyAudioDownloadIngBinding>inflateInternal(inflater, R.layout.reader_my_audio_download_ing, root, attachToRoot, component);
  }

  @NonNull
  public static ReaderMyAudioDownloadIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Works on a view already inflated from this layout and returns its binding through the default
   * component.
   */
  public static ReaderMyAudioDownloadIngBinding bind(@NonNull View view) {
    return (ReaderMyAudioDownloadIngBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_my_audio_download_ing);
  }
}
