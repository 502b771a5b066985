/*
 * Concrete binding for novel_activity_rank_female. setClick stores the proxy, sets bit 0x2 and
 * schedules a rebind; executeBindings then reads and clears the flags and sets the proxy as click
 * listener on rankBack and rankSearch. setVm only stores its value, and nothing is observed, so
 * onFieldChange always reports false.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_novel.BR;

/**
 * Generated form: vm is held (no expression reads it); click is the listener of the clickable
 * views (binding_1 to binding_2).
 */
public class NovelActivityRankFemaleBindingImpl extends NovelActivityRankFemaleBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NovelActivityRankFemaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two clickable views at 1 and 2; with no id map, they
        // are found from the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NovelActivityRankFemaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        // The binding tags have served mapBindings and are cleared here.
        this.rankBack.setTag(null);
        this.rankSearch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 on its own reruns everything, since the click test in executeBindings checks
            // 0x6.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.zennora.reader.jinshu.module_novel.activity.RankMaleActivity.RankMaleStates) variable);
        }
        else if (BR.click == variableId) {
            setClick((ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennora.reader.jinshu.module_novel.activity.RankMaleActivity.RankMaleStates Vm) {
        // No dirty bit or rebind is set here, so a new vm alone does not rerun executeBindings.
        this.mVm = Vm;
    }

    @Override
    public void setClick(@Nullable ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // ClickProxy is passed straight to setOnClickListener; a null click clears the listener on
        // both views.
        ClickProxy click = mClick;
        if ((dirtyFlags & 0x6L) != 0) {
            this.rankBack.setOnClickListener(click);
            this.rankSearch.setOnClickListener(click);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
