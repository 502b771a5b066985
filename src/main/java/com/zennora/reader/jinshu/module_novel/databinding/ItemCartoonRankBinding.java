/*
 * Binds the item_cartoon_rank views to typed fields: an item image, a rank background image, a
 * MarkTypeView and two text views. Both inflate overloads end in bind, which resolves each child
 * by id in a fixed order. bind returns a binding only when all five are found, and otherwise
 * throws naming the first absent id.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennora.reader.jinshu.lib_common.view.MarkTypeView;
import com.zennora.reader.jinshu.module_novel.R;

public final class ItemCartoonRankBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcItemImage;

    @NonNull
    public final ImageView ivIcItemRankBg;

    @NonNull
    public final MarkTypeView mtvIcr;

    @NonNull
    public final TextView tvIcrItemDesc;

    @NonNull
    public final TextView tvIcrItemTitle;

    public ItemCartoonRankBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ImageView ivIcItemImage,
                                  @NonNull ImageView ivIcItemRankBg,
                                  @NonNull MarkTypeView mtvIcr,
                                  @NonNull TextView tvIcrItemDesc,
                                  @NonNull TextView tvIcrItemTitle) {
        this.rootView = rootView;
        this.ivIcItemImage = ivIcItemImage;
        this.ivIcItemRankBg = ivIcItemRankBg;
        this.mtvIcr = mtvIcr;
        this.tvIcrItemDesc = tvIcrItemDesc;
        this.tvIcrItemTitle = tvIcrItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartoonRankBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere; the caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCartoonRankBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attachment to the single addView below; attachToParent true with a
        // null parent fails on that call.
        View root = inflater.inflate(R.layout.item_cartoon_rank, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartoonRankBinding bind(@NonNull View rootView) {
        // Leaving the block keeps the id of the first missing view in "id".
        int id;
        missingId: {
            // Order is image, rank background, mark, description, title. If tv_icr_item_desc is
            // the first one absent, id holds R.id.tv_icr_item_desc on exit and the title is not
            // searched.
            id = R.id.iv_ic_item_image;
            ImageView ivIcItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivIcItemImage == null) {
                break missingId;
            }

            id = R.id.iv_ic_item_rank_bg;
            ImageView ivIcItemRankBg = ViewBindings.findChildViewById(rootView, id);
            if (ivIcItemRankBg == null) {
                break missingId;
            }

            id = R.id.mtv_icr;
            // Assigning to MarkTypeView means a view of another class under mtv_icr throws
            // ClassCastException instead of breaking out.
            MarkTypeView mtvIcr = ViewBindings.findChildViewById(rootView, id);
            if (mtvIcr == null) {
                break missingId;
            }

            id = R.id.tv_icr_item_desc;
            TextView tvIcrItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvIcrItemDesc == null) {
                break missingId;
            }

            id = R.id.tv_icr_item_title;
            TextView tvIcrItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIcrItemTitle == null) {
                break missingId;
            }

            // Only reached when all five lookups succeed; the root itself must be a
            // ConstraintLayout.
            return new ItemCartoonRankBinding((ConstraintLayout) rootView, ivIcItemImage,
                    ivIcItemRankBg, mtvIcr, tvIcrItemDesc, tvIcrItemTitle);
        }
        // getResourceName renders the id as package:id/name, so the message names the exact child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
