/*
 * Holds direct references to the views of activity_privacy_setting_layout under a LinearLayout
 * root. These are a title bar, two Switches each named alongside a title, description and hint
 * TextView, three ConstraintLayouts, an ImageView and further TextViews. inflate builds the tree
 * and passes it to bind, which casts the root and looks up every other view by id. The private
 * constructor stores them, so the references stay fixed for the binding's life.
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
 * Generated form: the view binding of activity_privacy_setting_layout.
 */
public final class ActivityPrivacySettingLayoutBinding implements ViewBinding {
    /**
     * Private; callers reach this view through getRoot or clApslRoot.
     */
    @NonNull
    private final android.widget.LinearLayout rootView;

    /**
     * Not looked up by id: the constructor assigns the root itself, so clApslRoot and getRoot()
     * return the same LinearLayout.
     */
    @NonNull
    public final android.widget.LinearLayout clApslRoot;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlApsl;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clApslRecommendCard;

    @NonNull
    public final android.widget.TextView tvApslSettingTitle;

    @NonNull
    public final android.widget.TextView tvApslSettingDesc;

    @NonNull
    public final android.widget.TextView tvApslContentTitle;

    @NonNull
    public final android.widget.TextView tvApslContentDesc;

    @NonNull
    public final android.widget.TextView tvApslContentHint;

    /**
     * A framework Switch, so its checked state is read and set through the usual CompoundButton
     * methods.
     */
    @NonNull
    public final android.widget.Switch switchApslContent;

    @NonNull
    public final android.widget.TextView tvApslAdTitle;

    @NonNull
    public final android.widget.TextView tvApslAdDesc;

    @NonNull
    public final android.widget.TextView tvApslAdHint;

    @NonNull
    public final android.widget.Switch switchApslAd;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clApslPermissionCard;

    @NonNull
    public final android.widget.TextView tvApslPermissionTitle;

    @NonNull
    public final android.widget.TextView tvApslPermissionDesc;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clApslSystemPermission;

    @NonNull
    public final android.widget.ImageView ivApslSystemPermission;

    @NonNull
    public final android.widget.TextView tvApslTips;

    /**
     * Takes the root first, then the other views in the order bind looks them up; clApslRoot has
     * no parameter of its own.
     */
    private ActivityPrivacySettingLayoutBinding(@NonNull android.widget.LinearLayout rootView, @NonNull com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout tlApsl, @NonNull androidx.constraintlayout.widget.ConstraintLayout clApslRecommendCard, @NonNull android.widget.TextView tvApslSettingTitle, @NonNull android.widget.TextView tvApslSettingDesc, @NonNull android.widget.TextView tvApslContentTitle, @NonNull android.widget.TextView tvApslContentDesc, @NonNull android.widget.TextView tvApslContentHint, @NonNull android.widget.Switch switchApslContent, @NonNull android.widget.TextView tvApslAdTitle, @NonNull android.widget.TextView tvApslAdDesc, @NonNull android.widget.TextView tvApslAdHint, @NonNull android.widget.Switch switchApslAd, @NonNull androidx.constraintlayout.widget.ConstraintLayout clApslPermissionCard, @NonNull android.widget.TextView tvApslPermissionTitle, @NonNull android.widget.TextView tvApslPermissionDesc, @NonNull androidx.constraintlayout.widget.ConstraintLayout clApslSystemPermission, @NonNull android.widget.ImageView ivApslSystemPermission, @NonNull android.widget.TextView tvApslTips) {
        this.rootView = rootView;
        // Same object as rootView, so changes made through either field apply to one view.
        this.clApslRoot = rootView;
        this.tlApsl = tlApsl;
        this.clApslRecommendCard = clApslRecommendCard;
        this.tvApslSettingTitle = tvApslSettingTitle;
        this.tvApslSettingDesc = tvApslSettingDesc;
        this.tvApslContentTitle = tvApslContentTitle;
        this.tvApslContentDesc = tvApslContentDesc;
        this.tvApslContentHint = tvApslContentHint;
        this.switchApslContent = switchApslContent;
        this.tvApslAdTitle = tvApslAdTitle;
        this.tvApslAdDesc = tvApslAdDesc;
        this.tvApslAdHint = tvApslAdHint;
        this.switchApslAd = switchApslAd;
        this.clApslPermissionCard = clApslPermissionCard;
        this.tvApslPermissionTitle = tvApslPermissionTitle;
        this.tvApslPermissionDesc = tvApslPermissionDesc;
        this.clApslSystemPermission = clApslSystemPermission;
        this.ivApslSystemPermission = ivApslSystemPermission;
        this.tvApslTips = tvApslTips;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        // Returns the LinearLayout that bind received, which is also clApslRoot.
        return rootView;
    }

    @NonNull
    public static ActivityPrivacySettingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and not attached; the caller adds the root to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacySettingLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the parent only gives layout params; with attachToParent
        // true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.activity_privacy_setting_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPrivacySettingLayoutBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout or the cast throws ClassCastException; the ids are
        // looked up once, in the same order as the constructor's parameters, and each result is
        // cast to its declared type.
        return new ActivityPrivacySettingLayoutBinding((android.widget.LinearLayout) rootView, (com.zennora.reader.jinshu.lib_ui.ui.view.TitleLayout) rootView.findViewById(R.id.tl_apsl), (androidx.constraintlayout.widget.ConstraintLayout) rootView.findViewById(R.id.cl_apsl_recommend_card), (android.widget.TextView) rootView.findViewById(R.id.tv_apsl_setting_title), (android.widget.TextView) rootView.findViewById(R.id.tv_apsl_setting_desc), (android.widget.TextView) rootView.findViewById(R.id.tv_apsl_content_title), (android.widget.TextView) rootView.findViewById(R.id.tv_apsl_content_desc), (android.widget.TextView) rootView.findViewById(R.id.tv_apsl_content_hint), (android.widget.Switch) rootView.findViewById(R.id.switch_apsl_content), (android.widget.TextView) rootView.findViewById(R.id.tv_apsl_ad_title), (android.widget.TextView) rootView.findViewById(R.id.tv_apsl_ad_desc), (android.widget.TextView) rootView.findViewById(R.id.tv_apsl_ad_hint), (android.widget.Switch) rootView.findViewById(R.id.switch_apsl_ad), (androidx.constraintlayout.widget.ConstraintLayout) rootView.findViewById(R.id.cl_apsl_permission_card), (android.widget.TextView) rootView.findViewById(R.id.tv_apsl_permission_title), (android.widget.TextView) rootView.findViewById(R.id.tv_apsl_permission_desc), (androidx.constraintlayout.widget.ConstraintLayout) rootView.findViewById(R.id.cl_apsl_system_permission), (android.widget.ImageView) rootView.findViewById(R.id.iv_apsl_system_permission), (android.widget.TextView) rootView.findViewById(R.id.tv_apsl_tips));
    }
}
