/*
 * Binds the favorite book shelf layout to its fragment and states object. Setters store a variable
 * and mark a dirty bit, observable fields in the states report changes through onFieldChange, and
 * executeBindings later reads the collected bits once and pushes only the affected values into the
 * refresh layout, RecyclerView, default view and title. Bits 0x1 to 0x100 belong to the nine
 * watched fields, 0x200 to 0x8000 to the seven variables, and 0x10000 means rebind everything. The
 * dirty word is guarded by the object's lock, and each pass also drives the included footer
 * binding so both stay in step.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.jinshu.lib_common.databinding.NovelItemBookShelfFootBinding;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteBookShelfFragment;

public class FragmentFavoriteBookShelfBindingImpl extends FragmentFavoriteBookShelfBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Describes the single included layout: under index 0 (the root), the footer layout fills
        // binding slot 6. The size 9 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"novel_item_book_shelf_foot"},
            new int[] {6},
            new int[] {R.layout.novel_item_book_shelf_foot});
        // These views carry ids but no expressions; mapBindings puts them in slots 7 and 8, which
        // the constructor casts to the empty image and the empty tips.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_favorite_empty, 7);
        sViewsWithIds.put(R.id.tv_favorite_empty_tips, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Binding of the included footer layout; it is invalidated, checked, given the lifecycle owner
     * and executed together with this binding.
     */
    @Nullable
    public final NovelItemBookShelfFootBinding novelIncludeToolbar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rv;
    @NonNull
    public final WsDefaultView wsDefaultView;
    @NonNull
    public final ConstraintLayout mboundView4;

    /**
     * Maps the inflated hierarchy into a 9-slot array by tag and id, then hands that array to the
     * main constructor.
     */
    public FragmentFavoriteBookShelfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public FragmentFavoriteBookShelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the empty image, slot 5 the title and slot 8 the empty tips. The 9 is the
        // number of local observable fields, matching ids 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag the layout used for slot mapping; each bound view below gets the same
        // treatment.
        this.mboundView0.setTag(null);
        this.novelIncludeToolbar = (NovelItemBookShelfFootBinding) bindings[6];
        // Links the footer binding to this one as its container.
        setContainedBinding(this.novelIncludeToolbar);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.rv = (RecyclerView) bindings[2];
        this.rv.setTag(null);
        this.wsDefaultView = (WsDefaultView) bindings[3];
        this.wsDefaultView.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Ends construction with a full rebind request, so the first pass applies every value,
        // including the fixed ones gated by bit 0x10000.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the 0x10000 bit. Every mask tested in executeBindings includes that
     * bit, so it alone runs each branch. For example, 0x10000 & 0x10240 is non-zero, so the
     * refresh-finished flag is pushed even if field 6 never changed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        // The footer binding keeps its own dirty flags, so it must be invalidated separately.
        novelIncludeToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if either this binding's flags or the footer binding's flags are set.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (novelIncludeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter and returns false for any id not listed, which
     * tells the caller this layout has no such variable. A value of the wrong type fails the cast
     * with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (145 == variableId) {
            setStates((FavoriteBookShelfFragment.FavoriteBookShelfStates) variable);
        }
        else if (71 == variableId) {
            setFragment((FavoriteBookShelfFragment) variable);
        }
        else if (56 == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        }
        else if (77 == variableId) {
            setItemShowListener((RecyclerViewItemShowListener) variable);
        }
        else if (5 == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (64 == variableId) {
            setLayoutManager((GridLayoutManager) variable);
        }
        else if (24 == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter takes the same three steps. It stores the value, then ORs in its own bit under
     * the lock so a concurrent executeBindings cannot lose it, then notifies property listeners
     * and schedules a rebind. The states object uses bit 0x200, which every state-field mask
     * includes, so a new states object causes all nine fields to be re-read and re-registered.
     */
    public void setStates(@Nullable FavoriteBookShelfFragment.FavoriteBookShelfStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    /**
     * Bit 0x400; a new fragment is re-attached as the refresh callback and as the default view
     * listener.
     */
    public void setFragment(@Nullable FavoriteBookShelfFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Bit 0x800; the decoration is applied to the list through the refresh-layout binding adapter.
     */
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration) {
        this.mItemDecoration = itemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    /**
     * Bit 0x1000; the listener is installed on the list through the shared binding adapter.
     */
    public void setItemShowListener(@Nullable RecyclerViewItemShowListener itemShowListener) {
        this.mItemShowListener = itemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Bit 0x2000; the adapter is set directly on the RecyclerView at the next pass.
     */
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x4000; the grid layout manager is set directly on the RecyclerView.
     */
    public void setLayoutManager(@Nullable GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Bit 0x8000; the click listener is read from the new proxy during the next pass.
     */
    public void setClickProxy(@Nullable ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the footer binding so both use the same lifecycle for their
     * observations.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        novelIncludeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches on the local field id that executeBindings gave to updateRegistration. Ids 0 to 7
     * are Boolean state fields and 8 is the Integer one. Any other id returns false, so no rebind
     * is scheduled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateField0Changed((State<Boolean>) object, fieldId);
            case 1 :
                return onStateField1Changed((State<Boolean>) object, fieldId);
            case 2 :
                return onStateField2Changed((State<Boolean>) object, fieldId);
            case 3 :
                return onStateField3Changed((State<Boolean>) object, fieldId);
            case 4 :
                return onStateField4Changed((State<Boolean>) object, fieldId);
            case 5 :
                return onStateField5Changed((State<Boolean>) object, fieldId);
            case 6 :
                return onStateField6Changed((State<Boolean>) object, fieldId);
            case 7 :
                return onStateField7Changed((State<Boolean>) object, fieldId);
            case 8 :
                return onStateField8Changed((State<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is what an ObservableField reports when its value is set. Only then is bit 0x1
     * marked and true returned, which tells the base class to schedule a rebind. Each following
     * handler repeats this with its own bit, doubling each time up to 0x100.
     */
    public final boolean onStateField0Changed(State<Boolean> StateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateField1Changed(State<Boolean> StateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateField2Changed(State<Boolean> StateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateField3Changed(State<Boolean> StateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateField4Changed(State<Boolean> StateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateField5Changed(State<Boolean> StateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateField6Changed(State<Boolean> StateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateField7Changed(State<Boolean> StateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * The only Integer field. Its bit 0x100 shares a mask with field 4 because both values feed
     * the default view together.
     */
    public final boolean onStateField8Changed(State<Integer> StateField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the dirty bits and clears them under the lock, then works from that copy and local
     * copies of the variables. A setter called during the pass therefore marks a fresh bit and
     * schedules another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FavoriteBookShelfFragment.FavoriteBookShelfStates States = mStates;
        FavoriteBookShelfFragment fragment = mFragment;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        RecyclerView.Adapter adapter = mAdapter;
        GridLayoutManager layoutManager = mLayoutManager;
        ClickProxy clickProxy = mClickProxy;
        boolean loading;
        boolean isRefresh;
        boolean layoutVisible;
        int showEmptyPage;
        boolean loadMoreFinished;
        boolean showEmpty;
        boolean hasMore;
        boolean isRefreshFinished;
        boolean noMoreData;

        // 0x103ff covers the full-rebind bit, the states bit and all nine field bits. When none is
        // set, the state-derived values take defaults that are never used, because each setter
        // below is gated by a mask inside this one.
        if ((dirtyFlags & 0x103ffL) != 0L) {
                // Reads pendingSync into loading when the full-rebind, states or field-0 bit is
                // set. With a null states object the field is null, updateRegistration drops the
                // old listener, and safeUnbox turns the null into false.
                if ((dirtyFlags & 0x10201L) != 0L) {
                        ObservableField stateLoading;
                        if (States != null) {
                                stateLoading = States.pendingSync;
                        } else {
                                stateLoading = null;
                        }
                        updateRegistration(0, stateLoading);
                        loading = ViewDataBinding.safeUnbox(stateLoading != null ? (Boolean) stateLoading.get() : null);
                } else {
                        loading = false;
                }
                // refreshEnabled is watched as field 1 and feeds isRefresh.
                if ((dirtyFlags & 0x10202L) != 0L) {
                        ObservableField stateIsRefresh;
                        if (States != null) {
                                stateIsRefresh = States.refreshEnabled;
                        } else {
                                stateIsRefresh = null;
                        }
                        updateRegistration(1, stateIsRefresh);
                        isRefresh = ViewDataBinding.safeUnbox(stateIsRefresh != null ? (Boolean) stateIsRefresh.get() : null);
                } else {
                        isRefresh = false;
                }
                // localLoaded is watched as field 2 and feeds loadMoreFinished.
                if ((dirtyFlags & 0x10204L) != 0L) {
                        ObservableField stateLoadMoreFinished;
                        if (States != null) {
                                stateLoadMoreFinished = States.localLoaded;
                        } else {
                                stateLoadMoreFinished = null;
                        }
                        updateRegistration(2, stateLoadMoreFinished);
                        loadMoreFinished = ViewDataBinding.safeUnbox(stateLoadMoreFinished != null ? (Boolean) stateLoadMoreFinished.get() : null);
                } else {
                        loadMoreFinished = false;
                }
                // pendingRefresh is watched as field 3 and feeds noMoreData.
                if ((dirtyFlags & 0x10208L) != 0L) {
                        ObservableField stateNoMoreData;
                        if (States != null) {
                                stateNoMoreData = States.pendingRefresh;
                        } else {
                                stateNoMoreData = null;
                        }
                        updateRegistration(3, stateNoMoreData);
                        noMoreData = ViewDataBinding.safeUnbox(stateNoMoreData != null ? (Boolean) stateNoMoreData.get() : null);
                } else {
                        noMoreData = false;
                }
                // emptyVisible (field 4) and emptyType (field 8) are read together under 0x10310
                // because setDefaultViewState takes both values. A change to either one, such as
                // field 8 setting 0x100, re-reads both so the pair stays consistent. A null type
                // becomes 0.
                if ((dirtyFlags & 0x10310L) != 0L) {
                        ObservableField stateShowEmpty;
                        ObservableField stateShowEmptyPage;
                        if (States != null) {
                                stateShowEmpty = States.emptyVisible;
                                stateShowEmptyPage = States.emptyType;
                        } else {
                                stateShowEmpty = null;
                                stateShowEmptyPage = null;
                        }
                        updateRegistration(4, stateShowEmpty);
                        updateRegistration(8, stateShowEmptyPage);
                        Boolean stateShowEmptyGet = stateShowEmpty != null ? (Boolean) stateShowEmpty.get() : null;
                        Integer stateShowEmptyPageGet = stateShowEmptyPage != null ? (Integer) stateShowEmptyPage.get() : null;
                        showEmpty = ViewDataBinding.safeUnbox(stateShowEmptyGet);
                        showEmptyPage = ViewDataBinding.safeUnbox(stateShowEmptyPageGet);
                } else {
                        showEmpty = false;
                        showEmptyPage = 0;
                }
                // loadMoreEnabled is watched as field 5 and feeds hasMore.
                if ((dirtyFlags & 0x10220L) != 0L) {
                        ObservableField stateHasMore;
                        if (States != null) {
                                stateHasMore = States.loadMoreEnabled;
                        } else {
                                stateHasMore = null;
                        }
                        updateRegistration(5, stateHasMore);
                        hasMore = ViewDataBinding.safeUnbox(stateHasMore != null ? (Boolean) stateHasMore.get() : null);
                } else {
                        hasMore = false;
                }
                // remoteLoaded is watched as field 6 and feeds isRefreshFinished.
                if ((dirtyFlags & 0x10240L) != 0L) {
                        ObservableField stateIsRefreshFinished;
                        if (States != null) {
                                stateIsRefreshFinished = States.remoteLoaded;
                        } else {
                                stateIsRefreshFinished = null;
                        }
                        updateRegistration(6, stateIsRefreshFinished);
                        isRefreshFinished = ViewDataBinding.safeUnbox(stateIsRefreshFinished != null ? (Boolean) stateIsRefreshFinished.get() : null);
                } else {
                        isRefreshFinished = false;
                }
                // listEmpty is watched as field 7 and controls the visibility of the inner layout
                // mboundView4.
                if ((dirtyFlags & 0x10280L) != 0L) {
                        ObservableField stateLayoutVisible;
                        if (States != null) {
                                stateLayoutVisible = States.listEmpty;
                        } else {
                                stateLayoutVisible = null;
                        }
                        updateRegistration(7, stateLayoutVisible);
                        layoutVisible = ViewDataBinding.safeUnbox(stateLayoutVisible != null ? (Boolean) stateLayoutVisible.get() : null);
                } else {
                        layoutVisible = false;
                }
        } else {
                hasMore = false;
                noMoreData = false;
                loadMoreFinished = false;
                loading = false;
                isRefresh = false;
                isRefreshFinished = false;
                showEmpty = false;
                showEmptyPage = 0;
                layoutVisible = false;
        }
        // Each variable's mask pairs its own bit with 0x10000, so a variable is pushed when it
        // changed or on a full rebind.
        long fragmentDirty = dirtyFlags & 0x10400L;
        long itemDecorationDirty = dirtyFlags & 0x10800L;
        long itemShowListenerDirty = dirtyFlags & 0x11000L;
        long adapterDirty = dirtyFlags & 0x12000L;
        long layoutManagerDirty = dirtyFlags & 0x14000L;
        long clickProxyDirty = dirtyFlags & 0x18000L;
        // The listener is read only when the proxy bit is set and the proxy is non-null. In the
        // dirty case with a null proxy, the null is passed on and clears the title's click
        // handler.
        View.OnClickListener clickListener = clickProxyDirty != 0L && clickProxy != null ? clickProxy.onClickListener : null;
        // Each update below runs only when its own mask matches, so an unchanged field never
        // re-applies its state to the refresh layout.
        if ((dirtyFlags & 0x10240L) != 0L) {
                SmartRefreshLayoutBindingAdapter.setEnableRefreshFinished(this.refreshLayout, isRefreshFinished);
        }
        if ((dirtyFlags & 0x10201L) != 0L) {
                SmartRefreshLayoutBindingAdapter.setLoading(this.refreshLayout, loading);
        }
        if ((dirtyFlags & 0x10220L) != 0L) {
                SmartRefreshLayoutBindingAdapter.setHasMore(this.refreshLayout, hasMore);
        }
        if ((dirtyFlags & 0x10202L) != 0L) {
                SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, isRefresh);
        }
        // The same fragment is handed to both the refresh layout and the default view as their
        // listener.
        if (fragmentDirty != 0L) {
                SmartRefreshLayoutBindingAdapter.setOnRefresh(this.refreshLayout, fragment);
                WSCommonBindingAdapter.setDefaultViewListener(this.wsDefaultView, fragment);
        }
        if ((dirtyFlags & 0x10208L) != 0L) {
                SmartRefreshLayoutBindingAdapter.setNoMoreData(this.refreshLayout, noMoreData);
        }
        if ((dirtyFlags & 0x10204L) != 0L) {
                SmartRefreshLayoutBindingAdapter.setLoadMoreFinished(this.refreshLayout, loadMoreFinished);
        }
        if (adapterDirty != 0L) {
                this.rv.setAdapter(adapter);
        }
        // These constant settings are applied only on a full rebind, such as the first pass after
        // construction: a fixed list size, plus the two colour resources on the default view.
        if ((dirtyFlags & 0x10000L) != 0L) {
                CommonBindingAdapter.setHasFixedSize(this.rv, ViewDataBinding.safeUnbox(Boolean.TRUE));
                WSCommonBindingAdapter.setDefaultViewBackground(this.wsDefaultView, R.color.white);
                WSCommonBindingAdapter.setDefaultViewTextColor(this.wsDefaultView, R.color.color_999999);
        }
        if (itemDecorationDirty != 0L) {
                SmartRefreshLayoutBindingAdapter.setItemDecoration(this.rv, itemDecoration);
        }
        if (layoutManagerDirty != 0L) {
                this.rv.setLayoutManager(layoutManager);
        }
        if (itemShowListenerDirty != 0L) {
                WSCommonBindingAdapter.setItemShowListener(this.rv, itemShowListener);
        }
        // Both empty-state values are sent in one call, computed under the shared mask above.
        if ((dirtyFlags & 0x10310L) != 0L) {
                WSCommonBindingAdapter.setDefaultViewState(this.wsDefaultView, showEmpty, showEmptyPage);
        }
        if ((dirtyFlags & 0x10280L) != 0L) {
                CommonBindingAdapter.setVisible(this.mboundView4, layoutVisible);
        }
        if (clickProxyDirty != 0L) {
                CommonBindingAdapter.setOnClick(this.titleText, clickListener);
        }
            // Runs the footer binding's pending work at the end of every pass, even when this
            // binding had no dirty bits.
            NovelItemBookShelfFootBinding.executeBindingsOn(novelIncludeToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
