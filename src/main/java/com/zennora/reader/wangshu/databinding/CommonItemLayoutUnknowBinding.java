/*
 * Data binding base for the layout common_item_layout_unknow, with no child views exposed, so
 * callers use only its root. The inflate overloads and bind pass the layout id and the default
 * binding component to ViewDataBinding and cast the result to this type.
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
 * A list row of a type this version does not show.
 */
public abstract class CommonItemLayoutUnknowBinding extends ViewDataBinding {
    public CommonItemLayoutUnknowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static CommonItemLayoutUnknowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CommonItemLayoutUnknowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CommonItemLayoutUnknowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.common_item_layout_unknow, root, attachToRoot, component);
    }

    /**
     * Builds the row with no parent, so the root's layout_ attributes get no parent params; the
     * caller attaches getRoot itself.
     */
    @NonNull
    public static CommonItemLayoutUnknowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static CommonItemLayoutUnknowBinding bind(@NonNull View view) {
        return (CommonItemLayoutUnknowBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.common_item_layout_unknow);
    }
}
