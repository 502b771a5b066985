package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds the splash layout. It has only two views, both bound, and one watched field, hasSplashTrigger.
 */
public class WsActivitySplashBindingImpl extends WsActivitySplashBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view with an id is bound, so there is no id-only slot table.
        sViewsWithIds = null;
    }
    // dirty flags, see the flag mapping at the end of the class
    public long mDirtyFlags = -1L;

    public WsActivitySplashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root layout in slot 0 and the splash container in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public WsActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.splashContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, inside the 0xf mask used below.
                mDirtyFlags = 0x8L;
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
        // These are the same variable ids, 146 and 73, that the account settings bindings use,
        // here naming the splash state and activity.
        if (146 == variableId) {
            setSplashStates((com.zennora.reader.wangshu.ui.SplashActivity.SplashActivityStates) variable);
        }
        else if (73 == variableId) {
            setSplashActivity((com.zennora.reader.wangshu.ui.SplashActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSplashStates(@Nullable com.zennora.reader.wangshu.ui.SplashActivity.SplashActivityStates SplashStates) {
        this.mSplashStates = SplashStates;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public void setSplashActivity(@Nullable com.zennora.reader.wangshu.ui.SplashActivity SplashActivity) {
        this.mSplashActivity = SplashActivity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStateHasSplashTriggerChanged((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onStateHasSplashTriggerChanged(com.kunminx.architecture.ui.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // fieldId 0 is the all-properties id reported when hasSplashTrigger is set.
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        com.zennora.reader.wangshu.ui.SplashActivity.SplashActivityStates splashStates = mSplashStates;
        androidx.databinding.ObservableField<java.lang.Boolean> splashStatesHasSplashTrigger = null;
        boolean androidDatabindingUtilSafeUnboxSplashStatesHasSplashTrigger = false;
        com.zennora.reader.wangshu.ui.SplashActivity splashActivity = mSplashActivity;

        // 0xf covers every bit. A change to hasSplashTrigger, to the state or to the activity all re-run
        // loadSplashAd with the current values.
        if ((dirtyFlags & 0xfL) != 0) {
                if (splashStates != null) {
                    // read splashStates.hasSplashTrigger
                    splashStatesHasSplashTrigger = splashStates.hasSplashTrigger;
                }
                // When the state is null this passes null and drops the old hasSplashTrigger registration.
                updateRegistration(0, splashStatesHasSplashTrigger);

                // read safeUnbox(splashStates.hasSplashTrigger.get())
                androidDatabindingUtilSafeUnboxSplashStatesHasSplashTrigger = androidx.databinding.ViewDataBinding.safeUnbox(splashStatesHasSplashTrigger != null ? splashStatesHasSplashTrigger.get() : null);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            com.zennora.reader.wangshu.bind.WSCommonBindingAdapter.loadSplashAd(this.splashContainer, androidDatabindingUtilSafeUnboxSplashStatesHasSplashTrigger, true, splashActivity);
        }
    }
    /* flag mapping
        flag 0 (0x1L): splashStates.hasSplashTrigger
        flag 1 (0x2L): splashStates
        flag 2 (0x4L): splashActivity
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
