/*
 * Binds the audio-book speed dialog layout to typed fields for its night-mode view, speed list,
 * toolbar and divider. inflate creates the layout and calls bind. bind checks the four required
 * children in order and either builds the holder or throws with the resource name of the first one
 * missing.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.reader.jinshu.module_reader.R;

public final class ReaderDialogAudioBookSpeedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View audioNightModel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final View line;

  /**
   * The recycler view and toolbar arrive under their audio_reader_speed_* parameter names and are
   * stored as recyclerView and toolbar.
   */
  public ReaderDialogAudioBookSpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull View audioNightModel, @NonNull RecyclerView audioReaderSpeedRecyclerView,
      @NonNull RelativeLayout audioReaderSpeedToolbar, @NonNull View line) {
    this.rootView = rootView;
    this.audioNightModel = audioNightModel;
    this.recyclerView = audioReaderSpeedRecyclerView;
    this.toolbar = audioReaderSpeedToolbar;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderDialogAudioBookSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderDialogAudioBookSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so bind receives the dialog root itself; it is added to the
    // parent only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.reader_dialog_audio_book_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderDialogAudioBookSpeedBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing
    int id;
    // Checked in the order night-mode view, speed list, toolbar, line; a missing view stops the
    // search there, so later views are not looked up.
    missingId: {
      id = R.id.audio_night_model;
      View audioNightModel = ViewBindings.findChildViewById(rootView, id);
      if (audioNightModel == null) {
        break missingId;
      }

      id = R.id.audio_reader_speed_recyclerView;
      RecyclerView audioReaderSpeedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (audioReaderSpeedRecyclerView == null) {
        break missingId;
      }

      id = R.id.audio_reader_speed_toolbar;
      RelativeLayout audioReaderSpeedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (audioReaderSpeedToolbar == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout for this cast to succeed.
      return new ReaderDialogAudioBookSpeedBinding((RelativeLayout) rootView, audioNightModel,
          audioReaderSpeedRecyclerView, audioReaderSpeedToolbar, line);
    }
    // The id left by the failed lookup becomes a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
