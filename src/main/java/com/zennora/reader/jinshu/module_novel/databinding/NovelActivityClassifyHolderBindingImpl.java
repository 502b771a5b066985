/*
 * Binds the classify holder layout, whose only value pushed to views is the click proxy.
 * setClickProxy sets bit 0x2 and invalidateAll sets 0x4. executeBindings takes and clears the
 * flags and, when either bit is set, gives the same proxy to backgroundView and overlayView. With
 * no observable slots, onFieldChange never requests a rebind.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;

public class NovelActivityClassifyHolderBindingImpl extends NovelActivityClassifyHolderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 come from these ids; slot 0 is the root and slots 1 and 2 are
        // backgroundView and overlayView, whose tags are cleared below.
        sViewsWithIds.put(R.id.common_startus_bar, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.activity_area, 5);
    }
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public NovelActivityClassifyHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public NovelActivityClassifyHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backgroundView.setTag(null);
        this.overlayView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x4, so the first pass binds the click proxy, or
        // null if none has been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.states == variableId) {
            setStates((com.zennora.reader.jinshu.module_novel.activity.NovelClassifyActivity.ClassifyStates) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStates(@Nullable com.zennora.reader.jinshu.module_novel.activity.NovelClassifyActivity.ClassifyStates states) {
        this.mStates = states;
    }
    /**
     * Sets 0x2; both views share one mask, so they are always rebound together.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter that runs meanwhile schedules
        // its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;

        // 0x6 is 0x2 plus 0x4: a new proxy or a full rebind.
        if ((dirtyFlags & 0x6L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.backgroundView, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.overlayView, clickProxy);
        }
    }
    // dirty flags: 0x2 clickProxy, 0x4 full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
