/*
 * Inflates or wraps the video result row and holds its title and description text views. inflate
 * hands the root to bind, which checks both ids before it builds the binding, so the public fields
 * are never null.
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
 * View binding of layout search_result_video (generated form): its root and the views with an id.
 */
public final class SearchResultVideoBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvDesc;

    private SearchResultVideoBinding(@NonNull View rootView, @NonNull TextView tvTitle, @NonNull TextView tvDesc) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater only borrows parent for layout params. Attaching happens once, below, and
        // only on request.
        View root = inflater.inflate(R.layout.search_result_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultVideoBinding bind(@NonNull View root) {
        // tv_title is looked up first and tv_desc second. The first one absent from the tree ends
        // bind with a NullPointerException carrying its resource name, and no binding is returned.
        TextView tvTitle = root.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_title));
        }
        TextView tvDesc = root.findViewById(R.id.tv_desc);
        if (tvDesc == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_desc));
        }
        return new SearchResultVideoBinding(root, tvTitle, tvDesc);
    }
}
