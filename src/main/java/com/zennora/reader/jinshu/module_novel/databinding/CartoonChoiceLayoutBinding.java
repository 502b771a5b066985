/*
 * Wraps the cartoon_choice_layout resource in an object that holds its ConstraintLayout root and
 * eight child views found by id. inflate creates the view tree and hands it to bind; bind searches
 * for the children one at a time, in the order of the constructor's parameters, and either builds
 * the binding from all eight or throws naming the first id it could not find. Callers then reach
 * the views through the public final fields without further lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.reader.jinshu.module_novel.R;

/**
 * View binding of layout cartoon_choice_layout: the cartoon choice card, one featured cartoon under a section title.
 */
public final class CartoonChoiceLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A ConstraintLayout below the root, found by R.id.background; it is a different view from
     * rootView, since the lookup searches only under the root.
     */
    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout llIcrItemMoreContainer;

    @NonNull
    public final TextView rightText;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView name;

    @NonNull
    public final TextView desc;

    public CartoonChoiceLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout background,
            @NonNull TextView title,
            @NonNull LinearLayout llIcrItemMoreContainer,
            @NonNull TextView rightText,
            @NonNull ImageView rightIcon,
            @NonNull ImageView image,
            @NonNull TextView name,
            @NonNull TextView desc) {
        this.rootView = rootView;
        this.background = background;
        this.title = title;
        this.llIcrItemMoreContainer = llIcrItemMoreContainer;
        this.rightText = rightText;
        this.rightIcon = rightIcon;
        this.image = image;
        this.name = name;
        this.desc = desc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartoonChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached and the root gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartoonChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; addView does it when asked, so the return value is
        // always the inflated root, and attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.cartoon_choice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartoonChoiceLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before the lookup, so breaking out leaves id on the first missing
        // view; with background and title present but ll_icr_item_more_container missing, the
        // message names that id and the five later views are not searched.
        missingId: {
            id = R.id.background;
            ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.ll_icr_item_more_container;
            LinearLayout llIcrItemMoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (llIcrItemMoreContainer == null) {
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

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            // The cast requires the passed view to be a ConstraintLayout; another root type raises
            // ClassCastException even when every child id is present.
            return new CartoonChoiceLayoutBinding((ConstraintLayout) rootView, background, title, llIcrItemMoreContainer, rightText, rightIcon, image, name, desc);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
