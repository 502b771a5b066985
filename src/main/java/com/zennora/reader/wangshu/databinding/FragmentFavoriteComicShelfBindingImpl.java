/*
 * Binds the favorite comic shelf layout to its fragment, a states holder and RecyclerView helpers,
 * tracking changes in a 17-bit dirty mask so each pass updates only the views whose inputs
 * changed. Setters and setVariable store a value, set its bit and request a rebind. onFieldChange
 * sets the bits for the nine observable fields of the states holder, which executeBindings
 * registers as it reads them. executeBindings takes and clears the mask under the object lock,
 * re-reads only dirty state fields, pushes them to the refresh layout, list, default view and
 * empty panel through binding adapters, then runs the included footer binding.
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
import com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteComicFragment;

/**
 * Every read and write of mDirtyFlags holds this instance's monitor, so a setter on one thread and
 * executeBindings on another cannot lose bits; the view updates themselves run outside the lock.
 */
public class FragmentFavoriteComicShelfBindingImpl extends FragmentFavoriteComicShelfBinding  {

    /**
     * Tells mapBindings that the root view at slot 0 includes the footer layout, and that the
     * footer's binding lands in slot 6 of the nine-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps two view ids to slots 7 and 8, so mapBindings locates those two views by id.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 must match the slot count passed to mapBindings and to the superclass
        // constructor, so adding a slot means raising all three.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"novel_item_book_shelf_foot"},
            new int[] {6},
            new int[] {R.layout.novel_item_book_shelf_foot});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_favorite_empty, 7);
        sViewsWithIds.put(R.id.tv_favorite_empty_tips, 8);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Slot 1; receives the refresh and load-more flags, and the fragment as its refresh listener.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Slot 2; receives the adapter, layout manager, item decoration, item-show listener and the
     * fixed-size setting.
     */
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Slot 3; its default view follows emptyVisible and pageState and uses the fragment as its
     * listener.
     */
    @NonNull
    public final WsDefaultView state;
    /**
     * Slot 4; shown or hidden by listEmpty.
     */
    @NonNull
    public final ConstraintLayout mboundView4;

    /**
     * mapBindings walks root and fills the nine slots that the other constructor then casts to
     * their view types.
     */
    public FragmentFavoriteComicShelfBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 7, 5 and 8 go to the superclass constructor in that order, along with the count 9; the
     * remaining slots are cast and kept here.
     */
    public FragmentFavoriteComicShelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 9
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (NovelItemBookShelfFootBinding) bindings[6];
        // Registers the footer as a child of this binding so the two are linked for rebinding.
        setContainedBinding(this.mboundView6);
        this.refreshLayout = (SmartRefreshLayout) bindings[1];
        this.refreshLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[2];
        this.recyclerView.setTag(null);
        this.state = (WsDefaultView) bindings[3];
        this.state.setTag(null);
        this.mboundView4 = (ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.titleText.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll calls into mboundView6;
        // it replaces the all-ones initial mask with bit 16 so the first pass runs every update.
        invalidateAll();
    }

    /**
     * Replaces the mask with bit 16 alone instead of ORing it in; because every test in
     * executeBindings includes 0x10000, this single bit makes all fields re-read and all views
     * updated. The footer is invalidated as well so both rebind together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        mboundView6.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work exists if this mask is non-zero or the footer reports pending work of its own;
     * the lock covers only the read of the mask.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView6.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the variable id to the matching setter and returns false for any other id, so
     * a caller can tell the variable is not part of this layout. A value of the wrong type throws
     * ClassCastException at the cast, while null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (145 == variableId) {
            setFragmentStates((FavoriteComicFragment.ComicShelfFragmentStates) variable);
        }
        else if (71 == variableId) {
            setFragment((FavoriteComicFragment) variable);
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
     * Bit 9 (0x200) appears in each of the eight state masks in executeBindings, so a new holder
     * makes all nine observables be re-read and their registrations moved from the old holder's
     * fields to the new ones.
     */
    public void setFragmentStates(@Nullable FavoriteComicFragment.ComicShelfFragmentStates fragmentStates) {
        this.mFragmentStates = fragmentStates;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    /**
     * Every setter follows the same steps: store the value, set its bit under the lock, notify
     * with the same id setVariable uses, then request a rebind, which may run later and fold
     * several setters into one pass. Bit 10 drives the listeners on refreshLayout and state.
     */
    public void setFragment(@Nullable FavoriteComicFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    /**
     * Bit 11 (0x800) is tested only by the addItemDecoration step, so every new decoration value
     * reaches the adapter call.
     */
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration itemDecoration) {
        this.mItemDecoration = itemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    public void setItemShowListener(@Nullable RecyclerViewItemShowListener itemShowListener) {
        this.mItemShowListener = itemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    /**
     * Example: with only this setter called, the mask is 0x2000; 0x103ff & 0x2000 is 0, so no
     * state field is read, and of the view updates only the 0x12000 test passes, so only
     * recyclerView.setAdapter runs.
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
     * Bit 14 (0x4000) matches only the 0x14000 test, which hands the manager, null included, to
     * recyclerView.setLayoutManager.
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
     * Bit 15 (0x8000) matches only the titleText click listener step; a null proxy clears that
     * listener.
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
     * Passes the same owner to the footer binding so both follow one lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView6.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, 0 to 8, one per
     * observable of the states holder; these cases must stay aligned with those slots and with
     * bits 0x1 to 0x100. Any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatesLoadMoreEnabled((State<Boolean>) object, fieldId);
            case 1 :
                return onChangeStatesRefreshFinished((State<Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesRefreshEnabled((State<Boolean>) object, fieldId);
            case 3 :
                return onChangeStatesLoading((State<Boolean>) object, fieldId);
            case 4 :
                return onChangeStatesEmptyVisible((State<Boolean>) object, fieldId);
            case 5 :
                return onChangeStatesLoadMoreFinished((State<Boolean>) object, fieldId);
            case 6 :
                return onChangeStatesNoMoreData((State<Boolean>) object, fieldId);
            case 7 :
                return onChangeStatesListEmpty((State<Boolean>) object, fieldId);
            case 8 :
                return onChangeStatesPageState((State<Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change an ObservableField reports from set, marks bit 0 and
     * returns true so the base class requests a rebind; any other id returns false. The eight
     * handlers below repeat this with bits 0x2 through 0x100.
     */
    public final boolean onChangeStatesLoadMoreEnabled(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesRefreshFinished(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesRefreshEnabled(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesLoading(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesEmptyVisible(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesLoadMoreFinished(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesNoMoreData(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesListEmpty(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 shares the 0x10310 mask with emptyVisible, so a page-state change re-reads both fields
     * and calls setDefaultViewState with both values.
     */
    public final boolean onChangeStatesPageState(State<Integer> States, int fieldId) {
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
        // Copying and zeroing the mask inside the lock means a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean statesRefreshFinishedGetValue = null;
        Boolean statesEmptyVisibleGetValue = null;
        Integer statesPageStateGetValue = null;
        ObservableField<Boolean> statesLoadMoreEnabled = null;
        int androidxDatabindingViewDataBindingSafeUnboxStatesPageStateGetValue = 0;
        Boolean statesLoadMoreFinishedGetValue = null;
        Boolean statesRefreshEnabledGetValue = null;
        Boolean statesLoadMoreEnabledGetValue = null;
        Boolean statesNoMoreDataGetValue = null;
        ObservableField<Boolean> statesNoMoreData = null;
        ObservableField<Boolean> statesEmptyVisible = null;
        ObservableField<Boolean> statesLoading = null;
        ObservableField<Boolean> statesRefreshEnabled = null;
        ObservableField<Boolean> statesListEmpty = null;
        Boolean statesListEmptyGetValue = null;
        FavoriteComicFragment fragment = mFragment;
        RecyclerView.ItemDecoration itemDecoration = mItemDecoration;
        ObservableField<Boolean> statesRefreshFinished = null;
        boolean statesEmptyVisibleGetValue1 = false;
        boolean statesListEmptyGetValue1 = false;
        boolean statesRefreshEnabledGetValue1 = false;
        ObservableField<Boolean> statesLoadMoreFinished = null;
        ObservableField<Integer> statesPageState = null;
        Boolean statesLoadingGetValue = null;
        boolean statesLoadingGetValue1 = false;
        boolean statesLoadMoreEnabledGetValue1 = false;
        boolean statesRefreshFinishedGetValue1 = false;
        boolean statesLoadMoreFinishedGetValue1 = false;
        boolean statesNoMoreDataGetValue1 = false;
        RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        RecyclerView.Adapter adapter = mAdapter;
        FavoriteComicFragment.ComicShelfFragmentStates states = mFragmentStates;
        GridLayoutManager layoutManager = mLayoutManager;
        ClickProxy clickProxy = mClickProxy;

        // Skips every observable read when only plain variables (bits 10 to 15) changed, since
        // 0x103ff holds only bits 0 to 9 and 16.
        if ((dirtyFlags & 0x103ffL) != 0) {
            if ((dirtyFlags & 0x10201L) != 0) {
                // With a null holder the field stays null, so updateRegistration drops any earlier
                // listener on slot 0 and safeUnbox turns the null value into false.
                if (states != null) {
                    // read states.loadMoreEnabled
                    statesLoadMoreEnabled = states.loadMoreEnabled;
                }
                // Registering before reading means a later set on this field calls onFieldChange
                // with slot 0 and marks bit 0 again.
                updateRegistration(0, statesLoadMoreEnabled);


                if (statesLoadMoreEnabled != null) {
                    // read states.loadMoreEnabled.get()
                    statesLoadMoreEnabledGetValue = statesLoadMoreEnabled.get();
                }


                // read ViewDataBinding.safeUnbox(states.loadMoreEnabled.get())
                statesLoadMoreEnabledGetValue1 = ViewDataBinding.safeUnbox(statesLoadMoreEnabledGetValue);
            }
            if ((dirtyFlags & 0x10202L) != 0) {
                if (states != null) {
                    // read states.refreshFinished
                    statesRefreshFinished = states.refreshFinished;
                }
                updateRegistration(1, statesRefreshFinished);


                if (statesRefreshFinished != null) {
                    // read states.refreshFinished.get()
                    statesRefreshFinishedGetValue = statesRefreshFinished.get();
                }


                // read ViewDataBinding.safeUnbox(states.refreshFinished.get())
                statesRefreshFinishedGetValue1 = ViewDataBinding.safeUnbox(statesRefreshFinishedGetValue);
            }
            if ((dirtyFlags & 0x10204L) != 0) {
                if (states != null) {
                    // read states.refreshEnabled
                    statesRefreshEnabled = states.refreshEnabled;
                }
                updateRegistration(2, statesRefreshEnabled);


                if (statesRefreshEnabled != null) {
                    // read states.refreshEnabled.get()
                    statesRefreshEnabledGetValue = statesRefreshEnabled.get();
                }


                // read ViewDataBinding.safeUnbox(states.refreshEnabled.get())
                statesRefreshEnabledGetValue1 = ViewDataBinding.safeUnbox(statesRefreshEnabledGetValue);
            }
            if ((dirtyFlags & 0x10208L) != 0) {
                if (states != null) {
                    // read states.loading
                    statesLoading = states.loading;
                }
                updateRegistration(3, statesLoading);


                if (statesLoading != null) {
                    // read states.loading.get()
                    statesLoadingGetValue = statesLoading.get();
                }


                // read ViewDataBinding.safeUnbox(states.loading.get())
                statesLoadingGetValue1 = ViewDataBinding.safeUnbox(statesLoadingGetValue);
            }
            // emptyVisible and pageState are read together because one adapter call needs both; a
            // change to either (0x10 or 0x100) reloads the pair.
            if ((dirtyFlags & 0x10310L) != 0) {
                if (states != null) {
                    // read states.emptyVisible
                    statesEmptyVisible = states.emptyVisible;
                    // read states.pageState
                    statesPageState = states.pageState;
                }
                updateRegistration(4, statesEmptyVisible);
                updateRegistration(8, statesPageState);


                if (statesEmptyVisible != null) {
                    // read states.emptyVisible.get()
                    statesEmptyVisibleGetValue = statesEmptyVisible.get();
                }
                if (statesPageState != null) {
                    // read states.pageState.get()
                    statesPageStateGetValue = statesPageState.get();
                }


                // read ViewDataBinding.safeUnbox(states.emptyVisible.get())
                statesEmptyVisibleGetValue1 = ViewDataBinding.safeUnbox(statesEmptyVisibleGetValue);
                // read ViewDataBinding.safeUnbox(states.pageState.get())
                androidxDatabindingViewDataBindingSafeUnboxStatesPageStateGetValue = ViewDataBinding.safeUnbox(statesPageStateGetValue);
            }
            if ((dirtyFlags & 0x10220L) != 0) {
                if (states != null) {
                    // read states.loadMoreFinished
                    statesLoadMoreFinished = states.loadMoreFinished;
                }
                updateRegistration(5, statesLoadMoreFinished);


                if (statesLoadMoreFinished != null) {
                    // read states.loadMoreFinished.get()
                    statesLoadMoreFinishedGetValue = statesLoadMoreFinished.get();
                }


                // read ViewDataBinding.safeUnbox(states.loadMoreFinished.get())
                statesLoadMoreFinishedGetValue1 = ViewDataBinding.safeUnbox(statesLoadMoreFinishedGetValue);
            }
            if ((dirtyFlags & 0x10240L) != 0) {
                if (states != null) {
                    // read states.noMoreData
                    statesNoMoreData = states.noMoreData;
                }
                updateRegistration(6, statesNoMoreData);


                if (statesNoMoreData != null) {
                    // read states.noMoreData.get()
                    statesNoMoreDataGetValue = statesNoMoreData.get();
                }


                // read ViewDataBinding.safeUnbox(states.noMoreData.get())
                statesNoMoreDataGetValue1 = ViewDataBinding.safeUnbox(statesNoMoreDataGetValue);
            }
            if ((dirtyFlags & 0x10280L) != 0) {
                if (states != null) {
                    // read states.listEmpty
                    statesListEmpty = states.listEmpty;
                }
                updateRegistration(7, statesListEmpty);


                if (statesListEmpty != null) {
                    // read states.listEmpty.get()
                    statesListEmptyGetValue = statesListEmpty.get();
                }


                // read ViewDataBinding.safeUnbox(states.listEmpty.get())
                statesListEmptyGetValue1 = ViewDataBinding.safeUnbox(statesListEmptyGetValue);
            }
        }

        // View updates run only after all reads, each guarded by the same mask as its read, so a
        // value whose bits stayed clear is not pushed to its view again.
        if ((dirtyFlags & 0x10240L) != 0) {
            SmartRefreshLayoutBindingAdapter.setNoMoreData(this.refreshLayout, statesNoMoreDataGetValue1);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.refreshLayout, statesLoadMoreEnabledGetValue1);
        }
        if ((dirtyFlags & 0x10220L) != 0) {
            SmartRefreshLayoutBindingAdapter.setLoadMoreFinished(this.refreshLayout, statesLoadMoreFinishedGetValue1);
        }
        if ((dirtyFlags & 0x10202L) != 0) {
            SmartRefreshLayoutBindingAdapter.setRefreshFinished(this.refreshLayout, statesRefreshFinishedGetValue1);
        }
        // The same fragment, null included, serves as the refresh listener and as the default
        // view's listener.
        if ((dirtyFlags & 0x10400L) != 0) {
            SmartRefreshLayoutBindingAdapter.setRefreshListener(this.refreshLayout, fragment);
            WSCommonBindingAdapter.setDefaultViewListener(this.state, fragment);
        }
        if ((dirtyFlags & 0x10208L) != 0) {
            SmartRefreshLayoutBindingAdapter.setLoading(this.refreshLayout, statesLoadingGetValue1);
        }
        if ((dirtyFlags & 0x10204L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.refreshLayout, statesRefreshEnabledGetValue1);
        }
        if ((dirtyFlags & 0x12000L) != 0) {
            this.recyclerView.setAdapter(adapter);
        }
        // Runs only when bit 16 is set, which only invalidateAll and the initial mask do; these
        // values are fixed: fixed size true, the white background and the color_999999 text color.
        if ((dirtyFlags & 0x10000L) != 0) {
            CommonBindingAdapter.setHasFixedSize(this.recyclerView, ViewDataBinding.safeUnbox(Boolean.TRUE));
            WSCommonBindingAdapter.setDefaultViewBackground(this.state, R.color.white);
            WSCommonBindingAdapter.setDefaultViewTextColor(this.state, R.color.color_999999);
        }
        if ((dirtyFlags & 0x10800L) != 0) {
            SmartRefreshLayoutBindingAdapter.addItemDecoration(this.recyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x14000L) != 0) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x11000L) != 0) {
            WSCommonBindingAdapter.setItemShowListener(this.recyclerView, itemShowListener);
        }
        // Receives the unboxed pair read in the 0x10310 block; with nothing set, false and 0.
        if ((dirtyFlags & 0x10310L) != 0) {
            WSCommonBindingAdapter.setDefaultViewState(this.state, statesEmptyVisibleGetValue1, androidxDatabindingViewDataBindingSafeUnboxStatesPageStateGetValue);
        }
        // The empty panel's visibility follows listEmpty, which is false when the holder or the
        // value is null.
        if ((dirtyFlags & 0x10280L) != 0) {
            CommonBindingAdapter.setVisible(this.mboundView4, statesListEmptyGetValue1);
        }
        // Reads onClickListener from the proxy at bind time, so replacing the listener inside the
        // same proxy takes effect only after the proxy is set again or all bindings are
        // invalidated.
        if ((dirtyFlags & 0x18000L) != 0) {
            CommonBindingAdapter.setOnClickListener(this.titleText, clickProxy != null ? clickProxy.onClickListener : null);
        }
        // Runs the footer's bindings after this binding's own views have been updated.
        executeBindingsOn(mboundView6);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Binding of the included footer at slot 6; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    public final NovelItemBookShelfFootBinding mboundView6;
    /* flag mapping
        flag 0 (0x1L): states.loadMoreEnabled
        flag 1 (0x2L): states.refreshFinished
        flag 2 (0x4L): states.refreshEnabled
        flag 3 (0x8L): states.loading
        flag 4 (0x10L): states.emptyVisible
        flag 5 (0x20L): states.loadMoreFinished
        flag 6 (0x40L): states.noMoreData
        flag 7 (0x80L): states.listEmpty
        flag 8 (0x100L): states.pageState
        flag 9 (0x200L): fragmentStates
        flag 10 (0x400L): fragment
        flag 11 (0x800L): itemDecoration
        flag 12 (0x1000L): itemShowListener
        flag 13 (0x2000L): adapter
        flag 14 (0x4000L): layoutManager
        flag 15 (0x8000L): clickProxy
        flag 16 (0x10000L): null
    flag mapping end*/
}
