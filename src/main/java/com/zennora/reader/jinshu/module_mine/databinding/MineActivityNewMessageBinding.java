/*
 * Gives typed access to three views of mine_activity_new_message (a back ImageView, a TabLayout
 * and a ViewPager2) and static entry points that produce a binding for that layout. Each inflate
 * overload ends in inflateInternal with the layout id. The shorter ones fill in the default
 * component, and the single-argument form also passes no parent and no attachment. bind wraps a
 * view already inflated from the layout. The constructor only stores views a subclass has located,
 * and the final fields never change afterwards.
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
 * Binding of mine_activity_new_message.
 */
public abstract class MineActivityNewMessageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivNewMessageBack;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabNewMessage;

    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 vpNewMessage;

    /**
     * _localFieldCount, the number of observable fields a subclass watches, goes unchanged to
     * ViewDataBinding.
     */
    protected MineActivityNewMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivNewMessageBack,
            com.google.android.material.tabs.TabLayout tabNewMessage,
            androidx.viewpager2.widget.ViewPager2 vpNewMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNewMessageBack = ivNewMessageBack;
        this.tabNewMessage = tabNewMessage;
        this.vpNewMessage = vpNewMessage;
    }

    @NonNull
    public static MineActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityNewMessageBinding>inflateInternal(inflater, R.layout.mine_activity_new_message, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast requires the view to be the root of this layout's hierarchy.
     */
    public static MineActivityNewMessageBinding bind(@NonNull View view) {
        return (MineActivityNewMessageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_new_message);
    }
}
