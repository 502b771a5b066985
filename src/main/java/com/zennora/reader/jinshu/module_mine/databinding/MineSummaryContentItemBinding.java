/*
 * Declares the binding type for mine_summary_content_item and exposes one view, tvSummaryContent,
 * as a final field set by the constructor. The inflate overloads all end in inflateInternal with
 * R.layout.mine_summary_content_item, supplying the default component, a null parent and no attach
 * as needed. bind wraps an existing root view of this layout.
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
 * Binding of mine_summary_content_item.
 */
public abstract class MineSummaryContentItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvSummaryContent;

    /**
     * The TextView arrives already located by the subclass; the field can't be reassigned
     * afterward.
     */
    protected MineSummaryContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvSummaryContent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSummaryContent = tvSummaryContent;
    }

    @NonNull
    public static MineSummaryContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MineSummaryContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MineSummaryContentItemBinding>inflateInternal(inflater, R.layout.mine_summary_content_item, root, attachToRoot, component);
    }

    @NonNull
    public static MineSummaryContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned view is not attached; callers add it themselves.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MineSummaryContentItemBinding bind(@NonNull View view) {
        // Uses the default component, then casts the library's result to this type.
        return (MineSummaryContentItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_summary_content_item);
    }
}
