/*
 * Binds the home screen layout to its state holder and its helpers. Setters store adapters, layout
 * managers, decorations, listeners, the fragment and the click proxy, and each one raises its own
 * bit in mDirtyFlags. Nine observable fields inside the states object are watched through numbered
 * registration slots, and their changes raise the low nine bits. Every change schedules a rebind.
 * executeBindings then takes and clears the bit set under the lock, re-reads only the values whose
 * bits are set, and pushes them into the refresh layout, the two lists, the default view, the
 * collection block and the title.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.fragment.HomeFragment;

public class WsFragmentHomeBindingImpl extends WsFragmentHomeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no binding expressions still get fixed slots in the bindings
        // array: the top view goes to 8 and the collection title to 9, after the bound views in
        // slots 0 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ws_home_view_top, 8);
        sViewsWithIds.put(R.id.ws_home_tv_collect_title, 9);
    }
    // bit set of the bindings that still have to be evaluated
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final WsDefaultView defaultView;

    public WsFragmentHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-slot array (0–9) from the inflated tree, and the other
        // constructor then picks the views out of it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public WsFragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding can register, matching registration
        // ids 0–8 in executeBindings; the six views after it are the ones the base class exposes.
        super(bindingComponent, root, 9
            , (ConstraintLayout) bindings[1]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (View) bindings[8]
            );
        // Each bound view carried a tag so mapBindings could find it, and the tag is cleared once
        // the view is held; the top view and collection title were found by id, so their tags are
        // left as they are.
        this.collectLayout.setTag(null);
        this.collectRecyclerView.setTag(null);
        this.moreTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[5];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[6];
        this.recyclerView.setTag(null);
        this.defaultView = (WsDefaultView) bindings[7];
        this.defaultView.setTag(null);
        this.titleTextView.setTag(null);
        // Marks the root as owned by this binding, then forces a complete first pass through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them; bit 0x100000 appears in every
                // mask executeBindings tests, so it alone rebinds every view. Bits 0x1–0x100
                // belong to the nine observed fields and 0x200–0x80000 to the eleven setters.
                mDirtyFlags = 0x100000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, the full-refresh bit included, means executeBindings still has work;
            // the check uses the same lock as the setters.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each id is the one the matching setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, so the caller learns this layout has no such
        // variable. A value of the wrong type for its id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (30 == variableId) {
            setLinearLayoutManager((LinearLayoutManager) variable);
        }
        else if (146 == variableId) {
            setStates((HomeFragment.HomeFragmentStates) variable);
        }
        else if (73 == variableId) {
            setFragment((HomeFragment) variable);
        }
        else if (58 == variableId) {
            setHeaderDecoration((RecyclerView.ItemDecoration) variable);
        }
        else if (79 == variableId) {
            setShowListener((RecyclerViewItemShowListener) variable);
        }
        else if (5 == variableId) {
            setTopAdapter((RecyclerView.Adapter) variable);
        }
        else if (78 == variableId) {
            setSecondShowListener((RecyclerViewItemShowListener) variable);
        }
        else if (29 == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        }
        else if (66 == variableId) {
            setGridLayoutManager((GridLayoutManager) variable);
        }
        else if (28 == variableId) {
            setListAdapter((RecyclerView.Adapter) variable);
        }
        else if (25 == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter stores the reference first, then raises its own bit under the lock, notifies
     * property listeners and schedules a rebind; storing before flagging means a pass that sees
     * the bit also sees the new value, and several calls before the pass merge into one run. Bit
     * 0x200 drives only the collection list's layout manager.
     */
    public void setLinearLayoutManager(@Nullable LinearLayoutManager LinearLayoutManager) {
        this.linearLayoutManager = LinearLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    /**
     * Bit 0x400 sits in 0x1005ff and in every per-field mask inside it, so replacing the states
     * object re-reads and re-registers all nine observed fields.
     */
    public void setStates(@Nullable HomeFragment.HomeFragmentStates States) {
        this.states = States;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    /**
     * Bit 0x800 rebinds both the refresh listener and the default view listener, because the
     * fragment is passed to both.
     */
    public void setFragment(@Nullable HomeFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setHeaderDecoration(@Nullable RecyclerView.ItemDecoration HeaderDecoration) {
        this.headerDecoration = HeaderDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setShowListener(@Nullable RecyclerViewItemShowListener ShowListener) {
        this.showListener = ShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    /**
     * The top adapter and grid layout manager feed the main list, while the list adapter and
     * linear layout manager feed the collection list; separate bits let one be swapped without
     * re-applying the others.
     */
    public void setTopAdapter(@Nullable RecyclerView.Adapter TopAdapter) {
        this.topAdapter = TopAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * This listener goes to the collection list; the one under bit 0x2000 goes to the main list.
     */
    public void setSecondShowListener(@Nullable RecyclerViewItemShowListener SecondShowListener) {
        this.secondShowListener = SecondShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(78);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.itemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setGridLayoutManager(@Nullable GridLayoutManager GridLayoutManager) {
        this.gridLayoutManager = GridLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setListAdapter(@Nullable RecyclerView.Adapter ListAdapter) {
        this.listAdapter = ListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 rebinds only the click proxy on the more text view.
     */
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when an observable registered in slot localFieldId reports a change; the slot picks
        // the handler, and each handler raises bit 1 << slot (slot 7, the home state, raises
        // 0x80). Returning true lets the base class schedule a rebind, and unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onFlag1Changed((State<Boolean>) object, fieldId);
            case 1 :
                return onFlag2Changed((State<Boolean>) object, fieldId);
            case 2 :
                return onFlag4Changed((State<String>) object, fieldId);
            case 3 :
                return onFlag8Changed((State<Boolean>) object, fieldId);
            case 4 :
                return onFlag10Changed((State<Boolean>) object, fieldId);
            case 5 :
                return onFlag20Changed((State<Boolean>) object, fieldId);
            case 6 :
                return onFlag40Changed((State<Boolean>) object, fieldId);
            case 7 :
                return onFlag80Changed((State<Integer>) object, fieldId);
            case 8 :
                return onFlag100Changed((State<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onFlag40Changed(State<Boolean> state, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports when set; other ids are
        // ignored and cause no rebind. The handlers below differ only in the bit they raise.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag1Changed(State<Boolean> state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag20Changed(State<Boolean> state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag2Changed(State<Boolean> state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag8Changed(State<Boolean> state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag10Changed(State<Boolean> state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag80Changed(State<Integer> state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag4Changed(State<String> state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag100Changed(State<Boolean> state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and zeroing the bits in one locked step means a change arriving mid-pass raises
        // fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the fields to locals keeps the whole pass on one consistent set of references
        // even if a setter runs meanwhile.
        LinearLayoutManager linearLayoutManager = this.linearLayoutManager;
        HomeFragment.HomeFragmentStates states = this.states;
        HomeFragment fragment = this.fragment;
        RecyclerView.ItemDecoration headerDecoration = this.headerDecoration;
        RecyclerViewItemShowListener showListener = this.showListener;
        RecyclerView.Adapter topAdapter = this.topAdapter;
        RecyclerViewItemShowListener secondShowListener = this.secondShowListener;
        RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;
        GridLayoutManager gridLayoutManager = this.gridLayoutManager;
        RecyclerView.Adapter listAdapter = this.listAdapter;
        ClickProxy clickProxy = this.clickProxy;
        boolean loadMoreEnabled;
        String titleText;
        boolean refreshFinished;
        boolean loadingFinished;
        boolean hasRecommendData;
        boolean refreshEnabled;
        boolean hasError;
        int homeState;
        int collectVisibility;

        // 0x1005ff covers the nine field bits, the states bit and the full-refresh bit. When none
        // is set, no field is read, and the defaults in the else branch are never applied, because
        // each apply step below is guarded by a subset of these bits.
        if ((dirtyFlags & 0x1005ffL) != 0) {
            if ((dirtyFlags & 0x100401L) != 0) {
                // A null states object or a null value unboxes to false. updateRegistration moves
                // slot 0's listener to the current field, or drops it when the field is null, so a
                // replaced states object stops being observed.
                ObservableField refreshEnabledField = states != null ? states.refreshEnabled : null;
                updateRegistration(0, refreshEnabledField);
                refreshEnabled = ViewDataBinding.safeUnbox(refreshEnabledField != null ? (Boolean) refreshEnabledField.get() : null);
            } else {
                refreshEnabled = false;
            }
            if ((dirtyFlags & 0x100402L) != 0) {
                ObservableField refreshFinishedField = states != null ? states.finishRefresh : null;
                updateRegistration(1, refreshFinishedField);
                refreshFinished = ViewDataBinding.safeUnbox(refreshFinishedField != null ? (Boolean) refreshFinishedField.get() : null);
            } else {
                refreshFinished = false;
            }
            if ((dirtyFlags & 0x100404L) != 0) {
                ObservableField titleTextField = states != null ? states.titleText : null;
                updateRegistration(2, titleTextField);
                // The title is left nullable rather than unboxed, so a missing value passes null
                // on to the title view.
                titleText = titleTextField != null ? (String) titleTextField.get() : null;
            } else {
                titleText = null;
            }
            if ((dirtyFlags & 0x100408L) != 0) {
                ObservableField hasErrorField = states != null ? states.hasError : null;
                updateRegistration(3, hasErrorField);
                hasError = ViewDataBinding.safeUnbox(hasErrorField != null ? (Boolean) hasErrorField.get() : null);
            } else {
                hasError = false;
            }
            // The recommendation flag and home state share mask 0x100490 because both feed one
            // setDefaultViewState call, so a change to either re-reads both; for example,
            // homeState 2 with hasRecommendData null gives (false, 2).
            if ((dirtyFlags & 0x100490L) != 0) {
                ObservableField hasRecommendDataField = states != null ? states.hasRecommendData : null;
                ObservableField homeStateField = states != null ? states.homeState : null;
                updateRegistration(4, hasRecommendDataField);
                updateRegistration(7, homeStateField);
                Boolean hasRecommendDataValue = hasRecommendDataField != null ? (Boolean) hasRecommendDataField.get() : null;
                Integer homeStateValue = homeStateField != null ? (Integer) homeStateField.get() : null;
                hasRecommendData = ViewDataBinding.safeUnbox(hasRecommendDataValue);
                homeState = ViewDataBinding.safeUnbox(homeStateValue);
            } else {
                homeState = 0;
                hasRecommendData = false;
            }
            if ((dirtyFlags & 0x100420L) != 0) {
                ObservableField loadingFinishedField = states != null ? states.finishLoadMore : null;
                updateRegistration(5, loadingFinishedField);
                loadingFinished = ViewDataBinding.safeUnbox(loadingFinishedField != null ? (Boolean) loadingFinishedField.get() : null);
            } else {
                loadingFinished = false;
            }
            if ((dirtyFlags & 0x100440L) != 0) {
                ObservableField loadMoreEnabledField = states != null ? states.loadMoreEnabled : null;
                updateRegistration(6, loadMoreEnabledField);
                loadMoreEnabled = ViewDataBinding.safeUnbox(loadMoreEnabledField != null ? (Boolean) loadMoreEnabledField.get() : null);
            } else {
                loadMoreEnabled = false;
            }
            if ((dirtyFlags & 0x100500L) != 0) {
                ObservableField hasCollectDataField = states != null ? states.hasCollectData : null;
                updateRegistration(8, hasCollectDataField);
                // Example: hasCollectData true gives View.VISIBLE for the collection block, and
                // false, null or a missing states object gives View.GONE.
                boolean hasCollectData = ViewDataBinding.safeUnbox(hasCollectDataField != null ? (Boolean) hasCollectDataField.get() : null);
                if((dirtyFlags & 0x100500L) != 0) {
                    dirtyFlags |= hasCollectData ? 0x400000L : 0x200000L;
                }
                collectVisibility = hasCollectData ? View.VISIBLE : View.GONE;
            } else {
                collectVisibility = 0;
            }
        } else {
            titleText = null;
            homeState = 0;
            loadMoreEnabled = false;
            refreshEnabled = false;
            refreshFinished = false;
            hasRecommendData = false;
            collectVisibility = 0;
            hasError = false;
            loadingFinished = false;
        }
        // Each apply step tests the same mask as the value it uses, so a view is touched only when
        // its input was re-read in this pass or on a full refresh.
        if ((dirtyFlags & 0x100408L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindError(this.refreshLayout, hasError);
        }
        if ((dirtyFlags & 0x100800L) != 0) {
            // The fragment serves as listener for both pull-to-refresh and the default view, so
            // both are rebound together.
            SmartRefreshLayoutBindingAdapter.setRefreshListener(this.refreshLayout, fragment);
            WSCommonBindingAdapter.setDefaultViewListener(this.defaultView, fragment);
        }
        if ((dirtyFlags & 0x100440L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, loadMoreEnabled);
        }
        if ((dirtyFlags & 0x100401L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, refreshEnabled);
        }
        if ((dirtyFlags & 0x100402L) != 0) {
            SmartRefreshLayoutBindingAdapter.setRefreshFinished(this.refreshLayout, refreshFinished);
        }
        if ((dirtyFlags & 0x100420L) != 0) {
            SmartRefreshLayoutBindingAdapter.setLoadingFinished(this.refreshLayout, loadingFinished);
        }
        // The main list gets the top adapter and grid layout manager, each under its own setter
        // bit.
        if ((dirtyFlags & 0x104000L) != 0) {
            this.recyclerView.setAdapter(topAdapter);
        }
        if ((dirtyFlags & 0x120000L) != 0) {
            this.recyclerView.setLayoutManager(gridLayoutManager);
        }
        // These constants are set only on a full refresh: the main list is enabled, and the
        // default view gets a white background and black text.
        if ((dirtyFlags & 0x100000L) != 0) {
            CommonBindingAdapter.setEnable(this.recyclerView, ViewDataBinding.safeUnbox(Boolean.TRUE));
            WSCommonBindingAdapter.setDefaultViewBackground(this.defaultView, R.color.ws_white);
            WSCommonBindingAdapter.setDefaultViewTextColor(this.defaultView, R.color.ws_black);
        }
        if ((dirtyFlags & 0x101000L) != 0) {
            SmartRefreshLayoutBindingAdapter.addItemDecoration(this.recyclerView, headerDecoration);
        }
        if ((dirtyFlags & 0x102000L) != 0) {
            WSCommonBindingAdapter.setItemShowListener(this.recyclerView, showListener);
        }
        if ((dirtyFlags & 0x100490L) != 0) {
            // The default view's state comes from the pair read under the same mask above.
            WSCommonBindingAdapter.setDefaultViewState(this.defaultView, hasRecommendData, homeState);
        }
        if ((dirtyFlags & 0x100500L) != 0) {
            // Applies the visibility computed from hasCollectData, under the same mask used to
            // read it.
            this.collectLayout.setVisibility(collectVisibility);
        }
        // The collection list takes the list adapter, linear layout manager, second show listener
        // and item decoration, each under its own bit.
        if ((dirtyFlags & 0x140000L) != 0) {
            this.collectRecyclerView.setAdapter(listAdapter);
        }
        if ((dirtyFlags & 0x100200L) != 0) {
            this.collectRecyclerView.setLayoutManager(linearLayoutManager);
        }
        if ((dirtyFlags & 0x108000L) != 0) {
            WSCommonBindingAdapter.setItemShowListener(this.collectRecyclerView, secondShowListener);
        }
        if ((dirtyFlags & 0x110000L) != 0) {
            SmartRefreshLayoutBindingAdapter.addItemDecoration(this.collectRecyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x180000L) != 0) {
            // Clicks on the more text view are routed through the click proxy whenever bit 0x80000
            // or a full refresh is set.
            CommonBindingAdapter.bindClick(this.moreTextView, clickProxy);
        }
        if ((dirtyFlags & 0x100404L) != 0) {
            TextViewBindingAdapter.setText(this.titleTextView, titleText);
        }
    }
}
