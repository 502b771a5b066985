/*
 * Declares the binding type for mine_teenager_book_item_new, with no view fields or variables of
 * its own. The inflate overloads route to inflateInternal using
 * R.layout.mine_teenager_book_item_new, with the shorter ones adding the default component, a null
 * parent or no attach. bind attaches this type to an existing root of that layout.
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
 * Binding of mine_teenager_book_item_new.
 */
public abstract class MineTeenagerBookItemNewBinding extends ViewDataBinding {
    /**
     * The local field count passes to the base class unchanged; MineTeenagerBookItemNewBindingImpl
     * passes 0.
     */
    protected MineTeenagerBookItemNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static MineTeenagerBookItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineTeenagerBookItemNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineTeenagerBookItemNewBinding>inflateInternal(inflater, R.layout.mine_teenager_book_item_new, root, attachToRoot, component);
    }

    @NonNull
    public static MineTeenagerBookItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root view; the caller must add it to a parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineTeenagerBookItemNewBinding bind(@NonNull View view) {
        return (MineTeenagerBookItemNewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_teenager_book_item_new);
    }
}
