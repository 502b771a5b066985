/*
 * Finds the home-collect row's views by id and fills tvTitle from the card stored by setBean. Two
 * dirty bits record why a rebind is due: 0x1 for a new card and 0x2 for invalidateAll. setBean and
 * invalidateAll both set a bit and call requestRebind; executeBindings then takes the flags under
 * the lock, zeroes them, and writes the card's collectionTitle, or null if no card is set. Only
 * the title view is bound; ivCover is left to callers.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * This layout has no binding expressions: its views are found by id and its variables are only kept.
 */
public class WsLayoutItemHomeCollectBindingImpl extends WsLayoutItemHomeCollectBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers must match the casts below: iv_cover goes to bindings[1] and tv_title to
        // bindings[2].
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public WsLayoutItemHomeCollectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots hold the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WsLayoutItemHomeCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit, so the first executeBindings writes the title even before any card is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, which can drop the 0x1 bit; this does no harm
                // because executeBindings rebinds on any nonzero value.
                mDirtyFlags = 0x2L;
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
        // Id 10 is the same id that setBean passes to notifyPropertyChanged; any other id leaves
        // the binding unchanged and returns false.
        boolean variableSet = true;
        if (10 == variableId) {
            setBean((com.zennora.reader.wangshu.data.bean.CommonCardBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the flag, so executeBindings, which reads mBean after taking the
     * flags, sees the new card. For example, a card set after the constructor gives flags 0x2 |
     * 0x1 = 0x3, and one pass writes its title.
     */
    public void setBean(@Nullable com.zennora.reader.wangshu.data.bean.CommonCardBean bean) {
        this.mBean = bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 10 changed, then schedules the rebind.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the card once, so a setBean from another thread during the pass cannot give two
        // values.
        com.zennora.reader.wangshu.data.bean.CommonCardBean bean = mBean;
        if (dirtyFlags != 0) {
            // Any nonzero flag rebinds the title; a null card sets the text to null, which clears
            // the title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, bean != null ? bean.collectionTitle : null);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): null
    flag mapping end*/
}
