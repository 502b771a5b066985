/*
 * Turns the classify screen's state object and bound handlers into view updates through a
 * dirty-bit scheme. Each setter and each observable-field callback ORs one bit into mDirtyFlags
 * under the object lock, and the setters also request a rebind. executeBindings then takes and
 * clears the flags, reads only the state fields whose bits are set, re-registers observers on
 * them, and calls binding adapters only for views whose inputs changed. Local field ids 0 to 6
 * match the seven observed state fields. The bound variables use bits 0x80, 0x100, 0x400, 0x800
 * and 0x1000, and 0x2000 forces every block to run.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.BR;

public class NovelClassifyFragmentBindingImpl extends NovelClassifyFragmentBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final android.view.View divider;
    /**
     * Reused click wrapper for the proxy. executeBindings creates it on first need and afterwards
     * only re-points it at the current proxy.
     */
    public OnClickListenerImpl mClickProxyOnClickAndroidViewViewOnClickListener;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // one bit per observed state field and bound variable; 0x2000 requests a full rebind
    public long mDirtyFlags = -1L;
    /**
     * Maps ten views out of the root into one array and hands it to the array constructor, which
     * casts each slot to its view type.
     */
    public NovelClassifyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public NovelClassifyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of state fields watched through updateRegistration, local ids 0 to 6.
        // The array slots are passed in the order the parent constructor lists its views, for
        // example slot 5 as banner and slot 7 as tabLayout.
        super(bindingComponent, root, 7
            , (com.youth.banner.Banner) bindings[5]
            , (com.google.android.material.tabs.TabLayout) bindings[7]
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[2]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[9]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[3]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[4]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            );
        // Tags are reset only after every view is captured into a field. setRootTag then ties the
        // root view to this binding.
        this.banner.setTag(null);
        this.tabLayout.setTag(null);
        this.statusBar.setTag(null);
        this.tabDivider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider = (android.view.View) bindings[1];
        this.divider.setTag(null);
        this.contentMask.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with the single full-rebind bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x2000 is in every mask that executeBindings tests, so this one
        // bit reruns every block.
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR id to its typed setter and returns false for ids this layout does not use. A
        // value of the wrong type fails its cast with ClassCastException.
        boolean variableSet = true;
        // BR.vm selects the state object, while setStates announces the change under BR.states.
        if (BR.vm == variableId) {
            setStates((com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment.NovelClassifyStates) variable);
        }
        else if (BR.tabListener == variableId) {
            setTabHandler((com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment.TabLayoutListenerHandler) variable);
        }
        else if (BR.listener == variableId) {
            // BR.listener reaches setFragment, which only stores the reference.
            setFragment((com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment) variable);
        }
        else if (BR.bannerListener == variableId) {
            setBannerClickListener((com.youth.banner.listener.OnBannerListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x80 is in every state mask of executeBindings, so a new state object makes all seven
     * fields be re-read and re-registered. Example: dirty 0x80 passes 0x2082, so searchHint is
     * read from the new object and set on subtitleView.
     */
    public void setStates(@Nullable com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment.NovelClassifyStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    public void setTabHandler(@Nullable com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment.TabLayoutListenerHandler TabHandler) {
        this.mTabHandler = TabHandler;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.tabHandler);
        super.requestRebind();
    }
    /**
     * Stores the fragment only, with no dirty bit, notification or rebind. executeBindings never
     * reads mFragment.
     */
    public void setFragment(@Nullable com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment Fragment) {
        this.mFragment = Fragment;
    }
    /**
     * Bit 0x400 is part of the banner-data mask 0x2490. Example: dirty 0x400 passes the outer
     * 0x24ff test and the 0x2490 test, so tabTitles is re-read and setBannerData runs again even
     * though no title changed.
     */
    @Override
    public void setBannerClickListener(@Nullable com.youth.banner.listener.OnBannerListener BannerClickListener) {
        this.mBannerListener = BannerClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.bannerClickListener);
        super.requestRebind();
    }
    /**
     * Bit 0x800 reaches only the viewPager.setAdapter step, through mask 0x2800.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Bit 0x1000 drives the click wiring for contentMask, titleView and subtitleView, through mask
     * 0x3000.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateChannels((com.kunminx.architecture.ui.state.State<java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.ChannelBean>>) object, fieldId);
            case 1 :
                return onChangeStateTitle((com.kunminx.architecture.ui.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeStateCount((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeStateFlag((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeStateNames((com.kunminx.architecture.ui.state.State<java.util.List<java.lang.String>>) object, fieldId);
            case 5 :
                return onChangeStateIndex((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeStateEnabled((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each onChange handler reacts only to BR._all, the id sent for a whole-value change. Other
     * property ids return false and leave the flags untouched. Local field 0 is the channels
     * field, and it maps to bit 0x1.
     */
    public final boolean onChangeStateChannels(com.kunminx.architecture.ui.state.State<java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.ChannelBean>> StateChannels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 1 is the searchHint field registered in executeBindings. Example: a new hint
     * sets bit 0x2, which matches only mask 0x2082, so only the subtitle text is updated.
     */
    public final boolean onChangeStateTitle(com.kunminx.architecture.ui.state.State<java.lang.String> StateTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 2 is defaultStatus. Bit 0x4 reruns only the ViewPager2 current-item step.
     */
    public final boolean onChangeStateCount(com.kunminx.architecture.ui.state.State<java.lang.Integer> StateCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 3 is mainFlag. Bit 0x8 reruns only the banner visibility step.
     */
    public final boolean onChangeStateFlag(com.kunminx.architecture.ui.state.State<java.lang.Boolean> StateFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 4 is tabTitles. Bit 0x10 reapplies the banner data together with the current
     * banner listener.
     */
    public final boolean onChangeStateNames(com.kunminx.architecture.ui.state.State<java.util.List<java.lang.String>> StateNames, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 5 is selectedChannelIndex. Bit 0x20 shares mask 0x20a1 with channels, so a
     * change to either re-reads both and rebinds the channel tabs as a pair.
     */
    public final boolean onChangeStateIndex(com.kunminx.architecture.ui.state.State<java.lang.Integer> StateIndex, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Local field 6 is isMainSource. Bit 0x40 updates four visibilities in one step.
     */
    public final boolean onChangeStateEnabled(com.kunminx.architecture.ui.state.State<java.lang.Boolean> StateEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while binding runs
        // sets fresh bits and gets its own later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults apply when states or a field is null: null lists and text, 0 for ints and false
        // for booleans. On a full rebind with no state object this hides banner, statusBar,
        // divider and contentMask and shows tabDivider.
        java.util.List<java.lang.String> statesTabTitles = null;
        java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.ChannelBean> statesChannels = null;
        java.lang.String statesSearchHint = null;
        int statesSelectedChannelIndex = 0;
        boolean statesIsMainSourceBoolean = false;
        boolean xStatesIsMainSourceBooleanObservableFieldOfBoolean = false;
        boolean statesMainFlagBoolean = false;
        int statesDefaultStatus = 0;
        com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment.NovelClassifyStates states = mStates;
        com.zennora.reader.jinshu.module_novel.fragment.NovelClassifyFragment.TabLayoutListenerHandler tabHandler = mTabHandler;
        com.youth.banner.listener.OnBannerListener bannerListener = mBannerListener;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        OnClickListenerImpl clickProxyOnClickListener = null;

        // 0x24ff is the union of the six state masks below. It includes 0x400 because the
        // tab-title block depends on the banner listener. If none of those bits is set, no state
        // field is read.
        if ((dirtyFlags & 0x24ffL) != 0) {
                if ((dirtyFlags & 0x20a1L) != 0) {
                        ObservableField statesChannelsField = null;
                        ObservableField statesSelectedChannelIndexField = null;
                        if (states != null) {
                            statesChannelsField = states.channels;
                            statesSelectedChannelIndexField = states.selectedChannelIndex;
                        }
                        // Registration runs even when states is null, so local ids 0 and 5 always
                        // follow the current state object. Later sets on those fields return
                        // through onFieldChange.
                        updateRegistration(0, statesChannelsField);
                        updateRegistration(5, statesSelectedChannelIndexField);
                        if (statesChannelsField != null) {
                            statesChannels = (java.util.List<com.zennora.reader.jinshu.module_novel.data.bean.ChannelBean>) statesChannelsField.get();
                        }
                        // safeUnbox turns a null Integer into 0, so a missing index passes
                        // position 0 to bindChannelTabs.
                        statesSelectedChannelIndex = ViewDataBinding.safeUnbox(statesSelectedChannelIndexField != null ? (java.lang.Integer) statesSelectedChannelIndexField.get() : null);
                }
                if ((dirtyFlags & 0x2082L) != 0) {
                        ObservableField statesSearchHintField = null;
                        if (states != null) {
                            statesSearchHintField = states.searchHint;
                        }
                        updateRegistration(1, statesSearchHintField);
                        if (statesSearchHintField != null) {
                            statesSearchHint = (java.lang.String) statesSearchHintField.get();
                        }
                }
                if ((dirtyFlags & 0x2084L) != 0) {
                        ObservableField statesDefaultStatusField = null;
                        if (states != null) {
                            statesDefaultStatusField = states.defaultStatus;
                        }
                        updateRegistration(2, statesDefaultStatusField);
                        // A null defaultStatus also unboxes to 0, which sends the pager to item 0.
                        statesDefaultStatus = ViewDataBinding.safeUnbox(statesDefaultStatusField != null ? (java.lang.Integer) statesDefaultStatusField.get() : null);
                }
                if ((dirtyFlags & 0x2088L) != 0) {
                        ObservableField statesMainFlagField = null;
                        if (states != null) {
                            statesMainFlagField = states.mainFlag;
                        }
                        updateRegistration(3, statesMainFlagField);
                        statesMainFlagBoolean = ViewDataBinding.safeUnbox(statesMainFlagField != null ? (java.lang.Boolean) statesMainFlagField.get() : null);
                }
                if ((dirtyFlags & 0x2490L) != 0) {
                        ObservableField statesTabTitlesField = null;
                        if (states != null) {
                            statesTabTitlesField = states.tabTitles;
                        }
                        updateRegistration(4, statesTabTitlesField);
                        if (statesTabTitlesField != null) {
                            statesTabTitles = (java.util.List<java.lang.String>) statesTabTitlesField.get();
                        }
                }
                if ((dirtyFlags & 0x20c0L) != 0) {
                        ObservableField statesIsMainSourceField = null;
                        if (states != null) {
                            statesIsMainSourceField = states.isMainSource;
                        }
                        updateRegistration(6, statesIsMainSourceField);
                        statesIsMainSourceBoolean = ViewDataBinding.safeUnbox(statesIsMainSourceField != null ? (java.lang.Boolean) statesIsMainSourceField.get() : null);
                        // The negation drives tabDivider, which is shown exactly when statusBar,
                        // divider and contentMask are hidden. Example: isMainSource true makes
                        // those three visible and hides tabDivider.
                        xStatesIsMainSourceBooleanObservableFieldOfBoolean = !statesIsMainSourceBoolean;
                }
        }
        // The wrapper is built only when a proxy exists. With a null proxy,
        // clickProxyOnClickListener stays null and contentMask receives a null listener.
        if ((dirtyFlags & 0x3000L) != 0 && clickProxy != null) {
            this.mClickProxyOnClickAndroidViewViewOnClickListener = (mClickProxyOnClickAndroidViewViewOnClickListener == null) ? new OnClickListenerImpl() : mClickProxyOnClickAndroidViewViewOnClickListener;
            clickProxyOnClickListener = this.mClickProxyOnClickAndroidViewViewOnClickListener.setValue(clickProxy);
        }
        if ((dirtyFlags & 0x2088L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.banner, statesMainFlagBoolean);
        }
        if ((dirtyFlags & 0x2490L) != 0) {
            // The titles and banner listener go in one call, so a change to either bit 0x10 or bit
            // 0x400 triggers it.
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setBannerData(this.banner, statesTabTitles, bannerListener);
        }
        if ((dirtyFlags & 0x2100L) != 0) {
            // Runs on bit 0x100 or a full rebind, and tabHandler may be null.
            com.zennora.reader.jinshu.module_novel.adapter.ClassifyPageViewPager2BindingAdapter.bindTabSelectedListener(this.tabLayout, tabHandler);
        }
        if ((dirtyFlags & 0x20c0L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.statusBar, statesIsMainSourceBoolean);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.tabDivider, xStatesIsMainSourceBooleanObservableFieldOfBoolean);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.divider, statesIsMainSourceBoolean);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.contentMask, statesIsMainSourceBoolean);
        }
        if ((dirtyFlags & 0x3000L) != 0) {
            // contentMask gets the wrapper listener, while the two text views receive the proxy
            // itself through a different setOnClickListener overload.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClickListener(this.contentMask, clickProxyOnClickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClickListener(this.titleView, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClickListener(this.subtitleView, clickProxy);
        }
        if ((dirtyFlags & 0x2082L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, statesSearchHint);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            // This adapter step comes before setCurrentItem and bindChannelTabs in the method, so
            // on a full rebind those calls work against the newly set adapter.
            this.viewPager.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x2084L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter.setCurrentItem(this.viewPager, statesDefaultStatus);
        }
        if ((dirtyFlags & 0x20a1L) != 0) {
            // The channel list and selected index are passed together for the pager.
            com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter.bindChannelTabs(this.viewPager, statesChannels, statesSelectedChannelIndex);
        }
    }
    // Forwards clicks to the bound ClickProxy
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        /**
         * Returns this only for a non-null proxy. A null proxy yields null, so the caller installs
         * no wrapper.
         */
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }

}
