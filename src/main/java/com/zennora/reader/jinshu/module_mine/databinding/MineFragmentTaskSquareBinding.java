/*
 * Exposes the task square layout's back image and list as final fields that the constructor sets
 * once. The three inflate overloads all reach a single inflateInternal call for the task square
 * resource; the two that take no component pass DataBindingUtil's default one. bind wraps a root
 * view that has already been inflated from that layout.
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
 * Binding of mine_fragment_task_square.
 */
public abstract class MineFragmentTaskSquareBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivTaskSquareBack;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvTaskSquare;

    /**
     * The views are stored exactly as passed. Their types differ, so a call that swaps the two is
     * rejected by the compiler.
     */
    protected MineFragmentTaskSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivTaskSquareBack,
            androidx.recyclerview.widget.RecyclerView rvTaskSquare) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTaskSquareBack = ivTaskSquareBack;
        this.rvTaskSquare = rvTaskSquare;
    }

    @NonNull
    public static MineFragmentTaskSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Matches the four-argument overload called with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineFragmentTaskSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineFragmentTaskSquareBinding>inflateInternal(inflater, R.layout.mine_fragment_task_square, root, attachToRoot, component);
    }

    @NonNull
    public static MineFragmentTaskSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root must be added to a container by the
        // caller.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineFragmentTaskSquareBinding bind(@NonNull View view) {
        // Binds a root that has already been inflated; the cast expects this binding type for the
        // task square layout id.
        return (MineFragmentTaskSquareBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_fragment_task_square);
    }
}
