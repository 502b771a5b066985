/*
 * Keeps the account settings screen in step with an account-state holder, a host activity and a
 * click proxy. Each setter stores its value, raises one dirty bit and asks for a rebind. Changes
 * in the state's three observed fields come back through onFieldChange and raise their own bits.
 * executeBindings takes and clears the bits under the lock, re-reads and re-registers in slots 0
 * to 2 only the fields whose bits are set, then writes the title text, version text, logout
 * visibility, click handling, the switch's checked state and its listener. The constructor ends
 * with invalidateAll, so the first pass writes every view.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

public class WsActivityAccountSettingBindingImpl extends WsActivityAccountSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings resolves nothing through includes.
        sIncludes = null;
        // Views with no binding expression are found by id and placed in slots 14 to 25 of the
        // bindings array; mapBindings fills slots 0 to 13 from the binding tags on the bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_setting, 14);
        sViewsWithIds.put(R.id.top_divider, 15);
        sViewsWithIds.put(R.id.line_1, 16);
        sViewsWithIds.put(R.id.ll_personal, 17);
        sViewsWithIds.put(R.id.line_2, 18);
        sViewsWithIds.put(R.id.line_3, 19);
        sViewsWithIds.put(R.id.line_4, 20);
        sViewsWithIds.put(R.id.line_5, 21);
        sViewsWithIds.put(R.id.line_6, 22);
        sViewsWithIds.put(R.id.line_7, 23);
        sViewsWithIds.put(R.id.line_8, 24);
        sViewsWithIds.put(R.id.ws_mine_tv_delete_name, 25);
    }
    // views
    @NonNull
    public final android.widget.ScrollView mboundView0;
    // dirty flags, see the flag mapping at the end of the class
    public long mDirtyFlags = -1L;

    public WsActivityAccountSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the size of the bindings array, covering slots 0 to 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public WsActivityAccountSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed-field slots, matching registration ids 0 to 2 in
        // executeBindings. Each cast takes one base-class view from its slot, so these indices
        // must agree with the id table above and with the tags in the layout.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            );
        // Clearing the tags on the bound views removes the markers mapBindings used to find them.
        this.backIcon.setTag(null);
        this.accountLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.securityLayout.setTag(null);
        this.autoPayLayout.setTag(null);
        this.privacyLayout.setTag(null);
        this.cacheLayout.setTag(null);
        this.aboutLayout.setTag(null);
        this.feedbackLayout.setTag(null);
        this.titleText.setTag(null);
        // Slot 0 is the root ScrollView.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.logoutText.setTag(null);
        this.recommendSwitch.setTag(null);
        this.versionText.setTag(null);
        // Ties the root view to this binding.
        setRootTag(root);
        // Queues a full first pass; without it the views would show nothing from the state until a
        // setter ran.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 6 alone is enough, since every mask tested in executeBindings
                // contains 0x40.
                mDirtyFlags = 0x40L;
        }
        // Schedules executeBindings rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, including a field change that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        if (146 == variableId) {
            setAccountState((com.zennora.reader.wangshu.ui.activity.AccountSettingActivity.AccountSettingState) variable);
        }
        else if (73 == variableId) {
            setActivity((com.zennora.reader.wangshu.ui.activity.AccountSettingActivity) variable);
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
     * Replacing the state raises bit 3 (0x8), which all three field masks (0x49, 0x4a, 0x4c)
     * contain, so every field is re-read and re-registered against the new holder. A null state
     * leaves both texts null and the logout text GONE.
     */
    public void setAccountState(@Nullable com.zennora.reader.wangshu.ui.activity.AccountSettingActivity.AccountSettingState AccountState) {
        this.mAccountState = AccountState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    /**
     * Bit 4 (0x10) only reaches the 0x50 block, so a new activity changes just the switch
     * listener.
     */
    public void setActivity(@Nullable com.zennora.reader.wangshu.ui.activity.AccountSettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Bit 5 (0x20) only reaches the 0x60 block, which hands the proxy to the ten clickable views.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is statsTag, 1 is versionName
        // and 2 is loggedIn. Any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onStateTitleChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onStateTextChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onStateSwitchChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onStateTitleChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> State, int fieldId) {
        // A fieldId of 0 means the whole observable changed. The method raises bit 0 and returns
        // true so the binding is marked for a rebind; any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateTextChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> State, int fieldId) {
        // Same pattern for the version field, raising bit 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateSwitchChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        // Same pattern for the logged-in field, raising bit 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass raises
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennora.reader.wangshu.ui.activity.AccountSettingActivity.AccountSettingState accountState = mAccountState;
        java.lang.String accountStateTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> AccountStateTitle = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        java.lang.String accountStateVersionNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> AccountStateVersionName = null;
        androidx.databinding.ObservableField<java.lang.Boolean> AccountStateLoggedIn = null;
        com.zennora.reader.wangshu.ui.activity.AccountSettingActivity activity = mActivity;
        boolean androidDatabindingUtilSafeUnboxAccountStateLoggedIn = false;
        int accountStateLoggedInViewVISIBLEViewGONE = 0;

        // 0x4f covers bits 0 to 3 and bit 6, so all field reads are skipped when only the activity
        // or the proxy changed.
        if ((dirtyFlags & 0x4fL) != 0) {
            // 0x49 is bits 0, 3 and 6: the title field changed, the state was replaced, or a full
            // refresh is due.
            if ((dirtyFlags & 0x49L) != 0) {
                if (accountState != null) {
                    // read accountState.statsTag
                    AccountStateTitle = accountState.statsTag;
                }
                // Moves slot 0's listener to the current field, or drops it when the field is
                // null, so a replaced holder's old field stops raising bit 0.
                updateRegistration(0, AccountStateTitle);

                if (AccountStateTitle != null) {
                    // read accountState.statsTag.get()
                    accountStateTitleGet = AccountStateTitle.get();
                }
            }
            // 0x4a is bits 1, 3 and 6, for the version field.
            if ((dirtyFlags & 0x4aL) != 0) {
                if (accountState != null) {
                    // read accountState.versionName
                    AccountStateVersionName = accountState.versionName;
                }
                updateRegistration(1, AccountStateVersionName);

                if (AccountStateVersionName != null) {
                    // read accountState.versionName.get()
                    accountStateVersionNameGet = AccountStateVersionName.get();
                }
            }
            // 0x4c is bits 2, 3 and 6, for the logged-in field.
            if ((dirtyFlags & 0x4cL) != 0) {
                if (accountState != null) {
                    // read accountState.loggedIn
                    AccountStateLoggedIn = accountState.loggedIn;
                }
                updateRegistration(2, AccountStateLoggedIn);

                // read safeUnbox(accountState.loggedIn.get())
                androidDatabindingUtilSafeUnboxAccountStateLoggedIn = androidx.databinding.ViewDataBinding.safeUnbox(AccountStateLoggedIn != null ? AccountStateLoggedIn.get() : null);
                // Records in the local copy of the bits which branch of the visibility choice was
                // taken.
                if(androidDatabindingUtilSafeUnboxAccountStateLoggedIn) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                // read safeUnbox(accountState.loggedIn.get()) ? View.VISIBLE : View.GONE
                accountStateLoggedInViewVISIBLEViewGONE = ((androidDatabindingUtilSafeUnboxAccountStateLoggedIn) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // 0x60 is bits 5 and 6: a new proxy or a full refresh passes the same proxy to all ten
        // clickable views.
        if ((dirtyFlags & 0x60L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.backIcon, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.accountLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.phoneLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.securityLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.autoPayLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.privacyLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.cacheLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.aboutLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.feedbackLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.logoutText, clickProxy);
        }
        // The title is written under the same mask that read it, so a null read writes null text.
        if ((dirtyFlags & 0x49L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, accountStateTitleGet);
        }
        // Uses the visibility computed under the 0x4c mask above.
        if ((dirtyFlags & 0x4cL) != 0) {
            this.logoutText.setVisibility(accountStateLoggedInViewVISIBLEViewGONE);
        }
        // Only a full refresh reads the stored flag, through MMKVUtils under key
        // mmvk_key_ws_recommend_switch with true as the default. The switch is not observed, so a
        // later change in storage shows only after invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.recommendSwitch, com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils.getInstance().getBoolean("mmvk_key_ws_recommend_switch", true));
        }
        // 0x50 is bits 4 and 6. A non-null activity must implement
        // CompoundButton.OnCheckedChangeListener or the cast throws. No inverse listener is given,
        // so toggling the switch writes nothing back into the state.
        if ((dirtyFlags & 0x50L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.recommendSwitch, ((android.widget.CompoundButton.OnCheckedChangeListener) activity), (androidx.databinding.InverseBindingListener)null);
        }
        // The version text is written under the same mask that read it.
        if ((dirtyFlags & 0x4aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.versionText, accountStateVersionNameGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): accountState.statsTag
        flag 1 (0x2L): accountState.versionName
        flag 2 (0x4L): accountState.loggedIn
        flag 3 (0x8L): accountState
        flag 4 (0x10L): activity
        flag 5 (0x20L): clickProxy
        flag 6 (0x40L): invalidate all
        flag 7 (0x80L): safeUnbox(accountState.loggedIn.get()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safeUnbox(accountState.loggedIn.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
