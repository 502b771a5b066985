/*
 * Builds a typed holder for the activity_cartoon_hot_recommend_layout resource: its LinearLayout
 * root plus a back image, a title text, a SmartRefreshLayout and a RecyclerView. A caller inflates
 * through either inflate overload or passes an existing view to bind; each route ends in bind,
 * which finds the four children by id and throws before any binding exists if one is absent. The
 * fields are final, so one binding keeps pointing at the same view tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.module_novel.R;

/**
 * View binding of layout activity_cartoon_hot_recommend_layout: the cartoon list page, a title bar over a refreshable list.
 */
public final class ActivityCartoonHotRecommendLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public ActivityCartoonHotRecommendLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backView,
            @NonNull TextView titleView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backView = backView;
        this.titleView = titleView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCartoonHotRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCartoonHotRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied by addView instead of by the inflater, so the returned root is
        // the inflated view, not parent; a true value requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_cartoon_hot_recommend_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCartoonHotRecommendLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order and stop at the first miss, leaving id on that view; for
        // example a layout without title_view reports title_view even if later ids are also gone.
        missingId: {
            id = R.id.back_view;
            ImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new ActivityCartoonHotRecommendLayoutBinding((LinearLayout) rootView, backView, titleView, refreshLayout, recyclerView);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
