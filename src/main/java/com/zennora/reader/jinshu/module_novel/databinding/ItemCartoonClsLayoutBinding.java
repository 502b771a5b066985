/*
 * Binds the item_cartoon_cls_layout views to typed fields: a cover image, a MarkTypeView and three
 * text views. inflate builds the tree from the layout and passes its root to bind, which looks up
 * each child by id in a fixed order. bind returns a binding only when all five are found;
 * otherwise it throws, naming the first absent id. getRoot hands back the same ConstraintLayout
 * that bind received.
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

public final class ItemCartoonClsLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcclCover;

    /**
     * Typed as MarkTypeView, so the view with id mtv_iccl must be that class or a subclass for the
     * assignment in bind to succeed.
     */
    @NonNull
    public final MarkTypeView mtvIccl;

    @NonNull
    public final TextView tvIcclDesc;

    @NonNull
    public final TextView tvIcclFlag;

    @NonNull
    public final TextView tvIcclTitle;

    public ItemCartoonClsLayoutBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ImageView ivIcclCover, @NonNull MarkTypeView mtvIccl,
                                       @NonNull TextView tvIcclDesc, @NonNull TextView tvIcclFlag,
                                       @NonNull TextView tvIcclTitle) {
        this.rootView = rootView;
        this.ivIcclCover = ivIcclCover;
        this.mtvIccl = mtvIccl;
        this.tvIcclDesc = tvIcclDesc;
        this.tvIcclFlag = tvIcclFlag;
        this.tvIcclTitle = tvIcclTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCartoonClsLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // With false, the parent only lends layout parameters; attaching is left to addView below,
        // which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_cartoon_cls_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCartoonClsLayoutBinding bind(@NonNull View rootView) {
        // Leaving the block keeps the id of the first missing view in "id".
        int id;
        missingId: {
            // Order matters for the error: if the cover and mark view exist but tv_iccl_desc does
            // not, tv_iccl_flag and tv_iccl_title are never searched and the message names
            // tv_iccl_desc.
            id = R.id.iv_iccl_cover;
            ImageView ivIcclCover = ViewBindings.findChildViewById(rootView, id);
            if (ivIcclCover == null) {
                break missingId;
            }

            id = R.id.mtv_iccl;
            MarkTypeView mtvIccl = ViewBindings.findChildViewById(rootView, id);
            if (mtvIccl == null) {
                break missingId;
            }

            id = R.id.tv_iccl_desc;
            TextView tvIcclDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvIcclDesc == null) {
                break missingId;
            }

            id = R.id.tv_iccl_flag;
            TextView tvIcclFlag = ViewBindings.findChildViewById(rootView, id);
            if (tvIcclFlag == null) {
                break missingId;
            }

            id = R.id.tv_iccl_title;
            TextView tvIcclTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIcclTitle == null) {
                break missingId;
            }

            // The root is cast, not checked, so a root of any other type throws ClassCastException
            // here.
            return new ItemCartoonClsLayoutBinding((ConstraintLayout) rootView, ivIcclCover, mtvIccl,
                    tvIcclDesc, tvIcclFlag, tvIcclTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
