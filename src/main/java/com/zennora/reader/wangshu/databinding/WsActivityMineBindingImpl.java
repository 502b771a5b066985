/*
 * Binds a ViewPager2, a TabLayout-driven tab setup, a nickname TextView and several click targets
 * to a MineActivity, its MineActivityStates, a page listener, an adapter and a ClickProxy. Setters
 * and the four field handlers set bits in mDirtyFlags and request a rebind. executeBindings takes
 * and clears those bits, re-reads and re-registers only the state fields whose masks are hit, then
 * calls each binding adapter whose mask is hit. Four of the state fields are watched through
 * listener slots 0 to 3, whose handlers turn a field change into a dirty bit.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.bind.WSCommonBindingAdapter;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.ui.activity.MineActivity;

import java.util.List;

public class WsActivityMineBindingImpl extends WsActivityMineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views get array indexes 7 to 10, after the seven tagged views at 0 to 6.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ws_mine_frame_head_bar, 7);
        sViewsWithIds.put(R.id.ws_mine_frame_avatar, 8);
        sViewsWithIds.put(R.id.ws_mine_iv_avatar, 9);
        sViewsWithIds.put(R.id.ws_mine_tv_tips, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public WsActivityMineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: seven tagged views plus four id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public WsActivityMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observed-field slots, for recommendSwitch, tabs, userName and offscreenLimit
        // (local ids 0 to 3).
        super(bindingComponent, root, 4
            , (ViewPager2) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[9]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TabLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewPager.setTag(null);
        this.wsMineFrameEditHead.setTag(null);
        this.wsMineFrameMbi.setTag(null);
        this.wsMineFrameReadingTime.setTag(null);
        this.wsMineIvGrid.setTag(null);
        this.wsMineTvNick.setTag(null);
        setRootTag(root);
        // mDirtyFlags begins as all ones, but invalidateAll replaces it with 0x400, the bit every
        // mask contains, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x400 drops the other bits safely, because 0x400 is in every mask
                // checked.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot used in an updateRegistration call. Unknown slots return
        // false.
        switch (localFieldId) {
            case 0 :
                return onLoginStateChanged((State<Boolean>) object, fieldId);
            case 1 :
                return onTabsChanged((State<java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean>>) object, fieldId);
            case 2 :
                return onNicknameChanged((State<java.lang.String>) object, fieldId);
            case 3 :
                return onOffscreenLimitChanged((State<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoginStateChanged(State<Boolean> State1, int fieldId) {
        // Slot 0 holds activityStates.recommendSwitch, and fieldId 0 is the whole-field change
        // that ObservableField.set reports. Bit 0x1 lies only in mask 0x451, so only the
        // page-callback registration re-runs.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTabsChanged(State<java.util.List<com.zennora.reader.wangshu.data.bean.MainTabBean>> State1, int fieldId) {
        // Slot 1 holds activityStates.tabs. Bit 0x2 is in mask 0x442 only, so only
        // setWSMineTabLayout runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onNicknameChanged(State<java.lang.String> State1, int fieldId) {
        // Slot 2 holds activityStates.userName. Bit 0x4 is in mask 0x444 only, so only the
        // nickname text is set again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onOffscreenLimitChanged(State<Integer> State1, int fieldId) {
        // Slot 3 holds activityStates.offscreenLimit. Bit 0x8 is in mask 0x448 only, so only
        // setOffscreenPageLimit runs again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Six ids are accepted, and any other returns false. A wrong-typed non-null value throws
        // ClassCastException at its cast.
        boolean variableSet = true;
            if (91 == variableId) {
                setPageListener((MineActivity.OnPageChangeCallbackListener) variable);
            }
            else if (140 == variableId) {
                setActivity((MineActivity) variable);
            }
            else if (146 == variableId) {
                setActivityStates((MineActivity.MineActivityStates) variable);
            }
            else if (142 == variableId) {
                setTips((java.lang.String) variable);
            }
            else if (5 == variableId) {
                setPagerAdapter((RecyclerView.Adapter) variable);
            }
            else if (25 == variableId) {
                setClickProxy((ClickProxy) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPageListener(@Nullable MineActivity.OnPageChangeCallbackListener PageListener) {
        this.mPageListener = PageListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is only in the 0x420 mask, so a new activity re-runs setTabSelectedListener and
     * nothing else.
     */
    public void setActivity(@Nullable MineActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }
    public void setActivityStates(@Nullable MineActivity.MineActivityStates ActivityStates) {
        this.mActivityStates = ActivityStates;
        synchronized(this) {
            // 0x40 is in the recommendSwitch, tabs, userName and offscreenLimit masks. A new states
            // object re-reads all four fields and moves the registrations onto its fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public void setTips(@Nullable java.lang.String Tips) {
        this.mTips = Tips;
    }
    public void setPagerAdapter(@Nullable RecyclerView.Adapter PagerAdapter) {
        // Bit 0x100 is only in mask 0x500 and is outside 0x45f. An adapter change runs setAdapter
        // alone and reads no state field.
        this.mPagerAdapter = PagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        // Bit 0x200 is only in mask 0x600, so the three bindClickProxy calls run again with the
        // new proxy.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so bits set by setters during the
            // pass remain for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // pageListener
        MineActivity.OnPageChangeCallbackListener pageListener = mPageListener;
        // activity
        MineActivity activity = mActivity;
        // activityStates
        MineActivity.MineActivityStates activityStates = mActivityStates;
        // pagerAdapter
        RecyclerView.Adapter pagerAdapter = mPagerAdapter;
        // clickProxy
        ClickProxy clickProxy = mClickProxy;
        // 0x451 = all | activityStates | pageListener | recommendSwitch. The page callback is
        // re-registered when either the listener or the switch changes.
        long loginStateDirtyFlags = dirtyFlags & 0x451L;
        // 0x420 = all | activity. Only the tab-selected listener depends on the activity.
        long activityDirtyFlags = dirtyFlags & 0x420L;
        // activityStates.recommendSwitch.get()
        boolean activityStatesLoginStateGet = false;
        // activityStates.tabs.get()
        List activityStatesTabsGet = null;
        // activityStates.offscreenLimit.get()
        int activityStatesOffscreenLimitGet = 0;
        // activityStates.userName.get()
        String activityStatesUserNameGet = null;

        // 0x45f covers every state field, the states object, the page listener and "all". Only
        // adapter, click-proxy or activity changes skip the field reads.
        if ((dirtyFlags & 0x45fL) != 0) {
            if (loginStateDirtyFlags != 0) {
                ObservableField<Boolean> activityStatesLoginState = null;
                if (activityStates != null) {
                    // read activityStates.recommendSwitch
                    activityStatesLoginState = activityStates.recommendSwitch;
                }
                // Registering null, when there is no states object, drops the slot's old listener.
                // With safeUnbox, a missing switch reads as false.
                updateRegistration(0, activityStatesLoginState);
                activityStatesLoginStateGet = safeUnbox(activityStatesLoginState != null ? activityStatesLoginState.get() : null);
            }
            if ((dirtyFlags & 0x442L) != 0) {
                ObservableField<List<MainTabBean>> activityStatesTabs = null;
                if (activityStates != null) {
                    // read activityStates.tabs
                    activityStatesTabs = activityStates.tabs;
                }
                updateRegistration(1, activityStatesTabs);
                // Unlike the boxed fields, tabs and userName stay null when the states object or
                // its value is missing, and are passed on as null.
                if (activityStatesTabs != null) {
                    activityStatesTabsGet = activityStatesTabs.get();
                }
            }
            if ((dirtyFlags & 0x444L) != 0) {
                ObservableField<String> activityStatesUserName = null;
                if (activityStates != null) {
                    // read activityStates.userName
                    activityStatesUserName = activityStates.userName;
                }
                updateRegistration(2, activityStatesUserName);
                if (activityStatesUserName != null) {
                    activityStatesUserNameGet = activityStatesUserName.get();
                }
            }
            if ((dirtyFlags & 0x448L) != 0) {
                ObservableField<Integer> activityStatesOffscreenLimit = null;
                if (activityStates != null) {
                    // read activityStates.offscreenLimit
                    activityStatesOffscreenLimit = activityStates.offscreenLimit;
                }
                updateRegistration(3, activityStatesOffscreenLimit);
                // safeUnbox turns a missing limit into 0 before it reaches setOffscreenPageLimit.
                activityStatesOffscreenLimitGet = safeUnbox(activityStatesOffscreenLimit != null ? activityStatesOffscreenLimit.get() : null);
            }
        }

        long clickProxyDirtyFlags = dirtyFlags & 0x600L;
        // setAdapter runs before the tab and limit calls, so on a full pass those calls see the
        // current adapter.
        if ((dirtyFlags & 0x500L) != 0) {
            this.viewPager.setAdapter(pagerAdapter);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            // setWSMineTabLayout is given the pager itself, not the TabLayout field, together with
            // the tab list.
            WSCommonBindingAdapter.setWSMineTabLayout(this.viewPager, activityStatesTabsGet);
        }
        if ((dirtyFlags & 0x448L) != 0) {
            ViewPager2BindingAdapter.setOffscreenPageLimit(this.viewPager, activityStatesOffscreenLimitGet);
        }
        if (loginStateDirtyFlags != 0) {
            // Example: with only pageListener changed, the flags are 0x10. 0x10 & 0x451 is
            // nonzero, so this call runs, while 0x10 & 0x442 and 0x10 & 0x448 are zero, leaving
            // the tab and limit calls skipped.
            ViewPager2BindingAdapter.registerPageChangeCallback(this.viewPager, pageListener, activityStatesLoginStateGet);
        }
        if (clickProxyDirtyFlags != 0) {
            // The edit-head, MBI and reading-time frames share one proxy and are rebound together
            // whenever bit 0x200 or 0x400 is set.
            CommonBindingAdapter.bindClickProxy(this.wsMineFrameEditHead, clickProxy);
            CommonBindingAdapter.bindClickProxy(this.wsMineFrameMbi, clickProxy);
            CommonBindingAdapter.bindClickProxy(this.wsMineFrameReadingTime, clickProxy);
        }
        if (activityDirtyFlags != 0) {
            // This name is fully qualified because the imported WSCommonBindingAdapter is a
            // different class, from com.zennora.reader.wangshu.bind.
            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setTabSelectedListener(this.wsMineIvGrid, activity);
        }
        if ((dirtyFlags & 0x444L) != 0) {
            // TextViewBindingAdapter.setText skips the update when the new text matches what is
            // shown. A null name clears the text.
            TextViewBindingAdapter.setText(this.wsMineTvNick, activityStatesUserNameGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: activityStates.recommendSwitch
        0x2L: activityStates.tabs
        0x4L: activityStates.userName
        0x8L: activityStates.offscreenLimit
        0x10L: pageListener
        0x20L: activity
        0x40L: activityStates
        0x100L: pagerAdapter
        0x200L: clickProxy
        0x400L: all
    flag mapping end*/
}
