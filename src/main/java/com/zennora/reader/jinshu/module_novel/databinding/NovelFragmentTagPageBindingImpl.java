/*
 * Keeps the tag page's five variables and, on each rebind, pushes the adapter and item decoration
 * into the recycler view. Each setter stores its value, sets its own bit in mDirtyFlags under the
 * lock, notifies property listeners and asks for a rebind. executeBindings later takes and clears
 * the bits in one locked step. It tests them against masks that also include the full-invalidate
 * bit 0x20. The decoration added last is remembered, so a new one replaces it instead of stacking
 * on top.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;

/**
 * Generated form: the variables are kept and the views are found by their ids.
 */
public class NovelFragmentTagPageBindingImpl extends NovelFragmentTagPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // recycler_view is found by its id and placed in slot 1 of the mapped views; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x20. Bits 0x1 to
     * 0x10 belong to vm, adapter, listener, itemDecoration and itemShowListener, in the order of
     * their setters.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @Nullable
    private androidx.recyclerview.widget.RecyclerView.ItemDecoration mAppliedItemDecoration;

    public NovelFragmentTagPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root and recycler_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NovelFragmentTagPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (androidx.recyclerview.widget.RecyclerView) bindings[1]);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root, so bind(root) later returns this instance instead of
        // making another.
        setRootTag(root);
        // Marks everything dirty, so the first pass applies whatever adapter and decoration are
        // set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x20 is the full-rebind bit; both masks in executeBindings contain it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including one set by a setter after the last pass, means a pass
            // is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was not taken.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.zennora.reader.jinshu.lib_common.ui.StateHolder) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.listener == variableId) {
            setListener((Object) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else if (BR.itemShowListener == variableId) {
            setItemShowListener((Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.zennora.reader.jinshu.lib_common.ui.StateHolder vm) {
        this.mVm = vm;
        synchronized(this) {
            // Bit 0x1 is in neither mask of executeBindings (0x22, 0x28), so setting vm alone
            // leaves the views as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Bit 0x2 joins 0x20 in mask 0x22, which reapplies the adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable Object listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration) {
        this.mItemDecoration = itemDecoration;
        synchronized(this) {
            // Bit 0x8 joins 0x20 in mask 0x28, which swaps the decoration.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }

    @Override
    public void setItemShowListener(@Nullable Object itemShowListener) {
        this.mItemShowListener = itemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemShowListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched (the field count is 0), so there is never anything to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen under one lock. A setter that runs during this
            // pass therefore sets a fresh bit that causes another pass, and that bit is not wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setAdapter the snapshot holds 0x2, and 0x2 & 0x22 is nonzero, so the
        // adapter is applied. A null adapter is skipped, which leaves the previous adapter on the
        // view.
        if ((dirtyFlags & 0x22L) != 0 && mAdapter != null) {
            // A vertical LinearLayoutManager is added only when none is present, so a manager
            // installed by the caller is kept. A RecyclerView without a layout manager lays out no
            // items.
            if (this.recyclerView.getLayoutManager() == null) {
                this.recyclerView.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(this.recyclerView.getContext()));
            }
            this.recyclerView.setAdapter(mAdapter);
        }
        if ((dirtyFlags & 0x28L) != 0 && mItemDecoration != null) {
            // Without this removal, an invalidateAll would add the same decoration a second time
            // and its offsets would apply twice.
            if (mAppliedItemDecoration != null) {
                this.recyclerView.removeItemDecoration(mAppliedItemDecoration);
            }
            this.recyclerView.addItemDecoration(mItemDecoration);
            mAppliedItemDecoration = mItemDecoration;
        }
    }
}
