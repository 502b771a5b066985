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
import com.zennora.reader.jinshu.module_search.adapter.SearchBindingAdapter;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryNovelFragment;

/**
 * Binds the novel history layout: a refresh layout holding the list, a default view, and an
 * empty-state block whose tip text is clickable. Each bound value owns one bit of mDirtyFlags, and
 * a bind pass touches only views whose bits are set.
 */
public class WsFragmentHistoryNovelBindingImpl extends WsFragmentHistoryNovelBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have ids but no expressions, so they only fill slots 6 and 7 of the
        // eight-slot bindings array.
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
        // Eight slots: indexes 0 to 7, counting the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public WsFragmentHistoryNovelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten is the number of observable slots, matching localFieldId 0 to 9 in onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags that were used to find the views leaves them free for other uses.
        this.mboundView0.setTag(null);
        this.srLayout = (SmartRefreshLayout) bindings[1];
        this.srLayout.setTag(null);
        this.rlList = (RecyclerView) bindings[2];
        this.rlList.setTag(null);
        this.wdvDefaultView = (WsDefaultView) bindings[3];
        this.wdvDefaultView.setTag(null);
        this.wseEmpty = (ConstraintLayout) bindings[4];
        this.wseEmpty.setTag(null);
        this.wseTipDesc.setTag(null);
        setRootTag(root);
        // Forces the first pass to bind every view even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 15 appears in every mask in executeBindings,
                // so it alone makes every branch run.
                mDirtyFlags = 0x8000L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter passes to notifyPropertyChanged. Returning false tells the
        // caller the variable does not belong to this layout.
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
            // Every states.* mask in executeBindings includes 0x400. Replacing States therefore
            // re-reads all ten fields and moves the listeners to the new object.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.history.HistoryNovelFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index given to updateRegistration for that field. Any other
        // slot is not watched here.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeTitleText((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeSelectFlag((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeEnableFlag((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeTextColor((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeMoreFlag((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeRefreshingFlag((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeEmptyFlag((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeShowFlag((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeRefreshFlag((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadingFlag(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesLoadingFlag, int fieldId) {
        // Only a whole-value change (field id 0) marks the bit. Other property ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTitleText(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> StatesTitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSelectFlag(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesSelectFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnableFlag(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesEnableFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTextColor(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> StatesTextColor, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeMoreFlag(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesMoreFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRefreshingFlag(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesRefreshingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmptyFlag(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesEmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowFlag(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesShowFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeRefreshFlag(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> StatesRefreshFlag, int fieldId) {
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
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HistoryNovelFragment.HistoryNovelFragmentStates States = mStates;
        HistoryNovelFragment Fragment = mFragment;
        RecyclerViewItemShowListener ItemShowListener = mItemShowListener;
        RecyclerView.Adapter Adapter = mAdapter;
        ClickProxy ClickProxy = mClickProxy;
        boolean StatesLoadingFlagGet1;
        boolean StatesRefreshingFlagGet1;
        java.lang.String StatesTitleTextGet;
        int StatesTextColorGet1;
        boolean StatesShowFlagGet1;
        boolean StatesRefreshFlagGet1;
        boolean StatesEmptyFlagGet1;
        boolean StatesMoreFlagGet1;
        boolean StatesSelectFlagGet1;
        boolean StatesEnableFlagGet1;

        // 0x87ff covers bits 0 to 10 plus bit 15, so this block is skipped when only fragment,
        // listener, adapter or clickProxy changed.
        if ((dirtyFlags & 0x87ffL) != 0) {
            // Each mask is the field's own bit plus States (0x400) plus full rebind (0x8000).
            // Example: 0x8401 = 0x1 | 0x400 | 0x8000.
            if ((dirtyFlags & 0x8401L) != 0) {
                ObservableField StatesLoadingFlag = (States != null) ? States.loadingFlag : null;
                // With a null States this registers null in slot 0, which drops the listener on
                // any earlier field.
                updateRegistration(0, StatesLoadingFlag);
                // safeUnbox turns a missing or null value into false.
                StatesLoadingFlagGet1 = ViewDataBinding.safeUnbox((StatesLoadingFlag != null) ? (java.lang.Boolean) StatesLoadingFlag.get() : null);
            } else {
                // These fallback values are never applied, because every setter below is gated by
                // the same mask as its read.
                StatesLoadingFlagGet1 = false;
            }
            if ((dirtyFlags & 0x8402L) != 0) {
                ObservableField StatesTitleText = (States != null) ? States.titleText : null;
                updateRegistration(1, StatesTitleText);
                if (StatesTitleText != null) {
                    StatesTitleTextGet = (java.lang.String) StatesTitleText.get();
                } else {
                    StatesTitleTextGet = null;
                }
            } else {
                StatesTitleTextGet = null;
            }
            if ((dirtyFlags & 0x8404L) != 0) {
                ObservableField StatesSelectFlag = (States != null) ? States.selectFlag : null;
                updateRegistration(2, StatesSelectFlag);
                StatesSelectFlagGet1 = ViewDataBinding.safeUnbox((StatesSelectFlag != null) ? (java.lang.Boolean) StatesSelectFlag.get() : null);
            } else {
                StatesSelectFlagGet1 = false;
            }
            if ((dirtyFlags & 0x8408L) != 0) {
                ObservableField StatesEnableFlag = (States != null) ? States.enableFlag : null;
                updateRegistration(3, StatesEnableFlag);
                StatesEnableFlagGet1 = ViewDataBinding.safeUnbox((StatesEnableFlag != null) ? (java.lang.Boolean) StatesEnableFlag.get() : null);
            } else {
                StatesEnableFlagGet1 = false;
            }
            // textColor (0x10) and moreFlag (0x20) share one mask because setDefaultViewState
            // takes both. A change to either resends the pair.
            if ((dirtyFlags & 0x8430L) != 0) {
                ObservableField StatesTextColor;
                ObservableField StatesMoreFlag;
                if (States != null) {
                    StatesTextColor = States.textColor;
                    StatesMoreFlag = States.moreFlag;
                } else {
                    StatesTextColor = null;
                    StatesMoreFlag = null;
                }
                updateRegistration(4, StatesTextColor);
                updateRegistration(5, StatesMoreFlag);
                java.lang.Integer StatesTextColorGet = (StatesTextColor != null) ? (java.lang.Integer) StatesTextColor.get() : null;
                java.lang.Boolean StatesMoreFlagGet = (StatesMoreFlag != null) ? (java.lang.Boolean) StatesMoreFlag.get() : null;
                StatesTextColorGet1 = ViewDataBinding.safeUnbox(StatesTextColorGet);
                StatesMoreFlagGet1 = ViewDataBinding.safeUnbox(StatesMoreFlagGet);
            } else {
                StatesTextColorGet1 = 0;
                StatesMoreFlagGet1 = false;
            }
            if ((dirtyFlags & 0x8440L) != 0) {
                ObservableField StatesRefreshingFlag = (States != null) ? States.refreshingFlag : null;
                updateRegistration(6, StatesRefreshingFlag);
                StatesRefreshingFlagGet1 = ViewDataBinding.safeUnbox((StatesRefreshingFlag != null) ? (java.lang.Boolean) StatesRefreshingFlag.get() : null);
            } else {
                StatesRefreshingFlagGet1 = false;
            }
            if ((dirtyFlags & 0x8480L) != 0) {
                ObservableField StatesEmptyFlag = (States != null) ? States.emptyFlag : null;
                updateRegistration(7, StatesEmptyFlag);
                StatesEmptyFlagGet1 = ViewDataBinding.safeUnbox((StatesEmptyFlag != null) ? (java.lang.Boolean) StatesEmptyFlag.get() : null);
            } else {
                StatesEmptyFlagGet1 = false;
            }
            if ((dirtyFlags & 0x8500L) != 0) {
                ObservableField StatesShowFlag = (States != null) ? States.showFlag : null;
                updateRegistration(8, StatesShowFlag);
                StatesShowFlagGet1 = ViewDataBinding.safeUnbox((StatesShowFlag != null) ? (java.lang.Boolean) StatesShowFlag.get() : null);
            } else {
                StatesShowFlagGet1 = false;
            }
            if ((dirtyFlags & 0x8600L) != 0) {
                ObservableField StatesRefreshFlag = (States != null) ? States.refreshFlag : null;
                updateRegistration(9, StatesRefreshFlag);
                StatesRefreshFlagGet1 = ViewDataBinding.safeUnbox((StatesRefreshFlag != null) ? (java.lang.Boolean) StatesRefreshFlag.get() : null);
            } else {
                StatesRefreshFlagGet1 = false;
            }
        } else {
            StatesEmptyFlagGet1 = false;
            StatesRefreshFlagGet1 = false;
            StatesSelectFlagGet1 = false;
            StatesLoadingFlagGet1 = false;
            StatesShowFlagGet1 = false;
            StatesMoreFlagGet1 = false;
            StatesRefreshingFlagGet1 = false;
            StatesEnableFlagGet1 = false;
            StatesTextColorGet1 = 0;
            StatesTitleTextGet = null;
        }
        // 0xc000 is clickProxy (0x4000) plus full rebind. A null ClickProxy clears the click
        // listener.
        View.OnClickListener ClickProxyGetOnEmptyClickListener = ((dirtyFlags & 0xc000L) != 0 && ClickProxy != null) ? ClickProxy.clickListener : null;

        if ((dirtyFlags & 0x8408L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEnableFlag(this.srLayout, StatesEnableFlagGet1);
        }
        if ((dirtyFlags & 0x8480L) != 0) {
            SmartRefreshLayoutBindingAdapter.setEmptyFlag(this.srLayout, StatesEmptyFlagGet1);
        }
        if ((dirtyFlags & 0x8600L) != 0) {
            SearchBindingAdapter.setRefreshFlag(this.srLayout, StatesRefreshFlagGet1);
        }
        if ((dirtyFlags & 0x8440L) != 0) {
            SmartRefreshLayoutBindingAdapter.setRefreshingFlag(this.srLayout, StatesRefreshingFlagGet1);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            SmartRefreshLayoutBindingAdapter.setLoadingFlag(this.srLayout, StatesLoadingFlagGet1);
        }
        // One Fragment bit drives two views: the refresh listener on srLayout and the listener on
        // the default view.
        if ((dirtyFlags & 0x8800L) != 0) {
            SmartRefreshLayoutBindingAdapter.setRefreshListener(this.srLayout, Fragment);
            WSCommonBindingAdapter.setDefaultViewListener(this.wdvDefaultView, Fragment);
        }
        if ((dirtyFlags & 0x8404L) != 0) {
            WSCommonBindingAdapter.setSelectFlag(this.srLayout, StatesSelectFlagGet1);
        }
        if ((dirtyFlags & 0xa000L) != 0) {
            this.rlList.setAdapter(Adapter);
        }
        if ((dirtyFlags & 0x9000L) != 0) {
            WSCommonBindingAdapter.bindItemShowListener(this.rlList, ItemShowListener);
        }
        // Only a full rebind sets these constant colours. No variable change reapplies them.
        if ((dirtyFlags & 0x8000L) != 0) {
            WSCommonBindingAdapter.setBackgroundColorRes(this.wdvDefaultView, R.color.ws_white);
            WSCommonBindingAdapter.setTipTextColorRes(this.wdvDefaultView, R.color.ws_color_999999);
        }
        if ((dirtyFlags & 0x8430L) != 0) {
            WSCommonBindingAdapter.setDefaultViewState(this.wdvDefaultView, StatesMoreFlagGet1, StatesTextColorGet1);
        }
        if ((dirtyFlags & 0x8500L) != 0) {
            // The empty block's visibility follows showFlag (0x100), not emptyFlag. emptyFlag only
            // goes to srLayout.
            CommonBindingAdapter.setVisible(this.wseEmpty, StatesShowFlagGet1);
        }
        if ((dirtyFlags & 0xc000L) != 0) {
            CommonBindingAdapter.setOnClick(this.wseTipDesc, ClickProxyGetOnEmptyClickListener);
        }
        if ((dirtyFlags & 0x8402L) != 0) {
            TextViewBindingAdapter.setText(this.wseTipDesc, StatesTitleTextGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.loadingFlag
        flag 1 (0x2L): states.titleText
        flag 2 (0x4L): states.selectFlag
        flag 3 (0x8L): states.enableFlag
        flag 4 (0x10L): states.textColor
        flag 5 (0x20L): states.moreFlag
        flag 6 (0x40L): states.refreshingFlag
        flag 7 (0x80L): states.emptyFlag
        flag 8 (0x100L): states.showFlag
        flag 9 (0x200L): states.refreshFlag
        flag 10 (0x400L): states
        flag 11 (0x800L): fragment
        flag 12 (0x1000L): itemShowListener
        flag 13 (0x2000L): adapter
        flag 14 (0x4000L): clickProxy
        flag 15 (0x8000L): null
    flag mapping end*/
}
