/*
 * Binds the item_cartoon_hot_recommend_layout views to typed fields: one image and four text
 * views, among them the add_local and flag text views. inflate builds the tree from that layout
 * and passes its root to bind. bind resolves each child by id in a fixed order, and any absent
 * child stops the search and raises a NullPointerException naming its id. A returned binding
 * therefore never has a null field.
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

import com.zennora.reader.jinshu.module_novel.R;

public final class ItemCartoonHotRecommendLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIchrItemImage;

    @NonNull
    public final TextView tvIchrItemAddLocal;

    @NonNull
    public final TextView tvIchrItemDesc;

    @NonNull
    public final TextView tvIchrItemFlagText;

    @NonNull
    public final TextView tvIchrItemTitle;

    public ItemCartoonHotRecommendLayoutBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ImageView ivIchrItemImage, @NonNull TextView tvIchrItemAddLocal,
                                                @NonNull TextView tvIchrItemDesc, @NonNull TextView tvIchrItemFlagText,
                                                @NonNull TextView tvIchrItemTitle) {
        this.rootView = rootView;
        this.ivIchrItemImage = ivIchrItemImage;
        this.tvIchrItemAddLocal = tvIchrItemAddLocal;
        this.tvIchrItemDesc = tvIchrItemDesc;
        this.tvIchrItemFlagText = tvIchrItemFlagText;
        this.tvIchrItemTitle = tvIchrItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartoonHotRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false defers attaching, so the parent only shapes layout parameters. With
        // attachToParent true, the view is added once by addView, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.item_cartoon_hot_recommend_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartoonHotRecommendLayoutBinding bind(@NonNull View rootView) {
        // Leaving the block keeps the id of the first missing view in "id".
        int id;
        missingId: {
            // There are five lookups: image, add-local text, description, flag text, title. If
            // only the flag text is absent, the first three succeed, id is left at
            // R.id.tv_ichr_item_flag_text and the title is never searched.
            id = R.id.iv_ichr_item_image;
            ImageView ivIchrItemImage = ViewBindings.findChildViewById(rootView, id);
            if (ivIchrItemImage == null) {
                break missingId;
            }

            id = R.id.tv_ichr_item_add_local;
            TextView tvIchrItemAddLocal = ViewBindings.findChildViewById(rootView, id);
            if (tvIchrItemAddLocal == null) {
                break missingId;
            }

            id = R.id.tv_ichr_item_desc;
            TextView tvIchrItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvIchrItemDesc == null) {
                break missingId;
            }

            id = R.id.tv_ichr_item_flag_text;
            TextView tvIchrItemFlagText = ViewBindings.findChildViewById(rootView, id);
            if (tvIchrItemFlagText == null) {
                break missingId;
            }

            id = R.id.tv_ichr_item_title;
            TextView tvIchrItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIchrItemTitle == null) {
                break missingId;
            }

            // Reached only after all five lookups return non-null. The root must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new ItemCartoonHotRecommendLayoutBinding((ConstraintLayout) rootView,
                    ivIchrItemImage, tvIchrItemAddLocal, tvIchrItemDesc, tvIchrItemFlagText,
                    tvIchrItemTitle);
        }
        // getResourceName turns the numeric id into package:id/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
