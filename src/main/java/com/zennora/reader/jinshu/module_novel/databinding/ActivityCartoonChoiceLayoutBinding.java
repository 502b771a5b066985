/*
 * Turns the activity_cartoon_choice_layout resource into one object holding its root and three
 * child views. Both inflate overloads end in bind, which finds each child by id and passes them
 * all to the constructor, so a binding made by bind has no null field. bind also accepts a view
 * inflated elsewhere, provided its root is a LinearLayout with the three ids below it.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.module_novel.R;

/**
 * View binding of layout activity_cartoon_choice_layout: the cartoon choice list page, a back bar over a refreshable list.
 */
public final class ActivityCartoonChoiceLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView backView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Stores the views as given and checks nothing; bind is the path that makes sure they come
     * from this layout.
     */
    public ActivityCartoonChoiceLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView backView,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.backView = backView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCartoonChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCartoonChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root layout params from parent
        // while returning the root itself; addView then attaches it, which needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_cartoon_choice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCartoonChoiceLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so on a failed lookup the block exits with id naming that
        // view: with back_view found but refresh_layout missing, the error names refresh_layout
        // and recycler_view is never searched.
        missingId: {
            id = R.id.back_view;
            ImageView backView = ViewBindings.findChildViewById(rootView, id);
            if (backView == null) {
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

            return new ActivityCartoonChoiceLayoutBinding((LinearLayout) rootView, backView, refreshLayout, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
