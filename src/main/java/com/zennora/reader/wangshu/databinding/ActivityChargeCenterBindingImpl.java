/*
 * Binds the charge-center layout: it fills the base view fields from the mapped view array, then
 * keeps one dirty bit per bindable variable and per observed boolean field. Each setter sets its
 * bit and requests a rebind, and changes from the two ObservableFields taken from ChargeStates set
 * their bits through onFieldChange. executeBindings later takes and clears all bits together and
 * pushes only the affected values into views. The two boolean fields drive the loading animation
 * and the toggle's selected state. The adapters, layout managers, item decoration and click proxy
 * go to the two lists and the four clickable views.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.wangshu.R;

public class ActivityChargeCenterBindingImpl extends ActivityChargeCenterBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Views with these ids go into slots 8 and 9 of the ten-slot bindings array; the other
        // slots are filled from the layout's binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 8);
        sViewsWithIds.put(R.id.common_startus_bar, 9);
    }

    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final RecyclerView secondRecyclerView;

    public ActivityChargeCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the ten views indexed by slot, which
        // the constructor below casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ActivityChargeCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields: slot 0 for the selected state and slot 1 for
        // the checked state.
        super(bindingComponent, root, 2
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[9]
                , (android.widget.LinearLayout) bindings[6]
                , (com.airbnb.lottie.LottieAnimationView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
        );
        // Views found through binding tags get their tags cleared once they are mapped. The header
        // and status bar, found by id, are left alone.
        this.backIcon.setTag(null);
        this.toggleLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[2];
        this.firstRecyclerView.setTag(null);
        this.secondRecyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[3];
        this.secondRecyclerView.setTag(null);
        this.loadingAnimation.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Tags the root with this binding, then marks everything dirty so the first
        // executeBindings sets every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x200 alone makes every mask check in executeBindings
                // true, because each mask includes that bit.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some value has not yet reached its view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps each generated variable id to its setter and casts the value. An unknown id changes
        // nothing and returns false, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (95 == variableId) {
            setSecondLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (146 == variableId) {
            setChargeStates((com.zennora.reader.wangshu.ui.activity.charge.ChargeStates) variable);
        }
        else if (5 == variableId) {
            setFirstAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (66 == variableId) {
            setFirstLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (25 == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (94 == variableId) {
            setSecondAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (59 == variableId) {
            setItemDecoration((androidx.recyclerview.widget.RecyclerView.ItemDecoration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its own bit under the lock, notifies property listeners,
     * then requests a rebind; that bit tells executeBindings which views to touch. Bit 0x4 reaches
     * only the second list's layout manager.
     */
    public void setSecondLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager SecondLayoutManager) {
        this.secondLayoutManager = SecondLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    /**
     * 0x8 matches both masks 0x209 and 0x20a, so a new ChargeStates re-reads both observable
     * fields and re-registers them.
     */
    public void setChargeStates(@Nullable com.zennora.reader.wangshu.ui.activity.charge.ChargeStates ChargeStates) {
        this.chargeStates = ChargeStates;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    /**
     * 0x10 matches only mask 0x210, so only the first list's adapter is reset.
     */
    public void setFirstAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter FirstAdapter) {
        this.firstAdapter = FirstAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setFirstLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager FirstLayoutManager) {
        this.firstLayoutManager = FirstLayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * 0x40 rebinds the click proxy on all four clickable views.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setSecondAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter SecondAdapter) {
        this.secondAdapter = SecondAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }
    /**
     * 0x100 adds the decoration to both lists.
     */
    public void setItemDecoration(@Nullable androidx.recyclerview.widget.RecyclerView.ItemDecoration ItemDecoration) {
        this.itemDecoration = ItemDecoration;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the selected field and 1
        // for the checked field. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onFirstStateChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSecondStateChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onFirstStateChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> FirstState, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 0x1. Returning true tells the base
        // class a rebind is needed.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onSecondStateChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> SecondState, int fieldId) {
        // Same as above for the checked field, setting bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed in one locked step. A setter that runs during this pass
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are copied to locals once, so each is read consistently for the whole pass.
        androidx.recyclerview.widget.RecyclerView.LayoutManager secondLayoutManager = this.secondLayoutManager;
        boolean secondStateSelected = false;
        com.zennora.reader.wangshu.ui.activity.charge.ChargeStates chargeStates = this.chargeStates;
        androidx.recyclerview.widget.RecyclerView.Adapter firstAdapter = this.firstAdapter;
        androidx.recyclerview.widget.RecyclerView.LayoutManager firstLayoutManager = this.firstLayoutManager;
        boolean firstStateSelected = false;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = this.clickProxy;
        androidx.recyclerview.widget.RecyclerView.Adapter secondAdapter = this.secondAdapter;
        androidx.recyclerview.widget.RecyclerView.ItemDecoration itemDecoration = this.itemDecoration;

        // 0x20b is 0x200 | 0x8 | 0x2 | 0x1, so this block runs on a full rebind, a new
        // ChargeStates or a change in either field. Example: with only 0x1 set, the 0x209 check
        // passes and the selected field is re-read, but the 0x20a check fails and the checked
        // field is skipped.
        if ((dirtyFlags & 0x20bL) != 0) {
            if ((dirtyFlags & 0x209L) != 0) {
                ObservableField firstState = null;
                if (chargeStates != null) {
                    firstState = chargeStates.getSelected();
                }
                // Registers the field in slot 0, replacing any earlier registration; passing null
                // stops observing the old field.
                updateRegistration(0, firstState);
                // safeUnbox turns a null ChargeStates, a null field or a null value into false.
                firstStateSelected = androidx.databinding.ViewDataBinding.safeUnbox(firstState != null ? (java.lang.Boolean) firstState.get() : null);
            }
            if ((dirtyFlags & 0x20aL) != 0) {
                ObservableField secondState = null;
                if (chargeStates != null) {
                    secondState = chargeStates.getChecked();
                }
                // Registers the checked field in slot 1, replacing whatever was observed there
                // before.
                updateRegistration(1, secondState);
                secondStateSelected = androidx.databinding.ViewDataBinding.safeUnbox(secondState != null ? (java.lang.Boolean) secondState.get() : null);
            }
        }

        // 0x240 covers a full rebind or a new click proxy.
        if ((dirtyFlags & 0x240L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.backIcon, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.toggleLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.titleText, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.subtitleText, clickProxy);
        }
        if ((dirtyFlags & 0x20aL) != 0) {
            // When the state block skipped this field, secondStateSelected is still false, but the
            // same 0x20a check fails here too, so the view is never set from that default.
            this.toggleLayout.setSelected(secondStateSelected);
        }
        if ((dirtyFlags & 0x210L) != 0) {
            this.firstRecyclerView.setAdapter(firstAdapter);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            this.firstRecyclerView.setLayoutManager(firstLayoutManager);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // 0x300 means a new decoration or a full rebind; the decoration is added to both lists
            // through the project's binding adapter.
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.addItemDecoration(this.firstRecyclerView, itemDecoration);
            com.zennora.reader.jinshu.lib_common.bind.SmartRefreshLayoutBindingAdapter.addItemDecoration(this.secondRecyclerView, itemDecoration);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            this.secondRecyclerView.setAdapter(secondAdapter);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.secondRecyclerView.setLayoutManager(secondLayoutManager);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            // The loading animation follows the selected field through the project's Lottie
            // adapter; a null state counts as false.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindLottieAnimation(this.loadingAnimation, firstStateSelected);
        }
    }
    // one bit per observed state or variable; 0x200 forces a full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
