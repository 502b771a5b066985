/*
 * Concrete binding for the settings layout: it finds the root LinearLayout and the account and
 * version text views by id. It stores the click listener passed in through setListener or
 * setVariable. Two dirty bits are kept under the object's lock: 0x1 when the listener changes and
 * 0x2 set by invalidateAll. hasPendingBindings reports true while any bit is set. executeBindings
 * takes and clears the bits and reads the current listener.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * This layout has no binding expressions: its views are found by id and its variables are only kept.
 */
public class WsLayoutMineSettingBindingImpl extends WsLayoutMineSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_account, 1);
        sViewsWithIds.put(R.id.tv_version, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public WsLayoutMineSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, tv_account at 1 and tv_version at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WsLayoutMineSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so after construction the flags are exactly 0x2. A
                // later setListener makes them 0x3, and executeBindings brings them back to 0.
                mDirtyFlags = 0x2L;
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
        // 61 is the same id that setListener passes to notifyPropertyChanged. Any other id leaves
        // the binding unchanged and returns false. A value of another type under id 61 fails the
        // cast with ClassCastException.
        if (61 == variableId) {
            setListener((com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener listener) {
        // The field is written before the flag is set and the rebind is requested, so a rebind
        // that runs next sees the new listener.
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.wangshu.view.WsMineSettingView.ClickListener listener = mListener;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
