/*
 * Binds the history parent layout's four views to five variables and to four observable fields of
 * the history state, and tracks changes as bits in mDirtyFlags. Setters and onFieldChange only OR
 * in bits and request a rebind. executeBindings later takes and clears the bits under the lock,
 * re-reads only the values whose bits are set, and pushes them into the views through binding
 * adapters. The field registrations made in executeBindings are what make onFieldChange fire, so
 * state field changes reach the views only after at least one binding pass.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

public class WsFragmentFavoriteParentHistoryBindingImpl extends WsFragmentFavoriteParentHistoryBinding  {

    /**
     * Both tables are null, so mapBindings fills its 4 slots only from the layout's tagged views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public WsFragmentFavoriteParentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsFragmentFavoriteParentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows mapBindings: 0 is the root RelativeLayout, 1 the tabs, 2 the text
        // view and 3 the pager. The 4 passed to super is the local field count, matching
        // onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        // Clears the tags mapBindings used to find these views now that each view is held in a
        // field.
        this.tabLayout.setTag(null);
        this.relativeLayout.setTag(null);
        this.textView.setTag(null);
        this.viewPager.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x200 is set, yet every mask tested in executeBindings includes 0x200.
                // A full invalidation therefore re-runs every block, including the one that turns
                // off pager swiping. This also replaces the all-ones starting value of
                // mDirtyFlags.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still waiting for executeBindings counts as pending; executeBindings clears
            // them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unhandled ids return false so the caller knows this layout has no such variable; handled
        // ids return true even when the value is null.
        boolean variableSet = true;
        if (91 == variableId) {
            setPageListener((com.zennora.reader.wangshu.ui.fragment.favorite.HistoryParentFragment.OnPageChangeCallbackListener) variable);
        }
        else if (140 == variableId) {
            setFragment((com.zennora.reader.wangshu.ui.fragment.favorite.HistoryParentFragment) variable);
        }
        else if (146 == variableId) {
            setHistoryState((com.zennora.reader.wangshu.ui.fragment.favorite.HistoryParentFragment.HistoryParentFragmentState) variable);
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

    @Override
    public void setPageListener(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.HistoryParentFragment.OnPageChangeCallbackListener PageListener) {
        // Stores the value, sets its bit under the lock, notifies the property id and requests a
        // rebind; the view update happens later in executeBindings. Bit 0x10 falls in mask 0x254,
        // so a new listener re-installs the page change callback together with the current enabled
        // value.
        this.mPageListener = PageListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    public void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.HistoryParentFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x20 is only in mask 0x220, so a new fragment only re-installs the tab selected
            // listener.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    public void setHistoryState(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.HistoryParentFragment.HistoryParentFragmentState HistoryState) {
        this.mHistoryState = HistoryState;
        synchronized(this) {
            // Bit 0x40 is in masks 0x241, 0x242, 0x254 and 0x248, so replacing the state re-reads
            // and re-registers all four of its fields. With a null state, each field falls back to
            // null, 0 or false.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x80 only triggers mask 0x280, which re-sets the pager adapter.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x100 is in mask 0x300, so the click listener is re-read and re-applied to the
            // text view.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is selectedIndex, 1
        // historyVisible, 2 visibilityStatus and 3 tabs. Returning true tells the base class a
        // rebind is needed, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentPage((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVisible((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeEnabled((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeTabs((com.zennora.reader.jinshu.lib_common.state.State<java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean>>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCurrentPage(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> HistoryStateCurrentPage, int fieldId) {
        // Only field id 0 sets the bit. Any other id returns false and causes no rebind, and the
        // three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVisible(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> HistoryStateVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEnabled(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> HistoryStateEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTabs(com.zennora.reader.jinshu.lib_common.state.State<java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean>> HistoryStateTabs, int fieldId) {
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
        synchronized(this) {
            // Copying and clearing under one lock means a setter or field change during this pass
            // sets fresh bits and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults when the state or a field is null: page 0, visible and enabled
        // false, tabs null.
        int historyStateCurrentPageGet = 0;
        boolean historyStateEnabledGet = false;
        java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean> historyStateTabsGet = null;
        com.zennora.reader.wangshu.ui.fragment.favorite.HistoryParentFragment.OnPageChangeCallbackListener pageListener = mPageListener;
        com.zennora.reader.wangshu.ui.fragment.favorite.HistoryParentFragment fragment = mFragment;
        ObservableField<java.lang.Integer> historyStateCurrentPage = null;
        com.zennora.reader.wangshu.ui.fragment.favorite.HistoryParentFragment.HistoryParentFragmentState historyState = mHistoryState;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        boolean historyStateVisibleGet = false;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        ObservableField<java.lang.Boolean> historyStateVisible = null;
        ObservableField<java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean>> historyStateTabs = null;
        android.view.View.OnClickListener clickProxyOnClickAndroidViewViewOnClickListener = null;
        ObservableField<java.lang.Boolean> historyStateEnabled = null;

        // 0x25f is the union of the four state-field masks, so this block is skipped when only the
        // adapter, fragment or click proxy changed.
        if ((dirtyFlags & 0x25fL) != 0) {
                if ((dirtyFlags & 0x241L) != 0) {
                        if (historyState != null) {
                            // read historyState.selectedIndex
                            historyStateCurrentPage = historyState.selectedIndex;
                        }
                        // This runs even with null, so a replaced or cleared state drops its old
                        // field's listener. Slot 0 matches case 0 in onFieldChange.
                        updateRegistration(0, historyStateCurrentPage);


                        if (historyStateCurrentPage != null) {
                            // read historyState.selectedIndex.get()
                            historyStateCurrentPageGet = ViewDataBinding.safeUnbox(historyStateCurrentPage.get());
                        }
                }
                if ((dirtyFlags & 0x242L) != 0) {
                        if (historyState != null) {
                            // read historyState.historyVisible
                            historyStateVisible = historyState.historyVisible;
                        }
                        updateRegistration(1, historyStateVisible);


                        if (historyStateVisible != null) {
                            // read historyState.historyVisible.get()
                            historyStateVisibleGet = ViewDataBinding.safeUnbox(historyStateVisible.get());
                        }
                }
                // 0x254 also covers pageListener (0x10), because both values feed the same
                // setPageChangeCallback call at the end.
                if ((dirtyFlags & 0x254L) != 0) {
                        if (historyState != null) {
                            // read historyState.visibilityStatus
                            historyStateEnabled = historyState.visibilityStatus;
                        }
                        updateRegistration(2, historyStateEnabled);


                        if (historyStateEnabled != null) {
                            // read historyState.visibilityStatus.get()
                            historyStateEnabledGet = ViewDataBinding.safeUnbox(historyStateEnabled.get());
                        }
                }
                if ((dirtyFlags & 0x248L) != 0) {
                        if (historyState != null) {
                            // read historyState.tabs
                            historyStateTabs = historyState.tabs;
                        }
                        updateRegistration(3, historyStateTabs);


                        if (historyStateTabs != null) {
                            // read historyState.tabs.get()
                            historyStateTabsGet = historyStateTabs.get();
                        }
                }
        }
        // 0x300 is the click proxy bit plus the full invalidation bit. A null proxy leaves the
        // listener null, and that null is what gets passed to setOnClick.
        if ((dirtyFlags & 0x300L) != 0) {



                if (clickProxy != null) {
                    // read clickProxy.onClickListener
                    clickProxyOnClickAndroidViewViewOnClickListener = clickProxy.onClickListener;
                }
        }

        if ((dirtyFlags & 0x242L) != 0) {

            // One flag drives both the tab strip and the text view, so they show and hide
            // together.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.visible(this.tabLayout, historyStateVisibleGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.visible(this.textView, historyStateVisibleGet);
        }
        if ((dirtyFlags & 0x220L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setTabSelectedListener(this.tabLayout, fragment);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.textView, clickProxyOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x280L) != 0) {

            // This runs before the tabs and current page in the same pass, so when both adapter
            // and state are dirty the page index goes to the new adapter.
            this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x248L) != 0) {

            com.zennora.reader.wangshu.bind.WSCommonBindingAdapter.setHistoryParentTabLayout(this.viewPager, historyStateTabsGet);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.viewPager.setCurrentItem(historyStateCurrentPageGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // This runs only on full invalidation (0x200), and no setter sets that bit, so the
            // constant false is applied once per invalidateAll.
            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.setUserInputEnabled(this.viewPager, ViewDataBinding.safeUnbox(java.lang.Boolean.FALSE));
        }
        if ((dirtyFlags & 0x254L) != 0) {

            // Example: setPageListener sets 0x10, and 0x10 & 0x254 is nonzero. The new listener is
            // therefore passed with the enabled value re-read in the 0x254 block above.
            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.setPageChangeCallback(this.viewPager, pageListener, historyStateEnabledGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): historyState.selectedIndex
        flag 1 (0x2L): historyState.historyVisible
        flag 2 (0x4L): historyState.visibilityStatus
        flag 3 (0x8L): historyState.tabs
        flag 4 (0x10L): pageListener
        flag 5 (0x20L): fragment
        flag 6 (0x40L): historyState
        flag 7 (0x80L): adapter
        flag 8 (0x100L): clickProxy
        flag 9 (0x200L): null
    flag mapping end*/
}
