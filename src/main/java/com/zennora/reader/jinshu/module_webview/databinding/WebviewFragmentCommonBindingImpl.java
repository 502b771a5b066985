/*
 * Binds webview_fragment_common and keeps the root layout's background in step with the state's
 * pageBackground. A three-bit dirty mask records what changed. Bit 0 is set when the observed
 * pageBackground fires, bit 1 when setState swaps the state, and bit 2 marks a full refresh.
 * executeBindings takes and clears the mask, re-registers the observer on the current
 * pageBackground and sets the root's background resource. Construction maps the five views, clears
 * the root tag and marks everything dirty so the first pass runs.
 */
package com.zennora.reader.jinshu.module_webview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_webview.BR;
import com.zennora.reader.jinshu.module_webview.R;

public class WebviewFragmentCommonBindingImpl extends WebviewFragmentCommonBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots in the array that mapBindings fills: root at 0, toolbar at 1, back at 2, title at
        // 3 and close at 4.
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_finish, 4);
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolbar_title, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public WebviewFragmentCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root plus the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public WebviewFragmentCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 local field is slot 0, which observes state.pageBackground through
        // updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is left set.
                mDirtyFlags = 0x4L;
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
        if (BR.state == variableId) {
            setState((com.zennora.reader.jinshu.module_webview.WebViewFragment.WebViewStates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable com.zennora.reader.jinshu.module_webview.WebViewFragment.WebViewStates State) {
        this.mState = State;
        synchronized(this) {
            // Bit 1 alone passes the 0x7 test in executeBindings, so the background is read again
            // from the new state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Runs when the watched pageBackground (local field 0) reports a change to all its values.
        // It sets bit 0 and returns true, so a rebind follows.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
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
        com.zennora.reader.jinshu.module_webview.WebViewFragment.WebViewStates state = mState;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> statePageBackground = null;
        int statePageBackgroundGet = 0;
        // 0x7 covers all three bits, so any change reads the background again.
        if ((dirtyFlags & 0x7L) != 0) {
            if (state != null) {
                // read state.pageBackground
                statePageBackground = state.pageBackground;
            }
            // Re-registering moves the observer to the current state's pageBackground, or drops it
            // when the state is null.
            updateRegistration(0, statePageBackground);
            // safeUnbox turns null into 0. For example, with no state the resource is 0, which
            // setBackgroundResource treats as removing the background.
            statePageBackgroundGet = androidx.databinding.ViewDataBinding.safeUnbox(statePageBackground != null ? statePageBackground.get() : null);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView0.setBackgroundResource(statePageBackgroundGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state.pageBackground
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
