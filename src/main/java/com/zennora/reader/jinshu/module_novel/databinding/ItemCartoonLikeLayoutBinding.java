/*
 * Binds the item_cartoon_like_layout views to typed fields: two image views, a MarkTypeView and
 * two text views. inflate builds the tree from that layout and gives the root to bind, which finds
 * each child by id. bind returns a binding only when all five exist; the first absent one ends the
 * search with a NullPointerException naming it. getRoot returns the same ConstraintLayout that
 * bind was given.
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

public final class ItemCartoonLikeLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The two ImageViews are told apart only by id, iv_ct_like_item_cover and
     * iv_ct_like_item_image; swapping the ids would put each reference on the other view.
     */
    @NonNull
    public final ImageView ivCtLikeItemCover;

    @NonNull
    public final ImageView ivCtLikeItemImage;

    @NonNull
    public final MarkTypeView mtvIcll;

    @NonNull
    public final TextView tvCtLikeItemDesc;

    @NonNull
    public final TextView tvCtLikeItemTitle;

    public ItemCartoonLikeLayoutBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivCtLikeItemCover,
                                        @NonNull ImageView ivCtLikeItemImage,
                                        @NonNull MarkTypeView mtvIcll,
                                        @NonNull TextView tvCtLikeItemDesc,
                                        @NonNull TextView tvCtLikeItemTitle) {
        this.rootView = rootView;
        this.ivCtLikeItemCover = ivCtLikeItemCover;
        this.ivCtLikeItemImage = ivCtLikeItemImage;
        this.mtvIcll = mtvIcll;
        this.tvCtLikeItemDesc = tvCtLikeItemDesc;
        this.tvCtLikeItemTitle = tvCtLikeItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartoonLikeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. When attachToParent is true, the root is added once via
        // addView, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_cartoon_like_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartoonLikeLayoutBinding bind(@NonNull View rootView) {
        // Leaving the block keeps the id of the first missing view in "id".
        int id;
        missingId: {
            // Search order is cover, image, mark, description, title. If the cover is present but
            // iv_ct_like_item_image is absent, id holds R.id.iv_ct_like_item_image when the block
            // is left, and the remaining three ids are never looked up.
            id = R.id.iv_ct_like_item_cover;
            ImageView ivCtLikeItemCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCtLikeItemCover == null) {
                break missingId;
            }

            id = R.id.iv_ct_like_item_image;
            ImageView ivCtLikeItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivCtLikeItemImage == null) {
                break missingId;
            }

            id = R.id.mtv_icll;
            // The result is assigned to a MarkTypeView, so a view of another class under mtv_icll
            // throws ClassCastException rather than breaking out.
            MarkTypeView mtvIcll = ViewBindings.findChildViewById(rootView, id);
            if (mtvIcll == null) {
                break missingId;
            }

            id = R.id.tv_ct_like_item_desc;
            TextView tvCtLikeItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvCtLikeItemDesc == null) {
                break missingId;
            }

            id = R.id.tv_ct_like_item_title;
            TextView tvCtLikeItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCtLikeItemTitle == null) {
                break missingId;
            }

            return new ItemCartoonLikeLayoutBinding((ConstraintLayout) rootView, ivCtLikeItemCover,
                    ivCtLikeItemImage, mtvIcll, tvCtLikeItemDesc, tvCtLikeItemTitle);
        }
        // getResourceName renders the id as package:id/name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
