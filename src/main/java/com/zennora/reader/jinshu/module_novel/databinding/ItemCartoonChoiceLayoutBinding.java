/*
 * Binds the item_cartoon_choice_layout views to typed fields: inflate builds the tree from that
 * layout and hands its root to bind, which resolves the cover image and two text views by id and
 * either returns a filled binding or throws. Every field is final, so a binding stays tied to the
 * one tree it was built from.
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

public final class ItemCartoonChoiceLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView iciCover;

    @NonNull
    public final TextView iciDesc;

    @NonNull
    public final TextView iciName;

    public ItemCartoonChoiceLayoutBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull ImageView iciCover, @NonNull TextView iciDesc,
                                          @NonNull TextView iciName) {
        this.rootView = rootView;
        this.iciCover = iciCover;
        this.iciDesc = iciDesc;
        this.iciName = iciName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartoonChoiceLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching, while the parent still supplies layout
        // parameters; attachment happens once, below. A true attachToParent needs a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_cartoon_choice_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartoonChoiceLayoutBinding bind(@NonNull View rootView) {
        // Leaving the block keeps the id of the first missing view in "id".
        int id;
        missingId: {
            // Lookups run cover, description, name. If the cover is found but tv_icci_desc is
            // absent, the block exits with id holding R.id.tv_icci_desc.
            id = R.id.iv_icci_cover;
            ImageView iciCover = ViewBindings.findChildViewById(rootView, id);
            if (iciCover == null) {
                break missingId;
            }

            id = R.id.tv_icci_desc;
            TextView iciDesc = ViewBindings.findChildViewById(rootView, id);
            if (iciDesc == null) {
                break missingId;
            }

            id = R.id.tv_icci_name;
            TextView iciName = ViewBindings.findChildViewById(rootView, id);
            if (iciName == null) {
                break missingId;
            }

            return new ItemCartoonChoiceLayoutBinding((ConstraintLayout) rootView, iciCover, iciDesc,
                    iciName);
        }
        // getResourceName yields the package:id/name form, so the message names the exact missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
