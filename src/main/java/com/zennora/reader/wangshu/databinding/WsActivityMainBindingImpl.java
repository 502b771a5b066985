/*
 * Keeps one ViewPager2, inside a ConstraintLayout root, in step with a MainActivityStates object,
 * a page-change listener and a RecyclerView adapter. Setters and the five field-change handlers
 * only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and clears those
 * bits under the object lock, re-reads only the observable fields whose masks are hit, and pushes
 * the values into the pager through static binding-adapter calls. Reading a field also
 * re-registers its listener slot, so a later change to that field comes back through onFieldChange
 * as a fresh dirty bit.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter;
import com.zennora.reader.wangshu.ui.activity.MainActivity;

public class WsActivityMainBindingImpl extends WsActivityMainBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings finds only the two tagged views:
     * index 0 is the root and index 1 is the pager.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public WsActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 2 matches those two tagged views, and the second constructor reads
        // exactly indexes 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public WsActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable listener slots, local ids 0 to 4, matching the
        // updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 5
            , (ViewPager2) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root gets the plain tag "main_root" while the pager's tag is cleared to null, and
        // setRootTag then ties this binding to the root view.
        this.mboundView0.setTag("main_root");
        this.viewPager.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones, but invalidateAll overwrites it with 0x100, which is in
        // every mask, so the first pass binds every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a pass is due. The read is locked because setters and field callbacks
        // change the flags under the same lock.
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
                // The flags are assigned rather than ORed. Dropping the other bits loses nothing,
                // because 0x100 already hits every mask in executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration. An unknown slot returns
        // false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onPageIndexChanged((State<Integer>) object, fieldId);
            case 1 :
                return onSwipeEnabledChanged((State<Boolean>) object, fieldId);
            case 2 :
                return onPreloadEnabledChanged((State<Boolean>) object, fieldId);
            case 3 :
                return onCurrentTabChanged((State<Integer>) object, fieldId);
            case 4 :
                return onTabCountChanged((State<Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onPageIndexChanged(State<Integer> State1, int fieldId) {
        // fieldId 0 means the whole field changed, which is what ObservableField.set reports.
        // Other ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 holds activityStates.isActive. Its bit 0x2 lies only in the isActive mask 0x162, so
     * this change re-runs only the page-callback registration.
     */
    public final boolean onSwipeEnabledChanged(State<Boolean> State1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 holds activityStates.preloadEnabled. Bit 0x4 lies only in mask 0x144, whose value
     * goes to setUserInputEnabled.
     */
    public final boolean onPreloadEnabledChanged(State<Boolean> State1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 holds activityStates.tabIndex. Bit 0x8 lies only in mask 0x148, whose value goes to
     * setOffscreenPageLimit.
     */
    public final boolean onCurrentTabChanged(State<Integer> State1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds activityStates.defaultTabIndex. Bit 0x10 lies only in mask 0x150, whose value
     * goes to setCurrentItem.
     */
    public final boolean onTabCountChanged(State<Integer> State1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any other id returns false, telling the caller the variable is not part of this layout.
        // A non-null value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
            if (91 == variableId) {
                setPageListener((MainActivity.OnPageChangeCallbackListener) variable);
            }
            else if (146 == variableId) {
                setActivityStates((MainActivity.MainActivityStates) variable);
            }
            else if (5 == variableId) {
                setPagerAdapter((RecyclerView.Adapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setPageListener(@Nullable MainActivity.OnPageChangeCallbackListener PageListener) {
        // Bit 0x20 falls only in the isActive mask 0x162. The next pass re-reads isActive and
        // registers the callback again with the new listener, and leaves the adapter and page
        // untouched.
        this.mPageListener = PageListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }
    public void setActivityStates(@Nullable MainActivity.MainActivityStates ActivityStates) {
        // Bit 0x40 is in all five field masks but not in 0x180. A new states object re-reads every
        // field and moves every registration, but does not set the adapter again.
        this.mActivityStates = ActivityStates;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public void setPagerAdapter(@Nullable RecyclerView.Adapter PagerAdapter) {
        // Bit 0x80 hits only 0x180 and sits outside 0x17f. An adapter change runs setAdapter alone
        // and reads no field.
        this.mPagerAdapter = PagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared as one locked step. Bits set while this pass runs
        // survive into the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // pageListener
        MainActivity.OnPageChangeCallbackListener pageListener = mPageListener;
        // activityStates
        MainActivity.MainActivityStates activityStates = mActivityStates;
        // pagerAdapter
        RecyclerView.Adapter pagerAdapter = mPagerAdapter;
        long isActiveDirtyFlags = dirtyFlags & 0x162L;
        // activityStates.pageIndex.get()
        int activityStatesPageIndexGet = 0;
        // activityStates.isActive.get()
        boolean activityStatesIsActiveGet = false;
        // activityStates.preloadEnabled.get()
        boolean activityStatesPreloadEnabledGet = false;
        // activityStates.tabIndex.get()
        int activityStatesTabIndexGet = 0;
        // activityStates.defaultTabIndex.get()
        int activityStatesDefaultTabIndexGet = 0;

        // 0x17f covers every flag except pagerAdapter, so an adapter-only change skips all field
        // reads.
        if ((dirtyFlags & 0x17fL) != 0) {
            if ((dirtyFlags & 0x141L) != 0) {
                ObservableField<Integer> activityStatesPageIndex = null;
                if (activityStates != null) {
                    // read activityStates.pageIndex
                    activityStatesPageIndex = activityStates.pageIndex;
                }
                // With no states object, null is registered and the slot's old listener is
                // dropped. Swapping states objects therefore moves the listener to the new field.
                updateRegistration(0, activityStatesPageIndex);
                // safeUnbox turns a missing value into 0, so a null states object or an unset
                // field yields page 0.
                activityStatesPageIndexGet = safeUnbox(activityStatesPageIndex != null ? activityStatesPageIndex.get() : null);
            }
            if (isActiveDirtyFlags != 0) {
                ObservableField<Boolean> activityStatesIsActive = null;
                if (activityStates != null) {
                    // read activityStates.isActive
                    activityStatesIsActive = activityStates.isActive;
                }
                updateRegistration(1, activityStatesIsActive);
                activityStatesIsActiveGet = safeUnbox(activityStatesIsActive != null ? activityStatesIsActive.get() : null);
            }
            if ((dirtyFlags & 0x144L) != 0) {
                ObservableField<Boolean> activityStatesPreloadEnabled = null;
                if (activityStates != null) {
                    // read activityStates.preloadEnabled
                    activityStatesPreloadEnabled = activityStates.preloadEnabled;
                }
                updateRegistration(2, activityStatesPreloadEnabled);
                activityStatesPreloadEnabledGet = safeUnbox(activityStatesPreloadEnabled != null ? activityStatesPreloadEnabled.get() : null);
            }
            if ((dirtyFlags & 0x148L) != 0) {
                ObservableField<Integer> activityStatesTabIndex = null;
                if (activityStates != null) {
                    // read activityStates.tabIndex
                    activityStatesTabIndex = activityStates.tabIndex;
                }
                updateRegistration(3, activityStatesTabIndex);
                activityStatesTabIndexGet = safeUnbox(activityStatesTabIndex != null ? activityStatesTabIndex.get() : null);
            }
            if ((dirtyFlags & 0x150L) != 0) {
                ObservableField<Integer> activityStatesDefaultTabIndex = null;
                if (activityStates != null) {
                    // read activityStates.defaultTabIndex
                    activityStatesDefaultTabIndex = activityStates.defaultTabIndex;
                }
                updateRegistration(4, activityStatesDefaultTabIndex);
                activityStatesDefaultTabIndexGet = safeUnbox(activityStatesDefaultTabIndex != null ? activityStatesDefaultTabIndex.get() : null);
            }
        }

        // The adapter is applied before the item, input and limit calls, so on a full pass those
        // calls act on the current adapter.
        if ((dirtyFlags & 0x180L) != 0) {
            this.viewPager.setAdapter(pagerAdapter);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            ViewPager2BindingAdapter.setCurrentItem(this.viewPager, activityStatesDefaultTabIndexGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            ViewPager2BindingAdapter.setUserInputEnabled(this.viewPager, activityStatesPreloadEnabledGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            ViewPager2BindingAdapter.setOffscreenPageLimit(this.viewPager, activityStatesTabIndexGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // This call comes after the defaultTabIndex call. When both are dirty, as on a full
            // pass with bit 0x100, pageIndex is applied last.
            NovelBindingAdapter.setPagerCurrentItem(this.viewPager, activityStatesPageIndexGet, true);
        }
        if (isActiveDirtyFlags != 0) {
            ViewPager2BindingAdapter.registerPageChangeCallback(this.viewPager, pageListener, activityStatesIsActiveGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: activityStates.pageIndex
        0x2L: activityStates.isActive
        0x4L: activityStates.preloadEnabled
        0x8L: activityStates.tabIndex
        0x10L: activityStates.defaultTabIndex
        0x20L: pageListener
        0x40L: activityStates
        0x80L: pagerAdapter
        0x100L: all
    flag mapping end*/
}
