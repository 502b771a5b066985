/*
 * Binds the login fragment layout to a LoginStates holder and a ClickProxy. The account and
 * password fields show states.account and states.password, and user edits flow back through two
 * inverse listeners. The root background tint follows states.tintColor, and the login button calls
 * ClickProxy.onLoginClick. Every input that can change sets a bit in mDirtyFlags, as listed in the
 * flag mapping at the end: observable changes arrive through onFieldChange and new variables
 * through setVariable. executeBindings later reads and clears those bits and refreshes only the
 * views they cover; its updateRegistration calls subscribe to the three State fields, so
 * onFieldChange fires only after a pass has read them.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.kunminx.architecture.ui.state.State;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.generated.callback.OnClickListener;
import com.zennora.reader.jinshu.module_mine.ui.fragment.LoginFragment;

public class MineFragmentLoginBindingImpl extends MineFragmentLoginBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids that have no binding expression to their slots in the bindings array:
        // title at 4 and content at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.tv_content, 5);
    }

    @Nullable
    public final View.OnClickListener mboundView1;
    @NonNull
    public final ConstraintLayout mboundView0;
    // writes the account input back into states.account
    public InverseBindingListener accountInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change of the input; when states or states.account is null the
            // edit is not stored. Setting the State triggers onFieldChange and a rebind, and
            // TextViewBindingAdapter.setText skips text equal to what the view already shows, so
            // the round trip does not loop.
            String state = TextViewBindingAdapter.getTextString(accountInput);
            LoginFragment.LoginStates states = MineFragmentLoginBindingImpl.this.mStates;
            boolean statesJavaLangObjectNull = (states != null);
            // states != null
            if (statesJavaLangObjectNull) {
                State<String> stateState = states.account;
                // states.account != null
                boolean stateJavaLangObjectNull = (stateState != null);
                if (stateJavaLangObjectNull) {
                    stateState.set(state);
                }
            }
        }
    };
    // writes the password input back into states.password
    public InverseBindingListener passwordInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same write-back as the account listener, for the password field and states.password.
            String state = TextViewBindingAdapter.getTextString(passwordInput);
            LoginFragment.LoginStates states = MineFragmentLoginBindingImpl.this.mStates;
            boolean statesJavaLangObjectNull = (states != null);
            // states != null
            if (statesJavaLangObjectNull) {
                State<String> stateState = states.password;
                // states.password != null
                boolean stateJavaLangObjectNull = (stateState != null);
                if (stateJavaLangObjectNull) {
                    stateState.set(state);
                }
            }
        }
    };
    /**
     * Starts with every bit set so nothing counts as up to date; the constructor narrows it to the
     * invalidate-all bit 0x20. After construction every read and write happens under
     * synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public MineFragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 account input, 2 password input, 3 login button, 4 title, 5
        // content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MineFragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding tracks, local ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.Button) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        this.loginButton.setTag(null);
        this.accountInput.setTag(null);
        this.passwordInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mboundView1 = new OnClickListener(this, 1);
        // Schedules the first full pass so the inputs, tint and click listener are applied once.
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
        synchronized (this) {
            // Assigns rather than ORs: bit 0x20 alone enters every branch of executeBindings, so
            // the other bits would add nothing.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 tintColor, 1 account, 2
        // password; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeBgColorState((State<Integer>) object, fieldId);
            case 1:
                return onChangeAccountState((State<String>) object, fieldId);
            case 2:
                return onChangePasswordState((State<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeBgColorState(State<Integer> BgColorState, int fieldId) {
        // Only a whole-object change (BR._all) marks the tint bit 0x1; any other field id returns
        // false, so no rebind is requested.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeAccountState(State<String> AccountState, int fieldId) {
        // Marks bit 0x2 so the next pass rereads states.account and resets the account text.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangePasswordState(State<String> PasswordState, int fieldId) {
        // Marks bit 0x4 for states.password, by the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.vm carries the LoginStates and BR.click the ClickProxy; an unknown id returns false
        // to say the variable is not used by this layout.
        if (BR.vm == variableId) {
            setLoginStates((LoginFragment.LoginStates) variable);
        } else if (BR.click == variableId) {
            setClickProxy((LoginFragment.ClickProxy) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginStates(@Nullable LoginFragment.LoginStates States) {

        // Bit 0x8 is part of masks 0x29, 0x2a and 0x2c, so a new holder makes the next pass reread
        // tint, account and password and re-register on the new holder's fields.
        this.mStates = States;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setClickProxy(@Nullable LoginFragment.ClickProxy ClickProxy) {

        // Bit 0x10 enters no branch of executeBindings, because the click listener reads
        // mClickProxy at click time; replacing the proxy needs no view update.
        this.mClickProxy = ClickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made while the views update set fresh
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field mStates
        LoginFragment.LoginStates states = mStates;
        android.content.Context mboundView0AndroidContentContextGetContextDerivedValue = null;
        ObservableField<String> accountState = null;
        String statesAccountGet = null;
        ObservableField<String> passwordState = null;
        String statesPasswordGet = null;
        ObservableField<Integer> bgColorState = null;
        Integer statesBgColorStateGet = null;
        int androidDatabindingAdaptersConvertersConvertColorToColorStateListMboundView0TintColorAndroidContentContextInt1 = 0;
        int statesBgColorStateGetJavaLangObjectNullAndroidContentContextGetContextDerivedColorStateBgColorState = 0;
        // 0x2f joins every bit that needs a state read; a pass with only 0x10 set skips all reads.
        if ((dirtyFlags & 0x2fL) != 0) {
            // 0x29 = tint (0x1) | states (0x8) | all (0x20).
            if ((dirtyFlags & 0x29L) != 0) {
                // read states.tintColor
                if (states != null) {
                    bgColorState = states.tintColor;
                }
                // Registering slot 0 with the current field moves the observer to it, so later
                // tintColor changes reach onFieldChange; passing null drops the previous
                // registration.
                updateRegistration(0, bgColorState);
                // read states.tintColor.get()
                if (bgColorState != null) {
                    statesBgColorStateGet = bgColorState.get();
                }
                // A null holder, null field or null value all unbox to 0.
                statesBgColorStateGetJavaLangObjectNullAndroidContentContextGetContextDerivedColorStateBgColorState = ViewDataBinding.safeUnbox(statesBgColorStateGet);
                // resolve the color resource against the root context
                mboundView0AndroidContentContextGetContextDerivedValue = getRoot().getContext();
                // The tint value is treated as a color resource id and resolved to an ARGB color
                // through the root view's context.
                androidDatabindingAdaptersConvertersConvertColorToColorStateListMboundView0TintColorAndroidContentContextInt1 = ContextCompat.getColor(mboundView0AndroidContentContextGetContextDerivedValue, statesBgColorStateGetJavaLangObjectNullAndroidContentContextGetContextDerivedColorStateBgColorState);
            }
            // 0x2a = account (0x2) | states | all.
            if ((dirtyFlags & 0x2aL) != 0) {
                // read states.account
                if (states != null) {
                    accountState = states.account;
                }
                updateRegistration(1, accountState);
                // read states.account.get()
                if (accountState != null) {
                    statesAccountGet = accountState.get();
                }
            }
            // 0x2c = password (0x4) | states | all.
            if ((dirtyFlags & 0x2cL) != 0) {
                // read states.password
                if (states != null) {
                    passwordState = states.password;
                }
                updateRegistration(2, passwordState);
                // read states.password.get()
                if (passwordState != null) {
                    statesPasswordGet = passwordState.get();
                }
            }
        }
        // Listeners are attached only on the invalidate-all pass; they read mStates and
        // mClickProxy when fired, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            CommonBindingAdapter.bindClick(this.loginButton, this.mboundView1);
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, this.accountInputandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordInputandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The adapter leaves the view alone when its text already equals statesAccountGet, so
            // the cursor survives the write-back round trip.
            TextViewBindingAdapter.setText(this.accountInput, statesAccountGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, statesPasswordGet);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // setBackgroundTintList exists from API 21; on older builds the tint is skipped.
            if (getBuildSdkInt() >= 21) {
                this.mboundView0.setBackgroundTintList(Converters.convertColorToColorStateList(androidDatabindingAdaptersConvertersConvertColorToColorStateListMboundView0TintColorAndroidContentContextInt1));
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads the proxy at click time, so the last ClickProxy set handles the click and a null
        // proxy makes it do nothing. sourceId is not checked because this layout registers a
        // single click listener.
        LoginFragment.ClickProxy clickProxy = mClickProxy;

        boolean mClickProxyJavaLangObjectNull = false;
        mClickProxyJavaLangObjectNull = (clickProxy) != (null);
        if (mClickProxyJavaLangObjectNull) {

            clickProxy.onLoginClick();
        }
    }

    /* flag mapping
        flag 0 (0x1L): states.tintColor
        flag 1 (0x2L): states.account
        flag 2 (0x4L): states.password
        flag 3 (0x8L): states
        flag 4 (0x10L): clickProxy
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
