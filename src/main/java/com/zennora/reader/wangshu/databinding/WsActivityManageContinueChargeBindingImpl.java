/*
 * Binds a shared ClickProxy to three click-target views of a ConstraintLayout screen with 18
 * mapped views. No observable fields are registered, so the only change that reaches
 * executeBindings comes from setClickProxy or invalidateAll. Both set a dirty bit and request a
 * rebind. The next pass then hands the same proxy to all three targets through
 * CommonBindingAdapter.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.view.CommonStatusBar;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.ManageContinueChargeActivity;

public class WsActivityManageContinueChargeBindingImpl extends WsActivityManageContinueChargeBinding  {

    /**
     * With no included layouts, every view comes from this layout's own tags and ids.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry only an id are placed at array indexes 5 to 17. Indexes 0 to 4 are the
     * tagged views that mapBindings finds by tag.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.common_startus_bar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.bg_layer, 7);
        sViewsWithIds.put(R.id.continue_charge_title, 8);
        sViewsWithIds.put(R.id.expire_time_layer, 9);
        sViewsWithIds.put(R.id.expire_time_txt, 10);
        sViewsWithIds.put(R.id.money_layer, 11);
        sViewsWithIds.put(R.id.pay_price, 12);
        sViewsWithIds.put(R.id.pay_way_layer, 13);
        sViewsWithIds.put(R.id.pay_way_icon, 14);
        sViewsWithIds.put(R.id.pay_way_txt, 15);
        sViewsWithIds.put(R.id.click_area, 16);
        sViewsWithIds.put(R.id.introduce_title, 17);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final RelativeLayout mboundView2;

    public WsActivityManageContinueChargeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size: 5 tagged views plus the 13 id-only entries listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public WsActivityManageContinueChargeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable listener slots, which is why onFieldChange has no
        // cases.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[7]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (CommonStatusBar) bindings[5]
            , (ExcludeFontPaddingTextView) bindings[8]
            , (RelativeLayout) bindings[9]
            , (ExcludeFontPaddingTextView) bindings[10]
            , (ExcludeFontPaddingTextView) bindings[17]
            , (AppCompatImageView) bindings[1]
            , (RelativeLayout) bindings[11]
            , (ExcludeFontPaddingTextView) bindings[12]
            , (View) bindings[14]
            , (RelativeLayout) bindings[13]
            , (ExcludeFontPaddingTextView) bindings[15]
            , (AppCompatTextView) bindings[6]
            );
        // The tagged views have their layout tags cleared once they are mapped. The root and
        // mboundView2 are kept as fields here.
        this.clickTargetOne.setTag(null);
        this.clickTargetTwo.setTag(null);
        this.clickTargetThree.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" bit and is inside the 0x6 mask, so a full invalidate rebinds
                // the click proxy.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only two ids are accepted. Any other id returns false, and a non-null value of the wrong
        // type throws ClassCastException at the cast.
        boolean variableSet = true;
            if (146 == variableId) {
                setActivityStates((ManageContinueChargeActivity.ManageContinueChargeActivityStates) variable);
            }
            else if (25 == variableId) {
                setClickProxy((ClickProxy) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x2 is the only bit besides "all" in the 0x6 mask, so the next pass runs the
            // three bindClickProxy calls.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setActivityStates(@Nullable ManageContinueChargeActivity.ManageContinueChargeActivityStates activityStates) {
        this.mActivityStates = activityStates;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no field change can arrive, and false requests no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared in one locked step, so a setter call made during the
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // clickProxy
        ClickProxy clickProxy = mClickProxy;

        if ((dirtyFlags & 0x6L) != 0) {
            // All three targets receive the same proxy object, including null if none was set.
            CommonBindingAdapter.bindClickProxy(this.clickTargetOne, clickProxy);
            CommonBindingAdapter.bindClickProxy(this.clickTargetTwo, clickProxy);
            CommonBindingAdapter.bindClickProxy(this.clickTargetThree, clickProxy);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x2L: clickProxy
        0x4L: all
    flag mapping end*/
}
