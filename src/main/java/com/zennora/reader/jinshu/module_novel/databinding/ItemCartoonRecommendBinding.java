/*
 * Binds the item_cartoon_recommend views to typed fields: an image, a MarkTypeView, and
 * description and title text views. inflate builds the tree from that layout and forwards the root
 * to bind. bind finds the four children by id in order and either returns a binding or throws,
 * naming the first absent id.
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

public final class ItemCartoonRecommendBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcrItemImage;

    /**
     * Bound from id mtv_icre. bind assigns the lookup to this type, so another view class there
     * throws ClassCastException.
     */
    @NonNull
    public final MarkTypeView mtvIcre;

    @NonNull
    public final TextView tvIcrItemDesc;

    @NonNull
    public final TextView tvIcrItemTitle;

    public ItemCartoonRecommendBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView ivIcrItemImage, @NonNull MarkTypeView mtvIcre,
                                       @NonNull TextView tvIcrItemDesc, @NonNull TextView tvIcrItemTitle) {
        this.rootView = rootView;
        this.ivIcrItemImage = ivIcrItemImage;
        this.mtvIcre = mtvIcre;
        this.tvIcrItemDesc = tvIcrItemDesc;
        this.tvIcrItemTitle = tvIcrItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartoonRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. With attachToParent true, the root is added once by
        // addView, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.item_cartoon_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartoonRecommendBinding bind(@NonNull View rootView) {
        // Leaving the block keeps the id of the first missing view in "id".
        int id;
        missingId: {
            // Each step sets id before the lookup, so a break leaves the id that failed. With
            // image and mark present but tv_icr_item_desc absent, the message names
            // tv_icr_item_desc and the title is never searched.
            id = R.id.iv_icr_item_image;
            ImageView ivIcrItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivIcrItemImage == null) {
                break missingId;
            }

            id = R.id.mtv_icre;
            MarkTypeView mtvIcre = ViewBindings.findChildViewById(rootView, id);
            if (mtvIcre == null) {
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

            // The root is cast without a check and must be a ConstraintLayout.
            return new ItemCartoonRecommendBinding((ConstraintLayout) rootView, ivIcrItemImage,
                    mtvIcre, tvIcrItemDesc, tvIcrItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
