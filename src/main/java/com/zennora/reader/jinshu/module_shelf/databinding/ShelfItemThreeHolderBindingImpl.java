/*
 * Binds the three-holder row: a LinearLayout root, three FrameLayouts and the three grid-item
 * bindings included inside them. The include table tells mapBindings where each included layout
 * sits, so the seven-slot array alternates a FrameLayout and the binding it contains. After
 * construction this binding owns its children. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to all three, so a rebind here also refreshes
 * the grid items even though the row itself binds no values.
 */
package com.zennora.reader.jinshu.module_shelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zennora.reader.jinshu.module_shelf.R;

public class ShelfItemThreeHolderBindingImpl extends ShelfItemThreeHolderBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // Declares that the view at slot 1 holds an include of shelf_three_grid_item whose binding
        // goes into slot 2. The same pattern puts slots 4 and 6 under slots 3 and 5, matching the
        // casts in the array constructor.
        sIncludes.setIncludes(1,
            new String[] {"shelf_three_grid_item"},
            new int[] {2},
            new int[] {R.layout.shelf_three_grid_item});
        sIncludes.setIncludes(3,
            new String[] {"shelf_three_grid_item"},
            new int[] {4},
            new int[] {R.layout.shelf_three_grid_item});
        sIncludes.setIncludes(5,
            new String[] {"shelf_three_grid_item"},
            new int[] {6},
            new int[] {R.layout.shelf_three_grid_item});
        // Without an id table, only the root, the include hosts and the included bindings get
        // slots.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ShelfItemThreeHolderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, three FrameLayouts and three included bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ShelfItemThreeHolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (ShelfThreeGridItemBinding) bindings[2]
            , (FrameLayout) bindings[3]
            , (ShelfThreeGridItemBinding) bindings[4]
            , (FrameLayout) bindings[5]
            , (ShelfThreeGridItemBinding) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.viewBook0.setTag(null);
        // Registers gridItem1 as a child, so its rebind requests go through this binding instead
        // of being scheduled on their own.
        setContainedBinding(this.gridItem1);
        this.viewBook1.setTag(null);
        setContainedBinding(this.gridItem2);
        this.viewBook2.setTag(null);
        setContainedBinding(this.gridItem3);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The children are invalidated too, so a full refresh of the row also marks all three grid
        // items dirty.
        gridItem1.invalidateAll();
        gridItem2.invalidateAll();
        gridItem3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only once this binding's own flag is clear; any pending child
        // counts as pending for the row.
        if (gridItem1.hasPendingBindings()) {
            return true;
        }
        if (gridItem2.hasPendingBindings()) {
            return true;
        }
        if (gridItem3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so all three grid items share the row's lifecycle.
        gridItem1.setLifecycleOwner(lifecycleOwner);
        gridItem2.setLifecycleOwner(lifecycleOwner);
        gridItem3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending bindings of the included items within this pass, from gridItem1 to
        // gridItem3.
        executeBindingsOn(gridItem1);
        executeBindingsOn(gridItem2);
        executeBindingsOn(gridItem3);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    //end
}
