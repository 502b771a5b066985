/*
 * Binds the teenager password page. The constructor collects the root and eight id views through
 * mapBindings. The three variable setters and the watched state fields then feed one dirty-flag
 * word that executeBindings consumes. Flags 0 to 6 stand for the seven state fields registered
 * with updateRegistration, and flag 7 for any change of a variable; onFieldChange sets the low
 * flags and the setters set flag 7. executeBindings first rewires the click and text listeners
 * when flag 7 is up. Then, if the view model is the page's state type, it refreshes each view
 * whose own flag, or flag 7, is set.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.activity.MineTeenagerPasswordActivity;

/**
 * Generated form: the teenager password page; its texts, input and button follow the page's state.
 */
public class MineActivityTeenagerPasswordBindingImpl extends MineActivityTeenagerPasswordBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot numbers index the array mapBindings fills. Slot 0 is the root, so ids start at 1,
        // and the constructor casts bindings[1] to bindings[8] in this order.
        sViewsWithIds.put(R.id.mine_teenager_back, 1);
        sViewsWithIds.put(R.id.mine_teenager_tv_title, 2);
        sViewsWithIds.put(R.id.mine_teenager_tv_describe, 3);
        sViewsWithIds.put(R.id.mine_teenager_et_password, 4);
        sViewsWithIds.put(R.id.mine_teenager_tv_tip, 5);
        sViewsWithIds.put(R.id.mine_teenager_tv_open, 6);
        sViewsWithIds.put(R.id.mine_tv_teenager_password_forget, 7);
        sViewsWithIds.put(R.id.mine_tv_teenager_password_reset, 8);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public MineActivityTeenagerPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public MineActivityTeenagerPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields, one per state field registered in executeBindings at ids 0 to 6.
        super(bindingComponent, root, 7
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets every flag so the first executeBindings writes all listeners and state values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // All ones covers flags 0 to 7, so a full refresh follows even if no field has
                // changed.
                mDirtyFlags = 0xffffffffffffffffL;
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
        // Returns false for any id other than the three variables, telling the caller this binding
        // does not hold it.
        boolean variableSet = true;
        if (BR.viewModelVariable == variableId) {
            setViewModel((java.lang.Object) variable);
        }
        else if (BR.clickProxyVariable == variableId) {
            setClickProxy((java.lang.Object) variable);
        }
        else if (BR.textChangeProxy == variableId) {
            setTextChangeProxy((java.lang.Object) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable java.lang.Object viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // All three setters share flag 7, so setting any one of them rewires every listener
            // and refreshes every state view on the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModelVariable);
        // The flag is already set when the rebind is requested, so the scheduled pass sees it.
        super.requestRebind();
    }

    public void setClickProxy(@Nullable java.lang.Object clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickProxyVariable);
        super.requestRebind();
    }

    public void setTextChangeProxy(@Nullable java.lang.Object textChangeProxy) {
        this.mTextChangeProxy = textChangeProxy;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.textChangeProxy);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // One local field a watched state (see executeBindings).
        if (fieldId == BR._all) {
            synchronized(this) {
                    // localFieldId is the slot given to updateRegistration, so the bit matches the
                    // flag mapping. For example, a change of tipVisible (slot 2) sets 1L << 2 =
                    // 0x4, which the 0x84 mask picks up. Any other fieldId returns false and marks
                    // nothing.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing under the lock means a change arriving while views
            // are written sets a fresh flag and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A view model of any other type, or null, gives a null state. Listeners are still wired
        // below, but no state view is touched.
        MineTeenagerPasswordActivity.MineTeenagerPasswordStates state = mViewModel instanceof MineTeenagerPasswordActivity.MineTeenagerPasswordStates
                ? (MineTeenagerPasswordActivity.MineTeenagerPasswordStates) mViewModel : null;
        if ((dirtyFlags & 0x80L) != 0) {
            // A non-null proxy that is not an OnClickListener throws ClassCastException here; a
            // null one clears the four click listeners.
            View.OnClickListener clickProxy = (View.OnClickListener) mClickProxy;
            this.mineTeenagerBack.setOnClickListener(clickProxy);
            this.mineTeenagerTvOpen.setOnClickListener(clickProxy);
            this.mineTvTeenagerPasswordForget.setOnClickListener(clickProxy);
            this.mineTvTeenagerPasswordReset.setOnClickListener(clickProxy);
            // The earlier watcher is removed before the new one is added, so replacing the proxy
            // never leaves two watchers on the field. A null proxy removes the watcher and adds
            // none.
            if (mOldTextChangeProxy != null) {
                this.mineTeenagerEtPassword.removeTextChangedListener(mOldTextChangeProxy);
            }
            mOldTextChangeProxy = (android.text.TextWatcher) mTextChangeProxy;
            if (mOldTextChangeProxy != null) {
                this.mineTeenagerEtPassword.addTextChangedListener(mOldTextChangeProxy);
            }
        }
        if (state == null) {
            return;
        }
        // Registration runs on every pass so that a new state object's fields are the ones
        // observed; slot numbers must match the flag bits tested below.
        updateRegistration(0, state.title);
        updateRegistration(1, state.describe);
        updateRegistration(2, state.tipVisible);
        updateRegistration(3, state.buttonText);
        updateRegistration(4, state.passwordValid);
        updateRegistration(5, state.bgRes);
        updateRegistration(6, state.textColor);
        // 0x81 is flag 0 (title) or flag 7 (any variable set). Setting the view model therefore
        // refreshes every view, while a change to title alone updates only this text.
        if ((dirtyFlags & 0x81L) != 0) {
            this.mineTeenagerTvTitle.setText(state.title.get());
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.mineTeenagerTvDescribe.setText(state.describe.get());
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset tipVisible hides the tip with
            // GONE.
            this.mineTeenagerTvTip.setVisibility(safeUnbox(state.tipVisible.get()) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.mineTeenagerTvOpen.setText(state.buttonText.get());
        }
        // 0x90 is flag 4 (passwordValid) or flag 7; a null passwordValid unboxes to false and
        // gives alpha 0.4.
        if ((dirtyFlags & 0x90L) != 0) {
            // The button answers only to a valid password; it shows faded until then.
            this.mineTeenagerTvOpen.setAlpha(safeUnbox(state.passwordValid.get()) ? 1f : 0.4f);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            // bgRes holds a drawable resource id; null unboxes to 0, and a resource id of 0
            // removes the background.
            this.mboundView0.setBackgroundResource(safeUnbox(state.bgRes.get()));
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // textColor holds a color resource id, which is resolved through the root's context
            // before it is set.
            this.mineTeenagerTvTitle.setTextColor(getRoot().getContext().getColor(safeUnbox(state.textColor.get())));
        }
    }
    // the text watcher set last, taken off when another is set
    private android.text.TextWatcher mOldTextChangeProxy;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0-6 (0x1L-0x40L): state.title, describe, tipVisible, buttonText, passwordValid, bgRes, textColor
        flag 7 (0x80L): a variable
    flag mapping end*/
}
