/*
 * Inflates the big book card layout, or wraps a root that is already inflated, and keeps its cover
 * image and three text views as final fields so callers never look them up again. inflate only
 * builds the tree and passes the root to bind. bind finds each view by id and throws if one is
 * absent, so a returned binding always has all four views.
 */
package com.zennora.reader.jinshu.module_search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennora.reader.jinshu.module_search.R;

/**
 * View binding of layout search_result_book_big_card (generated form): its root and the views with an id.
 */
public final class SearchResultBookBigCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvDesc;

    private SearchResultBookBigCardBinding(@NonNull View rootView, @NonNull ImageView ivCover, @NonNull TextView tvName, @NonNull TextView tvAuthor, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.tvName = tvName;
        this.tvAuthor = tvAuthor;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultBookBigCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the root take the parent's layout params without
        // being added. Adding happens only below, when asked, so the root is never added twice.
        View root = inflater.inflate(R.layout.search_result_book_big_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultBookBigCardBinding bind(@NonNull View root) {
        // Views are looked up in field order, so when several ids are absent the exception names
        // the first one checked, iv_cover. The message uses the full resource name from
        // getResourceName, not the raw id number.
        ImageView ivCover = root.findViewById(R.id.iv_cover);
        if (ivCover == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.iv_cover));
        }
        TextView tvName = root.findViewById(R.id.tv_name);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_name));
        }
        TextView tvAuthor = root.findViewById(R.id.tv_author);
        if (tvAuthor == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_author));
        }
        TextView tvDesc = root.findViewById(R.id.tv_desc);
        if (tvDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_desc));
        }
        // The root passed in is kept as given and is what getRoot returns.
        return new SearchResultBookBigCardBinding(root, ivCover, tvName, tvAuthor, tvDesc);
    }
}
