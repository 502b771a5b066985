/*
 * Binds the book-square layout: a FrameLayout root holding a background view, a top image, a title
 * bar and a RecyclerView. The inflate overloads inflate the layout and hand the result to bind,
 * which finds each child by id and fills the final fields.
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
 * Generated form: the view binding of activity_book_square_layout.
 */
public final class ActivityBookSquareLayoutBinding implements ViewBinding {
    /**
     * Cast from the tree passed to bind, so that tree's root must be a FrameLayout.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.view.View vBg;

    @NonNull
    public final android.widget.ImageView ivAbslTopBg;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlAbsl;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBookSquare;

    private ActivityBookSquareLayoutBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.view.View vBg, @NonNull android.widget.ImageView ivAbslTopBg, @NonNull com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlAbsl, @NonNull androidx.recyclerview.widget.RecyclerView rvBookSquare) {
        this.rootView = rootView;
        this.vBg = vBg;
        this.ivAbslTopBg = ivAbslTopBg;
        this.tlAbsl = tlAbsl;
        this.rvBookSquare = rvBookSquare;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBookSquareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so nothing is attached and the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBookSquareLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so that bind receives the inflated root. The addView below attaches
        // it only when requested, and needs a non-null parent in that case.
        View root = inflater.inflate(R.layout.activity_book_square_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBookSquareLayoutBinding bind(@NonNull View rootView) {
        // Every id must be present and of the cast type. No null check is made on what
        // findViewById returns.
        return new ActivityBookSquareLayoutBinding((android.widget.FrameLayout) rootView, (android.view.View) rootView.findViewById(R.id.v_bg), (android.widget.ImageView) rootView.findViewById(R.id.iv_absl_top_bg), (com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout) rootView.findViewById(R.id.tl_absl), (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.rv_book_square));
    }
}
