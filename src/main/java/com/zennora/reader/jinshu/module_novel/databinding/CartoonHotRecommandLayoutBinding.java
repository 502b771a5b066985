/*
 * Gives typed access to the cartoon_hot_recommand_layout resource: a ConstraintLayout root holding
 * a title text, a LinearLayout found as ll_ct_more_container, a right text and icon, and a
 * RecyclerView. Every path runs inflate then bind, or bind alone on a ready view; bind collects
 * the five children by id and only then calls the constructor, so no partly filled binding is
 * returned.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.reader.jinshu.module_novel.R;

/**
 * View binding of layout cartoon_hot_recommand_layout: a cartoon section with a title, a more/refresh button and a list of cartoons.
 */
public final class CartoonHotRecommandLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout llCtMoreContainer;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Keeps the views exactly as passed; unlike bind it verifies nothing about them.
     */
    public CartoonHotRecommandLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView title,
            @NonNull LinearLayout llCtMoreContainer,
            @NonNull TextView rightText,
            @NonNull ImageView rightIcon,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.title = title;
        this.llCtMoreContainer = llCtMoreContainer;
        this.rightText = rightText;
        this.rightIcon = rightIcon;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartoonHotRecommandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root is returned unattached and without layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartoonHotRecommandLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater give the root layout params from parent
        // without adding it; the explicit addView then attaches it, and needs parent to be
        // non-null.
        View root = inflater.inflate(R.layout.cartoon_hot_recommand_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartoonHotRecommandLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first absent id, which id still holds: if title and
        // ll_ct_more_container exist but right_text does not, the exception names right_text, and
        // right_icon and recycler_view are skipped.
        missingId: {
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.ll_ct_more_container;
            LinearLayout llCtMoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCtMoreContainer == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            id = R.id.right_icon;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // This cast assumes the passed root view is a ConstraintLayout.
            return new CartoonHotRecommandLayoutBinding((ConstraintLayout) rootView, title, llCtMoreContainer, rightText, rightIcon, recyclerView);
        }
        // getResourceName resolves id to its full resource name so the message shows which layout
        // id is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
