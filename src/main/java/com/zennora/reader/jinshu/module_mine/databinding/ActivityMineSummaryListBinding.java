/*
 * Holds the summary-list layout's five id'd views as final fields, assigned once by the
 * constructor: a FittableStatusBar, a back ImageView, a RecyclerView, a SmartRefreshLayout and a
 * plain background View. Static factories either inflate R.layout.activity_mine_summary_list or
 * wrap a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated overloads that take one.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.view.FittableStatusBar;
import com.zennora.reader.jinshu.module_mine.R;

/**
 * Abstract; a concrete subclass finds the views and supplies them through the constructor.
 */
public abstract class ActivityMineSummaryListBinding extends ViewDataBinding {
    @NonNull
    public final FittableStatusBar fitBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvSummary;

    @NonNull
    public final SmartRefreshLayout srlSummary;

    @NonNull
    public final View viewNavBg;




    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass registers.
     */
    public ActivityMineSummaryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FittableStatusBar fitBar, ImageView ivBack, RecyclerView rvSummary,
        SmartRefreshLayout srlSummary, View viewNavBg) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fitBar = fitBar;
        this.ivBack = ivBack;
        this.rvSummary = rvSummary;
        this.srlSummary = srlSummary;
        this.viewNavBg = viewNavBg;
    }
    /**
     * Inflates with no parent and no attachment, so any layout parameters on the root are not
     * resolved against a container.
     */
    @NonNull
    public static ActivityMineSummaryListBinding inflateView(@NonNull android.view.LayoutInflater inflater) {
        return inflateView(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMineSummaryListBinding inflateView(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (ActivityMineSummaryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_summary_list, null, false, component);
    }
    /**
     * root and attachToRoot behave as in LayoutInflater.inflate: when attachToRoot is true, the
     * inflated view is added to root.
     */
    @NonNull
    public static ActivityMineSummaryListBinding inflateView(@NonNull android.view.LayoutInflater inflater,@Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflateView(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityMineSummaryListBinding inflateView(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityMineSummaryListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mine_summary_list, root, attachToRoot, component);
    }
    /**
     * Expects a view inflated from R.layout.activity_mine_summary_list; the result is cast to this
     * binding type.
     */
    public static ActivityMineSummaryListBinding bindView(@NonNull View view) {
        return bindView(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMineSummaryListBinding bindView(@NonNull View view, @Nullable Object component) {
        return (ActivityMineSummaryListBinding)bind(component, view, R.layout.activity_mine_summary_list);
    }
}
