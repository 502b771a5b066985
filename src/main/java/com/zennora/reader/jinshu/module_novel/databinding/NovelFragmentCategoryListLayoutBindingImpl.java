/*
 * Binds the category list screen's two RecyclerViews to their adapters, layout managers and
 * item-show listener, and to the selected index from the state object. Each setter ORs one bit
 * into mDirtyFlags and requests a rebind, and the selectedIndex field reports changes through
 * onFieldChange as bit 0x1. executeBindings takes and clears the bits and updates only the views
 * whose inputs changed. Bit 0x80 is in every mask, so invalidateAll reruns every step.
 */
package com.zennora.reader.jinshu.module_novel.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.module_novel.BR;

public class NovelFragmentCategoryListLayoutBindingImpl extends NovelFragmentCategoryListLayoutBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings works with no included layouts and no separate id
        // table.
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // one bit per observed state field and bound variable; 0x80 requests a full rebind
    public long mDirtyFlags = -1L;
    /**
     * Maps three views into one array: the root at slot 0 and the two lists at slots 1 and 2.
     */
    public NovelFragmentCategoryListLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public NovelFragmentCategoryListLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields: only selectedIndex, local id 0. The parent
        // constructor receives slot 2 first, then slot 1.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstRecyclerView.setTag(null);
        this.secondRecyclerView.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with bit 0x80, replacing the all-ones start value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x80 alone satisfies every mask in
                // executeBindings.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the full-rebind bit, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, and a value of the wrong type fails its cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.itemShowListener == variableId) {
            setItemShowListener((com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener) variable);
        }
        else if (BR.firstAdapter == variableId) {
            setFirstAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.states == variableId) {
            setStates((com.zennora.reader.jinshu.module_novel.fragment.CategoryListFragment.CategoryListFragmentStates) variable);
        }
        else if (BR.secondAdapter == variableId) {
            setSecondAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.firstLayoutManager == variableId) {
            setFirstLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.secondLayoutManager == variableId) {
            setSecondLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Variable bits are itemShowListener 0x2, firstAdapter 0x4, states 0x8, secondAdapter 0x10,
     * firstLayoutManager 0x20 and secondLayoutManager 0x40. Bit 0x1 belongs to the observed index
     * field.
     */
    public void setItemShowListener(@Nullable com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener ItemShowListener) {
        this.mItemShowListener = ItemShowListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemShowListener);
        super.requestRebind();
    }
    public void setFirstAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter FirstAdapter) {
        this.mFirstAdapter = FirstAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.firstAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in mask 0x89, so a new state object re-reads and re-registers selectedIndex.
     * Example: setStates(null) gives dirty 0x8, the field is null, the index unboxes to 0, and the
     * first list is set to position 0.
     */
    public void setStates(@Nullable com.zennora.reader.jinshu.module_novel.fragment.CategoryListFragment.CategoryListFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.states);
        super.requestRebind();
    }
    public void setSecondAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter SecondAdapter) {
        this.mSecondAdapter = SecondAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.secondAdapter);
        super.requestRebind();
    }
    public void setFirstLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager FirstLayoutManager) {
        this.mFirstLayoutManager = FirstLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.firstLayoutManager);
        super.requestRebind();
    }
    public void setSecondLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager SecondLayoutManager) {
        this.mSecondLayoutManager = SecondLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.secondLayoutManager);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStateIndex((State<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeStateIndex(State<java.lang.Integer> StateIndex, int fieldId) {
        // Only whole-value changes (BR._all) mark bit 0x1. Other property ids return false and
        // schedule nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes made during binding are kept
        // for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.lib_common.listener.RecyclerViewItemShowListener itemShowListener = mItemShowListener;
        androidx.recyclerview.widget.RecyclerView.Adapter firstAdapter = mFirstAdapter;
        int statesStates0 = 0;
        com.zennora.reader.jinshu.module_novel.fragment.CategoryListFragment.CategoryListFragmentStates states = mStates;
        androidx.recyclerview.widget.RecyclerView.Adapter secondAdapter = mSecondAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager firstLayoutManager = mFirstLayoutManager;
        androidx.recyclerview.widget.RecyclerView.LayoutManager secondLayoutManager = mSecondLayoutManager;

        if ((dirtyFlags & 0x89L) != 0) {
                ObservableField statesSelectedIndex = null;
                if (states != null) {
                    statesSelectedIndex = states.selectedIndex;
                }

                // Registration also runs when the field is null, which keeps local id 0 tied to
                // the current state object.
                updateRegistration(0, statesSelectedIndex);
                // safeUnbox maps a null Integer to 0.
                statesStates0 = ViewDataBinding.safeUnbox(statesSelectedIndex != null ? (java.lang.Integer) statesSelectedIndex.get() : null);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // For the first list, the layout manager step runs before the adapter step and the
            // selected-position step within one pass.
            this.firstRecyclerView.setLayoutManager(firstLayoutManager);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.firstRecyclerView.setAdapter(firstAdapter);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // Runs on bit 0x2 or a full rebind and passes the listener, which may be null.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.addItemShowListener(this.firstRecyclerView, itemShowListener);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // Mask 0x89 covers a new index value, a new state object or a full rebind.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setSelectedPosition(this.firstRecyclerView, statesStates0);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // For the second list, the adapter step comes before the layout manager step.
            this.secondRecyclerView.setAdapter(secondAdapter);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.secondRecyclerView.setLayoutManager(secondLayoutManager);
        }
    }
}
