package com.zennora.reader.jinshu.module_main.databinding;

import android.view.View;

import com.zennora.reader.jinshu.module_main.R;

/**
 * Binding for the main_activity_guide_info layout.
 */
public abstract class MainActivityGuideInfoBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivBack;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivBottom;
    @androidx.annotation.NonNull
    public final android.widget.ImageView ivHeader;
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGuide;

    /**
     * Instantiates a new Main activity guide info.
     *
     * @param _bindingComponent the binding component
     * @param _root             the android.view.View
     * @param _localFieldCount  the local field count
     * @param clRoot            the android.widget.ConstraintLayout
     * @param ivBack            the android.widget.ImageView
     * @param ivBottom          the android.widget.ImageView
     * @param ivHeader          the android.widget.ImageView
     * @param rvGuide           the androidx.recyclerview.widget.RecyclerView
     */
    public MainActivityGuideInfoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clRoot
        , android.widget.ImageView ivBack
        , android.widget.ImageView ivBottom
        , android.widget.ImageView ivHeader
        , androidx.recyclerview.widget.RecyclerView rvGuide
    ) {
        // Each view argument is kept as is in the final field of the same name, so the binding
        // never points at another view tree after construction.
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivBack = ivBack;
        this.ivBottom = ivBottom;
        this.ivHeader = ivHeader;
        this.rvGuide = rvGuide;
    }

    /**
     * Bind view main activity guide info.
     *
     * @param view the View
     * @return the main activity guide info
     */
    public static MainActivityGuideInfoBinding bindView(@androidx.annotation.NonNull View view) {
        // Uses the process-wide default binding component, so this gives the same result as
        // bindViewWithComponent called with that component.
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind view with component main activity guide info.
     *
     * @param view             the View
     * @param bindingComponent the binding component
     * @return the main activity guide info
     */
    @Deprecated
    public static MainActivityGuideInfoBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from main_activity_guide_info.
        return (MainActivityGuideInfoBinding) bind(bindingComponent, view, R.layout.main_activity_guide_info);
    }

    /**
     * Inflate layout main activity guide info.
     *
     * @param inflater the LayoutInflater
     * @return the main activity guide info
     */
    @androidx.annotation.NonNull
    public static MainActivityGuideInfoBinding inflateLayout(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the layout params of the root XML element are not applied
        // until the caller adds the view somewhere.
        return inflateLayoutWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout attached main activity guide info.
     *
     * @param inflater   the LayoutInflater
     * @param root       the android.view.ViewGroup
     * @param attachToRoot the attach to root
     * @return the main activity guide info
     */
    @androidx.annotation.NonNull
    public static MainActivityGuideInfoBinding inflateLayoutAttached(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root, so root must then be
        // non-null.
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout attached with component main activity guide info.
     *
     * @param inflater         the LayoutInflater
     * @param root             the android.view.ViewGroup
     * @param attachToRoot     the attach to root
     * @param bindingComponent the binding component
     * @return the main activity guide info
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static MainActivityGuideInfoBinding inflateLayoutAttachedWithComponent(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // A non-null root with attachToRoot false still lets root supply layout params for the
        // inflated view without adding it.
        return (MainActivityGuideInfoBinding) inflateInternal(inflater, R.layout.main_activity_guide_info, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate layout with component main activity guide info.
     *
     * @param inflater         the LayoutInflater
     * @param bindingComponent the binding component
     * @return the main activity guide info
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static MainActivityGuideInfoBinding inflateLayoutWithComponent(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Null parent and no attach: the returned tree is detached and the layout params of its
        // root element are ignored.
        return (MainActivityGuideInfoBinding) inflateInternal(inflater, R.layout.main_activity_guide_info, null, false, bindingComponent);
    }
}
