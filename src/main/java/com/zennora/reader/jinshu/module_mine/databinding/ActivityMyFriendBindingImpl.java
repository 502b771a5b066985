/*
 * Keeps the friends page's views in step with four untyped variables: a states object, a click
 * proxy, an adapter and a tab listener. Each setter stores its value, sets one dirty bit and
 * schedules a rebind. Changes inside the states object's three observables arrive through
 * onFieldChange and set bits 0 to 2. executeBindings takes and clears the bits under the lock,
 * reads every value again, and writes to a view only when a bit that view depends on is set. Bit
 * 7, invalidate all, is in every mask.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.activity.MyFriendActivity;

/**
 * Generated form: the friends page; the title, the tabs and the pager follow the page's states.
 */
public class ActivityMyFriendBindingImpl extends ActivityMyFriendBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The back view has an id but no expression, so this map gives it binding slot 4; slots 1
        // to 3 hold the bound title, tabs and pager.
        sViewsWithIds.put(R.id.ws_mine_friend_back, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMyFriendBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the title, 2 the tabs, 3 the pager and 4 the back view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ActivityMyFriendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields watched, which matches registration ids 0, 1 and 2
        // in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMyFriendTitle.setTag(null);
        this.tlMyFriend.setTag(null);
        this.vpMyFriend.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with bit 7, so the first executeBindings performs
        // every view write.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (BR.viewModelVariable == variableId) {
            setViewModel((java.lang.Object) variable);
        }
        else if (BR.clickProxyVariable == variableId) {
            setClickProxy((java.lang.Object) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((java.lang.Object) variable);
        }
        else if (BR.tabSelectedListener == variableId) {
            setTabSelectedListener((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged tells observers of this binding about the new value, then
        // requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.viewModelVariable);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable java.lang.Object clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.clickProxyVariable);
        super.requestRebind();
    }

    public void setAdapter(@Nullable java.lang.Object adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    public void setTabSelectedListener(@Nullable java.lang.Object tabSelectedListener) {
        this.mTabSelectedListener = tabSelectedListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.tabSelectedListener);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0: viewModel.title, 1: viewModel.tabs, 2: viewModel.selectedTab
        if (fieldId == BR._all) {
            // Only a change reported as BR._all is tracked. For example, a change to tabs (local
            // field 1) sets bit 0x2, which runs both tab writes below. Any other field id returns
            // false and sets no bit.
            synchronized(this) {
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing while the lock is held means a change that arrives during the writes sets
            // fresh bits and leads to another pass.
            mDirtyFlags = 0;
        }
        // Any value that is not a MyFriendState counts as no states object, so title and tabs stay
        // null and selectedTab stays -1.
        MyFriendActivity.MyFriendState viewModel = mViewModel instanceof MyFriendActivity.MyFriendState ? (MyFriendActivity.MyFriendState) mViewModel : null;
        java.lang.String title = null;
        java.util.List<com.zennora.reader.jinshu.module_mine.data.bean.FriendTabBean> tabs = null;
        int selectedTab = -1;
        if (viewModel != null) {
            // Registration runs on every pass, so the watched observables always follow the
            // current states object.
            updateRegistration(0, viewModel.title);
            updateRegistration(1, viewModel.tabs);
            updateRegistration(2, viewModel.selectedTab);
            title = viewModel.title.get();
            tabs = viewModel.tabs.get();
            // safeUnbox gives 0 when the stored Integer is null, so -1 appears only when there is
            // no states object.
            selectedTab = androidx.databinding.ViewDataBinding.safeUnbox(viewModel.selectedTab.get());
        }
        com.google.android.material.tabs.TabLayout.OnTabSelectedListener listener = mTabSelectedListener instanceof com.google.android.material.tabs.TabLayout.OnTabSelectedListener
                ? (com.google.android.material.tabs.TabLayout.OnTabSelectedListener) mTabSelectedListener : null;
        // 0x89 is bits 0, 3 and 7: a title change, a new states object, or invalidate all.
        if ((dirtyFlags & 0x89L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMyFriendTitle, title);
        }
        // 0xea is bits 1, 3, 5, 6 and 7: tabs, states object, adapter, tab listener or invalidate
        // all. The adapter and the list reach the tabs and the pager in one call.
        if ((dirtyFlags & 0xeaL) != 0) {
            com.zennora.reader.jinshu.module_mine.bind.MineFriendBindingAdapter.bindFriendTabs(this.tlMyFriend, this.vpMyFriend,
                    (androidx.recyclerview.widget.RecyclerView.Adapter<?>) mAdapter, tabs, listener);
        }
        // 0xee adds bit 2 to the previous mask, so a new selected index, or anything that rebuilt
        // the tabs, selects a tab again.
        if ((dirtyFlags & 0xeeL) != 0) {
            com.zennora.reader.jinshu.module_mine.bind.MineFriendBindingAdapter.selectFriendTab(this.tlMyFriend, selectedTab, listener);
        }
        // 0x90 is bits 4 and 7, so only a new click proxy or invalidate all sets the back view's
        // click listener.
        if ((dirtyFlags & 0x90L) != 0) {
            this.wsMineFriendBack.setOnClickListener((View.OnClickListener) mClickProxy);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.title
        flag 1 (0x2L): viewModel.tabs
        flag 2 (0x4L): viewModel.selectedTab
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): clickProxy
        flag 5 (0x20L): adapter
        flag 6 (0x40L): tabSelectedListener
        flag 7 (0x80L): invalidate all
    flag mapping end*/
}
