/*
 * Wraps the inflated cartoon_rank_item_layout tree in typed fields: inflate builds the tree and
 * hands its root to bind, which looks up the single required child and keeps it with the root. The
 * root must be a FrameLayout and must hold a CartoonRankRecyclerView under recycler_view, or bind
 * throws.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.reader.jinshu.module_novel.view.CartoonRankRecyclerView;
import com.zennora.reader.jinshu.module_novel.R;

/**
 * View binding of layout cartoon_rank_item_layout: one page of the cartoon rank pager, a list of ranked cartoons.
 */
public final class CartoonRankItemLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final CartoonRankRecyclerView recyclerView;

    public CartoonRankItemLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull CartoonRankRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartoonRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartoonRankItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the layout's own top view, so bind can cast
        // it; attaching is done afterwards by addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.cartoon_rank_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartoonRankItemLayoutBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the single error path below, with id still
        // holding the id that failed.
        missingId: {
            id = R.id.recycler_view;
            CartoonRankRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new CartoonRankItemLayoutBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
