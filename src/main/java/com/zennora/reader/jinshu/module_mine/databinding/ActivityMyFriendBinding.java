/*
 * Declares the four views and four bindable variables of activity_my_friend, along with static
 * ways to inflate or bind that layout through the data-binding library. The variables are typed as
 * Object, so any value can be stored in them. Their setters are abstract and left to a subclass,
 * while the getters return the last stored value. The protected constructor takes the
 * observable-field count and the four views and stores them once.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.R;

/**
 * Binding of activity_my_friend.
 */
public abstract class ActivityMyFriendBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView wsMineFriendBack;

    @NonNull
    public final android.widget.TextView tvMyFriendTitle;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tlMyFriend;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpMyFriend;

    /**
     * ActivityMyFriendBindingImpl uses this only when it is a MyFriendActivity.MyFriendState; it
     * treats any other value as no states object.
     */
    @Bindable
    protected java.lang.Object mViewModel;

    @Bindable
    protected java.lang.Object mClickProxy;

    @Bindable
    protected java.lang.Object mAdapter;

    /**
     * ActivityMyFriendBindingImpl uses this only when it implements
     * TabLayout.OnTabSelectedListener, and passes null in its place otherwise.
     */
    @Bindable
    protected java.lang.Object mTabSelectedListener;

    protected ActivityMyFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView wsMineFriendBack,
            android.widget.TextView tvMyFriendTitle,
            com.google.android.material.tabs.TabLayout tlMyFriend,
            androidx.viewpager2.widget.ViewPager2 vpMyFriend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wsMineFriendBack = wsMineFriendBack;
        this.tvMyFriendTitle = tvMyFriendTitle;
        this.tlMyFriend = tlMyFriend;
        this.vpMyFriend = vpMyFriend;
    }

    public abstract void setViewModel(@Nullable java.lang.Object viewModel);

    @Nullable
    public java.lang.Object getViewModel() {
        return mViewModel;
    }

    public abstract void setClickProxy(@Nullable java.lang.Object clickProxy);

    @Nullable
    public java.lang.Object getClickProxy() {
        return mClickProxy;
    }

    public abstract void setAdapter(@Nullable java.lang.Object adapter);

    @Nullable
    public java.lang.Object getAdapter() {
        return mAdapter;
    }

    public abstract void setTabSelectedListener(@Nullable java.lang.Object tabSelectedListener);

    @Nullable
    public java.lang.Object getTabSelectedListener() {
        return mTabSelectedListener;
    }

    @NonNull
    public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the library's default component; the four-argument overload does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component is passed unchanged to the inflate call, and null is allowed.
        return ViewDataBinding.<ActivityMyFriendBinding>inflateInternal(inflater, R.layout.activity_my_friend, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, not attached, and the default component.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyFriendBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_my_friend and casts the result to this type.
        return (ActivityMyFriendBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_my_friend);
    }
}
