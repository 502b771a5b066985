/*
 * Wraps the inflated cartoon_rank_layout tree in typed fields: inflate builds the tree without
 * attaching and passes its root to bind, which looks up four required children by id and stores
 * them with the root. The lookups run in a fixed order and stop at the first missing view; id then
 * holds that view's id, and the thrown NullPointerException carries its resource name. The root
 * itself is cast to ConstraintLayout.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.lucode.hackware.magicindicator.MagicIndicator;
import com.zennora.reader.jinshu.module_novel.R;

/**
 * View binding of layout cartoon_rank_layout: the cartoon rank section, a tab strip over a pager of rank pages.
 */
public final class CartoonRankLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A child found by id, distinct from rootView even though both are ConstraintLayouts.
     */
    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final LinearLayout llCtRankMoreContainer;

    @NonNull
    public final ViewPager2 viewPager;

    public CartoonRankLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout background,
            @NonNull MagicIndicator magicIndicator,
            @NonNull LinearLayout llCtRankMoreContainer,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.background = background;
        this.magicIndicator = magicIndicator;
        this.llCtRankMoreContainer = llCtRankMoreContainer;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CartoonRankLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CartoonRankLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cartoon_rank_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CartoonRankLayoutBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so the error names the view that failed; for
        // example, if background and magic_indicator are found but ll_ct_rank_more_container is
        // not, the message names ll_ct_rank_more_container and view_pager is never searched.
        missingId: {
            id = R.id.background;
            ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
                break missingId;
            }

            id = R.id.ll_ct_rank_more_container;
            LinearLayout llCtRankMoreContainer = ViewBindings.findChildViewById(rootView, id);
            if (llCtRankMoreContainer == null) {
                break missingId;
            }

            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all four children were found; a root of any type other than
            // ConstraintLayout throws ClassCastException here.
            return new CartoonRankLayoutBinding((ConstraintLayout) rootView, background, magicIndicator, llCtRankMoreContainer, viewPager);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
