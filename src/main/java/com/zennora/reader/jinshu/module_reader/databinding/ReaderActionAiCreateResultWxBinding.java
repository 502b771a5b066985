/*
 * Binds reader_action_ai_create_result_wx through plain view lookups, with no variables. inflate
 * creates the layout and passes its root to bind. bind finds the three required children by id and
 * builds the binding, or throws naming the first id it could not find. getRoot returns the
 * FrameLayout root.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.reader.jinshu.module_reader.R;

/**
 * Holds the views of reader_action_ai_create_result_wx: the poster with the WeChat code to go on
 * with the voice, and back.
 */
public final class ReaderActionAiCreateResultWxBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final FrameLayout posterLayout;

  @NonNull
  public final View qrcodeView;

  private ReaderActionAiCreateResultWxBinding(@NonNull FrameLayout rootView, @NonNull ImageView backButton,
      @NonNull FrameLayout posterLayout, @NonNull View qrcodeView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.posterLayout = posterLayout;
    this.qrcodeView = qrcodeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReaderActionAiCreateResultWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReaderActionAiCreateResultWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so parent only supplies layout params and attaching is done
    // below. A true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.reader_action_ai_create_result_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReaderActionAiCreateResultWxBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the missing view. findChildViewById searches only below rootView, not rootView itself.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.poster_layout;
      FrameLayout posterLayout = ViewBindings.findChildViewById(rootView, id);
      if (posterLayout == null) {
        break missingId;
      }

      id = R.id.qrcode_view;
      View qrcodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeView == null) {
        break missingId;
      }

      // Reached only when all three views were found. The cast needs the root to be a FrameLayout.
      return new ReaderActionAiCreateResultWxBinding((FrameLayout) rootView, backButton, posterLayout, qrcodeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
