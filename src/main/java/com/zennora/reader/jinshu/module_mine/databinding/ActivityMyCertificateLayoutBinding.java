/*
 * Holds direct references to the views of activity_my_certificate_layout under a FrameLayout root:
 * a title bar, two ImageViews, three TextViews, a plain View and a RecyclerView. inflate builds
 * the tree from the layout and passes it to bind. bind casts the root, finds every child by id and
 * hands them all to the private constructor, and after that the references never change.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Generated form: the view binding of activity_my_certificate_layout.
 */
public final class ActivityMyCertificateLayoutBinding implements ViewBinding {
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlAmcl;

    @NonNull
    public final android.widget.ImageView ivAmclAvatar;

    @NonNull
    public final android.widget.ImageView ivAmclDecorate;

    @NonNull
    public final android.widget.TextView tvAmclName;

    @NonNull
    public final android.widget.TextView tvAmclCount;

    /**
     * Typed as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final android.view.View vAmclBg;

    @NonNull
    public final android.widget.TextView tvAmclTitle;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAmcl;

    /**
     * Private, so instances come only from bind, which ties every field to one inflated tree.
     */
    private ActivityMyCertificateLayoutBinding(@NonNull android.widget.FrameLayout rootView, @NonNull com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlAmcl, @NonNull android.widget.ImageView ivAmclAvatar, @NonNull android.widget.ImageView ivAmclDecorate, @NonNull android.widget.TextView tvAmclName, @NonNull android.widget.TextView tvAmclCount, @NonNull android.view.View vAmclBg, @NonNull android.widget.TextView tvAmclTitle, @NonNull androidx.recyclerview.widget.RecyclerView rvAmcl) {
        this.rootView = rootView;
        this.tlAmcl = tlAmcl;
        this.ivAmclAvatar = ivAmclAvatar;
        this.ivAmclDecorate = ivAmclDecorate;
        this.tvAmclName = tvAmclName;
        this.tvAmclCount = tvAmclCount;
        this.vAmclBg = vAmclBg;
        this.tvAmclTitle = tvAmclTitle;
        this.rvAmcl = rvAmcl;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        // Returns the same FrameLayout that bind received.
        return rootView;
    }

    @NonNull
    public static ActivityMyCertificateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCertificateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here, so the inflater only uses parent for layout params; the add
        // below needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_my_certificate_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyCertificateLayoutBinding bind(@NonNull View rootView) {
        // The root must be a FrameLayout or the cast throws ClassCastException; each lookup
        // searches the tree under the root by id.
        return new ActivityMyCertificateLayoutBinding((android.widget.FrameLayout) rootView, (com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout) rootView.findViewById(R.id.tl_amcl), (android.widget.ImageView) rootView.findViewById(R.id.iv_amcl_avatar), (android.widget.ImageView) rootView.findViewById(R.id.iv_amcl_decorate), (android.widget.TextView) rootView.findViewById(R.id.tv_amcl_name), (android.widget.TextView) rootView.findViewById(R.id.tv_amcl_count), (android.view.View) rootView.findViewById(R.id.v_amcl_bg), (android.widget.TextView) rootView.findViewById(R.id.tv_amcl_title), (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.rv_amcl));
    }
}
