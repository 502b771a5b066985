/*
 * Declares the view and variable fields of the classify detail layout: fifteen final view
 * references stored once by the constructor, and five @Bindable variables.
 * NovelActivityClassifyDetailBindingImpl fills the view fields from its bindings array. It also
 * watches the State fields inside mStates and pushes values into the views. Only setListener is
 * declared here as abstract, so code holding this base type can swap the refresh and load-more
 * listener.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExpandMultiTagFlowLayout;
import com.zennora.reader.jinshu.lib_ui.ui.view.FlowRadioGroup;
import com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout.TagAdapter;
import com.zennora.reader.jinshu.module_novel.activity.ClassifyDetailActivity;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class NovelActivityClassifyDetailBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout activityArea;

    @NonNull
    public final RecyclerView bookCategoryList;

    @NonNull
    public final NestedScrollView bookScroll;

    @NonNull
    public final TextView classifyDetailTitle;

    @NonNull
    public final View classifyDetailTopBg;

    @NonNull
    public final CommonStatusBar commonStatusBar;

    @NonNull
    public final ExpandMultiTagFlowLayout expandTagFlowLayout;

    @NonNull
    public final LinearLayout filterArea;

    @NonNull
    public final FlowRadioGroup frgSorts;

    @NonNull
    public final FlowRadioGroup frgStatus;

    @NonNull
    public final FlowRadioGroup frgStrCount;

    @NonNull
    public final View novelClassifyTopPanelBg;

    @NonNull
    public final View clickView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final ExcludeFontPaddingTextView tagDescription;

    @Bindable
    public TagAdapter mTagAdapter;

    /**
     * Source of the nine State fields the Impl registers as observable slots 0 to 8; when it is
     * null, each of those values is bound as null, false or 0.
     */
    @Bindable
    public ClassifyDetailActivity.ClassifyDetailStates mStates;

    /**
     * Bound to clickView; replacing it rebinds only that view.
     */
    @Bindable
    public ClickProxy mClickProxy;

    /**
     * Handed to smartRefreshLayout as its refresh and load-more listener.
     */
    @Bindable
    public OnRefreshLoadMoreListener mListener;

    /**
     * Given to wsDefaultView as its listener on change or on a full rebind.
     */
    @Bindable
    public ClassifyDetailActivity mActivity;

    /**
     * View arguments are positional and the Impl passes them from fixed slots in this order;
     * frgSorts, frgStatus and frgStrCount share a type, so swapping any two compiles and
     * misassigns them.
     */
    public NovelActivityClassifyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout activityArea
        , RecyclerView bookCategoryList
        , NestedScrollView bookScroll
        , TextView classifyDetailTitle
        , View classifyDetailTopBg
        , CommonStatusBar commonStatusBar
        , ExpandMultiTagFlowLayout expandTagFlowLayout
        , LinearLayout filterArea
        , FlowRadioGroup frgSorts
        , FlowRadioGroup frgStatus
        , FlowRadioGroup frgStrCount
        , View novelClassifyTopPanelBg
        , View clickView
        , SmartRefreshLayout smartRefreshLayout
        , ExcludeFontPaddingTextView tagDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityArea = activityArea;
        this.bookCategoryList = bookCategoryList;
        this.bookScroll = bookScroll;
        this.classifyDetailTitle = classifyDetailTitle;
        this.classifyDetailTopBg = classifyDetailTopBg;
        this.commonStatusBar = commonStatusBar;
        this.expandTagFlowLayout = expandTagFlowLayout;
        this.filterArea = filterArea;
        this.frgSorts = frgSorts;
        this.frgStatus = frgStatus;
        this.frgStrCount = frgStrCount;
        this.novelClassifyTopPanelBg = novelClassifyTopPanelBg;
        this.clickView = clickView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tagDescription = tagDescription;
    }

    /**
     * The Impl stores the listener, sets its dirty bit and schedules a rebind; null is passed on
     * as is.
     */
    public abstract void setListener(@Nullable OnRefreshLoadMoreListener listener);

}
