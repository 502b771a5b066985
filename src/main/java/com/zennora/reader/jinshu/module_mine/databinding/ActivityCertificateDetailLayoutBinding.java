/*
 * Binds the certificate-detail layout: a FrameLayout root with a top image, a title bar, two
 * obtained-status texts, a ViewPager2 with a RecyclerView beside it, a tip text, and a bottom
 * container holding a share text. The inflate overloads produce the view tree and pass it to bind.
 * bind looks up each child once by id and stores it in a final field, so later access needs no
 * lookup.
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
 * Generated form: the view binding of activity_certificate_detail_layout.
 */
public final class ActivityCertificateDetailLayoutBinding implements ViewBinding {
    /**
     * bind casts the given tree to FrameLayout, so this layout's root must be one. getRoot returns
     * this object.
     */
    @NonNull
    private final android.widget.FrameLayout rootView;

    @NonNull
    public final android.widget.ImageView ivCertTopBg;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlAcdl;

    @NonNull
    public final android.widget.TextView tvObtainedStatus;

    @NonNull
    public final android.widget.TextView tvObtainedCount;

    /**
     * vpCertificate and rvIndicator are separate widgets. This binding only stores references and
     * does not tie the pager's page to the list.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpCertificate;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvIndicator;

    @NonNull
    public final android.widget.TextView tvTip;

    @NonNull
    public final android.widget.LinearLayout clBottomContainer;

    @NonNull
    public final android.widget.TextView tvShare;

    /**
     * Private constructor that only copies the ten references. Creation goes through bind.
     */
    private ActivityCertificateDetailLayoutBinding(@NonNull android.widget.FrameLayout rootView, @NonNull android.widget.ImageView ivCertTopBg, @NonNull com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlAcdl, @NonNull android.widget.TextView tvObtainedStatus, @NonNull android.widget.TextView tvObtainedCount, @NonNull androidx.viewpager2.widget.ViewPager2 vpCertificate, @NonNull androidx.recyclerview.widget.RecyclerView rvIndicator, @NonNull android.widget.TextView tvTip, @NonNull android.widget.LinearLayout clBottomContainer, @NonNull android.widget.TextView tvShare) {
        this.rootView = rootView;
        this.ivCertTopBg = ivCertTopBg;
        this.tlAcdl = tlAcdl;
        this.tvObtainedStatus = tvObtainedStatus;
        this.tvObtainedCount = tvObtainedCount;
        this.vpCertificate = vpCertificate;
        this.rvIndicator = rvIndicator;
        this.tvTip = tvTip;
        this.clBottomContainer = clBottomContainer;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCertificateDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCertificateDetailLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the inflated root, not the parent, is returned
        // and bound.
        View root = inflater.inflate(R.layout.activity_certificate_detail_layout, parent, false);
        if (attachToParent) {
            // Attaching is explicit and requires a non-null parent when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCertificateDetailLayoutBinding bind(@NonNull View rootView) {
        // Each id must be present and match its cast. findViewById results go into the fields
        // unchecked, and a mismatched type throws ClassCastException.
        return new ActivityCertificateDetailLayoutBinding((android.widget.FrameLayout) rootView, (android.widget.ImageView) rootView.findViewById(R.id.iv_cert_top_bg), (com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout) rootView.findViewById(R.id.tl_acdl), (android.widget.TextView) rootView.findViewById(R.id.tv_obtained_status), (android.widget.TextView) rootView.findViewById(R.id.tv_obtained_count), (androidx.viewpager2.widget.ViewPager2) rootView.findViewById(R.id.vp_certificate), (androidx.recyclerview.widget.RecyclerView) rootView.findViewById(R.id.rv_indicator), (android.widget.TextView) rootView.findViewById(R.id.tv_tip), (android.widget.LinearLayout) rootView.findViewById(R.id.cl_bottom_container), (android.widget.TextView) rootView.findViewById(R.id.tv_share));
    }
}
