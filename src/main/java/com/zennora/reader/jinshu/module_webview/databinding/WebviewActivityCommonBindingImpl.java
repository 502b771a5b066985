/*
 * Binds webview_activity_common: it maps the root LinearLayout and the container frame layout, and
 * tracks what needs rebinding in a bit mask. Construction maps the two views, clears the root's
 * tag and marks everything dirty so the first rebind runs. setState sets its own bit and requests
 * a rebind. executeBindings takes and clears the mask and sets no view property.
 */
package com.zennora.reader.jinshu.module_webview.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_webview.BR;
import com.zennora.reader.jinshu.module_webview.R;

public class WebviewActivityCommonBindingImpl extends WebviewActivityCommonBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The 1 is the container's slot in the bindings array that mapBindings fills; slot 0 holds
        // the root.
        sViewsWithIds.put(R.id.container_framelayout, 1);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public WebviewActivityCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of slots, one for the root and one for the container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public WebviewActivityCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 local fields nothing observable is watched, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The layout tag has served the lookup and is cleared; setRootTag then links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit in the flag map below. It replaces the mask rather
                // than adding to it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the mask, and the starting value of all ones
            // counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.state (146) is known here. Any other id returns false, so the caller can tell
        // the variable is not on this layout.
        if (BR.state == variableId) {
            // A value of another type throws ClassCastException here.
            setState((com.zennora.reader.jinshu.module_webview.WebViewActivity.WebViewActivityStates) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setState(@Nullable com.zennora.reader.jinshu.module_webview.WebViewActivity.WebViewActivityStates State) {
        this.mState = State;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets listeners on this binding's @Bindable mState hear of the change.
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a setState that races this call sets
            // its bit again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.module_webview.WebViewActivity.WebViewActivityStates state = mState;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): state
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
