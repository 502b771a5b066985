/*
 * Binds the favorites parent fragment's state, click proxy and page listener to a header row, a
 * tab bar, a title text, a divider and a ViewPager2. Setters and observable-field callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears those bits,
 * re-reads only the fields whose bits are set, and pushes the values into the views. During a pass
 * it also adds branch bits 0x400 to 0x8000 to its local copy to record which way headerVisible and
 * parentTabId went, and uses them to decide whether parentTabId is read again for tab and title
 * visibility.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.fragment.favorite.FavoriteParentFragment;

public class WsFragmentFavoriteParentFavoriteBindingImpl extends WsFragmentFavoriteParentFavoriteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the tab frame is found by id. It takes index 6, after the tagged views at 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.favorite_parent_tab_frame, 6);
    }
    @NonNull
    public final TextView mboundView3;

    public WsFragmentFavoriteParentFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots hold the six tagged views plus the id-only frame.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public WsFragmentFavoriteParentFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 observable slots, ids 0 to 4, match onFieldChange. Array indexes: 6 tab frame, 2 tabs,
        // 0 header layout, 4 header text, 5 pager, 1 divider.
        super(bindingComponent, root, 5
            , (FrameLayout) bindings[6]
            , (TabLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (ExcludeFontPaddingTextView) bindings[4]
            , (ViewPager2) bindings[5]
            , (View) bindings[1]
            );
        // tabFrame is left alone because it was found by id and carries no binding tag.
        this.tabLayout.setTag(null);
        // mboundView3 is the untitled TextView that shows countText and the title visibility.
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.headerLayout.setTag(null);
        this.headerText.setTag(null);
        this.viewPager.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x200 is the full-rebind bit. Every mask in executeBindings contains it except
                // 0x8800.
                mDirtyFlags = 0x200L;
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
            // Dispatches on the binding variable id. An unknown id returns false, and a value of
            // the wrong type throws ClassCastException at the cast.
            if (91 == variableId) {
                setPageListener((FavoriteParentFragment.OnPageChangeCallbackListener) variable);
            }
            else if (146 == variableId) {
                setState((FavoriteParentFragment.FavoriteParentFragmentState) variable);
            }
            else if (5 == variableId) {
                setAdapter((RecyclerView.Adapter) variable);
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
     * Bit 0x40 is part of each state-field mask, so a new state object re-reads and re-registers
     * all five fields.
     */
    public void setState(@Nullable FavoriteParentFragment.FavoriteParentFragmentState State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    /**
     * Bit 0x100 only affects the header text click listener, through mask 0x300.
     */
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
    }
    /**
     * Bit 0x20 falls in mask 0x270, so expandedFlag is read again and the page-change callback is
     * registered again.
     */
    @Override
    public void setPageListener(@Nullable FavoriteParentFragment.OnPageChangeCallbackListener PageListener) {
        this.mPageListener = PageListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateEditMode((State<Integer>) object, fieldId);
            case 1 :
                return onChangeStateCurrentItem((State<Integer>) object, fieldId);
            case 2 :
                return onChangeStateEnabled((State<Boolean>) object, fieldId);
            case 3 :
                return onChangeStateTitle((State<String>) object, fieldId);
            case 4 :
                return onChangeStateAllSelected((State<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStateEditMode(State<Integer> state_editMode, int fieldId) {
        // Only fieldId 0, a change to the whole observable, marks the field dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateAllSelected(State<Boolean> state_allSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateCurrentItem(State<Integer> state_currentItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateEnabled(State<Boolean> state_enabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStateTitle(State<String> state_title, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so changes arriving mid-pass set
        // new bits for another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FavoriteParentFragment.OnPageChangeCallbackListener pageListener = mPageListener;
        FavoriteParentFragment.FavoriteParentFragmentState state = mState;
        ClickProxy clickProxy = mClickProxy;
        // stateEditMode and stateEditModeGet are declared here so the second parentTabId read
        // under 0x8800 can reuse them.
        ObservableField<Integer> stateEditMode = null;
        Integer stateEditModeGet = null;
        boolean stateEditModeIsOne = false;
        String headerTextString = null;
        int stateCurrentItemValue = 0;
        boolean stateEnabledValue = false;
        String stateTitleGet = null;
        boolean stateAllSelectedValue = false;

        // 0x27f covers the five field bits, the page listener, state and full rebind. A change to
        // clickProxy alone (0x100) skips these reads.
        if ((dirtyFlags & 0x27fL) != 0) {
            if ((dirtyFlags & 0x241L) != 0) {
                if (state != null) {
                    // read state.parentTabId
                    stateEditMode = state.parentTabId;
                }
                updateRegistration(0, stateEditMode);
                if (stateEditMode != null) {
                    // read state.parentTabId.get()
                    stateEditModeGet = stateEditMode.get();
                }
                // read ViewDataBinding.safeUnbox(state.parentTabId.get()) == 1
                stateEditModeIsOne = ViewDataBinding.safeUnbox(stateEditModeGet) == 1;
                // The branch bits go only into the local copy and never into mDirtyFlags. Example:
                // parentTabId 1 adds 0x2000, any other value adds 0x1000.
                if (stateEditModeIsOne) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
                // Example: parentTabId 1 picks ws_favorite_header_manage_text. Any other value,
                // including null, which unboxes to 0, picks ws_favorite_header_edit_text.
                headerTextString = headerText.getResources().getString(stateEditModeIsOne ? R.string.ws_favorite_header_manage_text : R.string.ws_favorite_header_edit_text);
            }
            if ((dirtyFlags & 0x242L) != 0) {
                ObservableField<Integer> stateCurrentItem = null;
                if (state != null) {
                    // read state.selectedTabIndex
                    stateCurrentItem = state.selectedTabIndex;
                }
                updateRegistration(1, stateCurrentItem);
                stateCurrentItemValue = ViewDataBinding.safeUnbox(stateCurrentItem != null ? stateCurrentItem.get() : null);
            }
            // Mask 0x245 also holds the parentTabId bit 0x1, because tab and title visibility
            // combine both fields.
            if ((dirtyFlags & 0x245L) != 0) {
                ObservableField<Boolean> stateEnabled = null;
                if (state != null) {
                    // read state.headerVisible
                    stateEnabled = state.headerVisible;
                }
                updateRegistration(2, stateEnabled);
                stateEnabledValue = ViewDataBinding.safeUnbox(stateEnabled != null ? stateEnabled.get() : null);
                // the enabled branch re-reads state.parentTabId below
                if (stateEnabledValue) {
                        // true adds 0x800 and 0x8000, which enable the second parentTabId read
                        // below. false adds 0x400 and 0x4000, which skip it, so both visibility
                        // flags stay false.
                        dirtyFlags |= 0x800L | 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L | 0x4000L;
                }
            }
            if ((dirtyFlags & 0x248L) != 0) {
                ObservableField<String> stateTitle = null;
                if (state != null) {
                    // read state.countText
                    stateTitle = state.countText;
                }
                updateRegistration(3, stateTitle);
                if (stateTitle != null) {
                    // read state.countText.get()
                    stateTitleGet = stateTitle.get();
                }
            }
            if ((dirtyFlags & 0x270L) != 0) {
                ObservableField<Boolean> stateAllSelected = null;
                if (state != null) {
                    // read state.expandedFlag
                    stateAllSelected = state.expandedFlag;
                }
                updateRegistration(4, stateAllSelected);
                stateAllSelectedValue = ViewDataBinding.safeUnbox(stateAllSelected != null ? stateAllSelected.get() : null);
            }
        }
        // The hint click listener is read only when clickProxy or full rebind is set. Otherwise it
        // stays null, and the block that applies it does not run either.
        View.OnClickListener clickProxyHintClick = (dirtyFlags & 0x300L) != 0 && clickProxy != null ? clickProxy.hintClick : null;

        boolean stateEditModeIsTwo = false;
        // This runs only when headerVisible was true in this pass. Example: with parentTabId 2,
        // stateEditModeIsTwo is true and stateEditModeIsOne is false, so the title shows and the
        // tabs hide.
        if ((dirtyFlags & 0x8800L) != 0) {
            if (state != null) {
                // read state.parentTabId
                stateEditMode = state.parentTabId;
            }
            updateRegistration(0, stateEditMode);
            // If state is null, stateEditMode is null and this falls back to the value read in the
            // first block, unboxing to 0 when that is null too.
            int stateEditModeValue = ViewDataBinding.safeUnbox(stateEditMode != null ? stateEditMode.get() : stateEditModeGet);
            stateEditModeIsTwo = (dirtyFlags & 0x8000L) != 0 && stateEditModeValue == 2;
            // stateEditModeIsOne is recomputed because the first block may not have run. Example:
            // only headerVisible changed (0x4), 0x4 & 0x241 is 0, so parentTabId is first read
            // here.
            if ((dirtyFlags & 0x800L) != 0) {
                stateEditModeIsOne = stateEditModeValue == 1;
                if ((dirtyFlags & 0x241L) != 0) {
                    dirtyFlags |= stateEditModeIsOne ? 0x2000L : 0x1000L;
                }
            }
        }
        boolean tabLayoutVisible = false;
        boolean titleVisible = false;
        if ((dirtyFlags & 0x245L) != 0) {
            // Tabs show only when the header is visible and parentTabId is 1. The title shows only
            // when the header is visible and parentTabId is 2. Any other id hides both.
            tabLayoutVisible = stateEnabledValue && stateEditModeIsOne;
            titleVisible = stateEnabledValue && stateEditModeIsTwo;
        }

        if ((dirtyFlags & 0x245L) != 0) {
            CommonBindingAdapter.setVisible(this.tabLayout, tabLayoutVisible);
            CommonBindingAdapter.setVisible(this.mboundView3, titleVisible);
        }
        if ((dirtyFlags & 0x248L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, stateTitleGet);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            CommonBindingAdapter.setClickListener(this.headerText, clickProxyHintClick);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            TextViewBindingAdapter.setText(this.headerText, headerTextString);
            // The divider follows parentTabId == 1 directly and ignores headerVisible.
            CommonBindingAdapter.setVisibleOrInvisible(this.divider, stateEditModeIsOne);
        }
        if ((dirtyFlags & 0x244L) != 0) {
            // Mask 0x244 leaves out the parentTabId bit, because the header text visibility
            // depends on headerVisible alone.
            CommonBindingAdapter.setVisible(this.headerText, stateEnabledValue);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            // Pages move through selectedTabIndex, and a null value unboxes to page 0.
            this.viewPager.setCurrentItem(stateCurrentItemValue);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // User swiping is turned off on each full rebind.
            ViewPager2BindingAdapter.setUserInputEnabled(this.viewPager, false);
        }
        if ((dirtyFlags & 0x270L) != 0) {
            // The callback is registered again whenever the listener, expandedFlag, state or full
            // rebind bit is set, with expandedFlag as the third argument.
            ViewPager2BindingAdapter.registerPageChangeCallback(this.viewPager, pageListener, stateAllSelectedValue);
        }
    }
    /**
     * The field starts all ones before the constructor narrows it to 0x200. Bits 10 to 15 are
     * branch markers used only inside executeBindings, and bit 7 is unused.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.parentTabId
        flag 1 (0x2L): state.selectedTabIndex
        flag 2 (0x4L): state.headerVisible
        flag 3 (0x8L): state.countText
        flag 4 (0x10L): state.expandedFlag
        flag 5 (0x20L): pageListener
        flag 6 (0x40L): state
        flag 8 (0x100L): clickProxy
        flag 9 (0x200L): null
        flag 10 (0x400L): !safeUnbox(state.headerVisible.get())
        flag 11 (0x800L): safeUnbox(state.headerVisible.get())
        flag 12 (0x1000L): safeUnbox(state.parentTabId.get()) != 1
        flag 13 (0x2000L): safeUnbox(state.parentTabId.get()) == 1
        flag 14 (0x4000L): !safeUnbox(state.headerVisible.get())
        flag 15 (0x8000L): safeUnbox(state.headerVisible.get())
    flag mapping end*/
}
