package com.zennora.reader.jinshu.module_reader.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.module_reader.BR;

public class ReaderDetailCard3BindingImpl extends ReaderDetailCard3Binding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are located by id; all six views come from bindings slots 0 to 5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvCopyright;

    public ReaderDetailCard3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 6-slot array, one slot per view index 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ReaderDetailCard3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 passed to super matches the two observation slots handled in onFieldChange; each
        // cast must match the view at that slot.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[2]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[1]
            );
        this.clDetailCard3.setTag(null);
        this.ivRecommend.setTag(null);
        // tvCopyright is kept only in this class, since the parent constructor has no parameter
        // for it.
        this.tvCopyright = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[5];
        this.tvCopyright.setTag(null);
        this.rvRecommend.setTag(null);
        this.tvMoreRecommend.setTag(null);
        this.tvRecommendTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x80 alone, which every guard in executeBindings
                // includes.
                mDirtyFlags = 0x80L;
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
        if (BR.adapterR == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.vm == variableId) {
            setVm((com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates) variable);
        }
        else if (BR.detailFragment == variableId) {
            setDetailFragment((com.zennora.reader.jinshu.module_reader.ui.fragment.BookDetailFragment) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (BR.layoutManagerR == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 only meets guard 0x84, so just the adapter is reassigned.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapterR);
        super.requestRebind();
    }
    @Override
    public void setVm(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setDetailFragment(@Nullable com.zennora.reader.jinshu.module_reader.ui.fragment.BookDetailFragment DetailFragment) {
        // Only stores the fragment: no dirty bit, no rebind, and executeBindings does not read it.
        this.mDetailFragment = DetailFragment;
    }
    @Override
    public void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x20 only meets guard 0xa0: setting a proxy re-binds clicks on the two
            // recommendation views and nothing else.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            // Bit 0x40 only meets guard 0xc0, so just the layout manager is reassigned.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.layoutManagerR);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmCopyright((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmRecommendTitle((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeVmCopyright(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> VmCopyright, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVmRecommendTitle(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> VmRecommendTitle, int fieldId) {
        // Only a BR._all notification sets bit 0x2, which re-reads recommendTitle and rewrites
        // tvRecommendTip.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits under the lock, so a change during this pass sets new bits and
        // causes another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = mAdapter;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> vmCopyright = null;
        com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates vm = mVm;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = mLayoutManager;
        java.lang.String vmCopyrightValue = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy click = mClick;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> vmRecommendTitle = null;
        java.lang.String vmRecommendTitleValue = null;

        // 0x8b covers the view model, both states and a full invalidate; the two inner guards
        // split the reads.
        if ((dirtyFlags & 0x8bL) != 0) {


            if ((dirtyFlags & 0x89L) != 0) {
                    if (vm != null) {
                        // read com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates.copyright
                        vmCopyright = vm.copyright;
                    }
                    updateRegistration(0, vmCopyright);


                    if (vmCopyright != null) {
                        vmCopyrightValue = vmCopyright.get();
                    }
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                if (vm != null) {
                    // read com.zennora.reader.jinshu.module_reader.domain.states.BookDetailFragmentStates.recommendTitle
                    vmRecommendTitle = vm.recommendTitle;
                }
                // Moves slot 1 to the current recommendTitle state; null unregisters the old one.
                updateRegistration(1, vmRecommendTitle);


                if (vmRecommendTitle != null) {
                    vmRecommendTitleValue = vmRecommendTitle.get();
                }
            }
        }
        // Example: setClick sets 0x20, and 0x20 & 0xa0 is non-zero while 0x20 & 0x8b is 0, so only
        // these two bindClick calls run.
        if ((dirtyFlags & 0xa0L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.ivRecommend, click);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClick(this.tvMoreRecommend, click);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // A null view model or state leaves the value null, and that null is passed to
            // tvCopyright as its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCopyright, vmCopyrightValue);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Only a new adapter or a full invalidate reassigns it.
            this.rvRecommend.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Only a new layout manager or a full invalidate reassigns it.
            this.rvRecommend.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            // Writes the title read under the same 0x8a guard, null when the view model or state
            // is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRecommendTip, vmRecommendTitleValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.copyright
        flag 1 (0x2L): vm.recommendTitle
        flag 2 (0x4L): adapter
        flag 3 (0x8L): vm
        flag 5 (0x20L): click
        flag 6 (0x40L): layoutManager
        flag 7 (0x80L): null
    flag mapping end*/
}
