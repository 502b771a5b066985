/*
 * Pushes an ad fragment's observable state into its views. A countdown and a loading flag feed a
 * default view, an adVisible flag drives four skip-related views, and a click proxy supplies the
 * progress view's click listener. Setters and field-change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings then takes and clears the mask under the lock and
 * refreshes only the views whose bits are set. When states changes, the registrations on its three
 * fields are renewed, so the listeners follow the current states object.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.fragment.AdDrawFragment;

public class WsFragmentAdDrawBindingImpl extends WsFragmentAdDrawBinding   {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the ad container is found by id, at slot 6. Slot 0 is the root, and slots 1 to 5
        // hold bound views whose binding tags are cleared in the constructor.
        sViewsWithIds.put(R.id.ad_draw_container, 6);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView mboundView5;

    /**
     * -1 sets every bit until the constructor's invalidateAll narrows the mask to 0x80.
     */
    public long mDirtyFlags = -1L;
    public WsFragmentAdDrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0, five bound views at 1 to 5, and the ad container at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public WsFragmentAdDrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields use registration slots 0 to 2: countdown, loading and adVisible. These
        // slots match the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[1]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        // Clearing these tags removes the markers mapBindings used. The ad container was found by
        // id, so its tag is left alone.
        this.adSkip.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.zennora.reader.jinshu.lib_ui.ui.view.WsDefaultView) bindings[5];
        this.mboundView5.setTag(null);
        this.progress.setTag(null);
        this.skipText.setTag(null);
        this.viewEmptyBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the initial-bind bit. The masks 0x8f, 0x8b, 0x8c and 0xc0 all include
                // it, so the first pass reads every state field, sets the background and sets the
                // click listener.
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
        // The numbers are BR ids; setStates and setClickProxy notify with the same ids. An unknown
        // id returns false, so the caller can tell this layout has no such variable.
        if (146 == variableId) {
            setStates((com.zennora.reader.wangshu.ui.fragment.AdDrawFragment.AdDrawFragmentStates) variable);
        }
        else if (73 == variableId) {
            setAdFragment((com.zennora.reader.wangshu.ui.fragment.AdDrawFragment) variable);
        }
        else if (38 == variableId) {
            setFragment((com.zennora.reader.wangshu.ui.fragment.AdDrawFragment) variable);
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
     * Bit 0x8 lies in both 0x8b and 0x8c, so the next pass re-registers and rereads all three
     * fields of the new states object. With null states, those fields fall back to their defaults.
     */
    public void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.AdDrawFragment.AdDrawFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    public void setAdFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.AdDrawFragment AdFragment) {
        this.mAdFragment = AdFragment;
    }
    public void setFragment(@Nullable com.zennora.reader.wangshu.ui.fragment.AdDrawFragment Fragment) {
        this.mFragment = Fragment;
    }
    /**
     * Bit 0x40 makes the next pass reread onClickListener and reapply it to the progress view. A
     * null proxy leaves the listener null, and that null is passed on to setOnClick.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes ViewDataBinding schedule a rebind; a slot outside 0 to 2 returns
        // false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesCountdown((com.kunminx.architecture.ui.state.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeStatesLoading((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeStatesAdVisible((com.kunminx.architecture.ui.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStatesCountdown(com.kunminx.architecture.ui.state.State<java.lang.Integer> StatesCountdown, int fieldId) {
        // fieldId 0 is the id an observable sends when its whole value changes, as
        // ObservableField.set does; other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesLoading(com.kunminx.architecture.ui.state.State<java.lang.Boolean> StatesLoading, int fieldId) {
        // Bit 0x2 lies in 0x8b, so the default view is redrawn with both countdown and loading.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesAdVisible(com.kunminx.architecture.ui.state.State<java.lang.Boolean> StatesAdVisible, int fieldId) {
        // Bit 0x4 lies only in 0x8c, so just the four skip-related views change visibility.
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
        // The mask is copied and cleared under the lock, so a change that lands during this pass
        // sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when states or a field is null: countdown 0, and loading and
        // adVisible false.
        int statesCountdown = 0;
        boolean statesLoading = false;
        AdDrawFragment.AdDrawFragmentStates states = mStates;
        boolean statesAdVisibleGet = false;
        ClickProxy clickProxy = mClickProxy;
        View.OnClickListener clickProxyListener = null;

        // 0x8f covers the three field bits, the states bit and the initial bit, so the fields are
        // read only when one of these is dirty.
        if ((dirtyFlags & 0x8fL) != 0) {
            if ((dirtyFlags & 0x8bL) != 0) {
                ObservableField<Integer> statesCountdownField = null;
                ObservableField<Boolean> statesLoadingField = null;
                // With null states, null is handed to updateRegistration, which drops any earlier
                // listener in that slot.
                if (states != null) {
                    statesCountdownField = states.countdown;
                    statesLoadingField = states.loading;
                }
                updateRegistration(0, statesCountdownField);
                updateRegistration(1, statesLoadingField);
                // safeUnbox turns a null Integer into 0 and a null Boolean into false; for
                // example, a countdown field holding null yields 0.
                statesCountdown = ViewDataBinding.safeUnbox(statesCountdownField != null ? statesCountdownField.get() : null);
                statesLoading = ViewDataBinding.safeUnbox(statesLoadingField != null ? statesLoadingField.get() : null);
            }
            if ((dirtyFlags & 0x8cL) != 0) {
                ObservableField<Boolean> statesAdVisibleField = null;
                if (states != null) {
                    statesAdVisibleField = states.adVisible;
                }
                updateRegistration(2, statesAdVisibleField);
                statesAdVisibleGet = ViewDataBinding.safeUnbox(statesAdVisibleField != null ? statesAdVisibleField.get() : null);
            }
        }
        // 0xc0 is the click-proxy bit plus the initial bit; with a null proxy the listener stays
        // null.
        if ((dirtyFlags & 0xc0L) != 0 && clickProxy != null) {
            clickProxyListener = clickProxy.onClickListener;
        }
        if ((dirtyFlags & 0x8cL) != 0) {
            // All four views take the same adVisible value, so they always show or hide together.
            CommonBindingAdapter.setVisible(this.adSkip, statesAdVisibleGet);
            CommonBindingAdapter.setVisible(this.progress, statesAdVisibleGet);
            CommonBindingAdapter.setVisible(this.skipText, statesAdVisibleGet);
            CommonBindingAdapter.setVisible(this.viewEmptyBg, statesAdVisibleGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // The black background is applied only on an initial or full pass, since only
            // invalidateAll sets 0x80.
            WSCommonBindingAdapter.setDefaultViewBackground(this.mboundView5, R.color.ws_black);
        }
        // Example: adVisible changing alone sets 0x4, which misses 0x8b. The default view then keeps
        // its last countdown and loading.
        if ((dirtyFlags & 0x8bL) != 0) {
            WSCommonBindingAdapter.setDefaultViewState(this.mboundView5, statesLoading, statesCountdown);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // This also runs on the initial pass, so the progress view gets a null listener until
            // a proxy is set.
            CommonBindingAdapter.setOnClick(this.progress, clickProxyListener);
        }
    }
        /* flag mapping
        flag 0 (0x1L): states.countdown
        flag 1 (0x2L): states.loading
        flag 2 (0x4L): states.adVisible
        flag 3 (0x8L): states
        flag 6 (0x40L): clickProxy
        flag 7 (0x80L): null
    flag mapping end*/
}
