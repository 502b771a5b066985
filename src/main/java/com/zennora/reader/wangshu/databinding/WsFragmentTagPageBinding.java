/*
 * Gives typed access to the tab strip, page pager and default view of the ws_fragment_tag_page
 * layout, and creates bindings for it through static factories that all hand off to
 * ViewDataBinding. The three-argument and one-argument inflate overloads fill in the default
 * binding component and any missing arguments, then funnel into the four-argument overload. That
 * overload lets ViewDataBinding inflate the layout and pick the matching binding class, while bind
 * wraps a view tree that already exists.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * The tag pages.
 */
public abstract class WsFragmentTagPageBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView defaultView;

    /**
     * The three views arrive already resolved by the subclass and are kept in final fields, so
     * they cannot be replaced later; _localFieldCount is the number of observable slots the
     * subclass will watch and is passed on unchanged.
     */
    public WsFragmentTagPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.google.android.material.tabs.TabLayout tabLayout,
            androidx.viewpager2.widget.ViewPager2 viewPager,
            com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView defaultView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.defaultView = defaultView;
    }

    @NonNull
    public static WsFragmentTagPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsFragmentTagPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsFragmentTagPageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_fragment_tag_page, root, attachToRoot, component);
    }

    @NonNull
    public static WsFragmentTagPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsFragmentTagPageBinding bind(@NonNull View view) {
        // Unlike inflate, this reuses an existing view tree; the layout id tells the binder which
        // binding class to build, so the view must have been inflated from ws_fragment_tag_page.
        return (WsFragmentTagPageBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_fragment_tag_page);
    }
}
