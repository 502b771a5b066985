/*
 * Declares the friends-fragment binding: three views from the layout plus five untyped bindable
 * variables that the fragment sets to drive them. The setters are abstract and are filled in by
 * the implementing class, while the getters here just return the protected fields. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with a binding component, defaulting to
 * DataBindingUtil's, and bind casts the result of the shared bind lookup for this layout id.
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
 * Binding of fragment_friends.
 */
public abstract class FragmentFriendsBinding extends ViewDataBinding {
    /**
     * Refresh container around the list; the implementation wires its refresh/load-more listener
     * and its finish and enable calls.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout srlFriends;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFriends;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView dvFriends;

    /**
     * Held as Object; the implementation reads it as state only when it is a
     * FriendsFragment.FriendState, and otherwise skips every state-driven update.
     */
    @Bindable
    protected java.lang.Object mState;

    @Bindable
    protected java.lang.Object mDefaultPageCallback;

    /**
     * Also untyped; the implementation casts it to RecyclerView.Adapter when applying it, so a
     * value of another type fails at that cast.
     */
    @Bindable
    protected java.lang.Object mAdapter;

    @Bindable
    protected java.lang.Object mRefreshListener;

    @Bindable
    protected java.lang.Object mItemShowListener;

    /**
     * _localFieldCount tells the base class how many observable fields may be registered; the
     * implementation passes nine, one per watched state field.
     */
    protected FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.scwang.smart.refresh.layout.SmartRefreshLayout srlFriends,
            androidx.recyclerview.widget.RecyclerView rvFriends,
            com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView dvFriends) {
        super(_bindingComponent, _root, _localFieldCount);
        this.srlFriends = srlFriends;
        this.rvFriends = rvFriends;
        this.dvFriends = dvFriends;
    }

    public abstract void setState(@Nullable java.lang.Object state);

    @Nullable
    public java.lang.Object getState() {
        return mState;
    }

    public abstract void setDefaultPageCallback(@Nullable java.lang.Object defaultPageCallback);

    @Nullable
    public java.lang.Object getDefaultPageCallback() {
        return mDefaultPageCallback;
    }

    public abstract void setAdapter(@Nullable java.lang.Object adapter);

    @Nullable
    public java.lang.Object getAdapter() {
        return mAdapter;
    }

    public abstract void setRefreshListener(@Nullable java.lang.Object refreshListener);

    @Nullable
    public java.lang.Object getRefreshListener() {
        return mRefreshListener;
    }

    public abstract void setItemShowListener(@Nullable java.lang.Object itemShowListener);

    @Nullable
    public java.lang.Object getItemShowListener() {
        return mItemShowListener;
    }

    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's app-wide default component, so callers that never set one get
        // the same behaviour as the other overloads.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFriendsBinding>inflateInternal(inflater, R.layout.fragment_friends, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller is responsible for placing the returned root.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFriendsBinding bind(@NonNull View view) {
        // The view must come from fragment_friends; the cast assumes the lookup produced this
        // binding type.
        return (FragmentFriendsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_friends);
    }
}
