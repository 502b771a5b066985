/*
 * Declares the typed binding for mine_activity_task_square, exposing a FrameLayout named container
 * and one untyped bindable view model. The view model getter reads the protected field. Its setter
 * is left to a subclass that flags the change and schedules a rebind. The inflate overloads and
 * bind attach this binding to a new or an existing view tree of that layout.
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
 * Binding of mine_activity_task_square.
 */
public abstract class MineActivityTaskSquareBinding extends ViewDataBinding {
    /**
     * Final reference assigned once in the constructor from the mapped view array.
     */
    @NonNull
    public final android.widget.FrameLayout container;

    @Bindable
    protected java.lang.Object mViewModel;

    protected MineActivityTaskSquareBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout container) {
        // _localFieldCount is the number of observable fields watched; the concrete subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    public abstract void setViewModel(@Nullable java.lang.Object viewModel);

    @Nullable
    public java.lang.Object getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static MineActivityTaskSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component, null unless one was installed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineActivityTaskSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineActivityTaskSquareBinding>inflateInternal(inflater, R.layout.mine_activity_task_square, root, attachToRoot, component);
    }

    @NonNull
    public static MineActivityTaskSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the root is returned unattached for the caller to add.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineActivityTaskSquareBinding bind(@NonNull View view) {
        return (MineActivityTaskSquareBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_activity_task_square);
    }
}
