/*
 * Binds the property screen's views to a MinePropertyStates holder and a ClickProxy. The
 * constructor puts the mapped views into fields and marks everything dirty; executeBindings later
 * pushes state values into those views. Each of the nine observable State fields owns one
 * registration slot and one dirty bit. When one changes, onFieldChange routes the slot number to a
 * handler that sets that bit, and the next executeBindings reads only the states whose bits, or
 * the states or full-rebind bits, are set. setStates and setClickProxy set their own bits and
 * request a rebind, so views change only inside executeBindings. mDirtyFlags is read and written
 * under the object's lock.
 */
package com.zennora.reader.jinshu.module_mine.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_mine.BR;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.ui.activity.MinePropertyActivity;

/**
 * Concrete binding: the superclass constructor takes the id'd views in a fixed parameter order,
 * and this subclass adds the views that only carry binding expressions plus the dirty-flag logic.
 */
public class ActivityMinePropertyBindingImpl extends ActivityMinePropertyBinding {

    /**
     * Null because the layout pulls in no included layouts that need their own bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives views that have an id but no binding expression fixed slots 39 to 42 in the bindings
     * array, after the slots 0 to 38 used by bound views.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fit_bar, 39);
        sViewsWithIds.put(R.id.tv_tv_comic_view_title, 40);
        sViewsWithIds.put(R.id.tv_comic_voucher_title, 41);
        sViewsWithIds.put(R.id.tv_coin_title, 42);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundViewN field holds the view found at index N of the bindings array, so
     * mboundView12 is bindings[12]. These are the views that get icons, text colors or the root
     * tint in executeBindings.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView14;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView16;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView18;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView20;
    @NonNull
    public final android.widget.TextView mboundView21;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView22;
    @NonNull
    public final android.widget.ImageView mboundView24;
    @NonNull
    public final android.widget.TextView mboundView25;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView26;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView28;
    @NonNull
    public final android.widget.TextView mboundView29;
    @NonNull
    public final android.widget.TextView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView30;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView32;
    @NonNull
    public final android.widget.TextView mboundView33;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView34;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView36;
    @NonNull
    public final android.widget.TextView mboundView37;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView38;
    /**
     * Created lazily on the first click rebind with a non-null ClickProxy and then reused. Later
     * rebinds only repoint it with setValue.
     */
    public OnClickListenerImpl mClickProxyOnClickAndroidViewViewOnClickListener;
    // Bits 0x1..0x100: observed state fields, 0x200: states, 0x400: clickProxy, 0x800: full rebind
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and returns a 43-slot array, indices 0 to 42. The views
     * found through sViewsWithIds land at the indices given there.
     */
    public ActivityMinePropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    public ActivityMinePropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the local field count: one registration slot for each observed State, numbered
        // 0 to 8 to match updateRegistration and onFieldChange. The casts must follow the
        // superclass constructor's parameter order, or views would land in the wrong fields.
        super(bindingComponent, root, 9
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[39]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TableRow) bindings[31]
            , (android.widget.TableRow) bindings[11]
            , (android.widget.TableRow) bindings[19]
            , (android.widget.TableRow) bindings[23]
            , (android.widget.TableRow) bindings[27]
            , (android.widget.TableRow) bindings[35]
            , (android.widget.TableRow) bindings[15]
            , (android.widget.TableLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            );
        // Each bound view's tag is cleared once mapBindings has used it to find the view, leaving
        // the tag free for other uses.
        this.ivBgFirst.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.ivBgSecond.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (androidx.appcompat.widget.AppCompatImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (androidx.appcompat.widget.AppCompatImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView20 = (androidx.appcompat.widget.AppCompatImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (androidx.appcompat.widget.AppCompatImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (androidx.appcompat.widget.AppCompatImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (androidx.appcompat.widget.AppCompatImageView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView29 = (android.widget.TextView) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (androidx.appcompat.widget.AppCompatImageView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (androidx.appcompat.widget.AppCompatImageView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView34 = (androidx.appcompat.widget.AppCompatImageView) bindings[34];
        this.mboundView34.setTag(null);
        this.mboundView36 = (androidx.appcompat.widget.AppCompatImageView) bindings[36];
        this.mboundView36.setTag(null);
        this.mboundView37 = (android.widget.TextView) bindings[37];
        this.mboundView37.setTag(null);
        this.mboundView38 = (androidx.appcompat.widget.AppCompatImageView) bindings[38];
        this.mboundView38.setTag(null);
        this.rowFirst.setTag(null);
        this.rowSecond.setTag(null);
        this.rowThird.setTag(null);
        this.rowFourth.setTag(null);
        this.rowFifth.setTag(null);
        this.rowSixth.setTag(null);
        this.rowSeventh.setTag(null);
        this.tableLayout.setTag(null);
        this.tvTitleFirst.setTag(null);
        this.tvTitleSecond.setTag(null);
        this.tvTitleThird.setTag(null);
        this.tvTitleFourth.setTag(null);
        // Links this binding to the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Without this first full invalidation, the views would keep their layout defaults until
        // some setter ran.
        invalidateAll();
    }

    /**
     * Assigns 0x800 instead of OR-ing it in. Every mask tested in executeBindings includes 0x800,
     * so dropping other pending bits loses nothing. requestRebind schedules executeBindings rather
     * than running it here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set. executeBindings clears the flags to zero at its
     * start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the two variable ids to their typed setters; a value of the wrong type fails the cast.
     * Any other id returns false, so a generic caller can tell that this layout ignores that
     * variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModelVariable == variableId) {
            setStates((MinePropertyActivity.MinePropertyStates) variable);
        }
        else if (BR.clickProxyVariable == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x400 lies outside the 0xbff state mask, so a new proxy skips all state reads. It only
     * redoes the click wiring guarded by 0xc00.
     */
    @Override
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.clickProxyVariable);
        super.requestRebind();
    }
    /**
     * Bit 0x200 is in every state mask, so a new holder re-reads all nine states and moves each
     * registration slot onto the new holder's State objects. It is not in 0xc00, so click wiring
     * is left alone.
     */
    @Override
    public void setStates(@Nullable MinePropertyActivity.MinePropertyStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.viewModelVariable);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateRegistration, so slot 6, for example, goes
     * to onPaddingStateChanged and sets 0x40. A true return tells the base class to request a
     * rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTintStateChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 1 :
                return onTextStateChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onBooleanStateChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onFloatStateChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Float>) object, fieldId);
            case 4 :
                return onSecondTintStateChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 5 :
                return onIntStateChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 6 :
                return onPaddingStateChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 7 :
                return onSecondTextStateChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 8 :
                return onThirdTextStateChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets bit 0x1, which re-reads cardBgRes. Like every handler below, it reacts only when
     * fieldId is BR.bindingVariable0; any other property id returns false and causes no rebind.
     */
    public final boolean onTintStateChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> MinePropertyStatesCardBgRes, int fieldId) {
        if (fieldId == BR.bindingVariable0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets bit 0x2, which re-reads couponBalance and later sets the text of tvTitleFourth.
     */
    public final boolean onTextStateChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> MinePropertyStatesCouponBalance, int fieldId) {
        if (fieldId == BR.bindingVariable0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4, which re-reads showFlag and drives rowFirst's visibility.
     */
    public final boolean onBooleanStateChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> MinePropertyStatesShowFlag, int fieldId) {
        if (fieldId == BR.bindingVariable0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which re-reads iconAlpha and applies it as tvTitleFirst's alpha.
     */
    public final boolean onFloatStateChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Float> MinePropertyStatesIconAlpha, int fieldId) {
        if (fieldId == BR.bindingVariable0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which re-reads pageBgRes and tints the root layout's background.
     */
    public final boolean onSecondTintStateChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> MinePropertyStatesPageBgRes, int fieldId) {
        if (fieldId == BR.bindingVariable0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets bit 0x20, which re-reads iconRes and sets it on all sixteen image views.
     */
    public final boolean onIntStateChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> MinePropertyStatesIconRes, int fieldId) {
        if (fieldId == BR.bindingVariable0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which re-reads textColor and applies it to eleven text views.
     */
    public final boolean onPaddingStateChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> MinePropertyStatesTextColor, int fieldId) {
        if (fieldId == BR.bindingVariable0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 sets bit 0x80, which re-reads balance and sets the text of tvTitleThird.
     */
    public final boolean onSecondTextStateChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> MinePropertyStatesBalance, int fieldId) {
        if (fieldId == BR.bindingVariable0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 sets bit 0x100, which re-reads voucherCount and sets the text of tvTitleSecond.
     */
    public final boolean onThirdTextStateChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> MinePropertyStatesVoucherCount, int fieldId) {
        if (fieldId == BR.bindingVariable0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases. First it reads and converts the values whose bits are dirty, refreshing
     * registrations as it goes; then it applies those values to views under the same masks, so an
     * untouched view is never rewritten.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while binding runs
        // sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals start as null, 0 or false. If mStates is null, every State reference stays
        // null, get() is skipped, and safeUnbox turns the null into 0 or false.
        java.lang.Integer stateCardBgRes = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> MinePropertyStatesCardBgRes = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> MinePropertyStatesCouponBalance = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> MinePropertyStatesShowFlag = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Float> MinePropertyStatesIconAlpha = null;
        java.lang.Integer statePageBgRes = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> MinePropertyStatesPageBgRes = null;
        java.lang.Integer stateIconRes = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> MinePropertyStatesIconRes = null;
        java.lang.Integer stateTextColor = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> MinePropertyStatesTextColor = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> MinePropertyStatesBalance = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> MinePropertyStatesVoucherCount = null;
        MinePropertyActivity.MinePropertyStates mStates = this.mStates;
        ClickProxy mClickProxy = this.mClickProxy;
        java.lang.Float stateIconAlpha = null;
        java.lang.String stateCouponBalance = null;
        java.lang.Boolean stateShowFlag = null;
        java.lang.String stateBalance = null;
        java.lang.String stateVoucherCount = null;
        int androidxDatabindingViewDataBindingSafeUnboxMStatesCardBgResGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMStatesTextColorGet = 0;
        int androidxDatabindingViewDataBindingSafeUnboxMStatesPageBgResGet = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMStatesShowFlagGet = false;
        OnClickListenerImpl clickListener = null;

        // 0xbff covers state bits 0x1 to 0x100, 0x200 and 0x800 but not 0x400. With dirty flags of
        // 0x400 alone, 0x400 & 0xbff is 0, so no state is read.
        if ((dirtyFlags & 0xbffL) != 0) {


            // 0xa01 is 0x800, 0x200 and 0x1 together, so cardBgRes is re-read on a full rebind, on
            // a new holder, or when that State changes. Each block below follows the same pattern
            // with its own field bit.
            if ((dirtyFlags & 0xa01L) != 0) {

                    if (mStates != null) {
                        // read MinePropertyStates.cardBgRes
                        MinePropertyStatesCardBgRes = mStates.cardBgRes;
                    }
                    // Points slot 0 at the current State, replacing any State it watched before; a
                    // null reference leaves the slot watching nothing. This runs on each pass
                    // because setStates may have brought in different State objects.
                    updateRegistration(0, MinePropertyStatesCardBgRes);


                    // The value is unboxed, with null becoming 0, and then treated as a color
                    // resource id resolved by ContextCompat.getColor against the root view's
                    // context. After that the same local holds an ARGB color, not a resource id.
                    if (MinePropertyStatesCardBgRes != null) {
                        // read MinePropertyStates.cardBgRes.get()
                        stateCardBgRes = MinePropertyStatesCardBgRes.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(MinePropertyStates.cardBgRes.get())
                    androidxDatabindingViewDataBindingSafeUnboxMStatesCardBgResGet = androidx.databinding.ViewDataBinding.safeUnbox(stateCardBgRes);
                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(MinePropertyStates.cardBgRes.get()))
                androidxDatabindingViewDataBindingSafeUnboxMStatesCardBgResGet = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), androidxDatabindingViewDataBindingSafeUnboxMStatesCardBgResGet);
            }
            // couponBalance stays a String, possibly null, and is passed straight to setText.
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (mStates != null) {
                        // read MinePropertyStates.couponBalance
                        MinePropertyStatesCouponBalance = mStates.couponBalance;
                    }
                    updateRegistration(1, MinePropertyStatesCouponBalance);


                    if (MinePropertyStatesCouponBalance != null) {
                        // read MinePropertyStates.couponBalance.get()
                        stateCouponBalance = MinePropertyStatesCouponBalance.get();
                    }
            }
            // A missing holder, missing State or null value all unbox to false here.
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (mStates != null) {
                        // read MinePropertyStates.showFlag
                        MinePropertyStatesShowFlag = mStates.showFlag;
                    }
                    updateRegistration(2, MinePropertyStatesShowFlag);


                    if (MinePropertyStatesShowFlag != null) {
                        // read MinePropertyStates.showFlag.get()
                        stateShowFlag = MinePropertyStatesShowFlag.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(MinePropertyStates.showFlag.get())
                    androidxDatabindingViewDataBindingSafeUnboxMStatesShowFlagGet = androidx.databinding.ViewDataBinding.safeUnbox(stateShowFlag);
            }
            // iconAlpha stays a boxed Float, so a null value reaches setAlpha unconverted.
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (mStates != null) {
                        // read MinePropertyStates.iconAlpha
                        MinePropertyStatesIconAlpha = mStates.iconAlpha;
                    }
                    updateRegistration(3, MinePropertyStatesIconAlpha);


                    if (MinePropertyStatesIconAlpha != null) {
                        // read MinePropertyStates.iconAlpha.get()
                        stateIconAlpha = MinePropertyStatesIconAlpha.get();
                    }
            }
            // Handled the same way as cardBgRes: the resource id is resolved to a color, and that
            // color later tints the root layout.
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (mStates != null) {
                        // read MinePropertyStates.pageBgRes
                        MinePropertyStatesPageBgRes = mStates.pageBgRes;
                    }
                    updateRegistration(4, MinePropertyStatesPageBgRes);


                    if (MinePropertyStatesPageBgRes != null) {
                        // read MinePropertyStates.pageBgRes.get()
                        statePageBgRes = MinePropertyStatesPageBgRes.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(MinePropertyStates.pageBgRes.get())
                    androidxDatabindingViewDataBindingSafeUnboxMStatesPageBgResGet = androidx.databinding.ViewDataBinding.safeUnbox(statePageBgRes);
                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), androidx.databinding.ViewDataBinding.safeUnbox(MinePropertyStates.pageBgRes.get()))
                androidxDatabindingViewDataBindingSafeUnboxMStatesPageBgResGet = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), androidxDatabindingViewDataBindingSafeUnboxMStatesPageBgResGet);
            }
            // The unboxed iconRes is passed on as it is, with no resource lookup in this class.
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (mStates != null) {
                        // read MinePropertyStates.iconRes
                        MinePropertyStatesIconRes = mStates.iconRes;
                    }
                    updateRegistration(5, MinePropertyStatesIconRes);


                    if (MinePropertyStatesIconRes != null) {
                        // read MinePropertyStates.iconRes.get()
                        stateIconRes = MinePropertyStatesIconRes.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(MinePropertyStates.iconRes.get())
                    androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet = androidx.databinding.ViewDataBinding.safeUnbox(stateIconRes);
            }
            // Unlike the two background values, textColor is only unboxed here, not resolved
            // through getColor, before it reaches setTextColor.
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (mStates != null) {
                        // read MinePropertyStates.textColor
                        MinePropertyStatesTextColor = mStates.textColor;
                    }
                    updateRegistration(6, MinePropertyStatesTextColor);


                    if (MinePropertyStatesTextColor != null) {
                        // read MinePropertyStates.textColor.get()
                        stateTextColor = MinePropertyStatesTextColor.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(MinePropertyStates.textColor.get())
                    androidxDatabindingViewDataBindingSafeUnboxMStatesTextColorGet = androidx.databinding.ViewDataBinding.safeUnbox(stateTextColor);
            }
            // balance stays a String, possibly null, for tvTitleThird.
            if ((dirtyFlags & 0xa80L) != 0) {

                    if (mStates != null) {
                        // read MinePropertyStates.balance
                        MinePropertyStatesBalance = mStates.balance;
                    }
                    updateRegistration(7, MinePropertyStatesBalance);


                    if (MinePropertyStatesBalance != null) {
                        // read MinePropertyStates.balance.get()
                        stateBalance = MinePropertyStatesBalance.get();
                    }
            }
            // 0xb00 is 0x800, 0x200 and 0x100 together: a full rebind, a new holder, or a
            // voucherCount change.
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (mStates != null) {
                        // read MinePropertyStates.voucherCount
                        MinePropertyStatesVoucherCount = mStates.voucherCount;
                    }
                    updateRegistration(8, MinePropertyStatesVoucherCount);


                    if (MinePropertyStatesVoucherCount != null) {
                        // read MinePropertyStates.voucherCount.get()
                        stateVoucherCount = MinePropertyStatesVoucherCount.get();
                    }
            }
        }
        // 0xc00 is 0x400 plus 0x800, so click handling is redone only on a full rebind or a new
        // proxy, never on a state change.
        if ((dirtyFlags & 0xc00L) != 0) {

                // The wrapper is allocated once and repointed with setValue. With a null proxy
                // this branch is skipped and clickListener stays null.
                if (mClickProxy != null) {
                    // read clickProxy::onClick
                    clickListener = (((this.mClickProxyOnClickAndroidViewViewOnClickListener == null) ? (this.mClickProxyOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : this.mClickProxyOnClickAndroidViewViewOnClickListener).setValue(mClickProxy));
                }
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            // ivBgFirst gets the wrapper listener, while the other nine views get the ClickProxy
            // object itself. When the proxy is null, each of them gets null.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.ivBgFirst, clickListener);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.ivBgSecond, mClickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.rowFirst, mClickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.rowSecond, mClickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.rowThird, mClickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.rowFourth, mClickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.rowFifth, mClickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.rowSixth, mClickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.rowSeventh, mClickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setOnClick(this.tvTitleFirst, mClickProxy);
        }
        // One resource value goes to all sixteen image views: ivBgFirst, ivBgSecond and the
        // fourteen even-numbered mboundView images.
        if ((dirtyFlags & 0xa20L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.ivBgFirst, androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.ivBgSecond, androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.mboundView12, androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.mboundView14, androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.mboundView16, androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.mboundView18, androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.mboundView20, androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.mboundView22, androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.mboundView24, androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.mboundView26, androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.mboundView28, androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.mboundView30, androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.mboundView32, androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.mboundView34, androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.mboundView36, androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setImageRes(this.mboundView38, androidxDatabindingViewDataBindingSafeUnboxMStatesIconResGet);
        }
        // One resolved card color tints three containers: layoutFirst, layoutSecond and
        // tableLayout. Below API 21 their backgrounds are left untouched.
        if ((dirtyFlags & 0xa01L) != 0) {
            // background tint needs API 21

            if(getBuildSdkInt()>= 21) {
                this.layoutFirst.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxMStatesCardBgResGet));
                this.layoutSecond.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxMStatesCardBgResGet));
                this.tableLayout.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxMStatesCardBgResGet));
            }
        }
        // The resolved pageBgRes color tints only the root ConstraintLayout.
        if ((dirtyFlags & 0xa10L) != 0) {
            // background tint needs API 21

            if(getBuildSdkInt()>= 21) {
                this.mboundView0.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(androidxDatabindingViewDataBindingSafeUnboxMStatesPageBgResGet));
            }
        }
        // The same text color goes to eleven text views. tvTitleSecond, tvTitleThird and
        // tvTitleFourth also get text under separate bits, so color and text can update
        // independently.
        if ((dirtyFlags & 0xa40L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setTextColor(this.mboundView13, androidxDatabindingViewDataBindingSafeUnboxMStatesTextColorGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setTextColor(this.mboundView17, androidxDatabindingViewDataBindingSafeUnboxMStatesTextColorGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setTextColor(this.mboundView21, androidxDatabindingViewDataBindingSafeUnboxMStatesTextColorGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setTextColor(this.mboundView25, androidxDatabindingViewDataBindingSafeUnboxMStatesTextColorGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setTextColor(this.mboundView29, androidxDatabindingViewDataBindingSafeUnboxMStatesTextColorGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setTextColor(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxMStatesTextColorGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setTextColor(this.mboundView33, androidxDatabindingViewDataBindingSafeUnboxMStatesTextColorGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setTextColor(this.mboundView37, androidxDatabindingViewDataBindingSafeUnboxMStatesTextColorGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setTextColor(this.tvTitleSecond, androidxDatabindingViewDataBindingSafeUnboxMStatesTextColorGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setTextColor(this.tvTitleThird, androidxDatabindingViewDataBindingSafeUnboxMStatesTextColorGet);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setTextColor(this.tvTitleFourth, androidxDatabindingViewDataBindingSafeUnboxMStatesTextColorGet);
        }
        // rowFirst's visibility follows showFlag; a missing flag counts as false.
        if ((dirtyFlags & 0xa04L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.rowFirst, androidxDatabindingViewDataBindingSafeUnboxMStatesShowFlagGet);
        }
        // The boxed iconAlpha goes to tvTitleFirst, which also received a click handler in the
        // 0xc00 block.
        if ((dirtyFlags & 0xa08L) != 0) {

            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setAlpha(this.tvTitleFirst, stateIconAlpha);
        }
        // voucherCount becomes the text of tvTitleSecond.
        if ((dirtyFlags & 0xb00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleSecond, stateVoucherCount);
        }
        // balance becomes the text of tvTitleThird.
        if ((dirtyFlags & 0xa80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleThird, stateBalance);
        }
        // couponBalance becomes the text of tvTitleFourth.
        if ((dirtyFlags & 0xa02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleFourth, stateCouponBalance);
        }
    }
    /**
     * A static holder that forwards clicks to whichever ClickProxy was last given to setValue.
     * setValue returns null for a null proxy, so the caller gets no listener instead of one with
     * nothing behind it.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public ClickProxy value;
        public OnClickListenerImpl setValue(ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to the proxy stored by the most recent setValue call.
            this.value.onClick(arg0);
        }
    }
}
