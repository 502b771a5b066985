/*
 * Binds the main container layout. Three setters store the container fragment, the fragment and
 * the states object, and three observable fields inside states (a background color, an overlay
 * color and the bottom tab list) are watched in slots 0–2. executeBindings clears the dirty bits
 * under the lock and applies only what changed: the background color to the bottom tab view, the
 * overlay color to the tab bar view, and the tab list with both fragments to setupMainBottomTabs.
 * The constructor's invalidateAll forces the first full pass.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.bind.WSCommonBindingAdapter;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.ui.fragment.MainContainerFragment;

import java.util.List;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class WsFragmentMainContainerBindingImpl extends WsFragmentMainContainerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the frame layout is found by id, in slot 3, after the three tagged slots 0–2.
        sViewsWithIds.put(R.id.frameLayout, 3);
    }
    // bit set of the bindings that still have to be evaluated
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public WsFragmentMainContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WsFragmentMainContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, matching registration ids 0–2 in
        // executeBindings.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[3]
            , (PageNavigationView) bindings[2]
            , (View) bindings[1]
            );
        // The tags that let mapBindings find these views are cleared once the views are held.
        this.bottomTabView.setTag(null);
        this.tabBarView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask executeBindings tests, so it alone rebinds everything;
                // 0x1–0x4 are the observed fields and 0x8–0x20 the setters.
                mDirtyFlags = 0x40L;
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
        // Each id matches the one its setter passes to notifyPropertyChanged; unknown ids return
        // false and change nothing.
        if (92 == variableId) {
            setContainerFragment((MainContainerFragment) variable);
        }
        else if (146 == variableId) {
            setStates((MainContainerFragment.MainContainerFragmentStates) variable);
        }
        else if (73 == variableId) {
            setFragment((MainContainerFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The bits of both fragment setters (0x8 and 0x20) sit only in the tab mask 0x7c, so changing
     * either fragment rebuilds the tabs but leaves the colors alone.
     */
    public void setContainerFragment(@Nullable MainContainerFragment ContainerFragment) {
        this.containerFragment = ContainerFragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    /**
     * States bit 0x10 sits in all three field masks, so a new states object re-reads and
     * re-registers every field.
     */
    public void setStates(@Nullable MainContainerFragment.MainContainerFragmentStates States) {
        this.states = States;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public void setFragment(@Nullable MainContainerFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot of the changed observable picks the handler, and each handler raises bit 1 <<
        // slot; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onFlag1Changed((State<Integer>) object, fieldId);
            case 1 :
                return onFlag2Changed((State<Integer>) object, fieldId);
            case 2 :
                return onTabsChanged((State<List<SwitcherConfigBean.BottomTabConfig>>) object, fieldId);
        }
        return false;
    }
    public final boolean onFlag1Changed(State<Integer> state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFlag2Changed(State<Integer> state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change; bit 0x4 then re-runs the tab setup on the next pass.
     */
    public final boolean onTabsChanged(State<List<SwitcherConfigBean.BottomTabConfig>> state, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change during the pass
        // schedules a new one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainContainerFragment containerFragment = this.containerFragment;
        MainContainerFragment.MainContainerFragmentStates states = this.states;
        MainContainerFragment fragment = this.fragment;
        // These defaults stay when a field's bit is unset, but the matching apply step is then
        // skipped as well, because read and apply use the same mask.
        List stateTabs = null;
        int stateStatusBarColor = 0;
        int stateTabBarColor = 0;

        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x51L) != 0) {
                // A null states object or a null value unboxes to color 0, and updateRegistration
                // moves slot 0's listener to the current field or drops it.
                ObservableField statusBarColorField = states != null ? states.backgroundColor : null;
                updateRegistration(0, statusBarColorField);
                stateStatusBarColor = ViewDataBinding.safeUnbox(statusBarColorField != null ? (Integer) statusBarColorField.get() : null);
            }
            if ((dirtyFlags & 0x52L) != 0) {
                ObservableField tabBarColorField = states != null ? states.overlayColor : null;
                updateRegistration(1, tabBarColorField);
                stateTabBarColor = ViewDataBinding.safeUnbox(tabBarColorField != null ? (Integer) tabBarColorField.get() : null);
            }
            if ((dirtyFlags & 0x7cL) != 0) {
                ObservableField tabsField = states != null ? states.bottomTabs : null;
                updateRegistration(2, tabsField);
                // Without a field the tab list stays null and is still passed on to
                // setupMainBottomTabs.
                if (tabsField != null) {
                    stateTabs = (List) tabsField.get();
                }
            }
        }
        // Example: with only bit 0x2 set (overlay changed), masks 0x51 and 0x7c miss, so only the
        // tab bar color is applied.
        if ((dirtyFlags & 0x51L) != 0) {
            CommonBindingAdapter.setBackgroundColor(this.bottomTabView, stateStatusBarColor);
        }
        if ((dirtyFlags & 0x7cL) != 0) {
            // The tabs are rebuilt whenever the list, either fragment, the states object or a full
            // refresh changes.
            WSCommonBindingAdapter.setupMainBottomTabs(this.bottomTabView, stateTabs, containerFragment, fragment);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            CommonBindingAdapter.setBackgroundColor(this.tabBarView, stateTabBarColor);
        }
    }
}
