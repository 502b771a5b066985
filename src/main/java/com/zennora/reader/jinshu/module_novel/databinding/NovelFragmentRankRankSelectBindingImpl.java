/*
 * Keeps the rank-selection recycler view in step with two variables. setRankAdapter and
 * setItemShowListener each record a dirty bit and request a rebind, and executeBindings then
 * applies the adapter, the item-show listener or both, depending on which changed. No observable
 * fields are registered, so changes reach the view only through those setters or invalidateAll.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.R;

public class NovelFragmentRankRankSelectBindingImpl extends NovelFragmentRankRankSelectBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the nested scroll host is placed by id, in slot 2; slot 0 is the root and slot 1 the
     * recycler view.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_rank_rank_3_parent, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NovelFragmentRankRankSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super means no observable slots exist, which is why onFieldChange returns
     * false for every input.
     */
    public NovelFragmentRankRankSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.NestedScrollableHost) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves only flag 3 (0x8) set. Both masks in executeBindings contain it, so the first
        // pass sets both the adapter and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidate until executeBindings clears the bits.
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
        // BR.vm feeds setRankSelectStates and BR.itemShowListener feeds
        // setItemShowListener; the setter names do not follow the variable ids.
        if (BR.vm == variableId) {
            setRankSelectStates((com.zennora.reader.jinshu.module_novel.fragment.NovelRankRankSelectFragment.NovelRankRankSelectStates) variable);
        }
        else if (BR.adapter == variableId) {
            setRankAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.itemShowListener == variableId) {
            setItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets flag 1 (0x2), one of the two bits in mask 0xa.
     */
    public void setRankAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter RankAdapter) {
        this.mRankAdapter = RankAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    /**
     * Flag 2 (0x4) together with flag 3 forms mask 0xc.
     */
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.itemShowListener);
        super.requestRebind();
    }
    public void setRankSelectStates(@Nullable com.zennora.reader.jinshu.module_novel.fragment.NovelRankRankSelectFragment.NovelRankRankSelectStates RankSelectStates) {
        this.mRankSelectStates = RankSelectStates;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Pending bits are taken and cleared under the lock; bits set while the pass runs wait for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter rankAdapter = mRankAdapter;
        com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener itemShowListener = mItemShowListener;

        // 0xa = invalidate (0x8) | adapter (0x2). A listener-only change skips this block, so the
        // current adapter is not replaced.
        if ((dirtyFlags & 0xaL) != 0) {

            this.recyclerView.setAdapter(rankAdapter);
        }
        // 0xc = invalidate (0x8) | listener (0x4); a null listener is passed through as it is.
        if ((dirtyFlags & 0xcL) != 0) {

            com.zennora.reader.jinshu.lib_ui.bind.WSCommonBindingAdapter.setItemShowListener(this.recyclerView, itemShowListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rankSelectStates
        flag 1 (0x2L): rankAdapter
        flag 2 (0x4L): itemShowListener
        flag 3 (0x8L): null
    flag mapping end*/
}
