/*
 * Binds the browsing-history layout, whose only live binding is the back view's click proxy.
 * mapBindings fills a three-slot array: slot 0 holds the root ConstraintLayout, slot 1 the tagged
 * back ImageView, and slot 2 the FrameLayout found by id. No observable fields are registered, so
 * the local field count is 0 and onFieldChange returns false. A rebind comes only from
 * setClickProxy or from invalidateAll's full-rebind bit.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.activity.BrowsingHistoryActivity;

public class WsActivityHistoryBindingImpl extends WsActivityHistoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    // Dirty bits: 1 clickProxy, 2 full rebind
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_history, 2);
    }

    public WsActivityHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public WsActivityHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields means no updateRegistration slots exist; the FrameLayout and the back
        // ImageView are passed to the super constructor by position.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[2]
                , (ImageView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.backView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 2 alone; the click binding's mask 0x6 includes that
        // bit, so it still runs on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 146 reaches setHistoryStates, which only stores its value; executeBindings never
        // reads historyStates, so setting it schedules no rebind.
        if (146 == variableId) {
            setHistoryStates((BrowsingHistoryActivity.HistoryActivityStates) variable);
        } else if (25 == variableId) {
            setClickProxy((ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setHistoryStates(@Nullable BrowsingHistoryActivity.HistoryActivityStates historyStates) {
        this.historyStates = historyStates;
    }

    public void setClickProxy(@Nullable ClickProxy clickProxy) {
        this.clickProxy = clickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered here, so no field change can reach this method and nothing
        // is rebound through it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared in one locked step, so a clickProxy set during this
            // pass leaves bit 1 for the next pass.
            mDirtyFlags = 0;
        }
        final ClickProxy clickProxy = this.clickProxy;
        // 0x6 is bit 1 (clickProxy) or bit 2 (full rebind); a null clickProxy is passed to e
        // unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            CommonBindingAdapter.e(this.backView, clickProxy);
        }
    }
}
