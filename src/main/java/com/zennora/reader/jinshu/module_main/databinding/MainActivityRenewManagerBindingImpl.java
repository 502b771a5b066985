/*
 * Binds the renew-management screen. Its views are located into a thirty-slot array, and one
 * ClickProxy given through setClick is wired as the click handler of five views. setVariable
 * routes the vm and click variables to setHolder and setClick. setClick and invalidateAll set bits
 * in mDirtyFlags and request a rebind, and executeBindings later reads and clears those bits under
 * the same lock and reattaches the listeners. The holder is only stored, with no dirty bit, so
 * setting it alone triggers no rebind.
 */
package com.zennora.reader.jinshu.module_main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;

/**
 * The Impl.
 */
public class MainActivityRenewManagerBindingImpl extends com.zennora.reader.jinshu.module_main.databinding.MainActivityRenewManagerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 29 are found by view id and slot 0 is the root; slots 1 to 5 are absent
        // because those five views carry click bindings and are located during mapping by their
        // binding tags.
        sViewsWithIds.put(R.id.common_startus_bar, 6);
        sViewsWithIds.put(R.id.head_layer, 7);
        sViewsWithIds.put(R.id.iv_top_bg, 8);
        sViewsWithIds.put(R.id.fl_content, 9);
        sViewsWithIds.put(R.id.cl_empty, 10);
        sViewsWithIds.put(R.id.iv_empty, 11);
        sViewsWithIds.put(R.id.tv_empty, 12);
        sViewsWithIds.put(R.id.cl_renew, 13);
        sViewsWithIds.put(R.id.iv_item_0, 14);
        sViewsWithIds.put(R.id.view_item_line, 15);
        sViewsWithIds.put(R.id.ll_item_1, 16);
        sViewsWithIds.put(R.id.tv_renew_info_title, 17);
        sViewsWithIds.put(R.id.tv_renew_info_subtitle, 18);
        sViewsWithIds.put(R.id.ll_item_2, 19);
        sViewsWithIds.put(R.id.tv_renew_info_next_text, 20);
        sViewsWithIds.put(R.id.ll_item_3, 21);
        sViewsWithIds.put(R.id.tv_renew_info_next_tips, 22);
        sViewsWithIds.put(R.id.tv_renew_info_next_date, 23);
        sViewsWithIds.put(R.id.view_line, 24);
        sViewsWithIds.put(R.id.tv_info_title, 25);
        sViewsWithIds.put(R.id.iv_info_0, 26);
        sViewsWithIds.put(R.id.iv_info_1, 27);
        sViewsWithIds.put(R.id.iv_info_2, 28);
        sViewsWithIds.put(R.id.tv_info_0, 29);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
    // listeners
    public OnClickListenerImpl mClickSelfOnClickListener1;

    /**
     * Instantiates a new Main activity renew manager.
     *
     * @param bindingComponent the binding component
     * @param root             the android.view.View
     */
    public MainActivityRenewManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public MainActivityRenewManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's fields take their slots by position, so a moved argument would hand a view
        // to the wrong field; for instance tvAgreeRenew is slot 5 and vipActivityBack is slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView) bindings[23]
            , (com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView) bindings[20]
            , (com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView) bindings[22]
            , (com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView) bindings[18]
            , (com.zennora.reader.jinshu.lib_common.view.ExcludeFontPaddingTextView) bindings[17]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[1]
        );
        this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Once every slot is filled, the tags on the root and on the five click targets are reset
        // to null; setRootTag then tags the root with this binding.
        this.clRoot.setTag(null);
        this.tvAgreeRenew.setTag(null);
        this.tvAgreeVip.setTag(null);
        this.tvCancelBtn.setTag(null);
        this.tvEmptyBtn.setTag(null);
        this.vipActivityBack.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for a full refresh; executeBindings tests it together with the
                // click bit 0x2, so a refresh reapplies every click listener even when the proxy
                // is unchanged.
                mDirtyFlags = 0x4L;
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
        // Returns true only for the vm and click ids; any other id is ignored and reported as
        // false.
        if (BR.vm == variableId) {
            setHolder((com.zennora.reader.jinshu.module_main.ui.RenewManagerActivity.RenewManagerHolder) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy Click) {
        this.click = Click;
        synchronized(this) {
            // Sets the click bit under the same lock executeBindings uses to read and clear the
            // flags; a bit set after a pass has taken its snapshot stays for the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    @Override
    public void setHolder(@Nullable com.zennora.reader.jinshu.module_main.ui.RenewManagerActivity.RenewManagerHolder Vm) {
        // Only stores the holder: no dirty bit, notification or rebind follows, and
        // executeBindings never reads it.
        this.holder = Vm;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags in one locked step, so setClick calls made while the
        // views are being updated leave their bits for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        OnClickListenerImpl clickListener = null;
        ClickProxy clickProxy = this.click;
        // click changed or full rebind
        long clickDirty = dirtyFlags & 0x6L;
        // Example: right after construction the flags are 0x4, and 0x4 & 0x6 is nonzero; with no
        // proxy set, clickListener stays null and the four text views receive a null listener.
        // After setClick(p) the flags are 0x2, and the cached listener is created once, wrapped
        // around p and reused on later passes.
        if (clickDirty != 0L && clickProxy != null) {
            OnClickListenerImpl listener = mClickSelfOnClickListener1;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                mClickSelfOnClickListener1 = listener;
            }
            clickListener = listener.setValue(clickProxy);
        }
        if (clickDirty != 0L) {
            CommonBindingAdapter.setClickListener(this.tvAgreeRenew, clickListener);
            CommonBindingAdapter.setClickListener(this.tvAgreeVip, clickListener);
            CommonBindingAdapter.setClickListener(this.tvCancelBtn, clickListener);
            CommonBindingAdapter.setClickListener(this.tvEmptyBtn, clickListener);
            // The back view receives the ClickProxy itself, not the OnClickListenerImpl wrapper
            // the other four views get.
            CommonBindingAdapter.setClickListener(this.vipActivityBack, clickProxy);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Adapts a ClickProxy to View.OnClickListener; one instance is cached per binding and its
     * value is replaced on each rebind.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            // Returning null for a null proxy gives views no listener, rather than a wrapper whose
            // onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
