/*
 * Inflates or wraps the small book card and exposes its name and author text views. inflate defers
 * to bind, which rejects a root missing either id, so a returned binding always holds both views.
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
 * View binding of layout search_result_book_small_card (generated form): its root and the views with an id.
 */
public final class SearchResultBookSmallCardBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvAuthor;

    private SearchResultBookSmallCardBinding(@NonNull View rootView, @NonNull TextView tvName, @NonNull TextView tvAuthor) {
        this.rootView = rootView;
        this.tvName = tvName;
        this.tvAuthor = tvAuthor;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchResultBookSmallCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is passed as false here and done by hand below when asked, so the inflated root
        // picks up the parent's layout params but joins the parent only once.
        View root = inflater.inflate(R.layout.search_result_book_small_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SearchResultBookSmallCardBinding bind(@NonNull View root) {
        // tv_name is checked before tv_author, so a root lacking both reports tv_name. The
        // exception is thrown before any binding object exists.
        TextView tvName = root.findViewById(R.id.tv_name);
        if (tvName == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_name));
        }
        TextView tvAuthor = root.findViewById(R.id.tv_author);
        if (tvAuthor == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.tv_author));
        }
        // The same root that was passed in becomes getRoot's value.
        return new SearchResultBookSmallCardBinding(root, tvName, tvAuthor);
    }
}
