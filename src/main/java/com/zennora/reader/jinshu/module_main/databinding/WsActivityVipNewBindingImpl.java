/*
 * Binds the VIP purchase screen's layout to a WsVipStates holder, a RecyclerView adapter and
 * layout manager, and a ClickProxy, and pushes their values into the views. Setters and
 * observed-field callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, and touches only the views whose bits
 * are set. Nine observable fields of the state holder are registered under local ids 0–8, and
 * onFieldChange maps each id to its own bit. Bit 0x2000 means a full refresh and is part of every
 * mask that guards a view update, so the first pass after construction writes every bound view.
 */
package com.zennora.reader.jinshu.module_main.databinding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.ui.WsVipActivity;

/**
 * The dirty bits used throughout are: observed fields 0x1–0x100 (local ids 0–8), vipStates 0x200,
 * adapter 0x400, layoutManager 0x800, clickProxy 0x1000 and full refresh 0x2000; higher bits only
 * mark branches inside one executeBindings pass.
 */
public class WsActivityVipNewBindingImpl extends WsActivityVipNewBinding  {

    /**
     * Null because this layout has no included sub-layouts that need their own bindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each layout id that is not bound by an expression to its slot in the bindings array, so
     * mapBindings can still place it; for example banner_ws_vip lands in slot 43, which the
     * constructor passes on as the Banner.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 19–50 hold id-only views, while slots 0–18 hold the root and the views written by
        // expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_ws_vip, 43);
        sViewsWithIds.put(R.id.common_startus_bar, 19);
        sViewsWithIds.put(R.id.head_layer, 20);
        sViewsWithIds.put(R.id.cl_vp_container, 21);
        sViewsWithIds.put(R.id.cv_avatar, 22);
        sViewsWithIds.put(R.id.iv_avatar, 23);
        sViewsWithIds.put(R.id.tv_un_vip, 24);
        sViewsWithIds.put(R.id.tv_user_name, 25);
        sViewsWithIds.put(R.id.tv_vip_status, 26);
        sViewsWithIds.put(R.id.view_vip_bg, 27);
        sViewsWithIds.put(R.id.view_icon_vip, 28);
        sViewsWithIds.put(R.id.view_vip_title, 29);
        sViewsWithIds.put(R.id.cl_vip_info, 30);
        sViewsWithIds.put(R.id.view_vip_info_bg_line, 31);
        sViewsWithIds.put(R.id.tv_vip_info_1, 32);
        sViewsWithIds.put(R.id.tv_vip_info_2, 33);
        sViewsWithIds.put(R.id.tv_vip_info_3, 34);
        sViewsWithIds.put(R.id.tv_not_vip_info, 35);
        sViewsWithIds.put(R.id.ll_vip_info, 36);
        sViewsWithIds.put(R.id.tv_vip_end_time, 37);
        sViewsWithIds.put(R.id.tv_vip_continue, 38);
        sViewsWithIds.put(R.id.tv_ws_avn_level_1, 39);
        sViewsWithIds.put(R.id.tv_ws_avn_level_2, 40);
        sViewsWithIds.put(R.id.tv_ws_avn_level_3, 41);
        sViewsWithIds.put(R.id.rv_privileges, 42);
        sViewsWithIds.put(R.id.tv_ws_avn_label1, 44);
        sViewsWithIds.put(R.id.ll_vip, 45);
        sViewsWithIds.put(R.id.choose_items_header, 46);
        sViewsWithIds.put(R.id.pay_area, 47);
        sViewsWithIds.put(R.id.ic_zhifubao, 48);
        sViewsWithIds.put(R.id.ic_wechat, 49);
        sViewsWithIds.put(R.id.terms_and_btn, 50);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout mboundView0;
    /**
     * The mboundViewN fields hold expression-bound views without an id, where N is the view's slot
     * in the bindings array.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView10;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView mboundView14;
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView mboundView16;
    @NonNull
    public final android.widget.FrameLayout mboundView3;
    @NonNull
    public final android.widget.FrameLayout mboundView4;
    @NonNull
    public final android.widget.FrameLayout mboundView5;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mboundView6;
    @NonNull
    public final android.widget.FrameLayout mboundView7;
    @NonNull
    public final android.view.View mboundView9;
    /**
     * A single cached listener that wraps clickProxy for llRenewManager; executeBindings creates
     * it once and reuses it on later passes.
     */
    public com.zennora.reader.jinshu.module_main.databinding.WsActivityVipNewBindingImpl.OnClickListenerImpl mClickProxyClickAndroidViewViewOnClickListener;

    /**
     * Builds the bindings array with 51 slots (indices 0–50) by walking the view tree under root,
     * then hands it to the array constructor.
     */
    public WsActivityVipNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 51, sIncludes, sViewsWithIds));
    }
    public WsActivityVipNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable fields this binding can observe, matching local ids
        // 0–8 in onFieldChange and updateRegistration.
        super(bindingComponent, root, 9
            , (com.youth.banner.Banner) bindings[43]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[46]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[47]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.RelativeLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[35]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[24]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[25]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[38]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[37]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[32]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[33]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[34]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[26]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[44]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[39]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[40]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[41]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[18]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[1]
            , (android.widget.RelativeLayout) bindings[13]
            );
        // Clears the tag each expression-bound view carried in the layout, since mapBindings has
        // already placed the view in bindings.
        this.chooseAlipay.setTag(null);
        this.chooseWechatPay.setTag(null);
        this.llRenewManager.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.FrameLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView14 = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.recyclerview.widget.RecyclerView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        this.payLoading.setTag(null);
        this.termsArea.setTag(null);
        this.tvContinuousTip.setTag(null);
        this.userTermJump.setTag(null);
        this.vipActivityBack.setTag(null);
        this.vipSubmit.setTag(null);
        // Links this binding to the root view, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written by setters and field callbacks and read by executeBindings, so
        // every access goes through this lock.
        synchronized(this) {
                // Assignment, not OR: pending bits are replaced by the full-refresh bit, which
                // every update mask includes, so nothing is lost.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the all-ones start value before the
            // constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for a variable id that this layout does not declare, so a caller can tell
        // the value was not taken; for example BR.clickProxy is accepted, and any id outside these
        // four returns false.
        boolean variableSet = true;
        if (BR.vipStates == variableId) {
            setVipStates((com.zennora.reader.jinshu.module_main.ui.WsVipActivity.WsVipStates) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else if (BR.layoutManager == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVipStates(@Nullable WsVipActivity.WsVipStates vipStates) {
        // Storing the new holder plus bit 0x200 makes the next pass re-read all nine of its
        // fields, since every field mask contains 0x200, and re-register observers on the new
        // holder's fields.
        this.mvipStates = vipStates;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.vipStates);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        // Bit 0x400 only drives the RecyclerView adapter update in executeBindings.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        // Bit 0x800 only drives the RecyclerView layout-manager update.
        this.mLayoutManager = LayoutManager;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.layoutManager);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        // Bit 0x1000 re-runs the click bindings and the vipSubmit binding, because those masks
        // (0x3000, 0x3280) contain it.
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration for that
        // field; a true result makes the base class request a rebind, and false leaves the binding
        // untouched.
        switch (localFieldId) {
            case 0 :
                return onContinuousTipChanged((State<SpannableStringBuilder>) object, fieldId);
            case 1 :
                return onHasAlipayChanged((State<Boolean>) object, fieldId);
            case 2 :
                return onHasWechatPayChanged((State<Boolean>) object, fieldId);
            case 3 :
                return onLoadingChanged((State<Boolean>) object, fieldId);
            case 4 :
                return onUrlClickedChanged((State<Boolean>) object, fieldId);
            case 5 :
                return onSelectedPriceChanged((State<String>) object, fieldId);
            case 6 :
                return onApplyCheckedChanged((State<Boolean>) object, fieldId);
            case 7 :
                return onPayClickableChanged((State<Boolean>) object, fieldId);
            case 8 :
                return onWechatChanged((State<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onContinuousTipChanged(State<SpannableStringBuilder> State, int fieldId) {
        // Only a change to the State's value property marks the view dirty; notifications for any
        // other property id return false and cause no rebind.
        if (fieldId == BR.value) {
                synchronized(this) {
                    // Bit 0x1 is local id 0; each handler below uses bit 1 << localFieldId, up to
                    // 0x100 for id 8.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onHasAlipayChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR.value) {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }
    public final boolean onHasWechatPayChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR.value) {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }
    public final boolean onLoadingChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR.value) {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
        }
        return false;
    }
    public final boolean onUrlClickedChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR.value) {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
        }
        return false;
    }
    public final boolean onSelectedPriceChanged(State<String> State, int fieldId) {
        if (fieldId == BR.value) {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
        }
        return false;
    }
    public final boolean onApplyCheckedChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR.value) {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
        }
        return false;
    }
    public final boolean onPayClickableChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR.value) {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
                }
                return true;
        }
        return false;
    }
    public final boolean onWechatChanged(State<Boolean> State, int fieldId) {
        if (fieldId == BR.value) {
                synchronized(this) {
                    mDirtyFlags |= 0x100L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking the bits and zeroing them in one locked step means a change that arrives
            // during this pass sets fresh bits and triggers another pass rather than being
            // dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Works on snapshots of the variables, so a setter running mid-pass cannot swap values
        // between reads.
        WsVipActivity.WsVipStates vipStates = mvipStates;
        RecyclerView.Adapter adapter = mAdapter;
        RecyclerView.LayoutManager layoutManager = mLayoutManager;
        ClickProxy clickProxy = mClickProxy;
        boolean isWechat;
        boolean hasWechatPay;
        boolean isUrlClicked;
        int payLoadingVisibility;
        SpannableStringBuilder continuousTip;
        int wechatPayVisibility;
        boolean isApplyChecked;
        boolean isPayClickable;
        int privilegesVisibility;
        Boolean hasWechatPayValue;
        boolean alipaySelected;
        boolean hasAlipay;
        int payTextVisibility;
        int contentVisibility;
        int alipayVisibility;
        ObservableField<Boolean> hasWechatPayField;
        String selectedPrice;

        // 0x33ff covers the nine field bits, vipStates, clickProxy and full refresh; when only the
        // adapter or layout manager changed, the else branch fills defaults, and none of the view
        // updates that read them run.
        if ((dirtyFlags & 0x33ffL) != 0) {
            // 0x2201 covers a full refresh, a new vipStates or a continuousTip value change.
            if ((dirtyFlags & 0x2201L) != 0) {
                ObservableField<SpannableStringBuilder> continuousTipField;
                if (vipStates != null) {
                    continuousTipField = vipStates.continuousTip;
                } else {
                    continuousTipField = null;
                }
                // Re-registering id 0 on every read follows a replaced holder: the old field's
                // observer is dropped and, with a null field, nothing is observed.
                updateRegistration(0, continuousTipField);
                if (continuousTipField != null) {
                    continuousTip = continuousTipField.get();
                } else {
                    continuousTip = null;
                }
            } else {
                continuousTip = null;
            }
            if ((dirtyFlags & 0x2206L) != 0) {
                ObservableField<Boolean> hasAlipayField;
                if (vipStates != null) {
                    hasAlipayField = vipStates.hasAlipay;
                } else {
                    hasAlipayField = null;
                }
                updateRegistration(1, hasAlipayField);
                // safeUnbox turns a null field or null value into false.
                hasAlipay = ViewDataBinding.safeUnbox(hasAlipayField != null ? hasAlipayField.get() : null);
                // The branch bits set here are written to the local copy of dirtyFlags only and
                // never go back to mDirtyFlags.
                if ((dirtyFlags & 0x2202L) != 0) {
                    dirtyFlags |= hasAlipay ? 0x20000L : 0x10000L;
                }
                if ((dirtyFlags & 0x2206L) != 0) {
                    if (hasAlipay) {
                        // Bit 0x2000000 tells the pass below to read hasWechatPay again for the
                        // combined Alipay-and-WeChat visibility.
                        dirtyFlags |= 0x2000000L;
                    } else {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                // Example: hasAlipay false gives 8 (View.GONE) for chooseAlipay, and true gives 0
                // (View.VISIBLE).
                if ((dirtyFlags & 0x2202L) != 0 && !hasAlipay) {
                    alipayVisibility = 8;
                } else {
                    alipayVisibility = 0;
                }
            } else {
                hasAlipay = false;
                alipayVisibility = 0;
            }
            long wechatPayDirty = dirtyFlags & 0x2204L;
            if (wechatPayDirty != 0) {
                if (vipStates != null) {
                    hasWechatPayField = vipStates.hasWechatPay;
                } else {
                    hasWechatPayField = null;
                }
                updateRegistration(2, hasWechatPayField);
                if (hasWechatPayField != null) {
                    hasWechatPayValue = hasWechatPayField.get();
                } else {
                    hasWechatPayValue = null;
                }
                // A null value unboxes to false, which hides chooseWechatPay below (8).
                hasWechatPay = ViewDataBinding.safeUnbox(hasWechatPayValue);
                if (wechatPayDirty != 0) {
                    if (hasWechatPay) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if (hasWechatPay) {
                    wechatPayVisibility = 0;
                } else {
                    wechatPayVisibility = 8;
                }
            } else {
                // These defaults matter later: with hasAlipay true but WeChat not dirty, the
                // re-read block starts from this null field.
                hasWechatPayField = null;
                hasWechatPayValue = null;
                wechatPayVisibility = 0;
                hasWechatPay = false;
            }
            long loadingDirty = dirtyFlags & 0x2208L;
            // 0x2208 covers a full refresh, a new vipStates or a showLoading change.
            if (loadingDirty != 0) {
                ObservableField<Boolean> showLoadingField;
                if (vipStates != null) {
                    showLoadingField = vipStates.showLoading;
                } else {
                    showLoadingField = null;
                }
                updateRegistration(3, showLoadingField);
                boolean showLoading = ViewDataBinding.safeUnbox(showLoadingField != null ? showLoadingField.get() : null);
                if (loadingDirty != 0) {
                    dirtyFlags |= showLoading ? 0x20000000L : 0x10000000L;
                }
                boolean notLoading = !showLoading;
                // While showLoading is true the content frames are visible (0) and the privileges
                // list is hidden (8); when it is false, they swap. For example, false gives
                // content 8 and privileges 0.
                if (showLoading) {
                    contentVisibility = 0;
                } else {
                    contentVisibility = 8;
                }
                if ((dirtyFlags & 0x2208L) != 0) {
                    dirtyFlags |= notLoading ? 0x8000L : 0x4000L;
                }
                if (!notLoading) {
                    privilegesVisibility = 8;
                } else {
                    privilegesVisibility = 0;
                }
            } else {
                // With loading not dirty these values are never written, since the update block
                // uses the same 0x2208 mask.
                contentVisibility = 0;
                privilegesVisibility = 0;
            }
            if ((dirtyFlags & 0x2210L) != 0) {
                ObservableField<Boolean> isUrlClickedField;
                if (vipStates != null) {
                    isUrlClickedField = vipStates.isUrlClicked;
                } else {
                    isUrlClickedField = null;
                }
                updateRegistration(4, isUrlClickedField);
                isUrlClicked = ViewDataBinding.safeUnbox(isUrlClickedField != null ? isUrlClickedField.get() : null);
            } else {
                isUrlClicked = false;
            }
            if ((dirtyFlags & 0x2220L) != 0) {
                ObservableField<String> selectedPriceField;
                if (vipStates != null) {
                    selectedPriceField = vipStates.selectedPrice;
                } else {
                    selectedPriceField = null;
                }
                // Registered under id 5 so a price change re-runs only this read and the
                // mboundView16 text update.
                updateRegistration(5, selectedPriceField);
                if (selectedPriceField != null) {
                    selectedPrice = selectedPriceField.get();
                } else {
                    selectedPrice = null;
                }
            } else {
                selectedPrice = null;
            }
            if ((dirtyFlags & 0x2240L) != 0) {
                ObservableField<Boolean> isApplyCheckedField;
                if (vipStates != null) {
                    isApplyCheckedField = vipStates.isApplyChecked;
                } else {
                    isApplyCheckedField = null;
                }
                updateRegistration(6, isApplyCheckedField);
                // Drives the selected state of termsArea; null reads as unchecked.
                isApplyChecked = ViewDataBinding.safeUnbox(isApplyCheckedField != null ? isApplyCheckedField.get() : null);
            } else {
                isApplyChecked = false;
            }
            // The 0x3280 mask includes the clickProxy bit because vipSubmit is bound with both the
            // proxy and this flag, so a proxy change must re-read the flag.
            if ((dirtyFlags & 0x3280L) != 0) {
                ObservableField<Boolean> isPayClickableField;
                if (vipStates != null) {
                    isPayClickableField = vipStates.isPayClickable;
                } else {
                    isPayClickableField = null;
                }
                updateRegistration(7, isPayClickableField);
                isPayClickable = ViewDataBinding.safeUnbox(isPayClickableField != null ? isPayClickableField.get() : null);
                if ((dirtyFlags & 0x2280L) != 0) {
                    if (isPayClickable) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x800000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x400000L;
                    }
                }
                // Example: isPayClickable true shows the price text (0) and hides payLoading (8);
                // false reverses both. A proxy-only change skips this, and the matching update
                // block uses the same 0x2280 mask, so the defaults below are not applied.
                if ((dirtyFlags & 0x2280L) != 0) {
                    payTextVisibility = isPayClickable ? 0 : 8;
                    payLoadingVisibility = isPayClickable ? 8 : 0;
                } else {
                    payTextVisibility = 0;
                    payLoadingVisibility = 0;
                }
            } else {
                isPayClickable = false;
                payTextVisibility = 0;
                payLoadingVisibility = 0;
            }
            if ((dirtyFlags & 0x2300L) != 0) {
                ObservableField<Boolean> isWechatField;
                if (vipStates != null) {
                    isWechatField = vipStates.isWechat;
                } else {
                    isWechatField = null;
                }
                updateRegistration(8, isWechatField);
                // A null isWechat unboxes to false, so alipaySelected becomes true and Alipay is
                // shown as the selected method.
                isWechat = ViewDataBinding.safeUnbox(isWechatField != null ? isWechatField.get() : null);
                alipaySelected = ViewDataBinding.safeUnbox(!isWechat);
            } else {
                isWechat = false;
                alipaySelected = false;
            }
        } else {
            // These defaults never reach a view, because every update mask below that reads them
            // shares a bit with 0x33ff.
            privilegesVisibility = 0;
            isWechat = false;
            payLoadingVisibility = 0;
            wechatPayVisibility = 0;
            payTextVisibility = 0;
            alipayVisibility = 0;
            selectedPrice = null;
            alipaySelected = false;
            hasAlipay = false;
            contentVisibility = 0;
            hasWechatPayField = null;
            isPayClickable = false;
            isUrlClicked = false;
            continuousTip = null;
            hasWechatPayValue = null;
            isApplyChecked = false;
            hasWechatPay = false;
        }
        OnClickListenerImpl clickListener;
        // The wrapper is needed only when the proxy or the full-refresh bit changed, and only for
        // a non-null proxy; otherwise llRenewManager gets a null listener.
        if ((dirtyFlags & 0x3280L) != 0 && (dirtyFlags & 0x3000L) != 0 && clickProxy != null) {
            OnClickListenerImpl listener = this.mClickProxyClickAndroidViewViewOnClickListener;
            if (listener == null) {
                listener = new OnClickListenerImpl();
                this.mClickProxyClickAndroidViewViewOnClickListener = listener;
            }
            // setValue returns the cached wrapper itself, since clickProxy is non-null here.
            clickListener = listener.setValue(clickProxy);
        } else {
            clickListener = null;
        }
        // with alipay available, the wechat pay state is read again for the combined visibility
        if ((dirtyFlags & 0x2000000L) != 0) {
            if (vipStates != null) {
                hasWechatPayField = vipStates.hasWechatPay;
            }
            // When only hasAlipay changed, the WeChat block above was skipped and hasWechatPay
            // still holds the default false, so the field is fetched and registered again here.
            updateRegistration(2, hasWechatPayField);
            // Falls back to the value read earlier when the holder gives no field, and a null
            // value still unboxes to false.
            hasWechatPay = ViewDataBinding.safeUnbox(hasWechatPayField != null ? hasWechatPayField.get() : hasWechatPayValue);
            if ((dirtyFlags & 0x2204L) != 0) {
                dirtyFlags |= hasWechatPay ? 0x8000000L : 0x4000000L;
            }
        }
        long bothPayDirty = dirtyFlags & 0x2206L;
        int bothPayVisibility;
        // mboundView9 is visible only when both methods are offered. Example: hasAlipay true and
        // hasWechatPay true give 0. hasAlipay false forces hasWechatPay to false in this local,
        // which gives 8.
        if (bothPayDirty != 0) {
            if (!hasAlipay) {
                hasWechatPay = false;
            }
            if (bothPayDirty != 0) {
                dirtyFlags |= hasWechatPay ? 0x200000L : 0x100000L;
            }
            bothPayVisibility = hasWechatPay ? 0 : 8;
        } else {
            bothPayVisibility = 0;
        }
        // Five views get the proxy directly; llRenewManager gets the wrapping listener, which is
        // null when the proxy is null.
        if ((dirtyFlags & 0x3000L) != 0) {
            CommonBindingAdapter.bindClickListener(this.chooseAlipay, clickProxy);
            CommonBindingAdapter.bindClickListener(this.chooseWechatPay, clickProxy);
            CommonBindingAdapter.bindClickListener(this.llRenewManager, clickListener);
            CommonBindingAdapter.bindClickListener(this.termsArea, clickProxy);
            CommonBindingAdapter.bindClickListener(this.userTermJump, clickProxy);
            CommonBindingAdapter.bindClickListener(this.vipActivityBack, clickProxy);
        }
        // The two choices are always opposite: exactly one of chooseAlipay and chooseWechatPay is
        // selected after this update.
        if ((dirtyFlags & 0x2300L) != 0) {
            this.chooseAlipay.setSelected(alipaySelected);
            this.chooseWechatPay.setSelected(isWechat);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            this.chooseAlipay.setVisibility(alipayVisibility);
        }
        if ((dirtyFlags & 0x2204L) != 0) {
            this.chooseWechatPay.setVisibility(wechatPayVisibility);
        }
        // The five frames follow showLoading; the RecyclerView in slot 6 follows its inverse.
        if ((dirtyFlags & 0x2208L) != 0) {
            this.mboundView10.setVisibility(contentVisibility);
            this.mboundView3.setVisibility(contentVisibility);
            this.mboundView4.setVisibility(contentVisibility);
            this.mboundView5.setVisibility(contentVisibility);
            this.mboundView6.setVisibility(privilegesVisibility);
            this.mboundView7.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x2280L) != 0) {
            this.mboundView14.setVisibility(payTextVisibility);
            this.payLoading.setVisibility(payLoadingVisibility);
        }
        if ((dirtyFlags & 0x2220L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView16, selectedPrice);
        }
        if ((dirtyFlags & 0x2400L) != 0) {
            // Runs only for a full refresh or a new adapter, so changes to the state fields never
            // reset the list.
            this.mboundView6.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x2800L) != 0) {
            this.mboundView6.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x2206L) != 0) {
            this.mboundView9.setVisibility(bothPayVisibility);
        }
        if ((dirtyFlags & 0x2240L) != 0) {
            this.termsArea.setSelected(isApplyChecked);
        }
        if ((dirtyFlags & 0x2201L) != 0) {
            TextViewBindingAdapter.setText(this.tvContinuousTip, continuousTip);
        }
        if ((dirtyFlags & 0x2210L) != 0) {
            CommonBindingAdapter.setUrlClicked(this.tvContinuousTip, isUrlClicked);
        }
        if ((dirtyFlags & 0x3280L) != 0) {
            // Attaches the proxy to vipSubmit and sets its clickable state from isPayClickable, so
            // the pay button stops taking taps while payment is not clickable.
            ViewBindingAdapter.setOnClick(this.vipSubmit, clickProxy, isPayClickable);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The proxy this wrapper forwards clicks to; it is replaced on each executeBindings pass
         * that rebuilds the click bindings.
         */
        public com.zennora.reader.jinshu.lib_common.bind.ClickProxy value;
        /**
         * Returning null for a null proxy lets the caller pass the result straight to a view,
         * clearing its listener instead of attaching a wrapper with nothing to call.
         */
        public OnClickListenerImpl setValue(com.zennora.reader.jinshu.lib_common.bind.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The wrapper is only attached after setValue returned it, which happens only with a
            // non-null proxy.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
