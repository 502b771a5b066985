/*
 * Declares the binding type for the mine_pop_summary_more layout and exposes its two text views,
 * tvSummaryDelete and tvSummaryCancel, as final fields set once by the constructor. Each inflate
 * overload funnels into the four-argument one, which hands R.layout.mine_pop_summary_more to
 * inflateInternal, and bind attaches to an existing view of that layout.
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
 * Binding of mine_pop_summary_more.
 */
public abstract class MinePopSummaryMoreBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvSummaryDelete;

    @NonNull
    public final android.widget.TextView tvSummaryCancel;

    /**
     * Subclasses pass in the views they have already located; the fields are final, so they can't
     * be swapped after construction.
     */
    protected MinePopSummaryMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView tvSummaryDelete,
            android.widget.TextView tvSummaryCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvSummaryDelete = tvSummaryDelete;
        this.tvSummaryCancel = tvSummaryCancel;
    }

    @NonNull
    public static MinePopSummaryMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MinePopSummaryMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<MinePopSummaryMoreBinding>inflateInternal(inflater, R.layout.mine_pop_summary_more, root, attachToRoot, component);
    }

    @NonNull
    public static MinePopSummaryMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false for attach, so the returned root is detached and the
        // caller must add it to a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static MinePopSummaryMoreBinding bind(@NonNull View view) {
        // Uses the default component and casts the library's bind result to this type.
        return (MinePopSummaryMoreBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.mine_pop_summary_more);
    }
}
