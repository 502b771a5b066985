/*
 * Abstract binding for summary_list_item_book_detail that holds three non-null views: the cover
 * ImageView and the name and info TextViews. The protected constructor fixes them as final fields,
 * taking them from SummaryListItemBookDetailBindingImpl, which maps them from the inflated layout.
 * Callers get an instance through the inflate overloads, all of which reach
 * ViewDataBinding.inflateInternal with this layout, or through bind on a view already inflated.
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
 * Binding of summary_list_item_book_detail.
 */
public abstract class SummaryListItemBookDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivSummaryBookCover;

    @NonNull
    public final android.widget.TextView tvSummaryBookName;

    @NonNull
    public final android.widget.TextView tvSummaryBookInfo;

    /**
     * Views come in the order cover, name, info, matching slots 1 to 3 of the subclass's mapped
     * array.
     */
    protected SummaryListItemBookDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView ivSummaryBookCover,
            android.widget.TextView tvSummaryBookName,
            android.widget.TextView tvSummaryBookInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSummaryBookCover = ivSummaryBookCover;
        this.tvSummaryBookName = tvSummaryBookName;
        this.tvSummaryBookInfo = tvSummaryBookInfo;
    }

    @NonNull
    public static SummaryListItemBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SummaryListItemBookDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SummaryListItemBookDetailBinding>inflateInternal(inflater, R.layout.summary_list_item_book_detail, root, attachToRoot, component);
    }

    @NonNull
    public static SummaryListItemBookDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attach false returns the root unattached, and LayoutInflater then
        // ignores the root's layout parameters from the layout.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static SummaryListItemBookDetailBinding bind(@NonNull View view) {
        return (SummaryListItemBookDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.summary_list_item_book_detail);
    }
}
