/*
 * Implements the V2 binding with a five-bit dirty mask: bit 0 for vm.books, bits 1-3 for vm, click
 * and onGridClick, bit 4 for a full rebind. setVm and setOnGridClick set their bit and request a
 * rebind, and a change of the books state reaches onFieldChange and sets bit 0. executeBindings
 * then takes and clears the mask, re-reads and re-registers the books state, and passes a non-null
 * list with the current listener to the grid adapter.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.module_novel.BR;
import com.zennora.reader.jinshu.module_novel.bind.NovelBindingAdapter;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankClassicSelectFragmentV2;

import java.util.List;

/**
 * Generated form: the grid follows vm.books (local field 0) and onGridClick; click is held, no
 * view of this layout reads it.
 */
public class NovelFragmentRankClassicSelectV2BindingImpl extends NovelFragmentRankClassicSelectV2Binding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * All bits set until the constructor's invalidateAll replaces them with bit 4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public NovelFragmentRankClassicSelectV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root FrameLayout at index 0 and the grid at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NovelFragmentRankClassicSelectV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the books state.
        super(bindingComponent, root, 1
            , (android.widget.GridLayout) bindings[1]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        this.novelRankClassicGrid.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone is enough, as the only mask in executeBindings, 0x1b, includes it.
            mDirtyFlags = 0x10L;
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
            setVm((NovelRankClassicSelectFragmentV2.NovelRankClassicSelectV2States) variable);
        }
        else if (BR.click == variableId) {
            setClick((ClickProxy) variable);
        }
        else if (BR.onGridClick == variableId) {
            setOnGridClick((NovelRankClassicSelectFragmentV2.OnGridItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable NovelRankClassicSelectFragmentV2.NovelRankClassicSelectV2States Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable ClickProxy Click) {
        // No bit is set and no rebind requested; bit 2 is outside the mask in executeBindings
        // anyway.
        this.mClick = Click;
    }

    @Override
    public void setOnGridClick(@Nullable NovelRankClassicSelectFragmentV2.OnGridItemClickListener OnGridClick) {
        this.mOnGridClick = OnGridClick;
        synchronized(this) {
            // Bit 3 is in 0x1b, so a new listener re-reads the books and calls the adapter again
            // with the current list.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.onGridClick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; other ids, and changes reported with a specific field id, are
        // ignored.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Cleared under the lock, so changes during this pass survive as bits for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NovelRankClassicSelectFragmentV2.NovelRankClassicSelectV2States vm = mVm;
        NovelRankClassicSelectFragmentV2.OnGridItemClickListener onGridClick = mOnGridClick;
        List<CommonRankItemBean.BookObject> vmBooks = null;

        // 0x1b is bits 0, 1, 3 and 4; a books change alone gives 0x1 & 0x1b = 0x1, so the list is
        // re-read.
        if ((dirtyFlags & 0x1bL) != 0) {
            State<List<CommonRankItemBean.BookObject>> books = vm != null ? vm.books : null;
            // A null vm or null state unregisters the previous observer of local field 0.
            updateRegistration(0, books);
            vmBooks = books != null ? books.get() : null;
        }
        // Same mask as above, so vmBooks was just read; a null list skips the adapter and leaves
        // the grid unchanged.
        if ((dirtyFlags & 0x1bL) != 0 && vmBooks != null) {
            NovelBindingAdapter.bindRankClassicGridV2(this.novelRankClassicGrid, vmBooks, onGridClick);
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.books
        flag 1 (0x2L): vm
        flag 2 (0x4L): click
        flag 3 (0x8L): onGridClick
        flag 4 (0x10L): null
    flag mapping end*/
}
