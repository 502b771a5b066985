/*
 * Binds the favorites layout to a state object, an adapter, two fragments and a click proxy,
 * tracking what changed in a 17-bit dirty mask. Setters and observable-field callbacks only set
 * bits and request a rebind. executeBindings later takes and clears the mask under the instance
 * lock, re-reads only the state fields whose masks overlap it, re-registers their observers in
 * slots 0–9, and pushes the values into views through binding adapters. Bit 16 is the full-refresh
 * bit set by invalidateAll and is part of every mask, so the first pass writes every view.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

public class WsFragmentMainFavoriteBindingImpl extends WsFragmentMainFavoriteBinding  {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have an id but no binding expression; mapBindings stores each one at the index
     * given here (13–18), after the tagged views at 0–12, which is why the bindings array has 19
     * slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.common_status_bar, 13);
        sViewsWithIds.put(R.id.tv_search, 14);
        sViewsWithIds.put(R.id.tv_history, 15);
        sViewsWithIds.put(R.id.iv_today_read_icon, 16);
        sViewsWithIds.put(R.id.tv_read_time_hour_unit, 17);
        sViewsWithIds.put(R.id.tv_read_time_min_unit, 18);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Has no field in the base class; only executeBindings writes to it, showing
     * favoriteState.signButtonText.
     */
    @NonNull
    public final android.widget.TextView mboundView7;
    /**
     * Cached so repeated clickProxy changes reuse one listener object; it is created lazily the
     * first time a non-null clickProxy is bound.
     */
    public OnClickListenerImpl mClickProxyOnClickAndroidViewViewOnClickListener;

    /**
     * Resolves all 19 view slots from the inflated root before delegating; the ids in
     * sViewsWithIds fill slots 13–18.
     */
    public WsFragmentMainFavoriteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public WsFragmentMainFavoriteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 10 is the number of observer slots, matching the ten cases of onFieldChange and the
        // updateRegistration indices 0–9 in executeBindings. Each array index below must match the
        // view's position in the layout, or the cast throws ClassCastException.
        super(bindingComponent, root, 10
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[13]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.BottomTransLoginView) bindings[12]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[15]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[8]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[17]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[9]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[18]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[14]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[11]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        // Clears the tags only on views that have binding expressions; the six id-only views from
        // sViewsWithIds keep theirs.
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.tabLayout.setTag(null);
        this.shelfHistoryIcon.setTag(null);
        this.searchIcon.setTag(null);
        this.bottomBar.setTag(null);
        this.loginView.setTag(null);
        // The root and the TextView in slot 7 have no fields in the base class, so they are kept
        // in this class.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.readTimeText.setTag(null);
        this.readTimeMinText.setTag(null);
        this.titleText.setTag(null);
        this.viewPager.setTag(null);
        // Associates this binding with the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with just bit 16, which is enough to
        // make the first pass write every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier pending bits are dropped; that is harmless
                // because every branch in executeBindings tests a mask that includes 0x10000.
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including bit 16 from invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id to the typed setter; each id equals the one that setter passes to
     * notifyPropertyChanged. An unknown id returns false and changes nothing, and a value of the
     * wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (91 == variableId) {
            setPageListener((com.zennora.reader.wangshu.ui.fragment.favorite.MainFavoriteFragment.OnPageChangeCallbackListener) variable);
        }
        else if (146 == variableId) {
            setFavoriteState((com.zennora.reader.wangshu.ui.fragment.favorite.MainFavoriteFragment.MainFavoriteFragmentState) variable);
        }
        else if (5 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (140 == variableId) {
            setFavoriteFragment((com.zennora.reader.wangshu.ui.fragment.favorite.MainFavoriteFragment) variable);
        }
        else if (17 == variableId) {
            setParentFragment((com.zennora.reader.wangshu.ui.fragment.favorite.MainFavoriteFragment) variable);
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
     * Every setter follows the same order: store the field, set its bit under the lock, notify
     * observers of this binding, then schedule a rebind. The bit is set before requestRebind so
     * the pending pass sees it.
     */
    @Override
    public void setPageListener(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.MainFavoriteFragment.OnPageChangeCallbackListener PageListener) {
        this.pageListener = PageListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * Bit 0x800 is in every mask derived from favoriteState, so replacing the state object
     * re-reads all ten observable fields and moves their observer registrations onto the new
     * object's fields.
     */
    public void setFavoriteState(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.MainFavoriteFragment.MainFavoriteFragmentState FavoriteState) {
        this.favoriteState = FavoriteState;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    /**
     * Only the 0x11000 branch tests this bit, so a new adapter just leads to viewPager.setAdapter.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 0x2000 only drives the tab selection listener on tabLayout.
     */
    public void setFavoriteFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.MainFavoriteFragment FavoriteFragment) {
        this.favoriteFragment = FavoriteFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    /**
     * Bit 0x4000 only drives the fragment handed to loginView.
     */
    public void setParentFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.favorite.MainFavoriteFragment ParentFragment) {
        this.parentFragment = ParentFragment;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    /**
     * Bit 0x8000 rebinds the shared click listener on the four clickable views.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot passed to updateRegistration in executeBindings, and each case sets
     * the bit with the same index (slot n sets 1 << n). Returns true when the change marked the
     * binding dirty and false for an unknown slot.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPageEnabledChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLoginShownChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onTabsChanged((com.zennora.reader.jinshu.lib_common.state.State<java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean>>) object, fieldId);
            case 3 :
                return onBottomTextChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 4 :
                return onCurrentPageChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onMinuteTextChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 6 :
                return onTabIndicatorChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onHourTextChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 8 :
                return onSearchTextChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 9 :
                return onLoginTextChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with fieldId 0 sets the bit; any other fieldId returns false without
     * touching the flags. The nine handlers below follow the same pattern.
     */
    public final boolean onPageEnabledChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> favoriteStatePageEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoginShownChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> favoriteStateLoginShown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTabsChanged(com.zennora.reader.jinshu.lib_common.state.State<java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean>> favoriteStateTabs, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onBottomTextChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> favoriteStateBottomText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCurrentPageChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> favoriteStateCurrentPage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x20, which executeBindings ties to favoriteState.secondsText and readTimeMinText.
     */
    public final boolean onMinuteTextChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> favoriteStateMinuteText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x40, which executeBindings ties to favoriteState.userInputEnabled.
     */
    public final boolean onTabIndicatorChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> favoriteStateUserInputEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x80, which executeBindings ties to favoriteState.minutesText and readTimeText.
     */
    public final boolean onHourTextChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> favoriteStateHourText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSearchTextChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> favoriteStateSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLoginTextChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> favoriteStateLoginText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies only the changes recorded since the last pass. Example: after only tabIndex changes,
     * dirtyFlags is 0x10. That overlaps 0x10fff, so the state block runs, but within it only the
     * 0x10810 mask matches, so tabIndex alone is read and setCurrentItem is the only view call.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask as one step under the lock, so a setter that runs later in
        // this pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read into locals once, so the whole pass works from one consistent set of
        // values.
        com.zennora.reader.wangshu.ui.fragment.favorite.MainFavoriteFragment.OnPageChangeCallbackListener pageListener = this.pageListener;
        com.zennora.reader.wangshu.ui.fragment.favorite.MainFavoriteFragment.MainFavoriteFragmentState favoriteState = this.favoriteState;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        com.zennora.reader.wangshu.ui.fragment.favorite.MainFavoriteFragment favoriteFragment = this.favoriteFragment;
        com.zennora.reader.wangshu.ui.fragment.favorite.MainFavoriteFragment parentFragment = this.parentFragment;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = this.clickProxy;
        // These defaults reach the views whenever favoriteState, a field or its value is null:
        // false, 0 or null.
        boolean statePageEnabledGetValue = false;
        boolean stateLoginShownGetValue = false;
        java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean> stateOnTabsGet = null;
        java.lang.String stateOnBottomTextGet = null;
        int stateOnCurrentPageGet = 0;
        java.lang.String stateOnMinuteTextGet = null;
        boolean stateUserInputEnabledGetValue = false;
        java.lang.String stateOnHourTextGet = null;
        java.lang.String stateOnSearchTextGet = null;
        java.lang.String stateOnLoginTextGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> statePageEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> stateLoginShownGet = null;
        androidx.databinding.ObservableField<java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean>> stateOnTabs = null;
        androidx.databinding.ObservableField<java.lang.String> stateOnBottomText = null;
        androidx.databinding.ObservableField<java.lang.Integer> stateOnCurrentPage = null;
        androidx.databinding.ObservableField<java.lang.String> stateOnMinuteText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> stateUserInputEnabledGet = null;
        androidx.databinding.ObservableField<java.lang.String> stateOnHourText = null;
        androidx.databinding.ObservableField<java.lang.String> stateOnSearchText = null;
        androidx.databinding.ObservableField<java.lang.String> stateOnLoginText = null;
        android.view.View.OnClickListener clickProxyOnClickAndroidViewViewOnClickListener = null;

        // 0x10fff covers bits 0–11 plus the full-refresh bit, which is every input read from
        // favoriteState or pageListener.
        if ((dirtyFlags & 0x10fffL) != 0) {


            // the page change callback depends on pageEnabled and on pageListener
            if ((dirtyFlags & 0x10c01L) != 0) {

                    // Mask 0x10c01 combines pageEnabled (0x1), pageListener (0x400) and
                    // favoriteState (0x800), because the page callback at the end needs both the
                    // listener and this value; a new listener alone therefore re-reads
                    // pageEnabled.
                    if (favoriteState != null) {
                        // read favoriteState.pageEnabled
                        statePageEnabledGet = favoriteState.pageEnabled;
                    }
                    // Points observer slot 0 at the current pageEnabled field, or at null when
                    // there is no state, so later changes to it arrive at onFieldChange case 0.
                    updateRegistration(0, statePageEnabledGet);


                    // read favoriteState.pageEnabled.get()
                    statePageEnabledGetValue = safeUnbox((statePageEnabledGet != null) ? statePageEnabledGet.get() : null);
            }
            if ((dirtyFlags & 0x10802L) != 0) {

                    if (favoriteState != null) {
                        // read favoriteState.loginBarVisible
                        stateLoginShownGet = favoriteState.loginBarVisible;
                    }
                    // safeUnbox below turns a null field or value into false, so without a state
                    // the login view is set invisible.
                    updateRegistration(1, stateLoginShownGet);


                    // read favoriteState.loginBarVisible.get()
                    stateLoginShownGetValue = safeUnbox((stateLoginShownGet != null) ? stateLoginShownGet.get() : null);
            }
            if ((dirtyFlags & 0x10804L) != 0) {

                    if (favoriteState != null) {
                        // read favoriteState.tabs
                        stateOnTabs = favoriteState.tabs;
                    }
                    updateRegistration(2, stateOnTabs);


                    // Tabs stay null when the state or the field is null, and that null is passed
                    // on to setFavoriteMainTabLayout.
                    if (stateOnTabs != null) {
                        // read favoriteState.tabs.get()
                        stateOnTabsGet = stateOnTabs.get();
                    }
            }
            if ((dirtyFlags & 0x10808L) != 0) {

                    if (favoriteState != null) {
                        // read favoriteState.signButtonText
                        stateOnBottomText = favoriteState.signButtonText;
                    }
                    updateRegistration(3, stateOnBottomText);


                    if (stateOnBottomText != null) {
                        // read favoriteState.signButtonText.get()
                        stateOnBottomTextGet = stateOnBottomText.get();
                    }
            }
            if ((dirtyFlags & 0x10810L) != 0) {

                    if (favoriteState != null) {
                        // read favoriteState.tabIndex
                        stateOnCurrentPage = favoriteState.tabIndex;
                    }
                    // safeUnbox gives 0 for a missing value, so a null state selects the first
                    // page.
                    updateRegistration(4, stateOnCurrentPage);


                    // read favoriteState.tabIndex.get()
                    stateOnCurrentPageGet = safeUnbox((stateOnCurrentPage != null) ? stateOnCurrentPage.get() : null);
            }
            if ((dirtyFlags & 0x10820L) != 0) {

                    if (favoriteState != null) {
                        // read favoriteState.secondsText
                        stateOnMinuteText = favoriteState.secondsText;
                    }
                    updateRegistration(5, stateOnMinuteText);


                    if (stateOnMinuteText != null) {
                        // read favoriteState.secondsText.get()
                        stateOnMinuteTextGet = stateOnMinuteText.get();
                    }
            }
            if ((dirtyFlags & 0x10840L) != 0) {

                    if (favoriteState != null) {
                        // read favoriteState.userInputEnabled
                        stateUserInputEnabledGet = favoriteState.userInputEnabled;
                    }
                    updateRegistration(6, stateUserInputEnabledGet);


                    // read favoriteState.userInputEnabled.get()
                    stateUserInputEnabledGetValue = safeUnbox((stateUserInputEnabledGet != null) ? stateUserInputEnabledGet.get() : null);
            }
            if ((dirtyFlags & 0x10880L) != 0) {

                    if (favoriteState != null) {
                        // read favoriteState.minutesText
                        stateOnHourText = favoriteState.minutesText;
                    }
                    updateRegistration(7, stateOnHourText);


                    if (stateOnHourText != null) {
                        // read favoriteState.minutesText.get()
                        stateOnHourTextGet = stateOnHourText.get();
                    }
            }
            if ((dirtyFlags & 0x10900L) != 0) {

                    if (favoriteState != null) {
                        // read favoriteState.searchText
                        stateOnSearchText = favoriteState.searchText;
                    }
                    updateRegistration(8, stateOnSearchText);


                    if (stateOnSearchText != null) {
                        // read favoriteState.searchText.get()
                        stateOnSearchTextGet = stateOnSearchText.get();
                    }
            }
            if ((dirtyFlags & 0x10a00L) != 0) {

                    if (favoriteState != null) {
                        // read favoriteState.bottomLoginDesc
                        stateOnLoginText = favoriteState.bottomLoginDesc;
                    }
                    updateRegistration(9, stateOnLoginText);


                    if (stateOnLoginText != null) {
                        // read favoriteState.bottomLoginDesc.get()
                        stateOnLoginTextGet = stateOnLoginText.get();
                    }
            }
        }
        // 0x18000 is clickProxy (0x8000) plus the full-refresh bit.
        if ((dirtyFlags & 0x18000L) != 0) {

                // When clickProxy is null the local listener stays null, so the four views receive
                // a null listener; otherwise the cached OnClickListenerImpl is pointed at the new
                // proxy and reused.
                if (clickProxy != null) {
                    // read clickProxy::onClick
                    clickProxyOnClickAndroidViewViewOnClickListener = (((mClickProxyOnClickAndroidViewViewOnClickListener == null) ? (mClickProxyOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mClickProxyOnClickAndroidViewViewOnClickListener).setValue(clickProxy));
                }
        }

        if ((dirtyFlags & 0x18000L) != 0) {

            // One listener serves all four views; ClickProxy.onClick receives whichever view was
            // clicked.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.contentLayout, clickProxyOnClickAndroidViewViewOnClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.headerLayout, clickProxyOnClickAndroidViewViewOnClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.bottomBar, clickProxyOnClickAndroidViewViewOnClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.loginView, clickProxyOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x12000L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setTabSelectedListener(this.tabLayout, favoriteFragment);
        }
        // The two icons depend on no variable, so they are set only when bit 16 is present.
        if ((dirtyFlags & 0x10000L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageResource(this.shelfHistoryIcon, R.mipmap.icon_shelf_history);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageResource(this.searchIcon, R.mipmap.common_icon_search_black);
        }
        if ((dirtyFlags & 0x10a00L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.setLoginText(this.loginView, stateOnLoginTextGet);
        }
        // The fragment is handed to loginView independently of the login text and visibility
        // branches.
        if ((dirtyFlags & 0x14000L) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter.setLoginFragment(this.loginView, parentFragment);
        }
        if ((dirtyFlags & 0x10802L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.loginView, stateLoginShownGetValue);
        }
        if ((dirtyFlags & 0x10808L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindText(this.mboundView7, stateOnBottomTextGet);
        }
        if ((dirtyFlags & 0x10880L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readTimeText, stateOnHourTextGet);
        }
        if ((dirtyFlags & 0x10820L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.readTimeMinText, stateOnMinuteTextGet);
        }
        if ((dirtyFlags & 0x10900L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stateOnSearchTextGet);
        }
        // The adapter is set before the tab, current-item and callback updates below, so those run
        // against the new adapter within the same pass.
        if ((dirtyFlags & 0x11000L) != 0) {

            this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x10804L) != 0) {

            com.zennora.reader.wangshu.bind.WSCommonBindingAdapter.setFavoriteMainTabLayout(this.viewPager, stateOnTabsGet);
        }
        if ((dirtyFlags & 0x10810L) != 0) {

            this.viewPager.setCurrentItem(stateOnCurrentPageGet);
        }
        if ((dirtyFlags & 0x10840L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.setUserInputEnabled(this.viewPager, stateUserInputEnabledGetValue);
        }
        // Applied last, combining pageListener with the unboxed pageEnabled value read in the
        // 0x10c01 block.
        if ((dirtyFlags & 0x10c01L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.setPageChangeCallback(this.viewPager, pageListener, statePageEnabledGetValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The proxy that clicks are forwarded to; it is non-null whenever this object is attached
         * to a view, since setValue returns null for a null proxy.
         */
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        /**
         * Returns this so the call can feed the listener assignment directly, or null so that a
         * null proxy leaves the views with no listener.
         */
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Relies on value being set, which executeBindings ensures by attaching this object
            // only after a non-null setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): favoriteState.pageEnabled
        flag 1 (0x2L): favoriteState.loginBarVisible
        flag 2 (0x4L): favoriteState.tabs
        flag 3 (0x8L): favoriteState.signButtonText
        flag 4 (0x10L): favoriteState.tabIndex
        flag 5 (0x20L): favoriteState.secondsText
        flag 6 (0x40L): favoriteState.userInputEnabled
        flag 7 (0x80L): favoriteState.minutesText
        flag 8 (0x100L): favoriteState.searchText
        flag 9 (0x200L): favoriteState.bottomLoginDesc
        flag 10 (0x400L): pageListener
        flag 11 (0x800L): favoriteState
        flag 12 (0x1000L): adapter
        flag 13 (0x2000L): favoriteFragment
        flag 14 (0x4000L): parentFragment
        flag 15 (0x8000L): clickProxy
        flag 16 (0x10000L): null
    flag mapping end*/
}
