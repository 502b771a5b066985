/*
 * Binds a card layout to a CommonCardBean and writes a formatted position label into the text view
 * in slot 1. Only the preview image goes to the parent. The text view is kept here as mboundView1,
 * because the parent has no field for it. setCardBean, or setVariable with id 33, stores the bean,
 * sets bit 0x1 and requests a rebind. executeBindings then reads positionOrder, replaces 0 with 1,
 * formats the number with R.string.ws_mine_position_order and sets the text.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;

public class WsLayoutCommonCardItemBindingImpl extends WsLayoutCommonCardItemBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the preview is found by id. Slot 1 is placed by mapBindings from the text view's
        // binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.ws_common_iv_preview, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;

    public WsLayoutCommonCardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 counts the root, the label and the preview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WsLayoutCommonCardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The label has a binding expression, so it is held here and its tag is cleared once it
        // has been mapped.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the flag for the whole layout. The mask 0x3 in executeBindings makes
                // it refresh the label just as a bean change does.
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
        boolean variableSet = true;
        // Id 33 is the cardBean variable, the same id passed to notifyPropertyChanged. Other ids
        // return false.
        if (33 == variableId) {
            setCardBean((com.zennora.reader.wangshu.data.bean.CommonCardBean) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setCardBean(@Nullable com.zennora.reader.wangshu.data.bean.CommonCardBean CardBean) {
        this.mCardBean = CardBean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 33 are told of the change before the rebind is scheduled.
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setCardBean and invalidateAll mark the
        // label dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so a bean set during this pass marks
            // the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        com.zennora.reader.wangshu.data.bean.CommonCardBean cardBean = mCardBean;
        java.lang.String tvPositionOrderAndroidStringWsMinePositionOrderCardBeanPositionOrder = null;
        int cardBeanPositionOrder = 0;
        int tvPositionOrderAndroidStringWsMinePositionOrderBooleanTrue1 = 0;
        int tvPositionOrderAndroidStringWsMinePositionOrderCardBeanPositionOrderBooleanTrue1AndroidStringWsMinePositionOrderCardBeanPositionOrder = 0;
        boolean booleanTrue = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null bean leaves cardBeanPositionOrder at 0, so the label shows the same
                // number as for an order of 0.
                if (cardBean != null) {
                    // read cardBean.positionOrder
                    cardBeanPositionOrder = cardBean.positionOrder;
                }


                // True exactly when positionOrder is 0. Comparing with true does not change the
                // value.
                booleanTrue = ((cardBeanPositionOrder == 0))==(true);
            // Bit 0x8 records the zero case and bit 0x4 the non-zero case. They are set only in
            // the local copy, not in mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(booleanTrue) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // Zero is shown as 1 and every other value passes through. For example, null or 0
                // gives 1, 5 gives 5 and -2 gives -2.
                if (booleanTrue) {
                    tvPositionOrderAndroidStringWsMinePositionOrderCardBeanPositionOrderBooleanTrue1AndroidStringWsMinePositionOrderCardBeanPositionOrder = 1;
                } else {
                    tvPositionOrderAndroidStringWsMinePositionOrderCardBeanPositionOrderBooleanTrue1AndroidStringWsMinePositionOrderCardBeanPositionOrder = cardBeanPositionOrder;
                }
            tvPositionOrderAndroidStringWsMinePositionOrderBooleanTrue1 = tvPositionOrderAndroidStringWsMinePositionOrderCardBeanPositionOrderBooleanTrue1AndroidStringWsMinePositionOrderCardBeanPositionOrder;

            // The string is resolved through the label's own resources, with the chosen number as
            // its single format argument.
            tvPositionOrderAndroidStringWsMinePositionOrderCardBeanPositionOrder = mboundView1.getResources().getString(R.string.ws_mine_position_order, tvPositionOrderAndroidStringWsMinePositionOrderBooleanTrue1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The text is set only when bit 0x1 or 0x2 was in the copied flags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, tvPositionOrderAndroidStringWsMinePositionOrderCardBeanPositionOrder);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cardBean
        flag 1 (0x2L): null
        flag 2 (0x4L): cardBean.positionOrder != 0
        flag 3 (0x8L): cardBean.positionOrder == 0
    flag mapping end*/
}
