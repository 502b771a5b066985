/*
 * Binds the notice screen's refresh layout and list to values that are set from outside. Each of
 * four setters stores its value, sets its own dirty bit and requests a rebind; executeBindings
 * later pushes each value that is dirty and non-null onto its view. setVariable routes BR ids to
 * the setters, but the fragment and states setters only store their value. invalidateAll sets bit
 * 0x40, which every mask in executeBindings includes, so a full pass reapplies all four non-null
 * values.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.fragment.NoticeFragment;

/**
 * Generated form: the refresh layout and the list are found by id; the list gets the adapter and
 * the layout manager, the refresh layout the load listener.
 */
public class MineFragmentNoticeBindingImpl extends MineFragmentNoticeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The numbers are array slots for mapBindings: slot 0 is the root, and these ids fill
        // slots 1 and 2, which the constructor casts and passes to the base class.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public MineFragmentNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots match the root plus the two ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public MineFragmentNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No setter uses 0x40, and each mask in executeBindings includes it, so this
                // single bit stands for all bindings.
                mDirtyFlags = 0x40L;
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
        // The ids are compared in turn; an id not listed leaves variableSet false, so the caller
        // learns that this layout has no such variable.
        if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.fragment == variableId) {
            setFragment((NoticeFragment) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((RecyclerView.LayoutManager) variable);
        }
        else if (BR.listener == variableId) {
            setListener((OnRefreshLoadMoreListener) variable);
        }
        else if (BR.itemShowListener == variableId) {
            setItemShowListener((RecyclerViewItemShowListener) variable);
        }
        else if (BR.states == variableId) {
            setStates((NoticeFragment.NoticeFragmentStates) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        synchronized(this) {
            // Bit 0x1 marks the adapter. ORing keeps bits that other setters set and that have not
            // yet been bound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        // Notifies observers of the adapter property; requestRebind schedules executeBindings
        // instead of setting the adapter on the list now.
        super.requestRebind();
    }
    public void setFragment(@Nullable NoticeFragment fragment) {
        // Only stored: no dirty bit is set and no rebind is requested, and executeBindings never
        // reads the fragment.
        this.mFragment = fragment;
    }
    public void setLayoutManager(@Nullable RecyclerView.LayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setListener(@Nullable OnRefreshLoadMoreListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setItemShowListener(@Nullable RecyclerViewItemShowListener itemShowListener) {
        this.mItemShowListener = itemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.itemShowListener);
        super.requestRebind();
    }
    public void setStates(@Nullable NoticeFragment.NoticeFragmentStates states) {
        // Stored like the fragment, without a dirty bit; executeBindings does not read the states.
        this.mStates = states;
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
            // The views are updated from the copy after the lock is released, so a setter called
            // meanwhile marks its bit for the next pass instead of having it wiped.
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so every check and view call in this pass sees the
        // same value.
        RecyclerView.Adapter adapter = mAdapter;
        RecyclerView.LayoutManager layoutManager = mLayoutManager;
        OnRefreshLoadMoreListener listener = mListener;
        RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        // Example: after setLayoutManager alone, the flags are 0x4. 0x4 & 0x44 is non-zero, so
        // this branch runs, while the 0x41, 0x48 and 0x50 masks give zero and leave the other
        // views untouched. A null value is skipped, so it never clears what a view already holds.
        if ((dirtyFlags & 0x44L) != 0 && layoutManager != null) {
            this.recyclerView.setLayoutManager(layoutManager);
        }
        // Comes after the layout manager step, so on a full pass the list receives its layout
        // manager before its adapter.
        if ((dirtyFlags & 0x41L) != 0 && adapter != null) {
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x48L) != 0 && listener != null) {
            this.refreshLayout.setOnRefreshLoadMoreListener(listener);
        }
        if ((dirtyFlags & 0x50L) != 0 && itemShowListener != null) {
            // Handed to the shared CommonBindingAdapter helper, which is called again on each pass
            // where bit 0x10 or 0x40 is set.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.addItemShowListener(this.recyclerView, itemShowListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
