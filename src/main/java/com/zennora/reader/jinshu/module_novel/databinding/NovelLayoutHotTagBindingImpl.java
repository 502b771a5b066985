/*
 * Pushes the hot-tag drawer's listener, layout manager and adapter into its views. Each setter
 * sets bit 0x1, 0x2 or 0x4, notifies listeners and asks for a rebind. invalidateAll sets 0x8, and
 * executeBindings tests each variable's bit together with 0x8, so a full rebind reapplies all
 * three. Views are reached by binding tags, because no ids are mapped.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.view.HotTagListView;

/**
 * Generated form: the close button calls listener.onClick2; the grid takes layoutManager and
 * adapter.
 */
public class NovelLayoutHotTagBindingImpl extends NovelLayoutHotTagBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x8; the bit map is
     * listed at the end of the class.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NovelLayoutHotTagBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout, the close view and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NovelLayoutHotTagBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        this.ivHotTagClose.setTag(null);
        this.rvHotTags.setTag(null);
        setRootTag(root);
        // Makes the first pass apply whatever listener, manager and adapter are set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is the full-rebind bit; it appears in each mask: 0x9, 0xa and 0xc.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((HotTagListView.ClickListener) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setListener(@Nullable HotTagListView.ClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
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
            // Snapshot and clear happen under one lock, so a setter that runs during this pass
            // leaves a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotTagListView.ClickListener listener = mListener;
        RecyclerView.LayoutManager layoutManager = mLayoutManager;
        RecyclerView.Adapter adapter = mAdapter;
        // Example: setListener gives 0x1, and 0x1 & 0x9 is nonzero, so the click handler is
        // replaced. A null listener removes the handler from the close view.
        if ((dirtyFlags & 0x9L) != 0) {
            // The method reference adapts onClick2 to View.OnClickListener, so onClick2 receives
            // the clicked view.
            this.ivHotTagClose.setOnClickListener(listener != null ? listener::onClick2 : null);
        }
        // A null manager is skipped, which keeps the one the list already has. A manager that
        // already belongs to another RecyclerView makes this call throw.
        if ((dirtyFlags & 0xaL) != 0 && layoutManager != null) {
            this.rvHotTags.setLayoutManager(layoutManager);
        }
        // Applied even when null, which empties the list. In the same pass this runs after the
        // layout manager step.
        if ((dirtyFlags & 0xcL) != 0) {
            this.rvHotTags.setAdapter(adapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): layoutManager
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
