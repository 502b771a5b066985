package com.zennora.reader.jinshu.module_main.databinding;

import android.view.View;

import com.zennora.reader.jinshu.module_main.R;

/**
 * Binding for the main_adapter_float_list layout.
 */
public abstract class MainAdapterFloatListBinding extends androidx.databinding.ViewDataBinding {

    // views
    @androidx.annotation.NonNull
    public final androidx.cardview.widget.CardView cvItem;
    @androidx.annotation.NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvTitle;

    /**
     * Instantiates a new Main adapter float list.
     *
     * @param _bindingComponent the binding component
     * @param _root             the android.view.View
     * @param _localFieldCount  the local field count
     * @param cvItem            the androidx.cardview.widget.CardView
     * @param tvTitle           the com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView
     */
    public MainAdapterFloatListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvItem
        , com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvTitle
    ) {
        // Both views are stored as given. The fields are final, so they stay tied to this tree.
        super(_bindingComponent, _root, _localFieldCount);
        this.cvItem = cvItem;
        this.tvTitle = tvTitle;
    }

    /**
     * Bind view main adapter float list.
     *
     * @param view the View
     * @return the main adapter float list
     */
    public static MainAdapterFloatListBinding bindView(@androidx.annotation.NonNull View view) {
        // Same as bindViewWithComponent with the process-wide default component.
        return bindViewWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind view with component main adapter float list.
     *
     * @param view             the View
     * @param bindingComponent the binding component
     * @return the main adapter float list
     */
    @Deprecated
    public static MainAdapterFloatListBinding bindViewWithComponent(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // The cast holds only when the view was inflated from main_adapter_float_list.
        return (MainAdapterFloatListBinding) bind(bindingComponent, view, R.layout.main_adapter_float_list);
    }

    /**
     * Inflate layout main adapter float list.
     *
     * @param inflater the LayoutInflater
     * @return the main adapter float list
     */
    @androidx.annotation.NonNull
    public static MainAdapterFloatListBinding inflateLayout(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params wait until a parent adds the
        // view.
        return inflateLayoutWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout attached main adapter float list.
     *
     * @param inflater   the LayoutInflater
     * @param root       the android.view.ViewGroup
     * @param attachToRoot the attach to root
     * @return the main adapter float list
     */
    @androidx.annotation.NonNull
    public static MainAdapterFloatListBinding inflateLayoutAttached(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the tree is added to root, which then must be non-null.
        return inflateLayoutAttachedWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflate layout attached with component main adapter float list.
     *
     * @param inflater         the LayoutInflater
     * @param root             the android.view.ViewGroup
     * @param attachToRoot     the attach to root
     * @param bindingComponent the binding component
     * @return the main adapter float list
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static MainAdapterFloatListBinding inflateLayoutAttachedWithComponent(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        // A non-null root supplies layout params even when attachToRoot is false.
        return (MainAdapterFloatListBinding) inflateInternal(inflater, R.layout.main_adapter_float_list, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflate layout with component main adapter float list.
     *
     * @param inflater         the LayoutInflater
     * @param bindingComponent the binding component
     * @return the main adapter float list
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static MainAdapterFloatListBinding inflateLayoutWithComponent(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        // Null parent and no attach: the returned tree stands alone.
        return (MainAdapterFloatListBinding) inflateInternal(inflater, R.layout.main_adapter_float_list, null, false, bindingComponent);
    }
}
