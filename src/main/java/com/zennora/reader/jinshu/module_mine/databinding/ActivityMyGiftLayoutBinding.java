/*
 * Holds direct references to the views of activity_my_gift_layout under a FrameLayout root: a
 * plain View, a title bar, a SmartRefreshLayout and a RecyclerView. inflate builds the tree and
 * hands it to bind. bind casts the root, finds each child by id and stores them through the
 * private constructor.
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
 * Generated form: the view binding of activity_my_gift_layout.
 */
public final class ActivityMyGiftLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.view.View vAmglBg;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlAmgl;

    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlAmgl;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAmgl;

    private ActivityMyGiftLayoutBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.view.View vAmglBg, @NonNull com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlAmgl, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout srlAmgl, @NonNull androidx.recyclerview.widget.RecyclerView rvAmgl) {
        this.rootView = rootView;
        this.vAmglBg = vAmglBg;
        this.tlAmgl = tlAmgl;
        this.srlAmgl = srlAmgl;
        this.rvAmgl = rvAmgl;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        // Returns the same FrameLayout that bind received.
        return rootView;
    }

    @NonNull
    public static ActivityMyGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyGiftLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so parent only supplies layout params; attachToParent true
        // needs a non-null parent for the add below.
        View root = inflater.inflate(R.layout.activity_my_gift_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyGiftLayoutBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws ClassCastException; each child is
        // looked up once, so views added under the root later are not picked up.
        return new ActivityMyGiftLayoutBinding((android.widget.FrameLayout) rootView, (android.view.View) rootView.findViewById(R.id.v_amgl_bg), (com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout) rootView.findViewById(R.id.tl_amgl), (com.scwang.smart.refresh.layout.SmartRefreshLayout) rootView.findViewById(R.id.srl_amgl), (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.rv_amgl));
    }
}
