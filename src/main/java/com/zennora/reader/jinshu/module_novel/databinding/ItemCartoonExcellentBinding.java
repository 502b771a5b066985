/*
 * Binds the item_cartoon_excellent views to typed fields: an image, a MarkTypeView, and a
 * description and a title text view. inflate builds the tree from that layout and forwards the
 * root to bind. bind finds the four children by id and builds the binding, or throws once any one
 * of them is absent.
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

public final class ItemCartoonExcellentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcrItemImage;

    /**
     * Filled from id mtv_ice; that view must be a MarkTypeView, or the assignment in bind fails
     * with ClassCastException.
     */
    @NonNull
    public final MarkTypeView mtvIce;

    @NonNull
    public final TextView tvIcrItemDesc;

    @NonNull
    public final TextView tvIcrItemTitle;

    public ItemCartoonExcellentBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView ivIcrItemImage, @NonNull MarkTypeView mtvIce,
                                       @NonNull TextView tvIcrItemDesc, @NonNull TextView tvIcrItemTitle) {
        this.rootView = rootView;
        this.ivIcrItemImage = ivIcrItemImage;
        this.mtvIce = mtvIce;
        this.tvIcrItemDesc = tvIcrItemDesc;
        this.tvIcrItemTitle = tvIcrItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartoonExcellentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so the root is added to the parent at most once, by
        // the addView below; a null parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.item_cartoon_excellent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartoonExcellentBinding bind(@NonNull View rootView) {
        // Leaving the block keeps the id of the first missing view in "id".
        int id;
        missingId: {
            // There are four lookups, in the order image, mark, description, title. Each sets id
            // before searching, so a break reports the child that was just missing.
            id = R.id.iv_icr_item_image;
            ImageView ivIcrItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivIcrItemImage == null) {
                break missingId;
            }

            id = R.id.mtv_ice;
            MarkTypeView mtvIce = ViewBindings.findChildViewById(rootView, id);
            if (mtvIce == null) {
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

            return new ItemCartoonExcellentBinding((ConstraintLayout) rootView, ivIcrItemImage,
                    mtvIce, tvIcrItemDesc, tvIcrItemTitle);
        }
        // For example, an absent tv_icr_item_title reaches here with id still
        // R.id.tv_icr_item_title, giving a message that ends in that resource's package:id/name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
