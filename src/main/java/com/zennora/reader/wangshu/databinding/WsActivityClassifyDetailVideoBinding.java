/*
 * Declares the view references and bindable variables for the video classify-detail screen, while
 * the Impl subclass does the binding work. The constructor takes the binding component, the root
 * view and the count of observed local fields, then keeps each inflated view in a final field so
 * callers reach views without lookups. The @Bindable fields hold what the layout reads; the
 * subclass setters write them and schedule a rebind. setListener is declared abstract here so code
 * holding this base type can change the refresh listener.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExpandMultiTagFlowLayout;
import com.zennora.reader.jinshu.lib_ui.ui.view.flowlayout.TagAdapter;
import com.zennora.reader.wangshu.ui.activity.VideoClassifyDetailActivity;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Callers hold this type; the Impl subclass fills these fields from fixed slots of its mapped
 * bindings array, for example refreshLayout from slot 2 and backView from slot 1.
 */
public abstract class WsActivityClassifyDetailVideoBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView bookCategoryList;
    @NonNull
    public final TextView title;
    @NonNull
    public final View topBg;
    @NonNull
    public final CommonStatusBar statusBar;
    @NonNull
    public final ExpandMultiTagFlowLayout tagFlowLayout;
    @NonNull
    public final LinearLayout filterArea;
    @NonNull
    public final View topPanelBg;
    @NonNull
    public final View backView;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final ExcludeFontPaddingTextView tagDescription;
    /**
     * Assigning these fields directly sets no dirty bit and requests no rebind; the subclass
     * setters for activity, clickProxy, states and listener do both, while setTagAdapter only
     * stores its value.
     */
    @Bindable
    public VideoClassifyDetailActivity activity;
    @Bindable
    public ClickProxy clickProxy;
    @Bindable
    public VideoClassifyDetailActivity.ClassifyDetailStates states;
    @Bindable
    public TagAdapter tagAdapter;
    @Bindable
    public OnRefreshLoadMoreListener listener;

    /**
     * Views arrive by position, so adding or reordering a parameter must be matched in the
     * subclass super call; _localFieldCount sizes the table of observed fields, and the subclass
     * passes nine, one for each id from 0 to 8 that it registers.
     */
    public WsActivityClassifyDetailVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rootLayout, RecyclerView bookCategoryList, TextView title, View topBg, CommonStatusBar statusBar
            , ExpandMultiTagFlowLayout tagFlowLayout, LinearLayout filterArea, View topPanelBg, View backView, SmartRefreshLayout refreshLayout
            , ScrollView scrollView, ExcludeFontPaddingTextView tagDescription
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bookCategoryList = bookCategoryList;
        this.title = title;
        this.topBg = topBg;
        this.statusBar = statusBar;
        this.tagFlowLayout = tagFlowLayout;
        this.filterArea = filterArea;
        this.topPanelBg = topPanelBg;
        this.backView = backView;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.tagDescription = tagDescription;
    }

    /**
     * The subclass stores the listener, sets dirty bit 10 (0x400) and requests a rebind, which
     * reaches only the refresh layout's listener adapter.
     */
    public abstract void setListener(@Nullable OnRefreshLoadMoreListener listener);
}
