/*
 * View binding for the VIP web-view layout, whose root FrameLayout also serves as the web
 * container.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennora.reader.wangshu.R;

public final class ActivityVipWebViewBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final FrameLayout webContainer;

  public ActivityVipWebViewBinding(@NonNull FrameLayout rootFrame,
      @NonNull FrameLayout webContainer) {
    this.rootFrame = rootFrame;
    this.webContainer = webContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ActivityVipWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it afterwards only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipWebViewBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException naming rootView instead of failing later in a cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no child lookup: webContainer is the root itself, so both fields refer to the same
    // FrameLayout. The root must be a FrameLayout, or the cast throws.
    FrameLayout webContainer = (FrameLayout) rootView;

    return new ActivityVipWebViewBinding((FrameLayout) rootView, webContainer);
  }
}
