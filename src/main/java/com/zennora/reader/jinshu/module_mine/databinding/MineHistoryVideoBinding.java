/*
 * Wraps the FrameLayout root of mine_history_video and exposes no child view fields. Both inflate
 * overloads end in bind, which only casts the root and keeps it for getRoot.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Generated form: the view binding of mine_history_video.
 */
public final class MineHistoryVideoBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    private MineHistoryVideoBinding(@NonNull android.widget.FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineHistoryVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller must add the returned root to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineHistoryVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach set to false gives the root layout params from
        // parent without adding it. The view is added only on request, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.mine_history_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineHistoryVideoBinding bind(@NonNull View rootView) {
        // The cast throws ClassCastException if the given root is not a FrameLayout.
        return new MineHistoryVideoBinding((android.widget.FrameLayout) rootView);
    }
}
