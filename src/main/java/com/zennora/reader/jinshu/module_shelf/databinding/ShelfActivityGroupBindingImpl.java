/*
 * Keeps the shelf group screen's views in step with a ShelfGroupStates object and four plain
 * variables. Setters and observed field changes OR bits into one dirty mask and request a rebind.
 * executeBindings later takes and clears that mask, then pushes only the groups whose bits are set
 * onto the title, back button, manager button, root background and grid list. Bit 0x400 is the
 * full-refresh bit: invalidateAll sets only it, and every group's mask contains it, so a full
 * refresh reapplies everything. The lock on this guards the mask, so binding always works from a
 * snapshot of it.
 */
package com.zennora.reader.jinshu.module_shelf.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter;
import com.zennora.reader.jinshu.module_shelf.BR;
import com.zennora.reader.jinshu.module_shelf.ui.ShelfGroupActivity;

public class ShelfActivityGroupBindingImpl extends ShelfActivityGroupBinding {

    /**
     * No included layouts and no id-only views, so the binding array holds just the five tagged
     * views.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ShelfActivityGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root LinearLayout and 1 to 4 are the views handed to the base
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ShelfActivityGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields the binding can watch, matching local ids 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (TextView) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags are cleared once mapBindings has used them to find the views; setRootTag then
        // links the root back to this binding.
        this.mboundView0.setTag(null);
        this.ivBack.setTag(null);
        this.recyclerView.setTag(null);
        this.tvManager.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed: the single full-refresh bit already selects every
                // group in executeBindings, so earlier bits would add nothing.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or field change until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatch by BR id. A value of the wrong type for a known id fails at the cast; an
        // unknown id returns false, telling the caller the variable is not in this layout.
        if (BR.vm == variableId) {
            setVm((ShelfGroupActivity.ShelfGroupStates) variable);
        }
        else if (BR.itemDecoration == variableId) {
            setItemDecoration((RecyclerView.ItemDecoration) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((GridLayoutManager) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.click == variableId) {
            setClick((ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its own bit, notifies property listeners and schedules a
     * rebind, so the views change only at the next executeBindings. Example: setVm sets 0x10,
     * which is in the masks 0x411, 0x412, 0x414 and 0x418, so a new state object re-registers and
     * reapplies all four observed fields.
     */
    public void setVm(@Nullable ShelfGroupActivity.ShelfGroupStates Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    public void setItemDecoration(@Nullable RecyclerView.ItemDecoration ItemDecoration) {
        this.mItemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.itemDecoration);
        super.requestRebind();
    }
    public void setLayoutManager(@Nullable GridLayoutManager LayoutManager) {
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    public void setClick(@Nullable ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /** Local fields 0 to 3 are vm.title, vm.bgRes, vm.iconRes and vm.textColor. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Observable fields report a change with BR._all; any other property id, or a local id
        // outside 0 to 3, is ignored. Example: a change to vm.iconRes arrives as local id 2 and
        // sets 1L << 2 = 0x4, so only the 0x414 group reruns.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is taken and cleared inside the lock, so a change arriving while views are
            // updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null vm makes every field reference null; below, safeUnbox then yields 0 and bindText
        // receives null.
        ShelfGroupActivity.ShelfGroupStates vm = mVm;
        ObservableField<String> vmTitle = vm != null ? vm.title : null;
        ObservableField<Integer> vmBgRes = vm != null ? vm.bgRes : null;
        ObservableField<Integer> vmIconRes = vm != null ? vm.iconRes : null;
        ObservableField<Integer> vmTextColor = vm != null ? vm.textColor : null;

        if ((dirtyFlags & 0x411L) != 0) {
                // updateRegistration points the observer for local id 0 at the current title
                // field, replacing the one on a previous vm, so later set calls on it come back
                // through onFieldChange.
                updateRegistration(0, vmTitle);
                CommonBindingAdapter.bindText(this.tvTitle, vmTitle != null ? vmTitle.get() : null);
        }
        if ((dirtyFlags & 0x412L) != 0) {
                updateRegistration(1, vmBgRes);
                // safeUnbox turns a null Integer into 0.
                CommonBindingAdapter.setBackgroundColor(this.mboundView0, ViewDataBinding.safeUnbox(vmBgRes != null ? vmBgRes.get() : null));
        }
        if ((dirtyFlags & 0x414L) != 0) {
                updateRegistration(2, vmIconRes);
                // The back button's colour comes from iconRes and is applied with the text-colour
                // adapter.
                CommonBindingAdapter.setTextColor(this.ivBack, ViewDataBinding.safeUnbox(vmIconRes != null ? vmIconRes.get() : null));
        }
        if ((dirtyFlags & 0x418L) != 0) {
                updateRegistration(3, vmTextColor);
                // Read once and applied to both title and manager text, so one textColor change
                // recolours both.
                int textColor = ViewDataBinding.safeUnbox(vmTextColor != null ? vmTextColor.get() : null);
                CommonBindingAdapter.setTextColor(this.tvTitle, textColor);
                CommonBindingAdapter.setTextColor(this.tvManager, textColor);
        }
        // 0x420 means a full refresh or a new itemDecoration; the list groups test only their own
        // bit plus 0x400, because they read no observable field.
        if ((dirtyFlags & 0x420L) != 0) {
                SmartRefreshLayoutBindingAdapter.addItemDecoration(this.recyclerView, mItemDecoration);
        }
        if ((dirtyFlags & 0x440L) != 0) {
                this.recyclerView.setLayoutManager(mLayoutManager);
        }
        if ((dirtyFlags & 0x480L) != 0) {
                this.recyclerView.setAdapter(mAdapter);
        }
        if ((dirtyFlags & 0x500L) != 0) {
                // The same ClickProxy is attached to both the back and manager buttons.
                CommonBindingAdapter.setOnClick(this.ivBack, mClick);
                CommonBindingAdapter.setOnClick(this.tvManager, mClick);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.title
        flag 1 (0x2L): vm.bgRes
        flag 2 (0x4L): vm.iconRes
        flag 3 (0x8L): vm.textColor
        flag 4 (0x10L): vm
        flag 5 (0x20L): itemDecoration
        flag 6 (0x40L): layoutManager
        flag 7 (0x80L): adapter
        flag 8 (0x100L): click
        flag 10 (0x400L): null
    flag mapping end*/
    //end
}
