/*
 * Binds a layout whose two constraint-layout areas, back and play, share one click listener built
 * from a ClickProxy. setClickProxy sets dirty bit 0x2 and requests a rebind, and invalidateAll
 * replaces the flags with 0x4. executeBindings takes and clears the flags under the instance lock,
 * then passes the listener to both areas through CommonBindingAdapter. The ReadBookFragmentStates
 * variable is stored but sets no bit, so on its own it never triggers or changes a bind.
 */
package com.zennora.reader.jinshu.module_reader.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_reader.BR;
import com.zennora.reader.jinshu.module_reader.R;

public class ReaderPlayThisPageBindingImpl extends ReaderPlayThisPageBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    public OnClickListenerImpl clickListenerImpl;
    // 0x2: click proxy changed, 0x4: rebind everything
    public long mDirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = null;
        // Maps view ids to slots of the bindings array; slots 3 to 6 hold views that the base
        // class exposes but this class never binds.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_play_iv, 3);
        sViewsWithIds.put(R.id.back_play_tv, 4);
        sViewsWithIds.put(R.id.play_this_iv, 5);
        sViewsWithIds.put(R.id.play_this_tv, 6);
    }

    public ReaderPlayThisPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root, 1 and 2 are the tagged back and play areas, and 3 to 6 are
        // the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ReaderPlayThisPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is tracked, which is why onFieldChange always
        // reports false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[6]
        );
        // Clears the view's tag, which mapBindings read to place the view in its slot.
        this.backLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playLayout.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value with 0x4, so the first executeBindings applies the
        // listener even before any proxy is set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones value that exists before
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each recognised id goes to its typed setter; the cast throws ClassCastException if the
        // object has the wrong type.
        if (BR.vm == variableId) {
            setReadBookStates((com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates) variable);
        } else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        } else {
            // Unknown ids return false so the caller can tell the variable was not consumed.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setReadBookStates(@Nullable com.zennora.reader.jinshu.module_reader.domain.states.ReadBookFragmentStates ReadBookStates) {
        // Only stores the reference: no dirty bit, notification or rebind follows.
        this.mReadBookStates = ReadBookStates;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops any pending 0x2, and 0x4 alone still passes the
            // 0x6 mask in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so a setter that runs during
            // the bind sets fresh bits for the next pass and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        android.view.View.OnClickListener clickListener = null;

        // 0x6 is 0x2 or 0x4. For example, after setClickProxy the snapshot is 0x2, and 0x2 & 0x6 =
        // 0x2, so the listener is rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null proxy the listener stays null, and both areas are then passed null.
            if (clickProxy != null) {
                // One wrapper instance is created lazily and reused across binds; only its target
                // proxy changes.
                if (clickListenerImpl == null) {
                    clickListenerImpl = new OnClickListenerImpl();
                }
                clickListener = clickListenerImpl.setValue(clickProxy);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setClickListener(this.backLayout, clickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setClickListener(this.playLayout, clickListener);
        }
    }

    /**
     * Forwards each click to the proxy held in value; setValue returns null instead of itself when
     * given null, so a null proxy yields no listener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
