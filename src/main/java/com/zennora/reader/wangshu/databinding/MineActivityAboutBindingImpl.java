/*
 * Concrete binding that keeps a long of dirty bits and rebinds only what changed. The bits are 0x1
 * for a change inside aboutStates.version, 0x2 for a new aboutStates, 0x4 for a new clickProxy and
 * 0x8 for a full invalidation. The setters and onStateChanged set bits under the object lock and
 * request a rebind. executeBindings then copies and clears the bits and tests them against two
 * masks. One mask decides whether the version string is read and written to tvSettingView. The
 * other decides whether clickProxy is handed to CommonBindingAdapter for the icons and four text
 * views. updateRegistration keeps local field 0 pointed at the current version State.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_mine.databinding.MineItemCommonWechatConversationBinding;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.activity.MineAboutActivity;

public class MineActivityAboutBindingImpl extends MineActivityAboutBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ExcludeFontPaddingTextView tvSettingView;

    public long dirtyFlags = -1L;

    // view ids mapped to their index in the bindings array
    static {
        // Only slots 8 to 12 are looked up by id. Slots 1 to 7 are not in this map and get their
        // tags cleared in the constructor.
        sViewsWithIds.put(R.id.wechat_conversation, 8);
        sViewsWithIds.put(R.id.tv_setting, 9);
        sViewsWithIds.put(R.id.civ_phone_call, 10);
        sViewsWithIds.put(R.id.civ_email_send, 11);
        sViewsWithIds.put(R.id.civ_phone_call2, 12);
    }

    public MineActivityAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 to 12 and must stay above the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public MineActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, for aboutStates.version. bindings[8]
        // goes through MineItemCommonWechatConversationBinding.bind, and null is passed when that
        // view is missing.
        super(bindingComponent, root, 1
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemViewV2) bindings[11]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemViewV2) bindings[10]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.CommonItemViewV2) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[5]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[4]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[6]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (bindings[8] != null) ? MineItemCommonWechatConversationBinding.bind((android.view.View) bindings[8]) : null
            );
        // These six views, with the root and tvSettingView, are the slots outside sViewsWithIds.
        // Each has its tag cleared.
        this.ivIconFirst.setTag(null);
        this.ivIconSecond.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 is kept here rather than in the parent and receives the version text.
        this.tvSettingView = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[3];
        this.tvSettingView.setTag(null);
        this.tvOne.setTag(null);
        this.tvTwo.setTag(null);
        this.tvThree.setTag(null);
        this.tvFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside both masks (0xb and 0xc), so a full invalidation redoes the text
            // and the click binding.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match the ones the setters pass to notifyPropertyChanged. Any other id stores
        // nothing and returns false.
        if (146 == variableId) {
            setAboutStates((com.zennora.reader.wangshu.ui.activity.MineAboutActivity.MineAboutStates) variable);
        }
        else if (25 == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting 0x4 alone rebinds only the click views, because 0x4 & 0xb is 0 while 0x4 & 0xc is 4.
     */
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Setting 0x2 refreshes the version text and re-registers its State, because 0x2 & 0xb is 2.
     * The click views are skipped, because 0x2 & 0xc is 0.
     */
    public void setAboutStates(@Nullable MineAboutActivity.MineAboutStates AboutStates) {
        this.aboutStates = AboutStates;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the version State registered in executeBindings. Other slots report no
                // change.
                return onStateChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onStateChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> State, int fieldId) {
        // Only fieldId 0 marks 0x1 and returns true. Any other id is ignored with false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass sets fresh
        // bits, and the next pass handles them instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String aboutStatesVersionGet = null;
        com.zennora.reader.wangshu.ui.activity.MineAboutActivity.MineAboutStates aboutStates = this.aboutStates;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> aboutStatesVersion = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = this.clickProxy;

        // Mask 0xb is 0x8, 0x2 and 0x1. A null aboutStates, or a null version, leaves the text
        // null.
        if ((dirtyFlags & 0xbL) != 0) {



                if (aboutStates != null) {
                    // read aboutStates.version
                    aboutStatesVersion = aboutStates.version;
                }
                // Re-registering slot 0 against the current State follows a replaced aboutStates.
                // Passing null drops the registration.
                updateRegistration(0, aboutStatesVersion);


                if (aboutStatesVersion != null) {
                    // read aboutStates.version.get()
                    aboutStatesVersionGet = aboutStatesVersion.get();
                }
        }
        // Mask 0xc is 0x8 and 0x4. The same clickProxy, possibly null, goes to all six views.
        if ((dirtyFlags & 0xcL) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.ivIconFirst, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.ivIconSecond, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.tvOne, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.tvTwo, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.tvThree, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.tvFour, clickProxy);
        }
        // Checked after the click block with the same 0xb mask as the read above, so text is
        // written only when it was recomputed.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.tvSettingView, aboutStatesVersionGet);
        }
    }
}
