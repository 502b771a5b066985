/*
 * Binds the novel-history fragment layout to its state holder and callbacks through Android data
 * binding. Setters and observable-field callbacks only record bits in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, re-reads just the affected state
 * fields, and pushes them to the refresh layout, the list, the default view, the empty block and
 * the empty-title text. A new states object sets one bit that forces all ten observable fields to
 * be re-read and re-registered, while the 0x8000 bit set by invalidateAll reruns every view
 * update. The ten registration slots given to the base constructor line up with the localFieldId
 * cases in onFieldChange.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryNovelFragment;

public class WsFragmentHistoryNovelBindingImpl extends WsFragmentHistoryNovelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are listed here, so mapBindings stores
        // them at the fixed slots 6 and 7 of its array; slots 0 to 5 hold the views that carry
        // binding expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_favorite_empty, 6);
        sViewsWithIds.put(R.id.tv_favorite_empty_tips, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final SmartRefreshLayout srLayout;
    @NonNull
    public final RecyclerView rlList;
    @NonNull
    public final WsDefaultView wdvDefaultView;
    @NonNull
    public final ConstraintLayout wseEmpty;

    public WsFragmentHistoryNovelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 must cover every slot index the three-argument constructor reads, 0 through
        // 7; a smaller count would leave those casts reading outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public WsFragmentHistoryNovelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observable-field registration slots, one per State field tracked in
        // executeBindings (slots 0 to 9); the three views handed to the base class come from slots
        // 6, 5 and 7.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings used to locate these views leaves each tag null for
        // other uses.
        this.mboundView0.setTag(null);
        this.srLayout = (SmartRefreshLayout) bindings[1];
        this.srLayout.setTag(null);
        this.rlList = (RecyclerView) bindings[2];
        this.rlList.setTag(null);
        this.wdvDefaultView = (WsDefaultView) bindings[3];
        this.wdvDefaultView.setTag(null);
        this.wseEmpty = (ConstraintLayout) bindings[4];
        this.wseEmpty.setTag(null);
        this.emptyTitle.setTag(null);
        // Links the root view back to this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Schedules the first full pass so every view gets its initial values; without it nothing
        // is bound until some variable or field changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because 0x8000 is included in every mask
                // tested in executeBindings, so this single bit reruns every read and every view
                // update.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x8000 full-rebind bit, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell this layout has no such variable; a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        // Each id matches the one the corresponding setter passes to notifyPropertyChanged.
        if (146 == variableId) {
            setStates((com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryNovelFragment.HistoryNovelFragmentStates) variable);
        }
        else if (73 == variableId) {
            setFragment((com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryNovelFragment) variable);
        }
        else if (79 == variableId) {
            setItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
        }
        else if (5 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (25 == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryNovelFragment.HistoryNovelFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            // Bit 0x400 is part of every per-field mask in executeBindings, so a new states
            // object, or null, makes all ten fields be re-read and their listeners moved. Example:
            // after only this call dirtyFlags is 0x400, which matches 0x87ff and every inner mask
            // but not 0xc000, so the click listener is left as it was.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(146);
        // requestRebind schedules executeBindings instead of running it at once, so several
        // setters called in a row are applied in one pass.
        super.requestRebind();
    }
    public void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryNovelFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x800 appears only in the 0x8800 mask, so setting the fragment rebinds the
            // refresh and default-view listeners and nothing else.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized(this) {
            // Bit 0x1000 appears only in the 0x9000 mask, so only the list's item-show listener is
            // rebound.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2000 appears only in the 0xa000 mask, which sets the adapter on rlList.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x4000 appears only in the 0xc000 mask, which re-reads clickListener from the
            // proxy and attaches it to emptyTitle.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration for that field in
        // executeBindings, so each case must stay aligned with those calls; an unlisted slot
        // returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadMoreFinished((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeEmptyButtonText((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeEditActive((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeRefreshEnabled((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeErrorPageState((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeShowErrorPage((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeRefreshFinished((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeLoadMoreEnabled((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeShowEmptyPage((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeEditEnabled((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadMoreFinished(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesLoadMoreFinished, int fieldId) {
        // ObservableField reports a new value with property id 0, which means the whole object
        // changed; other ids return false so no rebind is requested, while true tells the base
        // class to schedule executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmptyButtonText(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> StatesEmptyButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEditActive(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesEditActive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRefreshEnabled(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesRefreshEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeErrorPageState(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> StatesErrorPageState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowErrorPage(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesShowErrorPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRefreshFinished(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesRefreshFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoadMoreEnabled(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesLoadMoreEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowEmptyPage(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesShowEmptyPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEditEnabled(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesEditEnabled, int fieldId) {
        // Bit 0x200 drives the value that executeBindings passes to setEnableAutoLoadMore on
        // srLayout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read into locals once so every step in this pass uses the same objects
        // even if a setter runs meanwhile.
        HistoryNovelFragment.HistoryNovelFragmentStates States = mStates;
        HistoryNovelFragment Fragment = mFragment;
        RecyclerViewItemShowListener ItemShowListener = mItemShowListener;
        RecyclerView.Adapter Adapter = mAdapter;
        ClickProxy ClickProxy = mClickProxy;
        boolean StatesLoadMoreFinishedGet1;
        boolean StatesRefreshFinishedGet1;
        java.lang.String StatesEmptyButtonTextGet;
        int StatesErrorPageStateGet1;
        boolean StatesShowEmptyPageGet1;
        boolean StatesEditEnabledGet1;
        boolean StatesLoadMoreEnabledGet1;
        boolean StatesShowErrorPageGet1;
        boolean StatesEditActiveGet1;
        boolean StatesRefreshEnabledGet1;

        // 0x87ff covers bits 0 to 10 plus the full-rebind bit, which is every bit that needs a
        // value from states; each apply step below tests the same mask as its read, so the
        // defaults in the else branch never reach a view.
        if ((dirtyFlags & 0x87ffL) != 0) {
            if ((dirtyFlags & 0x8401L) != 0) {
                // A null states object yields a null field here, and updateRegistration with null
                // drops the listener on that slot.
                ObservableField StatesLoadMoreFinished = (States != null) ? States.loadMoreFinished : null;
                // updateRegistration moves the slot-0 listener from the previously observed field
                // to this one, which is how later changes to loadMoreFinished reach onFieldChange
                // case 0.
                updateRegistration(0, StatesLoadMoreFinished);
                // safeUnbox turns a null or unset value into false, so a missing states object
                // yields false instead of a NullPointerException.
                StatesLoadMoreFinishedGet1 = ViewDataBinding.safeUnbox((StatesLoadMoreFinished != null) ? (java.lang.Boolean) StatesLoadMoreFinished.get() : null);
            } else {
                // Example: when only refreshFinished changed, dirtyFlags is 0x40, 0x40 & 0x8401 is
                // 0, and this false stays unused because finishLoadMore is skipped as well.
                StatesLoadMoreFinishedGet1 = false;
            }
            if ((dirtyFlags & 0x8402L) != 0) {
                ObservableField StatesEmptyButtonText = (States != null) ? States.emptyButtonText : null;
                updateRegistration(1, StatesEmptyButtonText);
                if (StatesEmptyButtonText != null) {
                    StatesEmptyButtonTextGet = (java.lang.String) StatesEmptyButtonText.get();
                } else {
                    // With no states object the text stays null, and setText then receives null.
                    StatesEmptyButtonTextGet = null;
                }
            } else {
                StatesEmptyButtonTextGet = null;
            }
            if ((dirtyFlags & 0x8404L) != 0) {
                ObservableField StatesEditActive = (States != null) ? States.editActive : null;
                updateRegistration(2, StatesEditActive);
                StatesEditActiveGet1 = ViewDataBinding.safeUnbox((StatesEditActive != null) ? (java.lang.Boolean) StatesEditActive.get() : null);
            } else {
                StatesEditActiveGet1 = false;
            }
            if ((dirtyFlags & 0x8408L) != 0) {
                ObservableField StatesRefreshEnabled = (States != null) ? States.refreshEnabled : null;
                updateRegistration(3, StatesRefreshEnabled);
                StatesRefreshEnabledGet1 = ViewDataBinding.safeUnbox((StatesRefreshEnabled != null) ? (java.lang.Boolean) StatesRefreshEnabled.get() : null);
            } else {
                StatesRefreshEnabledGet1 = false;
            }
            // errorPageState (0x10) and showErrorPage (0x20) share one mask because setDefaultViewState
            // takes both. A change to either resends the pair.
            if ((dirtyFlags & 0x8430L) != 0) {
                ObservableField StatesErrorPageState;
                ObservableField StatesShowErrorPage;
                if (States != null) {
                    StatesErrorPageState = States.errorPageState;
                    StatesShowErrorPage = States.showErrorPage;
                } else {
                    StatesErrorPageState = null;
                    StatesShowErrorPage = null;
                }
                // Slots 4 and 5 are both re-registered here, so onFieldChange cases 4 and 5 must
                // keep matching these two fields.
                updateRegistration(4, StatesErrorPageState);
                updateRegistration(5, StatesShowErrorPage);
                java.lang.Integer StatesErrorPageStateGet = (StatesErrorPageState != null) ? (java.lang.Integer) StatesErrorPageState.get() : null;
                java.lang.Boolean StatesShowErrorPageGet = (StatesShowErrorPage != null) ? (java.lang.Boolean) StatesShowErrorPage.get() : null;
                // safeUnbox maps a null Integer to 0 and a null Boolean to false, so
                // setDefaultViewState receives false and 0 when states is null.
                StatesErrorPageStateGet1 = ViewDataBinding.safeUnbox(StatesErrorPageStateGet);
                StatesShowErrorPageGet1 = ViewDataBinding.safeUnbox(StatesShowErrorPageGet);
            } else {
                StatesErrorPageStateGet1 = 0;
                StatesShowErrorPageGet1 = false;
            }
            if ((dirtyFlags & 0x8440L) != 0) {
                ObservableField StatesRefreshFinished = (States != null) ? States.refreshFinished : null;
                updateRegistration(6, StatesRefreshFinished);
                StatesRefreshFinishedGet1 = ViewDataBinding.safeUnbox((StatesRefreshFinished != null) ? (java.lang.Boolean) StatesRefreshFinished.get() : null);
            } else {
                StatesRefreshFinishedGet1 = false;
            }
            if ((dirtyFlags & 0x8480L) != 0) {
                ObservableField StatesLoadMoreEnabled = (States != null) ? States.loadMoreEnabled : null;
                updateRegistration(7, StatesLoadMoreEnabled);
                StatesLoadMoreEnabledGet1 = ViewDataBinding.safeUnbox((StatesLoadMoreEnabled != null) ? (java.lang.Boolean) StatesLoadMoreEnabled.get() : null);
            } else {
                StatesLoadMoreEnabledGet1 = false;
            }
            if ((dirtyFlags & 0x8500L) != 0) {
                ObservableField StatesShowEmptyPage = (States != null) ? States.showEmptyPage : null;
                updateRegistration(8, StatesShowEmptyPage);
                StatesShowEmptyPageGet1 = ViewDataBinding.safeUnbox((StatesShowEmptyPage != null) ? (java.lang.Boolean) StatesShowEmptyPage.get() : null);
            } else {
                StatesShowEmptyPageGet1 = false;
            }
            if ((dirtyFlags & 0x8600L) != 0) {
                ObservableField StatesEditEnabled = (States != null) ? States.editEnabled : null;
                updateRegistration(9, StatesEditEnabled);
                StatesEditEnabledGet1 = ViewDataBinding.safeUnbox((StatesEditEnabled != null) ? (java.lang.Boolean) StatesEditEnabled.get() : null);
            } else {
                StatesEditEnabledGet1 = false;
            }
        } else {
            StatesLoadMoreEnabledGet1 = false;
            StatesEditEnabledGet1 = false;
            StatesEditActiveGet1 = false;
            StatesLoadMoreFinishedGet1 = false;
            StatesShowEmptyPageGet1 = false;
            StatesShowErrorPageGet1 = false;
            StatesRefreshFinishedGet1 = false;
            StatesRefreshEnabledGet1 = false;
            StatesErrorPageStateGet1 = 0;
            StatesEmptyButtonTextGet = null;
        }
        // The listener is read only when clickProxy changed or on a full pass; a null proxy gives
        // a null listener, which is still passed to setOnClick. Example: setClickProxy sets
        // 0x4000, and 0x4000 & 0xc000 is nonzero.
        View.OnClickListener ClickProxyGetOnEmptyClickListener = ((dirtyFlags & 0xc000L) != 0 && ClickProxy != null) ? ClickProxy.clickListener : null;

        // Each srLayout update below runs only under the mask of the field it reads, so one
        // changed flag touches one setting.
        if ((dirtyFlags & 0x8408L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableRefresh(this.srLayout, StatesRefreshEnabledGet1);
        }
        if ((dirtyFlags & 0x8480L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableLoadMore(this.srLayout, StatesLoadMoreEnabledGet1);
        }
        if ((dirtyFlags & 0x8600L) != 0) {
            // The editEnabled value, bit 0x200, is what this call sends as the auto-load-more
            // setting.
            WSCommonBindingAdapter.setEnableAutoLoadMore(this.srLayout, StatesEditEnabledGet1);
        }
        if ((dirtyFlags & 0x8440L) != 0) {
            // Both finish calls run whenever their flag changes, so a false value is forwarded as
            // well as a true one.
            SmartRefreshLayoutBindingAdapter.finishRefresh(this.srLayout, StatesRefreshFinishedGet1);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            SmartRefreshLayoutBindingAdapter.finishLoadMore(this.srLayout, StatesLoadMoreFinishedGet1);
        }
        if ((dirtyFlags & 0x8800L) != 0) {
            // The same fragment is passed as the listener for both srLayout and wdvDefaultView,
            // and null is passed through when no fragment is set.
            SmartRefreshLayoutBindingAdapter.setRefreshListener(this.srLayout, Fragment);
            WSCommonBindingAdapter.setDefaultViewListener(this.wdvDefaultView, Fragment);
        }
        if ((dirtyFlags & 0x8404L) != 0) {
            SmartRefreshLayoutBindingAdapter.bindEdit(this.srLayout, StatesEditActiveGet1);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            // Also runs on full passes, so setAdapter is called again with the current adapter
            // after invalidateAll.
            this.rlList.setAdapter(Adapter);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            WSCommonBindingAdapter.setItemShowListener(this.rlList, ItemShowListener);
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            // These fixed colour resources are applied only on full passes, bit 0x8000, since no
            // observable value feeds them.
            WSCommonBindingAdapter.setDefaultViewBackground(this.wdvDefaultView, R.color.ws_white);
            WSCommonBindingAdapter.setDefaultViewTextColor(this.wdvDefaultView, R.color.ws_color_999999);
        }
        if ((dirtyFlags & 0x8430L) != 0) {
            WSCommonBindingAdapter.setDefaultViewState(this.wdvDefaultView, StatesShowErrorPageGet1, StatesErrorPageStateGet1);
        }
        if ((dirtyFlags & 0x8500L) != 0) {
            // The empty block's visibility follows showEmptyPage (0x100), not loadMoreEnabled. loadMoreEnabled only
            // goes to srLayout.
            CommonBindingAdapter.setVisible(this.wseEmpty, StatesShowEmptyPageGet1);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            // The listener goes on emptyTitle, one of the views handed to the base class in the
            // constructor.
            CommonBindingAdapter.setOnClick(this.emptyTitle, ClickProxyGetOnEmptyClickListener);
        }
        if ((dirtyFlags & 0x8402L) != 0) {
            // Runs only for emptyButtonText changes, bit 0x2, or a full pass, so the title text
            // and its click listener are updated independently.
            TextViewBindingAdapter.setText(this.emptyTitle, StatesEmptyButtonTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.loadMoreFinished
        flag 1 (0x2L): states.emptyButtonText
        flag 2 (0x4L): states.editActive
        flag 3 (0x8L): states.refreshEnabled
        flag 4 (0x10L): states.errorPageState
        flag 5 (0x20L): states.showErrorPage
        flag 6 (0x40L): states.refreshFinished
        flag 7 (0x80L): states.loadMoreEnabled
        flag 8 (0x100L): states.showEmptyPage
        flag 9 (0x200L): states.editEnabled
        flag 10 (0x400L): states
        flag 11 (0x800L): fragment
        flag 12 (0x1000L): itemShowListener
        flag 13 (0x2000L): adapter
        flag 14 (0x4000L): clickProxy
        flag 15 (0x8000L): null
    flag mapping end*/
}
