/*
 * Typed handle to the reader_my_audio_download_empty layout, which exposes no views or variables.
 * Its static methods inflate the layout or bind an existing view through DataBindingUtil and
 * return the concrete subclass.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * Binding of reader_my_audio_download_empty (generated form): the download list's empty row; no view of it is looked up by id and it has no variables.
 */
public abstract class ReaderMyAudioDownloadEmptyBinding extends ViewDataBinding {
  /**
   * Forwards to the base class only, as there is nothing of its own to store.
   */
  protected ReaderMyAudioDownloadEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ReaderMyAudioDownloadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReaderMyAudioDownloadEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This four-argument form is marked deprecated; the three-argument form above reaches it with
    // DataBindingUtil's default component, which is null unless one was registered.
    return ViewDataBinding.<ReaderMyAudioDownloadEmptyBinding>inflateInternal(inflater, R.layout.reader_my_audio_download_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ReaderMyAudioDownloadEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ReaderMyAudioDownloadEmptyBinding bind(@NonNull View view) {
    // The layout id lets DataBindingUtil choose the binding class that matches the cast.
    return (ReaderMyAudioDownloadEmptyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reader_my_audio_download_empty);
  }
}
