/*
 * Binds the main fragment's layout to its state holder, adapter, fragment and click proxy, and
 * keeps an included continue-watch layout in step. Each setter stores a value, sets a bit in
 * mDirtyFlags and requests a rebind. Observable State fields are watched through
 * updateRegistration, and onFieldChange turns their changes into more bits. executeBindings then
 * snapshots the bits under the lock, clears them, updates only the views whose mask overlaps the
 * snapshot, and finishes by flushing the included binding. The 0x400 bit, set by invalidateAll, is
 * in every mask, so a full invalidation rebinds everything.
 */
package com.zennora.reader.jinshu.module_main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;

public class WsFragmentMainFragmentBindingImpl extends WsFragmentMainFragmentBinding  {

    /**
     * Describes the layouts pulled in by include tags, so mapBindings can inflate them as child
     * bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 28 is the size of the whole binding array: indices 0 to 6 are views bound by
        // expressions, 7 is the include, and 8 to 27 are views that only carry ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Slot 0 is the root layout, which holds one include of ws_layout_continue_watch stored at
        // binding index 7.
        sIncludes.setIncludes(0, 
            new String[] {"ws_layout_continue_watch"},
            new int[] {7},
            new int[] {R.layout.ws_layout_continue_watch});
        // Views with an id but no binding expression get fixed array slots, 8 through 27, and
        // mapBindings finds them by id instead of by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.common_startus_bar, 8);
        sViewsWithIds.put(R.id.view_pager, 9);
        sViewsWithIds.put(R.id.iv_search, 10);
        sViewsWithIds.put(R.id.banner_top, 11);
        sViewsWithIds.put(R.id.fl_float_root, 12);
        sViewsWithIds.put(R.id.fl_float_content, 13);
        sViewsWithIds.put(R.id.cl_float_navigation, 14);
        sViewsWithIds.put(R.id.iv_navigation_small, 15);
        sViewsWithIds.put(R.id.tv_navigation_small, 16);
        sViewsWithIds.put(R.id.cl_float_list, 17);
        sViewsWithIds.put(R.id.iv_float_what, 18);
        sViewsWithIds.put(R.id.rv_float_list, 19);
        sViewsWithIds.put(R.id.cl_recommend, 20);
        sViewsWithIds.put(R.id.cv_recommend_cover, 21);
        sViewsWithIds.put(R.id.iv_recommend_cover, 22);
        sViewsWithIds.put(R.id.view_recommend_temp, 23);
        sViewsWithIds.put(R.id.tv_recommend_reader, 24);
        sViewsWithIds.put(R.id.tv_recommend_info, 25);
        sViewsWithIds.put(R.id.tv_recommend_author, 26);
        sViewsWithIds.put(R.id.tv_recommend_name, 27);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Created on first need in executeBindings and then reused, so the four top-bar views share
     * one listener object across rebinds.
     */
    public OnClickListenerImpl mClickProxyOnClick;

    public WsFragmentMainFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a 28-element array; the count must match
        // the one given to IncludedLayouts, or the indices used below would not line up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public WsFragmentMainFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, matching updateRegistration indices 0, 1 and 3
        // and the cases 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.youth.banner.Banner) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[16]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[26]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[25]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[27]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[24]
            , (com.zennora.reader.jinshu.module_main.databinding.WsLayoutContinueWatchBinding) bindings[7]
            , (com.zennora.reader.jinshu.lib_common.view.ViewPager2Container) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (android.view.View) bindings[23]
            );
        // mapBindings located these views by their binding tags; clearing the tags afterward
        // leaves each view's tag free for other use.
        this.clTopBar.setTag(null);
        this.ivTopBarIcon.setTag(null);
        this.clTopBarEntry.setTag(null);
        this.ivTopBarAction.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout.setTag(null);
        // Registers the included binding as a child of this one, so the included layout takes part
        // in this binding's updates.
        setContainedBinding(this.viewLayoutContinue);
        this.viewPager2.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // The field initializer set every bit; this replaces that with the single
        // full-invalidation bit and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x400 appears in every mask tested in executeBindings, so the next pass re-reads
                // all states and rebinds every view, including the one-time setUserInputEnabled
                // call.
                mDirtyFlags = 0x400L;
        }
        // The included layout is invalidated too, so it also rebinds fully on the same pass.
        viewLayoutContinue.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work counts if either this binding or the included one has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewLayoutContinue.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown variable ids fall through to false, so callers can tell the layout has no
        // variable by that id.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setStates((com.zennora.reader.jinshu.module_main.ui.fragment.MainFragment.MainFragmentStates) variable);
        }
        else if (BR.bannerClickListener == variableId) {
            setBannerClickListener((com.youth.banner.listener.OnBannerListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.tllistener == variableId) {
            // The tllistener variable is stored as the fragment and ends up as the TabLayout's
            // tab-selected listener.
            setFragment((com.zennora.reader.jinshu.module_main.ui.fragment.MainFragment) variable);
        }
        else if (BR.context == variableId) {
            setContext((android.content.Context) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStates(@Nullable com.zennora.reader.jinshu.module_main.ui.fragment.MainFragment.MainFragmentStates States) {
        // Bit 0x10 is in the masks for all three State fields and for the included layout, so a
        // new states object re-reads topTabList, currentItem and touchSlop and is handed on to
        // viewLayoutContinue.
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding before the rebind is queued; the views themselves
        // change only when executeBindings runs.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Only the 0x440 mask reads this bit, so a new adapter touches nothing but
            // viewPager2.setAdapter.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setBannerClickListener(@Nullable com.youth.banner.listener.OnBannerListener BannerClickListener) {
        // Stores the listener without setting a dirty bit or requesting a rebind, and
        // executeBindings never reads this field.
        this.mBannerClickListener = BannerClickListener;
    }
    @Override
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        // Bit 0x200 falls in the 0x600 mask only. For example, a dirty value of 0x200 rebuilds the
        // four top-bar click listeners and the include's proxy, while 0x200 & 0x41b is 0, so no
        // State field is re-read.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setContext(@Nullable android.content.Context Context) {
        // Like the banner listener, this is only stored: no bit is set and no rebind is requested.
        this.mContext = Context;
    }
    @Override
    public void setFragment(@Nullable com.zennora.reader.jinshu.module_main.ui.fragment.MainFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // Bit 0x80 falls in the 0x480 mask only, which resets the TabLayout's tab-selected
            // listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.tllistener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own observers follow the same
        // lifecycle.
        viewLayoutContinue.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration, so each case here must keep
        // the same index as its registration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onTopTabListChanged((com.kunminx.architecture.ui.state.State<java.util.List<com.zennora.reader.jinshu.lib_common.data.bean.MainTabBean>>) object, fieldId);
            case 1 :
                return onCurrentItemChanged((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
            case 2 :
                return onIncludeChanged((com.zennora.reader.jinshu.module_main.databinding.WsLayoutContinueWatchBinding) object, fieldId);
            case 3 :
                return onTouchSlopChanged((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onTopTabListChanged(com.kunminx.architecture.ui.state.State<java.util.List<com.zennora.reader.jinshu.lib_common.data.bean.MainTabBean>> States, int fieldId) {
        // Only a whole-object change (BR._all) marks the field dirty; any other field id returns
        // false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCurrentItemChanged(com.kunminx.architecture.ui.state.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIncludeChanged(com.zennora.reader.jinshu.module_main.databinding.WsLayoutContinueWatchBinding Include, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTouchSlopChanged(com.kunminx.architecture.ui.state.State<java.lang.Integer> States, int fieldId) {
        if (fieldId == BR._all) {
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
            // Flags are copied and cleared in one locked step, so a setter that runs during this
            // pass sets fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_main.ui.fragment.MainFragment.MainFragmentStates states = mStates;
        java.lang.Integer statesTouchSlopGet = null;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        java.lang.Integer statesCurrentItemGet = null;
        com.zennora.reader.jinshu.module_main.ui.fragment.MainFragment fragment = mFragment;
        java.util.List<com.zennora.reader.jinshu.lib_common.data.bean.MainTabBean> statesTopTabListGet = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        int statesCurrentItemGetSafeUnbox = 0;
        com.kunminx.architecture.ui.state.State<java.util.List<com.zennora.reader.jinshu.lib_common.data.bean.MainTabBean>> statesTopTabList = null;
        OnClickListenerImpl clickProxyOnClickListener = null;
        com.kunminx.architecture.ui.state.State<java.lang.Integer> statesCurrentItem = null;
        int statesTouchSlopGetSafeUnbox = 0;
        com.kunminx.architecture.ui.state.State<java.lang.Integer> statesTouchSlop = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy2 = null;

        // 0x41b is the union of the three State masks below, so the states object is read only
        // when at least one of them is dirty.
        if ((dirtyFlags & 0x41bL) != 0) {


            if ((dirtyFlags & 0x411L) != 0) {

                    if (states != null) {
                        // read MainFragment.MainFragmentStates.topTabList
                        statesTopTabList = states.topTabList;
                    }
                    // Re-registers slot 0 on every pass, moving the listener to a new State object
                    // or dropping it when states or the field is null.
                    updateRegistration(0, statesTopTabList);

                // With a null states the list stays null and is passed through to setTopTabList as
                // null.
                if (statesTopTabList != null) {
                    // read MainFragment.MainFragmentStates.topTabList.get()
                    statesTopTabListGet = statesTopTabList.get();
                }
            }
            if ((dirtyFlags & 0x412L) != 0) {

                    if (states != null) {
                        // read MainFragment.MainFragmentStates.currentItem
                        statesCurrentItem = states.currentItem;
                    }
                    updateRegistration(1, statesCurrentItem);

                if (statesCurrentItem != null) {
                    // read MainFragment.MainFragmentStates.currentItem.get()
                    statesCurrentItemGet = statesCurrentItem.get();
                }
                // safeUnbox maps a null Integer to 0. For example, if states is null, the
                // ViewPager2 is moved to item 0 without animation.
                statesCurrentItemGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statesCurrentItemGet);
            }
            if ((dirtyFlags & 0x418L) != 0) {

                    if (states != null) {
                        // read MainFragment.MainFragmentStates.touchSlop
                        statesTouchSlop = states.touchSlop;
                    }
                    updateRegistration(3, statesTouchSlop);

                if (statesTouchSlop != null) {
                    // read MainFragment.MainFragmentStates.touchSlop.get()
                    statesTouchSlopGet = statesTouchSlop.get();
                }
                // A null touchSlop State likewise yields 0, and that 0 is what setTouchSlop
                // receives.
                statesTouchSlopGetSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(statesTouchSlopGet);
            }
        }
        if ((dirtyFlags & 0x600L) != 0) {

                // The proxy is copied so the include receives the same value that decides whether
                // the top-bar listener is null.
                clickProxy2 = clickProxy;
                // the shared listener wraps the proxy; no listener when the proxy is null
                clickProxyOnClickListener = ((clickProxy2) != (null) ? ((mClickProxyOnClick == null) ? (mClickProxyOnClick = new OnClickListenerImpl()) : mClickProxyOnClick).setProxy(clickProxy2) : null);
        }
        if ((dirtyFlags & 0x600L) != 0) {

            // The same listener instance is shared by all four top-bar views, and a null proxy
            // clears their click handling together.
            CommonBindingAdapter.setClickListener(this.clTopBar, clickProxyOnClickListener);
            CommonBindingAdapter.setClickListener(this.ivTopBarIcon, clickProxyOnClickListener);
            CommonBindingAdapter.setClickListener(this.clTopBarEntry, clickProxyOnClickListener);
            CommonBindingAdapter.setClickListener(this.ivTopBarAction, clickProxyOnClickListener);
            this.viewLayoutContinue.setClickProxy(clickProxy2);
        }
        if ((dirtyFlags & 0x480L) != 0) {

            // The fragment itself serves as the listener; a null fragment is passed through
            // unchanged.
            WSCommonBindingAdapter.setTabSelectedListener(this.tabLayout, fragment);
        }
        if ((dirtyFlags & 0x410L) != 0) {

            this.viewLayoutContinue.setStates(states);
        }
        if ((dirtyFlags & 0x440L) != 0) {

            this.viewPager2.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            com.zennora.reader.jinshu.module_main.bind.WSCommonBindingAdapter.setTopTabList(this.viewPager2, statesTopTabListGet);
        }
        // Reached only on full invalidation, so swiping is turned off once and not re-applied on
        // later partial passes.
        if ((dirtyFlags & 0x400L) != 0) {

            ViewPager2BindingAdapter.setUserInputEnabled(this.viewPager2, false);
        }
        if ((dirtyFlags & 0x418L) != 0) {

            ViewPager2BindingAdapter.setTouchSlop(this.viewPager2, statesTouchSlopGetSafeUnbox);
        }
        if ((dirtyFlags & 0x412L) != 0) {

            // false is the smooth-scroll argument, so page changes driven by currentItem jump
            // directly.
            ViewPager2BindingAdapter.setCurrentItem(this.viewPager2, statesCurrentItemGetSafeUnbox, false);
        }
        // Runs on every pass whatever the dirty bits, so pending work in the included layout is
        // flushed along with this one.
        androidx.databinding.ViewDataBinding.executeBindingsOn(viewLayoutContinue);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        /**
         * Returns null instead of this when the proxy is null, which is how a null proxy yields a
         * null click listener.
         */
        public OnClickListenerImpl setProxy(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards every click to the current proxy; setProxy is only called with a non-null
            // proxy here.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): states.topTabList
        flag 1 (0x2L): states.currentItem
        flag 2 (0x4L): viewLayoutContinue
        flag 3 (0x8L): states.touchSlop
        flag 4 (0x10L): states
        flag 6 (0x40L): adapter
        flag 7 (0x80L): fragment
        flag 9 (0x200L): clickProxy
        flag 10 (0x400L): invalidateAll
    flag mapping end*/
}
