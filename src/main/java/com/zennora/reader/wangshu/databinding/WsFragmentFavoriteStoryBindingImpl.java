/*
 * Connects a list screen to a pull-to-refresh layout, a RecyclerView, a default-state view, an
 * empty layout with a tips text, and an included footer binding. Each setter stores one object and
 * sets its own bit in mDirtyFlags. Observable fields inside the states holder set the low nine
 * bits through onFieldChange. executeBindings takes and clears the bits under the lock, reads only
 * the values whose bits are set, pushes them into the views through binding adapters, and then
 * runs the footer binding. Bit 0x10000, set by invalidateAll, is part of every mask, so it forces
 * every step.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.module_comment.bind.CommentBindingAdapter;
import com.zennora.reader.wangshu.R;

public class WsFragmentFavoriteStoryBindingImpl extends WsFragmentFavoriteStoryBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots. Slot 0 is the root, slots 1 to 5 are the views the constructor casts, slot 6
        // is the included footer, and slots 7 and 8 are the id-only views below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // The footer layout is included under the root (slot 0) and its binding is stored at slot
        // 6.
        sIncludes.setIncludes(0, 
            new String[] {"novel_item_book_shelf_foot"},
            new int[] {6},
            new int[] {com.zennora.reader.wangshu.R.layout.novel_item_book_shelf_foot});
        // These two views are found by id only and stored at slots 7 and 8. They go straight to
        // the superclass, and no value is bound to them here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zennora.reader.wangshu.R.id.iv_favorite_empty, 7);
        sViewsWithIds.put(com.zennora.reader.wangshu.R.id.tv_favorite_empty_tips, 8);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * This footer binding gets every invalidateAll, pending check, lifecycle owner and execute
     * pass that this binding gets.
     */
    @Nullable
    public final com.zennora.reader.jinshu.lib_common.databinding.NovelItemBookShelfFootBinding includeBookShelfFoot;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView defaultView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout emptyLayout;

    public WsFragmentFavoriteStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-entry array using the include and id tables above. The second
        // constructor then casts the entries by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public WsFragmentFavoriteStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up matches the nine observable slots 0 to 8 used by onFieldChange. The
        // superclass receives the views at slots 7, 5 and 8, in that order.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each mapped view has its tag cleared once it is held in a field.
        this.rootLayout.setTag(null);
        this.includeBookShelfFoot = (com.zennora.reader.jinshu.lib_common.databinding.NovelItemBookShelfFootBinding) bindings[6];
        // Links the footer binding to this one as a contained binding.
        setContainedBinding(this.includeBookShelfFoot);
        this.refreshLayout = (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.defaultView = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[3];
        this.defaultView.setTag(null);
        this.emptyLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.emptyLayout.setTag(null);
        this.tipsText.setTag(null);
        setRootTag(root);
        // mDirtyFlags has already been given its all-ones initializer at this point. This call
        // replaces that value with 0x10000, so the first pass still binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plainly assigns rather than ORs in. One bit is enough, because every mask
                // in executeBindings contains 0x10000.
                mDirtyFlags = 0x10000L;
        }
        includeBookShelfFoot.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding has any dirty bit, or if the footer binding
            // has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBookShelfFoot.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each numeric id selects one setter, which casts the argument to its type. Any other id
        // returns false and changes nothing. An argument of the wrong type fails at the cast.
        boolean variableSet = true;
        if (145 == variableId) {
            setStates((com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteStoryFragment.FavoriteStoryFragmentStates) variable);
        }
        else if (71 == variableId) {
            setFragment((com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteStoryFragment) variable);
        }
        else if (56 == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (77 == variableId) {
            setItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
        }
        else if (5 == variableId) {
            setRecyclerAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (64 == variableId) {
            setGridLayoutManager((androidx.recyclerview.widget.GridLayoutManager) variable);
        }
        else if (24 == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x200 is part of all nine state masks. A new holder, even a null one, therefore makes
     * executeBindings re-read and re-register every observable field in it.
     */
    public void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteStoryFragment.FavoriteStoryFragmentStates States) {
        this.fragmentStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(145);
        // This asks for a later executeBindings pass; it does not run the bindings immediately.
        super.requestRebind();
    }
    /**
     * Bit 0x400 drives a single step: the refresh/load-more listener and the default-view
     * listener, both set from this fragment.
     */
    public void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteStoryFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Bit 0x800 triggers addItemDecoration on the list in the next pass.
     */
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.itemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 passes this listener to the list through
     * WSCommonBindingAdapter.setItemShowListener.
     */
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener ItemShowListener) {
        this.itemShowListener = ItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 makes the next pass call recyclerView.setAdapter with this value, including null.
     */
    public void setRecyclerAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter RecyclerAdapter) {
        this.adapter = RecyclerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 makes the next pass call recyclerView.setLayoutManager with this value.
     */
    public void setGridLayoutManager(@Nullable androidx.recyclerview.widget.GridLayoutManager GridLayoutManager) {
        this.layoutManager = GridLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 makes the next pass read clickListener from this proxy and attach it to tipsText.
     * A null proxy attaches null.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateZeroChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onStateOneChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onStateTwoChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onStateThreeChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onStateFourChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onIntStateFiveChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 6 :
                return onStateSixChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onStateSevenChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onStateEightChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler sets its bit only when fieldId is 0 and then returns true. Any other fieldId
     * returns false and leaves the flags unchanged.
     */
    public final boolean onStateZeroChanged(State<Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateOneChanged(State<Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateTwoChanged(State<Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateThreeChanged(State<Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateFourChanged(State<Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * This is the only slot holding an Integer. Its bit 0x20 shares mask 0x10221 with slot 0, so
     * the visibility and the state value are always re-read together.
     */
    public final boolean onIntStateFiveChanged(State<Integer> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateSixChanged(State<Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateSevenChanged(State<Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateEightChanged(State<Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBookShelfFoot.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so that the whole pass uses one consistent set of
        // objects.
        com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteStoryFragment.FavoriteStoryFragmentStates States = fragmentStates;
        com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteStoryFragment Fragment = fragment;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration = itemDecoration;
        RecyclerViewItemShowListener ItemShowListener = itemShowListener;
        androidx.recyclerview.widget.RecyclerView.Adapter RecyclerAdapter = adapter;
        androidx.recyclerview.widget.GridLayoutManager GridLayoutManager = layoutManager;
        ClickProxy clickProxy = this.clickProxy;
        // These defaults stand when a block is skipped. Each value is read only under the same
        // mask that computes it, so a default never reaches a view unless the holder or its field
        // is null.
        boolean statesRefreshFinishedValue = false;
        boolean statesLoadMoreFinishedValue = false;
        boolean statesNoMoreDataValue = false;
        boolean statesRefreshEnabledValue = false;
        boolean statesLoadMoreEnabledValue = false;
        boolean statesAutoLoadMoreValue = false;
        boolean statesDefaultViewVisibleValue = false;
        int statesDefaultViewStateValue = 0;
        boolean statesEmptyLayoutVisibleValue = false;

        // 0x103ff covers the full-rebind bit, the holder bit 0x200 and the nine field bits. Every
        // inner mask below is a subset of it.
        if ((dirtyFlags & 0x103ffL) != 0) {
            // Example: if only defaultViewState changes, slot 5 sets 0x20. 0x20 & 0x10221 is
            // nonzero, so both values are read here, and setDefaultViewState receives both further
            // down.
            if ((dirtyFlags & 0x10221L) != 0) {
                ObservableField StatesDefaultViewVisible = null;
                ObservableField StatesDefaultViewState = null;
                if (States != null) {
                    StatesDefaultViewVisible = States.defaultViewVisible;
                    StatesDefaultViewState = States.defaultViewState;
                }
                // These slot numbers must match the cases in onFieldChange, or a field change
                // would set the wrong bit.
                updateRegistration(0, StatesDefaultViewVisible);
                updateRegistration(5, StatesDefaultViewState);
                Boolean StatesDefaultViewVisibleGetValue = StatesDefaultViewVisible != null ? (Boolean) StatesDefaultViewVisible.get() : null;
                Integer StatesDefaultViewStateGetValue = StatesDefaultViewState != null ? (Integer) StatesDefaultViewState.get() : null;
                // safeUnbox turns a null holder or a null value into false or 0.
                statesDefaultViewVisibleValue = ViewDataBinding.safeUnbox(StatesDefaultViewVisibleGetValue);
                statesDefaultViewStateValue = ViewDataBinding.safeUnbox(StatesDefaultViewStateGetValue);
            }
            if ((dirtyFlags & 0x10202L) != 0) {
                ObservableField StatesNoMoreData = null;
                if (States != null) {
                    StatesNoMoreData = States.noMoreData;
                }
                updateRegistration(1, StatesNoMoreData);
                statesNoMoreDataValue = ViewDataBinding.safeUnbox(StatesNoMoreData != null ? (Boolean) StatesNoMoreData.get() : null);
            }
            if ((dirtyFlags & 0x10204L) != 0) {
                ObservableField StatesLoadMoreEnabled = null;
                if (States != null) {
                    StatesLoadMoreEnabled = States.loadMoreEnabled;
                }
                updateRegistration(2, StatesLoadMoreEnabled);
                statesLoadMoreEnabledValue = ViewDataBinding.safeUnbox(StatesLoadMoreEnabled != null ? (Boolean) StatesLoadMoreEnabled.get() : null);
            }
            if ((dirtyFlags & 0x10208L) != 0) {
                ObservableField StatesAutoLoadMore = null;
                if (States != null) {
                    StatesAutoLoadMore = States.autoLoadMore;
                }
                updateRegistration(3, StatesAutoLoadMore);
                statesAutoLoadMoreValue = ViewDataBinding.safeUnbox(StatesAutoLoadMore != null ? (Boolean) StatesAutoLoadMore.get() : null);
            }
            if ((dirtyFlags & 0x10210L) != 0) {
                ObservableField StatesRefreshFinished = null;
                if (States != null) {
                    StatesRefreshFinished = States.refreshFinished;
                }
                updateRegistration(4, StatesRefreshFinished);
                statesRefreshFinishedValue = ViewDataBinding.safeUnbox(StatesRefreshFinished != null ? (Boolean) StatesRefreshFinished.get() : null);
            }
            if ((dirtyFlags & 0x10240L) != 0) {
                ObservableField StatesRefreshEnabled = null;
                if (States != null) {
                    StatesRefreshEnabled = States.refreshEnabled;
                }
                updateRegistration(6, StatesRefreshEnabled);
                statesRefreshEnabledValue = ViewDataBinding.safeUnbox(StatesRefreshEnabled != null ? (Boolean) StatesRefreshEnabled.get() : null);
            }
            if ((dirtyFlags & 0x10280L) != 0) {
                ObservableField StatesLoadMoreFinished = null;
                if (States != null) {
                    StatesLoadMoreFinished = States.loadMoreFinished;
                }
                updateRegistration(7, StatesLoadMoreFinished);
                statesLoadMoreFinishedValue = ViewDataBinding.safeUnbox(StatesLoadMoreFinished != null ? (Boolean) StatesLoadMoreFinished.get() : null);
            }
            if ((dirtyFlags & 0x10300L) != 0) {
                ObservableField StatesEmptyLayoutVisible = null;
                if (States != null) {
                    StatesEmptyLayoutVisible = States.emptyLayoutVisible;
                }
                updateRegistration(8, StatesEmptyLayoutVisible);
                statesEmptyLayoutVisibleValue = ViewDataBinding.safeUnbox(StatesEmptyLayoutVisible != null ? (Boolean) StatesEmptyLayoutVisible.get() : null);
            }
        }
        // The listener is looked up only for the full-rebind or click-proxy bits, and it is used
        // only under the same mask.
        View.OnClickListener clickProxyClickListener = (dirtyFlags & 0x18000L) != 0 && clickProxy != null ? clickProxy.clickListener : null;

        // Example: a change to refreshFinished sets 0x10. That bit matches only 0x10210, so
        // finishRefresh is the only refresh-layout call made.
        if ((dirtyFlags & 0x10210L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishRefresh(this.refreshLayout, statesRefreshFinishedValue);
        }
        if ((dirtyFlags & 0x10280L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishLoadMore(this.refreshLayout, statesLoadMoreFinishedValue);
        }
        if ((dirtyFlags & 0x10202L) != 0) {
            SmartRefreshLayoutBindingAdapter.setNoMoreData(this.refreshLayout, statesNoMoreDataValue);
        }
        if ((dirtyFlags & 0x10240L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, statesRefreshEnabledValue);
        }
        if ((dirtyFlags & 0x10204L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, statesLoadMoreEnabledValue);
        }
        // The same fragment object serves as the listener for both the refresh layout and the
        // default view.
        if ((dirtyFlags & 0x10400L) != 0) {
            SmartRefreshLayoutBindingAdapter.setRefreshLoadMoreListener(this.refreshLayout, Fragment);
            WSCommonBindingAdapter.setDefaultViewListener(this.defaultView, Fragment);
        }
        if ((dirtyFlags & 0x10208L) != 0) {
            WSCommonBindingAdapter.setEnableAutoLoadMore(this.refreshLayout, statesAutoLoadMoreValue);
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            SmartRefreshLayoutBindingAdapter.addItemDecoration(this.recyclerView, ItemDecoration);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            // fixed values, bound only on a full rebind
            CommonBindingAdapter.setHasFixedSize(this.recyclerView, true);
            CommentBindingAdapter.setNestedScrollEnabled(this.recyclerView, true);
            // These pass R.color resource ids, not resolved colour values.
            WSCommonBindingAdapter.setDefaultViewBackground(this.defaultView, R.color.ws_white);
            WSCommonBindingAdapter.setDefaultViewTextColor(this.defaultView, R.color.ws_color_999999);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
            this.recyclerView.setAdapter(RecyclerAdapter);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            this.recyclerView.setLayoutManager(GridLayoutManager);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            WSCommonBindingAdapter.setItemShowListener(this.recyclerView, ItemShowListener);
        }
        if ((dirtyFlags & 0x10221L) != 0) {
            // Visibility and state always go to the default view together, so a change in either
            // one re-applies both.
            WSCommonBindingAdapter.setDefaultViewState(this.defaultView, statesDefaultViewVisibleValue, statesDefaultViewStateValue);
        }
        if ((dirtyFlags & 0x10300L) != 0) {
            // emptyLayout visibility comes from slot 8 (emptyLayoutVisible).
            CommonBindingAdapter.setVisible(this.emptyLayout, statesEmptyLayoutVisibleValue);
        }
        if ((dirtyFlags & 0x18000L) != 0) {
            CommonBindingAdapter.setClickListener(this.tipsText, clickProxyClickListener);
        }
        // The footer runs its own pending bindings on every pass, whatever this binding's flags
        // are.
        this.includeBookShelfFoot.executeBindingsOn(includeBookShelfFoot);
    }
    /**
     * The all-ones initializer runs before the constructor body, which then replaces it through
     * invalidateAll.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
