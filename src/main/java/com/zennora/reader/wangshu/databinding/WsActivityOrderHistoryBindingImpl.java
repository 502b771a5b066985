/*
 * Concrete binding for the order-history layout. It maps five views and keeps them in step with
 * five variables and the six observable fields inside the states object. Setters and field-change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock, re-reads only the affected values and calls the matching
 * adapters. Bit 0x800 marks a full invalidation and is part of every mask, so the first pass after
 * construction applies every value.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * The order history: the click proxy on the back button; the list's adapter; the refresh layout's
 * listener (73) and what it may pull (states); the default page (loading, the empty text, the
 * failure pages) as the states say, its retry going to the page's callback (38).
 */
public class WsActivityOrderHistoryBindingImpl extends WsActivityOrderHistoryBinding  {

    /**
     * Both are null: the layout includes no other layouts, and no view is looked up by id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout mboundView2;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView mboundView4;

    public WsActivityOrderHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root linear layout, back image, refresh layout, list and default page,
        // at indices 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WsActivityOrderHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observed fields, one per State inside states; indices 0 to 5 are the ones
        // updateRegistration and onFieldChange use.
        super(bindingComponent, root, 6
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Each mapped view has its tag cleared once mapping has read it.
        this.ivBack.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[4];
        this.mboundView4.setTag(null);
        this.recyclerView.setTag(null);
        // Stores this binding on the root so it can be fetched from the view later.
        setRootTag(root);
        // Marks everything dirty, so the first rebind applies all values, including defaults for
        // variables still unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x800 is already in every mask in executeBindings, so
                // any other bit would add nothing.
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or a field change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id falls
        // to the else branch and returns false, telling the caller the variable is not part of
        // this layout.
        if (146 == variableId) {
            setStates((com.zennora.reader.wangshu.ui.OrderHistoryActivity.OrderHistoryActivityStates) variable);
        }
        else if (25 == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (5 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (73 == variableId) {
            setListener((com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener) variable);
        }
        else if (38 == variableId) {
            setDefaultPageCallback((com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView.OnDefaultPageClickCallback) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only 0x40, but 0x40 lies in every states mask (0x841, 0x842, 0x844, 0x858, 0x860), so
     * all six fields are re-read and registered against the new object.
     */
    public void setStates(@Nullable com.zennora.reader.wangshu.ui.OrderHistoryActivity.OrderHistoryActivityStates States) {
        this.mStates = States;
        synchronized(this) {
            // The lock guards mDirtyFlags against executeBindings, which reads and clears it in
            // one step.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(146);
        // requestRebind schedules executeBindings rather than running it here, so several setter
        // calls in a row can share one pass.
        super.requestRebind();
    }
    /**
     * Sets 0x80, which only mask 0x880 checks, so only the back button's click binding reruns.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Sets 0x100, checked only by mask 0x900, so only recyclerView.setAdapter reruns.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Sets 0x200, so only setRefreshListener reruns, through mask 0xa00.
     */
    public void setListener(@Nullable com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Sets 0x400, so only setDefaultViewListener reruns, through mask 0xc00.
     */
    public void setDefaultPageCallback(@Nullable com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView.OnDefaultPageClickCallback DefaultPageCallback) {
        this.mDefaultPageCallback = DefaultPageCallback;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 for loadMoreEnabled through 5
        // for emptyText. Returning true makes the base class request a rebind, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesLoadMoreEnabled((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeStatesRequestFinished((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesRefreshEnabled((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStatesErrorVisible((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeStatesPageState((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeStatesEmptyText((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatesLoadMoreEnabled(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesLoadMoreEnabled, int fieldId) {
        // Only fieldId 0, a change of the whole value, marks the field dirty. Any other id returns
        // false and requests no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x1, which only mask 0x841 contains, so only load-more enabling is
                    // re-applied.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesRequestFinished(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesRequestFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x2, matched only by 0x842, which re-reads requestFinished and calls
                    // both finish methods.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesRefreshEnabled(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesRefreshEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x4, matched only by 0x844, so only setEnableRefresh reruns.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesErrorVisible(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesErrorVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // errorVisible (0x8) and pageState (0x10) share mask 0x858, so a change in
                    // either re-reads both and calls setDefaultViewState once with the pair.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesPageState(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> StatesPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStatesEmptyText(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> StatesEmptyText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x20, matched only by 0x860, so only the default page's text is
                    // rebound.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step. A change arriving during the rest of
            // this method sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their starting null, false or 0 when states or one of its fields is
        // null, so the adapters then receive false, 0 or null.
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesLoadMoreEnabled = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesRequestFinished = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesRefreshEnabled = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesErrorVisible = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> statesPageState = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> statesEmptyText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesLoadMoreEnabledGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesRequestFinishedGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesRefreshEnabledGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxStatesErrorVisibleGet = false;
        int androidxDatabindingViewDataBindingSafeUnboxStatesPageStateGet = 0;
        java.lang.String statesEmptyTextGet = null;
        // The variables are copied once so the whole pass works from one set of values even if a
        // setter runs meanwhile.
        com.zennora.reader.wangshu.ui.OrderHistoryActivity.OrderHistoryActivityStates states = mStates;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener listener = mListener;
        com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView.OnDefaultPageClickCallback defaultPageCallback = mDefaultPageCallback;

        // 0x87f is every states-related bit plus 0x800; when none is set, the whole read block is
        // skipped.
        if ((dirtyFlags & 0x87fL) != 0) {


            if ((dirtyFlags & 0x841L) != 0) {

                    // When states is null, statesLoadMoreEnabled stays null.
                    if (states != null) {
                        // read states.loadMoreEnabled
                        statesLoadMoreEnabled = states.loadMoreEnabled;
                    }
                    // Registers the State in slot 0 for change callbacks, replacing the earlier
                    // one; null just drops the old registration.
                    updateRegistration(0, statesLoadMoreEnabled);


                    if (statesLoadMoreEnabled != null) {
                        // read states.loadMoreEnabled.get()
                        androidxDatabindingViewDataBindingSafeUnboxStatesLoadMoreEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(statesLoadMoreEnabled.get());
                    }
            }
            if ((dirtyFlags & 0x842L) != 0) {

                    if (states != null) {
                        // read states.requestFinished
                        statesRequestFinished = states.requestFinished;
                    }
                    // Re-registering on every pass keeps slot 1 pointed at the current states
                    // object's field after states is replaced.
                    updateRegistration(1, statesRequestFinished);


                    if (statesRequestFinished != null) {
                        // read states.requestFinished.get()
                        androidxDatabindingViewDataBindingSafeUnboxStatesRequestFinishedGet = androidx.databinding.ViewDataBinding.safeUnbox(statesRequestFinished.get());
                    }
            }
            if ((dirtyFlags & 0x844L) != 0) {

                    if (states != null) {
                        // read states.refreshEnabled
                        statesRefreshEnabled = states.refreshEnabled;
                    }
                    updateRegistration(2, statesRefreshEnabled);


                    if (statesRefreshEnabled != null) {
                        // read states.refreshEnabled.get()
                        androidxDatabindingViewDataBindingSafeUnboxStatesRefreshEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(statesRefreshEnabled.get());
                    }
            }
            // Reached on 0x8, 0x10, 0x40 or 0x800; both fields are read together because
            // setDefaultViewState takes them as a pair.
            if ((dirtyFlags & 0x858L) != 0) {

                    if (states != null) {
                        // read states.errorVisible
                        statesErrorVisible = states.errorVisible;
                        // read states.pageState
                        statesPageState = states.pageState;
                    }
                    updateRegistration(3, statesErrorVisible);
                    updateRegistration(4, statesPageState);


                    if (statesErrorVisible != null) {
                        // read states.errorVisible.get()
                        androidxDatabindingViewDataBindingSafeUnboxStatesErrorVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(statesErrorVisible.get());
                    }
                    if (statesPageState != null) {
                        // read states.pageState.get()
                        androidxDatabindingViewDataBindingSafeUnboxStatesPageStateGet = androidx.databinding.ViewDataBinding.safeUnbox(statesPageState.get());
                    }
            }
            if ((dirtyFlags & 0x860L) != 0) {

                    if (states != null) {
                        // read states.emptyText
                        statesEmptyText = states.emptyText;
                    }
                    // Slot 5 follows emptyText, so assigning a new text to it triggers
                    // onChangeStatesEmptyText.
                    updateRegistration(5, statesEmptyText);


                    if (statesEmptyText != null) {
                        // read states.emptyText.get()
                        statesEmptyTextGet = statesEmptyText.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x880L) != 0) {
            // api target 1

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.ivBack, clickProxy);
        }
        // Example: a change to loadMoreEnabled alone leaves dirtyFlags at 0x1. Since 0x1 & 0x841
        // is nonzero this call runs, while 0x1 & 0x844, 0x842 and 0xa00 are all zero, so nothing
        // else on the refresh layout is touched.
        if ((dirtyFlags & 0x841L) != 0) {
            // api target 1

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxStatesLoadMoreEnabledGet);
        }
        if ((dirtyFlags & 0x844L) != 0) {
            // api target 1

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxStatesRefreshEnabledGet);
        }
        // One requestFinished value drives both finish calls, so refresh and load-more are
        // finished together on each change.
        if ((dirtyFlags & 0x842L) != 0) {
            // api target 1

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishRefresh(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxStatesRequestFinishedGet);
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.finishLoadMore(this.mboundView2, androidxDatabindingViewDataBindingSafeUnboxStatesRequestFinishedGet);
        }
        // Runs only on 0x200 or a full invalidation; a null listener is passed through as is.
        if ((dirtyFlags & 0xa00L) != 0) {
            // api target 1

            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.setRefreshListener(this.mboundView2, listener);
        }
        // Runs on 0x100 or a full invalidation; a null adapter is set as null.
        if ((dirtyFlags & 0x900L) != 0) {
            // api target 1

            this.recyclerView.setAdapter(adapter);
        }
        // The default page's retry is routed to the page's callback, rebound on 0x400 or a full
        // invalidation.
        if ((dirtyFlags & 0xc00L) != 0) {
            // api target 1

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewListener(this.mboundView4, defaultPageCallback);
        }
        // Rebinds only on an emptyText change, a new states object or a full invalidation.
        if ((dirtyFlags & 0x860L) != 0) {
            // api target 1

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewText(this.mboundView4, statesEmptyTextGet);
        }
        // Receives false and 0 when states, errorVisible or pageState is null.
        if ((dirtyFlags & 0x858L) != 0) {
            // api target 1

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setDefaultViewState(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxStatesErrorVisibleGet, androidxDatabindingViewDataBindingSafeUnboxStatesPageStateGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.loadMoreEnabled
        flag 1 (0x2L): states.requestFinished
        flag 2 (0x4L): states.refreshEnabled
        flag 3 (0x8L): states.errorVisible
        flag 4 (0x10L): states.pageState
        flag 5 (0x20L): states.emptyText
        flag 6 (0x40L): states
        flag 7 (0x80L): clickProxy
        flag 8 (0x100L): adapter
        flag 9 (0x200L): listener
        flag 10 (0x400L): defaultPageCallback
        flag 11 (0x800L): null
    flag mapping end*/
}
