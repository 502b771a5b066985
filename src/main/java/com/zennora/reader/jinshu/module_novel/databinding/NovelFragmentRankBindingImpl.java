/*
 * Binds the rank fragment's list screen to its states object and to the objects the fragment hands
 * in. The states' eleven observable fields are registered as local fields 0 to 10, so a change in
 * one arrives through onFieldChange as bit 1 << id. The setters use bits 11 to 17 and
 * invalidateAll uses bit 19. executeBindings takes and clears the bits and runs each view step
 * only when its mask meets them. The masks of state-driven steps include bits 11 and 19, so a new
 * states object or a full invalidation reapplies those steps. The refresh start and finish steps
 * respond only to their own fields.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment;

/**
 * Generated form: the list takes adapter, layoutManager, itemDecoration and itemShowListener; the
 * refresh layout takes listener and follows vm's refresh states (a requested refresh starts one,
 * a loaded first page or next page ends it); the default view shows vm's page state while the
 * page is empty and calls back the fragment; the header and status bar follow vm.
 * Local fields 0-10 are vm's states in the order of the flag mapping below.
 */
public class NovelFragmentRankBindingImpl extends NovelFragmentRankBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 5 of the bindings array; unlike the views passed to the base constructor, the default
     * view is kept in this class.
     */
    @NonNull
    private final WsDefaultView mboundView5;
    // variables
    @Nullable
    private ClickProxy mClick;
    /**
     * Bits follow the flag mapping at the end of the class; no method sets bit 18.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NovelFragmentRankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root 0, status bar 1, header 2, refresh layout 3, list 4, default view 5
        // and footer 6. The constructor casts each slot by that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NovelFragmentRankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 11 matches the eleven states fields registered in executeBindings.
        super(bindingComponent, root, 11
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (WsDefaultView) bindings[5];
        this.mboundView5.setTag(null);
        this.statusBar.setTag(null);
        this.headerView.setTag(null);
        this.refreshLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only bit 19, which is in the mask of every view step except the three one-shot
            // refresh steps.
            mDirtyFlags = 0x80000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The vm id goes to setStates, and the refreshListener and pageCallback ids go to
        // setListener and setFragment; any id not listed returns false.
        if (BR.vm == variableId) {
            setStates((NovelRankFragment.NovelRankStates) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        }
        else if (BR.refreshListener == variableId) {
            setListener((OnRefreshLoadMoreListener) variable);
        }
        else if (BR.pageCallback == variableId) {
            setFragment((NovelRankFragment) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        }
        else if (BR.itemShowListener == variableId) {
            setItemShowListener((RecyclerViewItemShowListener) variable);
        }
        else if (BR.click == variableId) {
            setClick((ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStates(@Nullable NovelRankFragment.NovelRankStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 11 makes the next pass register all eleven fields on the new object again and
            // reapply every state-driven step.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnRefreshLoadMoreListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.refreshListener);
        super.requestRebind();
    }
    public void setFragment(@Nullable NovelRankFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.pageCallback);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }
    public void setItemShowListener(@Nullable RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.itemShowListener);
        super.requestRebind();
    }
    /**
     * Stores into this class's own mClick without flagging a change; executeBindings never reads
     * it.
     */
    public void setClick(@Nullable ClickProxy Click) {
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: a change to pageState, local field 4, sets 1 << 4 = 0x10. The next pass meets
        // the default view mask 0x80818 and updates that view alone. Other field ids flag nothing.
        if (localFieldId >= 0 && localFieldId <= 10 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    /**
     * Gives null for a null field, so a missing observable reads like an unset one.
     */
    private static <T> T value(ObservableField<T> field) {
        return field != null ? field.get() : null;
    }

    /**
     * Treats null as false, so unset flags hide views and skip the one-shot actions.
     */
    private static boolean isTrue(Boolean value) {
        return value != null && value;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing happen under one lock, so bits a setter adds after this point wait
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals so the whole pass works from one snapshot even if a
        // setter runs meanwhile.
        NovelRankFragment.NovelRankStates states = mStates;
        RecyclerView.Adapter adapter = mAdapter;
        RecyclerView.LayoutManager layoutManager = mLayoutManager;
        OnRefreshLoadMoreListener listener = mListener;
        NovelRankFragment fragment = mFragment;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        Boolean refreshRequested = null;
        Boolean dataLoaded = null;
        Boolean extraDataLoaded = null;
        Boolean emptyVisible = null;
        Integer pageState = null;
        String emptyText = null;
        Boolean loadMoreEnabled = null;
        Integer headerIcon = null;
        Boolean headerShown = null;
        Boolean topPaddingShown = null;
        Boolean refreshEnabled = null;

        // 0x80fff covers the eleven field bits, bit 11 and bit 19; any of them re-registers and
        // rereads every field. A null states object unregisters all eleven and leaves each value
        // null.
        if ((dirtyFlags & 0x80fffL) != 0) {
            updateRegistration(0, states != null ? states.refreshRequested : null);
            updateRegistration(1, states != null ? states.dataLoaded : null);
            updateRegistration(2, states != null ? states.extraDataLoaded : null);
            updateRegistration(3, states != null ? states.emptyVisible : null);
            updateRegistration(4, states != null ? states.pageState : null);
            updateRegistration(5, states != null ? states.emptyText : null);
            updateRegistration(6, states != null ? states.loadMoreEnabled : null);
            updateRegistration(7, states != null ? states.headerIcon : null);
            updateRegistration(8, states != null ? states.headerShown : null);
            updateRegistration(9, states != null ? states.topPaddingShown : null);
            updateRegistration(10, states != null ? states.refreshEnabled : null);
            if (states != null) {
                refreshRequested = value(states.refreshRequested);
                dataLoaded = value(states.dataLoaded);
                extraDataLoaded = value(states.extraDataLoaded);
                emptyVisible = value(states.emptyVisible);
                pageState = value(states.pageState);
                emptyText = value(states.emptyText);
                loadMoreEnabled = value(states.loadMoreEnabled);
                headerIcon = value(states.headerIcon);
                headerShown = value(states.headerShown);
                topPaddingShown = value(states.topPaddingShown);
                refreshEnabled = value(states.refreshEnabled);
            }
        }
        if ((dirtyFlags & 0x81000L) != 0) {
            // Runs for a null adapter too, which clears the list's adapter.
            this.recyclerView.setAdapter(adapter);
        }
        // A null layout manager is skipped, leaving the current one in place.
        if ((dirtyFlags & 0x82000L) != 0 && layoutManager != null) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        // addItemDecoration adds to the list's decorations; a null decoration is skipped.
        if ((dirtyFlags & 0x90000L) != 0 && itemDecoration != null) {
            this.recyclerView.addItemDecoration(itemDecoration);
        }
        if ((dirtyFlags & 0xa0000L) != 0) {
            WSCommonBindingAdapter.setItemShowListener(this.recyclerView, itemShowListener);
        }
        if ((dirtyFlags & 0x84000L) != 0) {
            // A null listener is passed on, not skipped.
            this.refreshLayout.setOnRefreshLoadMoreListener(listener);
        }
        // Mask 0x80c00 holds refreshEnabled's bit 10 plus bits 11 and 19. A null value is skipped,
        // so the layout keeps its enabled state.
        if ((dirtyFlags & 0x80c00L) != 0 && refreshEnabled != null) {
            WSCommonBindingAdapter.setRefreshLayoutEnabled(this.refreshLayout, refreshEnabled);
        }
        if ((dirtyFlags & 0x80840L) != 0 && loadMoreEnabled != null) {
            // Same rule for loadMoreEnabled, with mask 0x80840 for bits 6, 11 and 19.
            WSCommonBindingAdapter.setFooterVisible(this.refreshLayout, loadMoreEnabled);
        }
        // One-shot states: each acts when it is set to true.
        if ((dirtyFlags & 0x1L) != 0) {
            // Mask 0x1 holds neither bit 11 nor bit 19, so a new states object or invalidateAll
            // never replays the request. The call also runs when the value turns false or null,
            // and then passes false.
            WSCommonBindingAdapter.autoRefresh(this.refreshLayout, isTrue(refreshRequested));
        }
        // Only a change of dataLoaded itself, bit 1, reaches here, and only a true value finishes
        // the refresh.
        if ((dirtyFlags & 0x2L) != 0 && isTrue(dataLoaded)) {
            this.refreshLayout.finishRefresh();
        }
        // Same for extraDataLoaded, bit 2, which finishes a load more.
        if ((dirtyFlags & 0x4L) != 0 && isTrue(extraDataLoaded)) {
            this.refreshLayout.finishLoadMore();
        }
        if ((dirtyFlags & 0x80818L) != 0) {
            // Mask 0x80818 joins emptyVisible and pageState, since both go into one call. A null
            // page state is sent as 0 and a null emptyVisible as false.
            WSCommonBindingAdapter.setDefaultViewState(this.mboundView5, isTrue(emptyVisible), pageState != null ? pageState : 0);
        }
        // A null text is skipped, so the default view keeps its previous text.
        if ((dirtyFlags & 0x80820L) != 0 && emptyText != null) {
            WSCommonBindingAdapter.setDefaultViewText(this.mboundView5, emptyText);
        }
        if ((dirtyFlags & 0x88000L) != 0) {
            // The fragment is handed in as the default view's listener, even when null.
            WSCommonBindingAdapter.setDefaultViewListener(this.mboundView5, fragment);
        }
        if ((dirtyFlags & 0x80880L) != 0 && headerIcon != null) {
            // headerIcon is used as a resource id; a null value leaves the current background.
            this.headerView.setBackgroundResource(headerIcon);
        }
        if ((dirtyFlags & 0x80900L) != 0) {
            // Null counts as false, so the header stays GONE until headerShown is true.
            this.headerView.setVisibility(isTrue(headerShown) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x80a00L) != 0) {
            // The status bar follows topPaddingShown the same way: GONE unless the value is true.
            this.statusBar.setVisibility(isTrue(topPaddingShown) ? View.VISIBLE : View.GONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.refreshRequested
        flag 1 (0x2L): vm.dataLoaded
        flag 2 (0x4L): vm.extraDataLoaded
        flag 3 (0x8L): vm.emptyVisible
        flag 4 (0x10L): vm.pageState
        flag 5 (0x20L): vm.emptyText
        flag 6 (0x40L): vm.loadMoreEnabled
        flag 7 (0x80L): vm.headerIcon
        flag 8 (0x100L): vm.headerShown
        flag 9 (0x200L): vm.topPaddingShown
        flag 10 (0x400L): vm.refreshEnabled
        flag 11 (0x800L): vm
        flag 12 (0x1000L): adapter
        flag 13 (0x2000L): layoutManager
        flag 14 (0x4000L): listener
        flag 15 (0x8000L): fragment
        flag 16 (0x10000L): itemDecoration
        flag 17 (0x20000L): itemShowListener
        flag 18 (0x40000L): click
        flag 19 (0x80000L): null
    flag mapping end*/
}
