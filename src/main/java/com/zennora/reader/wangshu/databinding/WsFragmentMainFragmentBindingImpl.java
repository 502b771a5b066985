/*
 * Binds the main fragment layout's views to a MainFragmentStates object and several listeners, and
 * drives the included continue-watch binding. Setters and observable change callbacks only record
 * what changed as bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears
 * those bits under the object lock, re-reads each changed State value and re-registers its
 * observer. It then pushes the values into the banner, tab layout, text views and ViewPager2
 * through binding adapters. The included binding is invalidated, given the lifecycle owner and
 * executed together with this one, so its pending work counts as this binding's own.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.fragment.MainFragment;

public class WsFragmentMainFragmentBindingImpl extends WsFragmentMainFragmentBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Layout index 0, the root, includes ws_layout_continue_watch, whose binding goes into
        // slot 6 of the bindings array built by mapBindings; the 8 matches the array size
        // requested in the constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"ws_layout_continue_watch"},
            new int[] {6},
            new int[] {R.layout.ws_layout_continue_watch});
        // The status bar has an id but no binding expression, so it is found by id and stored in
        // slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.common_startus_bar, 7);
    }
    // pending change bits, see the flag mapping at the end of the class
    public long mDirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final com.zennora.reader.wangshu.databinding.WsLayoutContinueWatchBinding mboundView10;

    public WsFragmentMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated root into an 8-slot array, using sIncludes and sViewsWithIds to place
        // the included binding at 6 and the status bar at 7, then delegates to the array
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public WsFragmentMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed as local field count equals the observable slots 0 to 6 used by
        // updateRegistration and onFieldChange. Slot order in bindings: 1 pager, 2 title text, 3
        // search text, 4 banner, 5 tab layout, 7 status bar.
        super(bindingComponent, root, 7
            , (com.youth.banner.Banner) bindings[4]
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[2]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[3]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            );
        this.banner.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.zennora.reader.wangshu.databinding.WsLayoutContinueWatchBinding) bindings[6];
        setContainedBinding(this.mboundView10);
        this.tabLayout.setTag(null);
        this.titleText.setTag(null);
        this.searchText.setTag(null);
        this.viewPager.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns flag 14 instead of ORing it; every mask tested in executeBindings contains 0x4000,
     * so this one bit makes the next pass update every view. The included binding is invalidated
     * too, so both refresh together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4000L;
        }
        mboundView10.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or the included binding has its own; the lock
     * is released before the included binding is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView10.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches a variable id to its typed setter and returns false for any id not listed. A
     * value of the wrong type for a known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (91 == variableId) {
            setPageListener((MainFragment.OnPageChangeCallbackListener) variable);
        }
        else if (146 == variableId) {
            setStates((MainFragment.MainFragmentStates) variable);
        }
        else if (141 == variableId) {
            setMainFragment((MainFragment) variable);
        }
        else if (9 == variableId) {
            setBannerClickListener((com.youth.banner.listener.OnBannerListener) variable);
        }
        else if (38 == variableId) {
            setFragment((MainFragment) variable);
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

    /**
     * Each notifying setter stores the field, ORs its own bit under the lock, notifies the
     * property id and requests a rebind, so several setters called in a row add up in one
     * executeBindings pass; for example setStates then setAdapter leaves 0x1100.
     */
    @Override
    public void setPageListener(@Nullable MainFragment.OnPageChangeCallbackListener PageListener) {
        this.mPageListener = PageListener;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * Bit 0x100 is in every states-derived mask (0x4101, 0x4182, 0x4104 and so on), so replacing
     * the states object re-reads all seven State fields, re-registers their observers and also
     * pushes the new object to the included binding.
     */
    public void setStates(@Nullable MainFragment.MainFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    /**
     * Bit 0x200 only triggers setTabSelectedListener on the tab layout.
     */
    public void setMainFragment(@Nullable MainFragment MainFragment) {
        this.mMainFragment = MainFragment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is in mask 0x4540, so a new listener re-runs setBannerData with the current
     * hot-search word list.
     */
    @Override
    public void setBannerClickListener(@Nullable com.youth.banner.listener.OnBannerListener BannerClickListener) {
        this.mBannerClickListener = BannerClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setFragment(@Nullable MainFragment Fragment) {
        this.mFragment = Fragment;
    }
    /**
     * Bit 0x1000 only affects the 0x5000 check that hands the adapter to the ViewPager2.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 feeds mask 0x6000, which applies the proxy to the title text, the search text and
     * the included binding.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding so its observers follow the same lifecycle as
     * this one's.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView10.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Called when an observable registered with updateRegistration changes; localFieldId is the
     * slot used there, from 0 for selectedPosition to 6 for hotSearchWords. An unknown slot
     * returns false, so no rebind is requested.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatesCurrentIndex((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStatesHasMore((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesTitle((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeStatesCount((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeStatesTabs((com.kunminx.architecture.ui.state.State<java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean>>) object, fieldId);
            case 5 :
                return onChangeStatesRefreshing((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeStatesList((com.kunminx.architecture.ui.state.State<java.util.List<java.lang.String>>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets flag 0x1 only when fieldId is 0; any other field id is ignored and returns false. The
     * six handlers below work the same way and differ only in the bit they set, 0x2 through 0x40.
     */
    public final boolean onChangeStatesCurrentIndex(com.kunminx.architecture.ui.state.State<java.lang.Integer> StatesCurrentIndex, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeStatesHasMore(com.kunminx.architecture.ui.state.State<java.lang.Boolean> StatesHasMore, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeStatesTitle(com.kunminx.architecture.ui.state.State<java.lang.String> StatesTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeStatesCount(com.kunminx.architecture.ui.state.State<java.lang.Integer> StatesCount, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeStatesTabs(com.kunminx.architecture.ui.state.State<java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean>> StatesTabs, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeStatesRefreshing(com.kunminx.architecture.ui.state.State<java.lang.Boolean> StatesRefreshing, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeStatesList(com.kunminx.architecture.ui.state.State<java.util.List<java.lang.String>> StatesList, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the pending bits in one locked step, so changes that arrive while the
        // views are being updated set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean statesHasMore = false;
        int javaLangIntegerStatesCurrentIndex = 0;
        java.util.List<java.lang.String> statesList = null;
        // Variables are copied to locals once, so the whole pass works from one snapshot of them.
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        boolean statesRefreshing = false;
        com.kunminx.architecture.ui.state.State statesCurrentIndexGet = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        com.kunminx.architecture.ui.state.State statesListGet = null;
        int javaLangIntegerStatesCount = 0;
        java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean> statesTabs = null;
        com.zennora.reader.wangshu.ui.fragment.MainFragment.MainFragmentStates states = mStates;
        com.kunminx.architecture.ui.state.State statesTitleGet = null;
        com.zennora.reader.wangshu.ui.fragment.MainFragment.OnPageChangeCallbackListener pageListener = mPageListener;
        com.kunminx.architecture.ui.state.State statesTabsGet = null;
        java.lang.String statesTitle = null;
        com.zennora.reader.wangshu.ui.fragment.MainFragment mainFragment = mMainFragment;
        com.youth.banner.listener.OnBannerListener bannerClickListener = mBannerClickListener;
        com.kunminx.architecture.ui.state.State statesCountGet = null;
        com.kunminx.architecture.ui.state.State statesHasMoreGet = null;
        com.kunminx.architecture.ui.state.State statesRefreshingGet = null;

        // Each block handles one State field of states. Its mask is that field's bit plus 0x100
        // (states replaced) and 0x4000 (invalidateAll); for example 0x4101 = 0x4000 | 0x100 | 0x1
        // for selectedPosition. If states is null, the State stays null, updateRegistration drops
        // any earlier observer in that slot, and the value keeps its default.
        if ((dirtyFlags & 0x4101L) != 0) {


                if (states != null) {
                    // read states.selectedPosition
                    statesCurrentIndexGet = states.selectedPosition;
                }
            updateRegistration(0, statesCurrentIndexGet);


                // safeUnbox turns a null Integer into 0, so an unset position selects page 0.
                if (statesCurrentIndexGet != null) {
                    // read states.selectedPosition.get()
                    javaLangIntegerStatesCurrentIndex = safeUnbox((java.lang.Integer) statesCurrentIndexGet.get());
                }
        }
        // Mask 0x4182 also contains 0x80, so a new page listener re-reads tabVisible, which is
        // passed along with it to registerPageChangeCallback.
        if ((dirtyFlags & 0x4182L) != 0) {


                if (states != null) {
                    // read states.tabVisible
                    statesHasMoreGet = states.tabVisible;
                }
            updateRegistration(1, statesHasMoreGet);


                // A null Boolean unboxes to false.
                if (statesHasMoreGet != null) {
                    // read states.tabVisible.get()
                    statesHasMore = safeUnbox((java.lang.Boolean) statesHasMoreGet.get());
                }
        }
        if ((dirtyFlags & 0x4104L) != 0) {


                if (states != null) {
                    // read states.hotSearchHint
                    statesTitleGet = states.hotSearchHint;
                }
            updateRegistration(2, statesTitleGet);


                // The hint is passed on unchanged, so a null value reaches setText as null.
                if (statesTitleGet != null) {
                    // read states.hotSearchHint.get()
                    statesTitle = (java.lang.String) statesTitleGet.get();
                }
        }
        if ((dirtyFlags & 0x4108L) != 0) {


                if (states != null) {
                    // read states.selectedTabIndex
                    statesCountGet = states.selectedTabIndex;
                }
            updateRegistration(3, statesCountGet);


                // selectedTabIndex is read here and later passed as the page count; a null value
                // gives 0.
                if (statesCountGet != null) {
                    // read states.selectedTabIndex.get()
                    javaLangIntegerStatesCount = safeUnbox((java.lang.Integer) statesCountGet.get());
                }
        }
        if ((dirtyFlags & 0x4110L) != 0) {


                if (states != null) {
                    // read states.tabList
                    statesTabsGet = states.tabList;
                }
            updateRegistration(4, statesTabsGet);


                if (statesTabsGet != null) {
                    // read states.tabList.get()
                    statesTabs = (java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean>) statesTabsGet.get();
                }
        }
        if ((dirtyFlags & 0x4120L) != 0) {


                if (states != null) {
                    // read states.hotSearchEnabled
                    statesRefreshingGet = states.hotSearchEnabled;
                }
            updateRegistration(5, statesRefreshingGet);


                if (statesRefreshingGet != null) {
                    // read states.hotSearchEnabled.get()
                    statesRefreshing = safeUnbox((java.lang.Boolean) statesRefreshingGet.get());
                }
        }
        // Mask 0x4540 = 0x4000 | 0x400 | 0x100 | 0x40, so the word list is also re-read when the
        // banner click listener changes, because setBannerData takes both.
        if ((dirtyFlags & 0x4540L) != 0) {


                if (states != null) {
                    // read states.hotSearchWords
                    statesListGet = states.hotSearchWords;
                }
            updateRegistration(6, statesListGet);


                if (statesListGet != null) {
                    // read states.hotSearchWords.get()
                    statesList = (java.util.List<java.lang.String>) statesListGet.get();
                }
        }
        // Banner visibility follows states.hotSearchEnabled, and is false when states or the value is
        // null.
        if ((dirtyFlags & 0x4120L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.banner, statesRefreshing);
        }
        if ((dirtyFlags & 0x4540L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setBannerData(this.banner, statesList, bannerClickListener);
        }
        // 0x6000 is clickProxy plus invalidateAll; the same proxy goes to the included binding and
        // to both text views.
        if ((dirtyFlags & 0x6000L) != 0) {

            this.mboundView10.setClickProxy(clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClickProxy(this.titleText, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClickProxy(this.searchText, clickProxy);
        }
        // Only a new states object or invalidateAll passes it again; changes to individual State
        // fields do not trigger this call.
        if ((dirtyFlags & 0x4100L) != 0) {

            this.mboundView10.setFragmentStates(states);
        }
        if ((dirtyFlags & 0x4200L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setTabSelectedListener(this.tabLayout, mainFragment);
        }
        if ((dirtyFlags & 0x4104L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.searchText, statesTitle);
        }
        // When several bits are set at once, the adapter, tab list and page count are applied
        // before the current item, in that order.
        if ((dirtyFlags & 0x5000L) != 0) {

            this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x4110L) != 0) {

            com.zennora.reader.wangshu.bind.WSCommonBindingAdapter.setWSTabLayout(this.viewPager, statesTabs);
        }
        if ((dirtyFlags & 0x4108L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.setPageCount(this.viewPager, javaLangIntegerStatesCount);
        }
        if ((dirtyFlags & 0x4101L) != 0) {

            com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter.setPagerCurrentItem(this.viewPager, javaLangIntegerStatesCurrentIndex, false);
        }
        // Runs when the page listener, tabVisible or states changes, and passes the listener
        // together with the unboxed tabVisible value.
        if ((dirtyFlags & 0x4182L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.registerPageChangeCallback(this.viewPager, pageListener, statesHasMore);
        }
        // Runs the included binding's pending work only after this pass has pushed its click proxy
        // and states, so it binds with the new values.
        executeBindingsOn(mboundView10);
    }

    /* flag mapping
        flag 0 (0x1L): states.selectedPosition
        flag 1 (0x2L): states.tabVisible
        flag 2 (0x4L): states.hotSearchHint
        flag 3 (0x8L): states.selectedTabIndex
        flag 4 (0x10L): states.tabList
        flag 5 (0x20L): states.hotSearchEnabled
        flag 6 (0x40L): states.hotSearchWords
        flag 7 (0x80L): pageListener
        flag 8 (0x100L): states
        flag 9 (0x200L): mainFragment
        flag 10 (0x400L): bannerClickListener
        flag 11 (0x800L): unused
        flag 12 (0x1000L): adapter
        flag 13 (0x2000L): clickProxy
        flag 14 (0x4000L): invalidateAll
    flag mapping end*/
}
