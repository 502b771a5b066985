/*
 * Keeps the newer account settings screen in step with the same account-state holder, host
 * activity and click proxy, watching five of the state's observable fields. Setters and field
 * changes each raise one dirty bit and request a rebind. executeBindings takes and clears the bits
 * under the lock and re-reads and re-registers, in slots 0 to 4, only the fields whose bits are
 * set. It then writes the stats and version texts, two switch states from the holder, two switch
 * states from storage, the logout visibility, click handling on twelve views and the
 * checked-change listener on four switches. invalidateAll at the end of construction makes the
 * first pass write everything.
 */
package com.zennora.reader.wangshu.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

public class WsActivityAccountSettingNewBindingImpl extends WsActivityAccountSettingNewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No layouts are included, so mapBindings resolves nothing through includes.
        sIncludes = null;
        // Thirteen views with no binding expression are found by id and placed in slots 19 to 31;
        // mapBindings fills slots 0 to 18 from the binding tags on the bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_setting, 19);
        sViewsWithIds.put(R.id.mine_setting_tv_ad, 20);
        sViewsWithIds.put(R.id.mine_setting_tv_content, 21);
        sViewsWithIds.put(R.id.mine_setting_tv_phone, 22);
        sViewsWithIds.put(R.id.ws_mine_tv_set_phone, 23);
        sViewsWithIds.put(R.id.ws_mine_iv_set_phone_arrow, 24);
        sViewsWithIds.put(R.id.mine_setting_tv_file, 25);
        sViewsWithIds.put(R.id.ws_mine_tv_set_file, 26);
        sViewsWithIds.put(R.id.ws_mine_iv_set_file_arrow, 27);
        sViewsWithIds.put(R.id.tv_private_title, 28);
        sViewsWithIds.put(R.id.tv_private_content, 29);
        sViewsWithIds.put(R.id.tv_comic_auto_pay_title, 30);
        sViewsWithIds.put(R.id.tv_comic_auto_pay_content, 31);
    }
    // views
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // dirty flags, see the flag mapping at the end of the class
    public long mDirtyFlags = -1L;

    public WsActivityAccountSettingNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the size of the bindings array, covering slots 0 to 31.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public WsActivityAccountSettingNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed-field slots, matching registration ids 0 to 4 in
        // executeBindings. Each cast takes one base-class view from its slot, so these indices
        // must agree with the id table above and with the layout's tags.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[20]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[21]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[25]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[22]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[31]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[30]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[29]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[26]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[23]
            );
        // Clearing the tags on the bound views removes the markers mapBindings used to find them.
        this.backIcon.setTag(null);
        this.adLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.phoneLayout.setTag(null);
        this.fileLayout.setTag(null);
        this.privateLayout.setTag(null);
        this.autoPayLayout.setTag(null);
        this.statsTagText.setTag(null);
        // Slot 0 is the root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 13 is the text view that receives the version name. It is not passed to the base
        // constructor, so this class keeps it as mboundView1.
        this.mboundView1 = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[13];
        this.mboundView1.setTag(null);
        this.autoPaySwitch.setTag(null);
        this.privateSwitch.setTag(null);
        this.logoutText.setTag(null);
        this.privacyLayout.setTag(null);
        this.resetLayout.setTag(null);
        this.cacheLayout.setTag(null);
        this.aboutLayout.setTag(null);
        this.recommendContentSwitch.setTag(null);
        this.recommendSwitch.setTag(null);
        // Ties the root view to this binding.
        setRootTag(root);
        // Queues a full first pass, so the switches and texts are set before any setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 8 alone is enough, since every mask tested in executeBindings
                // contains 0x100.
                mDirtyFlags = 0x100L;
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
     * Replacing the state raises bit 5 (0x20), which all five field masks (0x121 to 0x130)
     * contain, so every field is re-read and re-registered against the new holder. A null state
     * leaves both state-driven switches unchecked, both texts null and the logout text GONE.
     */
    public void setAccountState(@Nullable com.zennora.reader.wangshu.ui.activity.AccountSettingActivity.AccountSettingState AccountState) {
        this.mAccountState = AccountState;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    /**
     * Bit 6 (0x40) only reaches the 0x140 block, so a new activity changes just the four switch
     * listeners.
     */
    public void setActivity(@Nullable com.zennora.reader.wangshu.ui.activity.AccountSettingActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    /**
     * Bit 7 (0x80) only reaches the 0x180 block, which hands the proxy to the twelve clickable
     * views.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is autoPayEnabled, 1
        // privateEnabled, 2 statsTag, 3 versionName and 4 loggedIn. Each slot number equals the
        // bit its handler raises, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onStateFirstSwitchChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onStateSecondSwitchChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onStateSecondTextChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 3 :
                return onStateTextChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 4 :
                return onStateVisibilityChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onStateFirstSwitchChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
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
    public final boolean onStateSecondSwitchChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        // Same pattern for the private field, raising bit 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateSecondTextChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> State, int fieldId) {
        // Same pattern for the stats tag field, raising bit 2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateTextChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> State, int fieldId) {
        // Same pattern for the version field, raising bit 3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onStateVisibilityChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        // Same pattern for the logged-in field, raising bit 4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        androidx.databinding.ObservableField<java.lang.Boolean> AccountStateLoggedIn = null;
        androidx.databinding.ObservableField<java.lang.Boolean> AccountStateFirstSwitch = null;
        boolean androidDatabindingUtilSafeUnboxAccountStateSecondSwitchGet = false;
        java.lang.String accountStateVersionNameGet = null;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = mClickProxy;
        boolean androidDatabindingUtilSafeUnboxAccountStateFirstSwitchGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> AccountStateSecondSwitch = null;
        com.zennora.reader.wangshu.ui.activity.AccountSettingActivity activity = mActivity;
        androidx.databinding.ObservableField<java.lang.String> AccountStateVersionName = null;
        boolean androidDatabindingUtilSafeUnboxAccountStateLoggedIn = false;
        int accountStateLoggedInViewVISIBLEViewGONE = 0;

        // 0x13f covers bits 0 to 5 and bit 8, so all field reads are skipped when only the
        // activity or the proxy changed.
        if ((dirtyFlags & 0x13fL) != 0) {
            // 0x121 is bits 0, 5 and 8, for the auto-pay field.
            if ((dirtyFlags & 0x121L) != 0) {
                if (accountState != null) {
                    // read accountState.autoPayEnabled
                    AccountStateFirstSwitch = accountState.autoPayEnabled;
                }
                // Moves slot 0's listener to the current field, or drops it when the field is
                // null, so a replaced holder's old field stops raising bit 0.
                updateRegistration(0, AccountStateFirstSwitch);

                // read safeUnbox(accountState.autoPayEnabled.get())
                androidDatabindingUtilSafeUnboxAccountStateFirstSwitchGet = androidx.databinding.ViewDataBinding.safeUnbox(AccountStateFirstSwitch != null ? AccountStateFirstSwitch.get() : null);
            }
            // 0x122 is bits 1, 5 and 8, for the private field.
            if ((dirtyFlags & 0x122L) != 0) {
                if (accountState != null) {
                    // read accountState.privateEnabled
                    AccountStateSecondSwitch = accountState.privateEnabled;
                }
                updateRegistration(1, AccountStateSecondSwitch);

                // read safeUnbox(accountState.privateEnabled.get())
                androidDatabindingUtilSafeUnboxAccountStateSecondSwitchGet = androidx.databinding.ViewDataBinding.safeUnbox(AccountStateSecondSwitch != null ? AccountStateSecondSwitch.get() : null);
            }
            // 0x124 is bits 2, 5 and 8, for the stats tag field.
            if ((dirtyFlags & 0x124L) != 0) {
                if (accountState != null) {
                    // read accountState.statsTag
                    AccountStateTitle = accountState.statsTag;
                }
                updateRegistration(2, AccountStateTitle);

                if (AccountStateTitle != null) {
                    // read accountState.statsTag.get()
                    accountStateTitleGet = AccountStateTitle.get();
                }
            }
            // 0x128 is bits 3, 5 and 8, for the version field.
            if ((dirtyFlags & 0x128L) != 0) {
                if (accountState != null) {
                    // read accountState.versionName
                    AccountStateVersionName = accountState.versionName;
                }
                updateRegistration(3, AccountStateVersionName);

                if (AccountStateVersionName != null) {
                    // read accountState.versionName.get()
                    accountStateVersionNameGet = AccountStateVersionName.get();
                }
            }
            // 0x130 is bits 4, 5 and 8, for the logged-in field.
            if ((dirtyFlags & 0x130L) != 0) {
                if (accountState != null) {
                    // read accountState.loggedIn
                    AccountStateLoggedIn = accountState.loggedIn;
                }
                updateRegistration(4, AccountStateLoggedIn);

                // read safeUnbox(accountState.loggedIn.get())
                androidDatabindingUtilSafeUnboxAccountStateLoggedIn = androidx.databinding.ViewDataBinding.safeUnbox(AccountStateLoggedIn != null ? AccountStateLoggedIn.get() : null);
                // Records in the local copy of the bits which branch of the visibility choice was
                // taken.
                if(androidDatabindingUtilSafeUnboxAccountStateLoggedIn) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }

                // read safeUnbox(accountState.loggedIn.get()) ? View.VISIBLE : View.GONE
                accountStateLoggedInViewVISIBLEViewGONE = ((androidDatabindingUtilSafeUnboxAccountStateLoggedIn) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // 0x180 is bits 7 and 8: a new proxy or a full refresh passes the same proxy to all twelve
        // clickable views.
        if ((dirtyFlags & 0x180L) != 0) {
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.backIcon, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.adLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.contentLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.phoneLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.fileLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.privateLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.autoPayLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.logoutText, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.privacyLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.resetLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.cacheLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.aboutLayout, clickProxy);
        }
        // Each text is written under the same mask that read it, so a null read writes null text.
        if ((dirtyFlags & 0x124L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statsTagText, accountStateTitleGet);
        }
        // Version text goes to the view held in slot 13.
        if ((dirtyFlags & 0x128L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, accountStateVersionNameGet);
        }
        // The auto-pay switch follows its field only when bit 0, 5 or 8 is raised.
        if ((dirtyFlags & 0x121L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autoPaySwitch, androidDatabindingUtilSafeUnboxAccountStateFirstSwitchGet);
        }
        // 0x140 is bits 6 and 8. A non-null activity must implement
        // CompoundButton.OnCheckedChangeListener or the cast throws, and that one listener
        // receives toggles from all four switches. No inverse listeners are given, so a toggle
        // writes nothing back into the holder.
        if ((dirtyFlags & 0x140L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autoPaySwitch, ((android.widget.CompoundButton.OnCheckedChangeListener) activity), (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.privateSwitch, ((android.widget.CompoundButton.OnCheckedChangeListener) activity), (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.recommendContentSwitch, ((android.widget.CompoundButton.OnCheckedChangeListener) activity), (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.recommendSwitch, ((android.widget.CompoundButton.OnCheckedChangeListener) activity), (androidx.databinding.InverseBindingListener)null);
        }
        // The private switch follows its field only when bit 1, 5 or 8 is raised.
        if ((dirtyFlags & 0x122L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.privateSwitch, androidDatabindingUtilSafeUnboxAccountStateSecondSwitchGet);
        }
        // Uses the visibility computed under the 0x130 mask above.
        if ((dirtyFlags & 0x130L) != 0) {
            this.logoutText.setVisibility(accountStateLoggedInViewVISIBLEViewGONE);
        }
        // Only a full refresh reads these two switches' values, through MMKVUtils with true as the
        // default when a key is unset. They are not observed, so a later change in storage shows
        // only after invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.recommendContentSwitch, com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils.getInstance().getBoolean("mmvk_key_ws_recommend_content_switch", true));
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.recommendSwitch, com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils.getInstance().getBoolean("mmvk_key_ws_recommend_switch", true));
        }
    }
    /* flag mapping
        flag 0 (0x1L): accountState.autoPayEnabled
        flag 1 (0x2L): accountState.privateEnabled
        flag 2 (0x4L): accountState.statsTag
        flag 3 (0x8L): accountState.versionName
        flag 4 (0x10L): accountState.loggedIn
        flag 5 (0x20L): accountState
        flag 6 (0x40L): activity
        flag 7 (0x80L): clickProxy
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): safeUnbox(accountState.loggedIn.get()) ? View.VISIBLE : View.GONE
        flag 10 (0x400L): safeUnbox(accountState.loggedIn.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
