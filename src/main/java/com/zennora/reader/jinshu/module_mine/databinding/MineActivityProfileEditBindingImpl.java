/*
 * Binds the profile-edit layout's views to four untyped variables: a state object, a click
 * listener and two text watchers. Each setter stores its value, sets the shared variable bit 0x100
 * and asks for a rebind. onFieldChange sets the bit of a watched state field when that field
 * reports a whole-object change. executeBindings takes and clears the dirty bits under the lock,
 * swaps listeners when the variable bit is set, registers the eight state fields as local fields 0
 * to 7, then pushes each changed value into its view. Edit text is rewritten only when it differs
 * from what the view already shows.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineProfileEditActivity;

/**
 * Generated form: the views are found by id; the variables' values are applied to them in executeBindings.
 */
public class MineActivityProfileEditBindingImpl extends MineActivityProfileEditBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The root layout takes slot 0 without an
     * id entry, which is why mapBindings is told there are 11 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_select_avatar, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.et_nickname, 4);
        sViewsWithIds.put(R.id.et_intro, 5);
        sViewsWithIds.put(R.id.tv_sex, 6);
        sViewsWithIds.put(R.id.iv_sex_more, 7);
        sViewsWithIds.put(R.id.tv_birthday, 8);
        sViewsWithIds.put(R.id.iv_birthday_more, 9);
        sViewsWithIds.put(R.id.tv_save, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public MineActivityProfileEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root at 0 plus the ten ids mapped above at 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public MineActivityProfileEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of local observable fields, matching the eight updateRegistration calls
        // in executeBindings (ids 0 to 7).
        super(bindingComponent, root, 8
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view, so the binding can be looked up from
        // that view later.
        setRootTag(root);
        // Marks everything dirty so the first pass applies every variable and field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All 64 bits set covers bits 0 to 8, so every mask tested in executeBindings
                // matches on the next pass.
                mDirtyFlags = 0xffffffffffffffffL;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter, invalidateAll or a field change, means a pass is still
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stays true only if the id matches one of the four variables; any other id returns false
        // and changes nothing.
        boolean variableSet = true;
        if (BR.viewModelVariable == variableId) {
            // Stored as a plain Object; executeBindings checks its real type before reading it.
            setViewModel((java.lang.Object) variable);
        }
        else if (BR.clickProxyVariable == variableId) {
            setClickProxy((java.lang.Object) variable);
        }
        else if (BR.nicknameTextProxyVariable == variableId) {
            setNicknameTextProxy((java.lang.Object) variable);
        }
        else if (BR.introTextProxyVariable == variableId) {
            setIntroTextProxy((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // All four setters share bit 0x100. Changing any one of them rebinds the listeners and
            // re-pushes every state value, since each mask below includes 0x100.
            mDirtyFlags |= 0x100L;
        }
        // Tells observers of this binding itself that the variable changed, then schedules a pass.
        notifyPropertyChanged(BR.viewModelVariable);
        super.requestRebind();
    }

    public void setClickProxy(@Nullable java.lang.Object clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.clickProxyVariable);
        super.requestRebind();
    }

    public void setNicknameTextProxy(@Nullable java.lang.Object nicknameTextProxy) {
        this.mNicknameTextProxy = nicknameTextProxy;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.nicknameTextProxyVariable);
        super.requestRebind();
    }

    public void setIntroTextProxy(@Nullable java.lang.Object introTextProxy) {
        this.mIntroTextProxy = introTextProxy;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.introTextProxyVariable);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // One local field a watched state (see executeBindings).
        if (fieldId == BR._all) {
            synchronized(this) {
                    // localFieldId 0 to 7 becomes bits 0x1 to 0x80. For example, a change to
                    // introState (field 1) sets 1L << 1 = 0x2.
                    mDirtyFlags |= 1L << localFieldId;
            }
            // true reports the change as recorded; a change to any other field id returns false
            // and marks nothing.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits for a new pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A variable of any other type is treated as null, which ends the pass right after the
        // listener step.
        MineProfileEditActivity.MineProfileEditState viewModel = mViewModel instanceof MineProfileEditActivity.MineProfileEditState ? (MineProfileEditActivity.MineProfileEditState) mViewModel : null;
        java.lang.Object clickProxy = mClickProxy;
        if ((dirtyFlags & 0x100L) != 0) {
            // A null click proxy leaves listeners from an earlier pass attached. The loop covers
            // eight views; the two edit texts get text watchers instead.
            if (clickProxy != null) {
                for (View view : new View[]{ivBack, ivSelectAvatar, ivAvatar, tvSex, ivSexMore, tvBirthday, ivBirthdayMore, tvSave}) {
                    // The cast throws ClassCastException if the proxy does not implement
                    // View.OnClickListener.
                    view.setOnClickListener((View.OnClickListener) clickProxy);
                }
            }
            // Comparing with the watcher already attached keeps the same watcher from being added
            // twice. The old watcher is removed before the new one goes on, and a null value only
            // removes.
            if (mNicknameTextProxy != boundNicknameProxy) {
                if (boundNicknameProxy != null) this.etNickname.removeTextChangedListener(boundNicknameProxy);
                // The cast throws ClassCastException if the object is not a TextWatcher.
                boundNicknameProxy = (android.text.TextWatcher) mNicknameTextProxy;
                if (boundNicknameProxy != null) this.etNickname.addTextChangedListener(boundNicknameProxy);
            }
            if (mIntroTextProxy != boundIntroProxy) {
                if (boundIntroProxy != null) this.etIntro.removeTextChangedListener(boundIntroProxy);
                boundIntroProxy = (android.text.TextWatcher) mIntroTextProxy;
                if (boundIntroProxy != null) this.etIntro.addTextChangedListener(boundIntroProxy);
            }
        }
        // Without a state object no registration or view update runs, so the views keep what they
        // last showed.
        if (viewModel == null) {
            return;
        }
        // Registration runs on every pass before values are read, tying these ids to the current
        // state's fields so their later changes reach onFieldChange.
        updateRegistration(0, viewModel.nicknameState);
        updateRegistration(1, viewModel.introState);
        updateRegistration(2, viewModel.avatarState);
        updateRegistration(3, viewModel.genderState);
        updateRegistration(4, viewModel.birthdayState);
        updateRegistration(5, viewModel.saveEnabled);
        updateRegistration(6, viewModel.genderTextColor);
        updateRegistration(7, viewModel.birthdayTextColor);
        // Mask 0x101 is the variable bit or the nickname field. Skipping setText when the text
        // already matches avoids firing the nickname watcher attached above, because setText
        // triggers text watchers.
        if ((dirtyFlags & 0x101L) != 0 && !java.util.Objects.equals(viewModel.nicknameState.get(), this.etNickname.getText().toString())) {
            this.etNickname.setText(viewModel.nicknameState.get());
        }
        // Mask 0x102 is the variable bit or the intro field, with the same equality check as the
        // nickname.
        if ((dirtyFlags & 0x102L) != 0 && !java.util.Objects.equals(viewModel.introState.get(), this.etIntro.getText().toString())) {
            this.etIntro.setText(viewModel.introState.get());
        }
        // Mask 0x104 is the variable bit or avatarState; Glide loads whatever that field holds
        // into ivAvatar.
        if ((dirtyFlags & 0x104L) != 0) {
            com.bumptech.glide.Glide.with(this.ivAvatar).load(viewModel.avatarState.get()).into(this.ivAvatar);
        }
        // Mask 0x148 is 0x100 (variable) + 0x40 (genderTextColor) + 0x8 (genderState), so a change
        // to either the text or the color redraws both.
        if ((dirtyFlags & 0x148L) != 0) {
            this.tvSex.setText(viewModel.genderState.get());
            // The color field is read as a color resource id and resolved through ContextCompat;
            // safeUnbox turns a null Integer into 0.
            this.tvSex.setTextColor(androidx.core.content.ContextCompat.getColor(getRoot().getContext(), safeUnbox(viewModel.genderTextColor.get())));
        }
        // Mask 0x190 is 0x100 (variable) + 0x80 (birthdayTextColor) + 0x10 (birthdayState).
        if ((dirtyFlags & 0x190L) != 0) {
            this.tvBirthday.setText(viewModel.birthdayState.get());
            this.tvBirthday.setTextColor(androidx.core.content.ContextCompat.getColor(getRoot().getContext(), safeUnbox(viewModel.birthdayTextColor.get())));
        }
        // Mask 0x120 is 0x100 + 0x20 (saveEnabled). A null Boolean unboxes to false, which
        // disables the save view.
        if ((dirtyFlags & 0x120L) != 0) {
            this.tvSave.setEnabled(safeUnbox(viewModel.saveEnabled.get()));
        }
    }
    /**
     * Watcher currently attached to etNickname, kept so it can be removed when the variable
     * changes.
     */
    private android.text.TextWatcher boundNicknameProxy;
    /**
     * Watcher currently attached to etIntro, kept for the same swap as the nickname watcher.
     */
    private android.text.TextWatcher boundIntroProxy;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0-7 (0x1L-0x80L): viewModel.nicknameState, introState, avatarState, genderState,
            birthdayState, saveEnabled, genderTextColor, birthdayTextColor
        flag 8 (0x100L): a variable
    flag mapping end*/
}
