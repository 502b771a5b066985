/*
 * Inflates or wraps the empty-result layout and holds its one text view, tv_empty. inflate leaves
 * the lookup to bind, and bind refuses a root without that id by throwing.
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
 * View binding of layout search_result_empty (generated form): its root and the views with an id.
 */
public final class SearchResultEmptyBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvEmpty;

    private SearchResultEmptyBinding(@NonNull View rootView, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout params without attaching. The manual addView
        // below attaches the root only when attachToParent is true.
        View root = inflater.inflate(R.layout.search_result_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultEmptyBinding bind(@NonNull View root) {
        // A layout lacking tv_empty throws a NullPointerException naming the id's resource name,
        // so a broken layout fails here rather than at first use.
        TextView tvEmpty = root.findViewById(R.id.tv_empty);
        if (tvEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_empty));
        }
        return new SearchResultEmptyBinding(root, tvEmpty);
    }
}
