/*
 * Abstract binding for summary_list_item_content that holds four non-null views: content and time
 * TextViews, a more ImageView and a plain divider View. The protected constructor stores them as
 * final fields from SummaryListItemContentBindingImpl, which maps them out of the inflated layout.
 * The inflate overloads and bind are the ways to get an instance; every inflate path ends in
 * ViewDataBinding.inflateInternal with this layout.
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
 * Binding of summary_list_item_content.
 */
public abstract class SummaryListItemContentBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvSummaryContent;

    @NonNull
    public final android.widget.TextView tvSummaryTime;

    @NonNull
    public final android.widget.ImageView ivSummaryMore;

    @NonNull
    public final android.view.View vSummaryDivider;

    /**
     * The divider is typed as View, so the subclass casts its slot to nothing narrower; the order
     * content, time, more, divider matches slots 1 to 4.
     */
    protected SummaryListItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvSummaryContent,
            android.widget.TextView tvSummaryTime,
            android.widget.ImageView ivSummaryMore,
            android.view.View vSummaryDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSummaryContent = tvSummaryContent;
        this.tvSummaryTime = tvSummaryTime;
        this.ivSummaryMore = ivSummaryMore;
        this.vSummaryDivider = vSummaryDivider;
    }

    @NonNull
    public static SummaryListItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, the same one that the one-argument overload and
        // bind use.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SummaryListItemContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SummaryListItemContentBinding>inflateInternal(inflater, R.layout.summary_list_item_content, root, attachToRoot, component);
    }

    @NonNull
    public static SummaryListItemContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SummaryListItemContentBinding bind(@NonNull View view) {
        return (SummaryListItemContentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.summary_list_item_content);
    }
}
