/*
 * Binds a layout's views to a WsVipStates object, a ClickProxy, a RecyclerView adapter and a
 * layout manager, pushing their values into text, visibility, selection and click handling. Each
 * setter, and each change callback from the sixteen observed State fields, ORs a bit into
 * dirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object's lock, then updates only the views whose masks overlap them. Bit 0x100000, set by
 * invalidateAll, is part of every view-updating mask, so the constructor's call to it forces one
 * full pass. State fields are re-registered by slot on each pass, and that is how onFieldChange
 * learns which state changed.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zennora.reader.wangshu.R;

/**
 * Keeps the views the parent binding does not expose and the dirty bits for everything bound; the
 * parent receives the other mapped views and stores the four bound variables read in
 * executeBindings.
 */
public class WsActivityVipNewBindingImpl extends WsActivityVipNewBinding {

    /**
     * There are no included layouts, so mapBindings resolves only views inside this layout.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views without binding expressions to slots 30 to 46 of the bindings array, after
     * the tagged slots 0 to 29, so mapBindings can place them as well.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers here must match the indices the second constructor reads; for example,
        // slot 35 is cast to ArcIndicatorView and slot 39 to Banner.
        sViewsWithIds.put(R.id.common_startus_bar, 30);
        sViewsWithIds.put(R.id.head_layer, 31);
        sViewsWithIds.put(R.id.cl_vp_container, 32);
        sViewsWithIds.put(R.id.tv_ws_avn_value_label, 33);
        sViewsWithIds.put(R.id.tv_ws_avn_liberty_label, 34);
        sViewsWithIds.put(R.id.arc_ws_avn, 35);
        sViewsWithIds.put(R.id.fl_vp2_container, 36);
        sViewsWithIds.put(R.id.vp2_ws_avn, 37);
        sViewsWithIds.put(R.id.rv_privileges, 38);
        sViewsWithIds.put(R.id.banner_ws_vip, 39);
        sViewsWithIds.put(R.id.tv_ws_avn_label1, 40);
        sViewsWithIds.put(R.id.ll_vip, 41);
        sViewsWithIds.put(R.id.choose_items_header, 42);
        sViewsWithIds.put(R.id.pay_area, 43);
        sViewsWithIds.put(R.id.ic_zhifubao, 44);
        sViewsWithIds.put(R.id.ic_wechat, 45);
        sViewsWithIds.put(R.id.terms_and_btn, 46);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    /**
     * firstFrame through fifthFrame are all shown or hidden together from states.showEmpty,
     * opposite to recyclerView.
     */
    @NonNull
    public final android.widget.FrameLayout firstFrame;
    @NonNull
    public final android.widget.FrameLayout secondFrame;
    @NonNull
    public final android.widget.FrameLayout thirdFrame;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.FrameLayout fourthFrame;
    @NonNull
    public final android.view.View separatorView;
    @NonNull
    public final android.widget.FrameLayout fifthFrame;
    /**
     * Shows the text of states.expireText.
     */
    @NonNull
    public final android.widget.TextView titleText2;
    /**
     * Visible only while states.loading is true, the reverse of animationView.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView labelText;
    /**
     * Shows the text of states.priceText.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView priceText2;
    /**
     * Shown only when states.avatarUrl is non-empty, opposite to backIcon.
     */
    @NonNull
    public final android.widget.ImageView avatarImage;

    // one bit per observed field and variable that still has to be bound
    public long dirtyFlags = -1L;

    /**
     * Builds a 47-slot bindings array from the inflated root, covering tagged slots 0 to 29 and
     * id-mapped slots 30 to 46, and hands it to the main constructor.
     */
    public WsActivityVipNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }

    public WsActivityVipNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 16 is the number of observable slots that updateRegistration and onFieldChange use, 0 to
        // 15; the remaining arguments give the parent its views by array slot, and each cast fails
        // if the layout holds a different view type at that slot.
        super(bindingComponent, root, 16
                , (com.zennora.reader.wangshu.view.ArcIndicatorView) bindings[35]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (com.youth.banner.Banner) bindings[39]
                , (android.widget.RelativeLayout) bindings[17]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[42]
                , (android.widget.RelativeLayout) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
                , (com.zennora.reader.jinshu.lib_common.view.CommonStatusBar) bindings[30]
                , (android.widget.FrameLayout) bindings[36]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[31]
                , (android.widget.ImageView) bindings[45]
                , (android.widget.ImageView) bindings[44]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[41]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[43]
                , (com.airbnb.lottie.LottieAnimationView) bindings[26]
                , (androidx.recyclerview.widget.RecyclerView) bindings[38]
                , (android.widget.RelativeLayout) bindings[46]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.TextView) bindings[21]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[40]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[34]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[33]
                , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[29]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[22]
                , (android.widget.RelativeLayout) bindings[24]
                , (androidx.viewpager2.widget.ViewPager2) bindings[37]
                , (android.widget.ImageView) bindings[3]
        );
        // Clears the tag each bound view carried so mapBindings could find it; the views stored in
        // this class are read from their slots and cleared the same way below.
        this.cardView.setTag(null);
        this.headerLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.benefitLayout.setTag(null);
        this.avatarIcon.setTag(null);
        this.payLayout.setTag(null);
        // Slot 0 is the root view of the layout itself.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstFrame = (android.widget.FrameLayout) bindings[12];
        this.firstFrame.setTag(null);
        this.secondFrame = (android.widget.FrameLayout) bindings[13];
        this.secondFrame.setTag(null);
        this.thirdFrame = (android.widget.FrameLayout) bindings[14];
        this.thirdFrame.setTag(null);
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[15];
        this.recyclerView.setTag(null);
        this.fourthFrame = (android.widget.FrameLayout) bindings[16];
        this.fourthFrame.setTag(null);
        this.separatorView = (android.view.View) bindings[18];
        this.separatorView.setTag(null);
        this.fifthFrame = (android.widget.FrameLayout) bindings[19];
        this.fifthFrame.setTag(null);
        this.titleText2 = (android.widget.TextView) bindings[23];
        this.titleText2.setTag(null);
        this.labelText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[25];
        this.labelText.setTag(null);
        this.priceText2 = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[27];
        this.priceText2.setTag(null);
        this.avatarImage = (android.widget.ImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.animationView.setTag(null);
        this.footerLayout.setTag(null);
        this.priceText.setTag(null);
        this.originalPriceText.setTag(null);
        this.discountText.setTag(null);
        this.agreementText.setTag(null);
        this.buttonText.setTag(null);
        this.nameText.setTag(null);
        this.dividerView.setTag(null);
        this.tipLayout.setTag(null);
        this.bottomBarLayout.setTag(null);
        this.backIcon.setTag(null);
        // setRootTag ties this binding to root, then invalidateAll marks everything dirty so the
        // first executeBindings fills every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any pending bits are replaced; nothing is lost, because
        // 0x100000 is in every mask that updates a view.
        synchronized (this) {
                dirtyFlags = 0x100000L;
        }
        // Schedules a pass instead of running it, so calls made right after construction are
        // folded into the same pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending; there are no included layouts whose pending work would
        // also need checking.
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
        // Each id here is the same one its setter passes to notifyPropertyChanged; a value of the
        // wrong type makes the cast throw ClassCastException.
        if (146 == variableId) {
            setStates((com.zennora.reader.wangshu.ui.WsVipActivity.WsVipStates) variable);
        }
        else if (66 == variableId) {
            setLayoutManager((androidx.recyclerview.widget.RecyclerView.LayoutManager) variable);
        }
        else if (25 == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (5 == variableId) {
            setAdapter((androidx.recyclerview.widget.RecyclerView.Adapter) variable);
        }
        else {
            // An unknown id leaves every field untouched and returns false, telling the caller the
            // variable is not part of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x10000 is in every mask that reads states, so the next pass re-reads and re-registers
     * all sixteen State fields from the new object; a null object unregisters them all, and their
     * values fall back to null or false.
     */
    public void setStates(@Nullable com.zennora.reader.wangshu.ui.WsVipActivity.WsVipStates States) {
        this.vipStates = States;
        synchronized(this) {
            dirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(146);
        // Only queues executeBindings, so several setter calls in a row end up in one pass.
        super.requestRebind();
    }
    /**
     * Bit 0x20000 reaches only the 0x120000 step, so a new layout manager touches recyclerView's
     * layout manager and nothing else.
     */
    public void setLayoutManager(@Nullable androidx.recyclerview.widget.RecyclerView.LayoutManager LayoutManager) {
        this.layoutManager = LayoutManager;
        synchronized(this) {
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    /**
     * Bit 0x40000 triggers the 0x140000 click-proxy step and, through mask 0x154000, also re-reads
     * states.loading, because bottomBarLayout's click binding takes both values.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            dirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Bit 0x80000 triggers only the 0x180000 step that hands the adapter to recyclerView.
     */
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings; for example,
        // slot 0 holds states.expireText, so its change goes to onChangeTitle and sets 0x1.
        // Returning true makes the base class schedule a rebind; an unknown slot returns false and
        // nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeTitle((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeSubtitle((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVisibleFlag((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeStatusFlag((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSwitchState((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeSelectedFlag((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeSpannableText((com.zennora.reader.jinshu.lib_common.state.State<android.text.SpannableStringBuilder>) object, fieldId);
            case 7 :
                return onChangeLinkFlag((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeAvatarUrl((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeHeadline((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeSummary((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 11 :
                return onChangePriceText((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeBannerFlag((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 13 :
                return onChangeLabelFlag((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 14 :
                return onChangeLoginFlag((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 15 :
                return onChangeDiscountFlag((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered to states.expireText. fieldId 0 means the State as a whole changed; any
     * other id is ignored and returns false, so no rebind is queued.
     */
    public final boolean onChangeTitle(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is states.benefitText; bit 0x2 reruns the block that feeds originalPriceText.
     */
    public final boolean onChangeSubtitle(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is states.wechatAvailable; bit 0x4 drives bottomLayout's visibility and, through mask
     * 0x110084, separatorView's as well.
     */
    public final boolean onChangeVisibleFlag(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is states.loginFlag; bit 0x8 updates only tipLayout's selected state.
     */
    public final boolean onChangeStatusFlag(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is states.showEmpty; bit 0x10 toggles the five frames and recyclerView.
     */
    public final boolean onChangeSwitchState(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is states.tipVisible; bit 0x20 updates priceText through
     * CommonBindingAdapter.setVisible.
     */
    public final boolean onChangeSelectedFlag(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 is states.tipText, a SpannableStringBuilder; bit 0x40 resets priceText's text.
     */
    public final boolean onChangeSpannableText(com.zennora.reader.jinshu.lib_common.state.State<android.text.SpannableStringBuilder> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 is states.alipayAvailable; bit 0x80 drives headerLayout's visibility and, with slot
     * 2, the separator.
     */
    public final boolean onChangeLinkFlag(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8 is states.avatarUrl; bit 0x100 reloads both avatar images and swaps avatarImage and
     * backIcon visibility.
     */
    public final boolean onChangeAvatarUrl(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 is states.privilegeCount; bit 0x200 feeds discountText.
     */
    public final boolean onChangeHeadline(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10 is states.growthScore; bit 0x400 feeds agreementText.
     */
    public final boolean onChangeSummary(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11 is states.priceText; bit 0x800 feeds priceText2.
     */
    public final boolean onChangePriceText(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 is states.account; bit 0x1000 feeds buttonText.
     */
    public final boolean onChangeBannerFlag(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 is states.termsAgreed; bit 0x2000 sets footerLayout's selected state.
     */
    public final boolean onChangeLabelFlag(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14 is states.loading; bit 0x4000 swaps labelText and animationView and rebuilds
     * bottomBarLayout's click binding.
     */
    public final boolean onChangeLoginFlag(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15 is states.wechatSelected; bit 0x8000 sets the opposite selected states of
     * headerLayout and bottomLayout.
     */
    public final boolean onChangeDiscountFlag(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> State, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits under the lock, so a setter or change callback running during
        // this pass marks bits for the next pass instead of having them wiped here; branch bits
        // added later go into the local copy only.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reads the four variables once, so the whole pass uses one set of values even if a setter
        // replaces a field meanwhile.
        com.zennora.reader.wangshu.ui.WsVipActivity.WsVipStates states = vipStates;
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = this.layoutManager;
        com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy = this.clickProxy;
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.adapter;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> statesExpireText = null;
        java.lang.String statesExpireTextValue = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> statesBenefitText = null;
        java.lang.String statesBenefitTextValue = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesWechatAvailable = null;
        java.lang.Boolean statesWechatAvailableValue = null;
        boolean statesWechatAvailableBoolean = false;
        int statesWechatAvailableViewVISIBLEGONE = 0;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> stateLoginFlag = null;
        boolean statesLoginFlagBoolean = false;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> stateShowEmptyState = null;
        boolean statesShowEmptyBoolean = false;
        boolean statesNotShowEmpty = false;
        int showEmptyVisibility = 0;
        int recyclerViewVisibility = 0;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> stateTipVisible = null;
        boolean stateTipVisibleBoolean = false;
        com.zennora.reader.jinshu.lib_common.state.State<android.text.SpannableStringBuilder> stateTipText = null;
        android.text.SpannableStringBuilder stateTipTextGet = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> stateAlipayAvailable = null;
        boolean statesAlipayAvailableBoolean = false;
        int statesAlipayAvailableViewVISIBLEGONE = 0;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> stateAvatarUrl = null;
        java.lang.String stateAvatarUrlGet = null;
        boolean statesAvatarUrlStrIsEmpty = false;
        int avatarImageVisibility = 0;
        int backIconVisibility = 0;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> statePrivilegeCount = null;
        java.lang.String statesPrivilegeCountValue = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> statesGrowthScore = null;
        java.lang.String statesGrowthScoreValue = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> priceText = null;
        java.lang.String statePriceTextGet = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> statesAccount = null;
        java.lang.String statesAccountValue = null;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesTermsAgreed = null;
        boolean statesTermsAgreedBoolean = false;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> statesLoading = null;
        boolean statesLoadingBoolean = false;
        int animationViewVisibility = 0;
        int labelVisibility = 0;
        com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> stateWechatSelected = null;
        boolean statesWechatSelectedBoolean = false;
        boolean statesWechatNotSelected = false;
        boolean statesAlipayAndWechatAvailable = false;
        int separatorVisibility = 0;

        // 0x15ffff is the union of every mask that reads states: all sixteen slot bits, the states
        // bit 0x10000, the click-proxy bit 0x40000 needed for states.loading, and 0x100000. A
        // change to only the adapter or the layout manager skips every State read.
        if ((dirtyFlags & 0x15ffffL) != 0) {
            // Mask 0x110001 is slot 0, states and invalidate; each block below follows the same
            // pattern with its own slot bit.
            if ((dirtyFlags & 0x110001L) != 0) {
                if (states != null) {
                    // read states.expireText
                    statesExpireText = states.expireText;
                }
                // Runs even when states is null, so a State observed before is unregistered and
                // stops reporting changes.
                updateRegistration(0, statesExpireText);
                if (statesExpireText != null) {
                    // read states.expireText.get()
                    statesExpireTextValue = statesExpireText.get();
                }
            }
            if ((dirtyFlags & 0x110002L) != 0) {
                if (states != null) {
                    // read states.benefitText
                    statesBenefitText = states.benefitText;
                }
                updateRegistration(1, statesBenefitText);
                if (statesBenefitText != null) {
                    // read states.benefitText.get()
                    statesBenefitTextValue = statesBenefitText.get();
                }
            }
            if ((dirtyFlags & 0x110004L) != 0) {
                if (states != null) {
                    // read states.wechatAvailable
                    statesWechatAvailable = states.wechatAvailable;
                }
                updateRegistration(2, statesWechatAvailable);
                if (statesWechatAvailable != null) {
                    // read states.wechatAvailable.get()
                    statesWechatAvailableValue = statesWechatAvailable.get();
                }
                // safeUnbox turns a null Boolean, coming from a null states or a null State value,
                // into false, so bottomLayout then defaults to GONE.
                statesWechatAvailableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(statesWechatAvailableValue);
                if ((dirtyFlags & 0x110004L) != 0) {
                    if (statesWechatAvailableBoolean) {
                        dirtyFlags |= 0x10000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                // VISIBLE when wechatAvailable is true, GONE otherwise; this value is applied only
                // under the same 0x110004 mask at the end.
                statesWechatAvailableViewVISIBLEGONE = ((statesWechatAvailableBoolean) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x110008L) != 0) {
                if (states != null) {
                    // read states.loginFlag
                    stateLoginFlag = states.loginFlag;
                }
                updateRegistration(3, stateLoginFlag);
                // A null states, State or value yields false, leaving tipLayout unselected.
                statesLoginFlagBoolean = androidx.databinding.ViewDataBinding.safeUnbox(stateLoginFlag != null ? stateLoginFlag.get() : null);
            }
            if ((dirtyFlags & 0x110010L) != 0) {
                if (states != null) {
                    // read states.showEmpty
                    stateShowEmptyState = states.showEmpty;
                }
                updateRegistration(4, stateShowEmptyState);
                // Worked case: showEmpty true gives showEmptyVisibility VISIBLE and
                // recyclerViewVisibility GONE; false or null gives the reverse, so the five frames
                // and the list are never shown at the same time.
                statesShowEmptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(stateShowEmptyState != null ? stateShowEmptyState.get() : null);
                if ((dirtyFlags & 0x110010L) != 0) {
                    if (statesShowEmptyBoolean) {
                        dirtyFlags |= 0x10000000000L;
                    }
                    else {
                        dirtyFlags |= 0x8000000000L;
                    }
                }
                statesNotShowEmpty = !statesShowEmptyBoolean;
                showEmptyVisibility = ((statesShowEmptyBoolean) ? (View.VISIBLE) : (View.GONE));
                if ((dirtyFlags & 0x110010L) != 0) {
                    if (statesNotShowEmpty) {
                        dirtyFlags |= 0x100000000L;
                    }
                    else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                recyclerViewVisibility = ((statesNotShowEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x110020L) != 0) {
                if (states != null) {
                    // read states.tipVisible
                    stateTipVisible = states.tipVisible;
                }
                updateRegistration(5, stateTipVisible);
                // Null at any level becomes false before it reaches
                // CommonBindingAdapter.setVisible.
                stateTipVisibleBoolean = androidx.databinding.ViewDataBinding.safeUnbox(stateTipVisible != null ? stateTipVisible.get() : null);
            }
            if ((dirtyFlags & 0x110040L) != 0) {
                if (states != null) {
                    // read states.tipText
                    stateTipText = states.tipText;
                }
                updateRegistration(6, stateTipText);
                if (stateTipText != null) {
                    // read states.tipText.get()
                    stateTipTextGet = stateTipText.get();
                }
            }
            // This mask holds slot 2 (0x4) as well as slot 7 (0x80), because the separator needs
            // alipayAvailable even when only wechatAvailable changed.
            if ((dirtyFlags & 0x110084L) != 0) {
                if (states != null) {
                    // read states.alipayAvailable
                    stateAlipayAvailable = states.alipayAvailable;
                }
                updateRegistration(7, stateAlipayAvailable);
                statesAlipayAvailableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(stateAlipayAvailable != null ? stateAlipayAvailable.get() : null);
                // 0x110080 narrows to slot 7 plus the two shared bits, since headerLayout's
                // visibility depends on alipayAvailable alone.
                if ((dirtyFlags & 0x110080L) != 0) {
                    if (statesAlipayAvailableBoolean) {
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                // Setting 0x1000000000 when alipayAvailable is true is what makes the step after
                // this block read wechatAvailable, even if its own block was skipped.
                if ((dirtyFlags & 0x110084L) != 0) {
                    if (statesAlipayAvailableBoolean) {
                        dirtyFlags |= 0x1000000000L;
                    }
                    else {
                        dirtyFlags |= 0x800000000L;
                    }
                }
                if ((dirtyFlags & 0x110080L) != 0) {
                    statesAlipayAvailableViewVISIBLEGONE = ((statesAlipayAvailableBoolean) ? (View.VISIBLE) : (View.GONE));
                }
            }
            if ((dirtyFlags & 0x110100L) != 0) {
                if (states != null) {
                    // read states.avatarUrl
                    stateAvatarUrl = states.avatarUrl;
                }
                updateRegistration(8, stateAvatarUrl);
                if (stateAvatarUrl != null) {
                    // read states.avatarUrl.get()
                    stateAvatarUrlGet = stateAvatarUrl.get();
                }
                // The result decides the pair of visibilities below: an empty URL shows backIcon
                // and hides avatarImage, and any other value does the reverse.
                statesAvatarUrlStrIsEmpty = com.zennora.reader.jinshu.lib_common.utils.StringUtils.isEmpty(stateAvatarUrlGet);
                if ((dirtyFlags & 0x110100L) != 0) {
                    if (statesAvatarUrlStrIsEmpty) {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x4000000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x2000000000L;
                    }
                }
                avatarImageVisibility = ((statesAvatarUrlStrIsEmpty) ? (View.GONE) : (View.VISIBLE));
                backIconVisibility = ((statesAvatarUrlStrIsEmpty) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x110200L) != 0) {
                if (states != null) {
                    // read states.privilegeCount
                    statePrivilegeCount = states.privilegeCount;
                }
                updateRegistration(9, statePrivilegeCount);
                if (statePrivilegeCount != null) {
                    // read states.privilegeCount.get()
                    statesPrivilegeCountValue = statePrivilegeCount.get();
                }
            }
            if ((dirtyFlags & 0x110400L) != 0) {
                if (states != null) {
                    // read states.growthScore
                    statesGrowthScore = states.growthScore;
                }
                updateRegistration(10, statesGrowthScore);
                if (statesGrowthScore != null) {
                    // read states.growthScore.get()
                    statesGrowthScoreValue = statesGrowthScore.get();
                }
            }
            if ((dirtyFlags & 0x110800L) != 0) {
                if (states != null) {
                    // read states.priceText
                    priceText = states.priceText;
                }
                updateRegistration(11, priceText);
                if (priceText != null) {
                    // read states.priceText.get()
                    statePriceTextGet = priceText.get();
                }
            }
            if ((dirtyFlags & 0x111000L) != 0) {
                if (states != null) {
                    // read states.account
                    statesAccount = states.account;
                }
                updateRegistration(12, statesAccount);
                if (statesAccount != null) {
                    // read states.account.get()
                    statesAccountValue = statesAccount.get();
                }
            }
            if ((dirtyFlags & 0x112000L) != 0) {
                if (states != null) {
                    // read states.termsAgreed
                    statesTermsAgreed = states.termsAgreed;
                }
                updateRegistration(13, statesTermsAgreed);
                statesTermsAgreedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(statesTermsAgreed != null ? statesTermsAgreed.get() : null);
            }
            // 0x154000 adds clickProxy's bit to slot 14, so bottomBarLayout's click binding, which
            // needs the loading value, is rebuilt when only the proxy changes; the visibility
            // values below use the narrower 0x114000.
            if ((dirtyFlags & 0x154000L) != 0) {
                if (states != null) {
                    // read states.loading
                    statesLoading = states.loading;
                }
                updateRegistration(14, statesLoading);
                statesLoadingBoolean = androidx.databinding.ViewDataBinding.safeUnbox(statesLoading != null ? statesLoading.get() : null);
                if ((dirtyFlags & 0x114000L) != 0) {
                    if (statesLoadingBoolean) {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x400000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x200000000L;
                    }
                }
                if ((dirtyFlags & 0x114000L) != 0) {
                    // Loading true gives animationView GONE and labelText VISIBLE; false or null
                    // gives the reverse.
                    animationViewVisibility = ((statesLoadingBoolean) ? (View.GONE) : (View.VISIBLE));
                    labelVisibility = ((statesLoadingBoolean) ? (View.VISIBLE) : (View.GONE));
                }
            }
            if ((dirtyFlags & 0x118000L) != 0) {
                if (states != null) {
                    // read states.wechatSelected
                    stateWechatSelected = states.wechatSelected;
                }
                updateRegistration(15, stateWechatSelected);
                statesWechatSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(stateWechatSelected != null ? stateWechatSelected.get() : null);
                // Always the negation of the line above, so headerLayout and bottomLayout get
                // opposite selected states; when wechatSelected is null, headerLayout is the one
                // selected.
                statesWechatNotSelected = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!statesWechatSelectedBoolean));
            }
        }

        // the separator needs states.wechatAvailable even when only states.alipayAvailable changed
        if ((dirtyFlags & 0x1000000000L) != 0) {
                // Worked case: only alipayAvailable changed, to true, so the incoming bits hold
                // 0x80. The wechatAvailable block at mask 0x110004 was skipped and its boolean is
                // still false. Without this re-read the separator would hide even while
                // wechatAvailable is true.
                if (states != null) {
                    // read states.wechatAvailable
                    statesWechatAvailable = states.wechatAvailable;
                }
                updateRegistration(2, statesWechatAvailable);
                if (statesWechatAvailable != null) {
                    // read states.wechatAvailable.get()
                    statesWechatAvailableValue = statesWechatAvailable.get();
                }
                statesWechatAvailableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(statesWechatAvailableValue);
            if((dirtyFlags & 0x110004L) != 0) {
                if(statesWechatAvailableBoolean) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        if ((dirtyFlags & 0x110084L) != 0) {
            // The separator shows only when both flags are true; when alipayAvailable is false the
            // ternary yields false without looking at wechatAvailable, which is why the re-read
            // above runs only when alipayAvailable is true.
            statesAlipayAndWechatAvailable = statesAlipayAvailableBoolean ? statesWechatAvailableBoolean : false;
            if ((dirtyFlags & 0x110084L) != 0) {
                if (statesAlipayAndWechatAvailable) {
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
            // Worked case: alipayAvailable true and wechatAvailable false give separatorVisibility
            // GONE, while headerLayout shows and bottomLayout hides.
            separatorVisibility = ((statesAlipayAndWechatAvailable) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x110100L) != 0) {
            // avatarIcon gets the URL on every avatar change whatever its emptiness; the same
            // mipmap resource is passed to both image calls.
            com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter.loadImage(this.avatarIcon, stateAvatarUrlGet, R.mipmap.common_mine_icon_unlogin_avatar, true);
            this.avatarImage.setVisibility(avatarImageVisibility);
            // avatarImage is loaded with the same URL, and its visibility was already set from the
            // emptiness test just above.
            com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter.loadResizedImage(this.avatarImage, stateAvatarUrlGet, 120, 120, R.mipmap.common_mine_icon_unlogin_avatar, 0, 1, 60, true);
            this.backIcon.setVisibility(backIconVisibility);
        }
        if ((dirtyFlags & 0x110010L) != 0) {
            // All five frames share showEmptyVisibility, while recyclerView gets the opposite
            // value computed alongside it.
            this.firstFrame.setVisibility(showEmptyVisibility);
            this.secondFrame.setVisibility(showEmptyVisibility);
            this.thirdFrame.setVisibility(showEmptyVisibility);
            this.recyclerView.setVisibility(recyclerViewVisibility);
            this.fourthFrame.setVisibility(showEmptyVisibility);
            this.fifthFrame.setVisibility(showEmptyVisibility);
        }
        if ((dirtyFlags & 0x140000L) != 0) {
            // The same proxy goes to nine views; bindClickProxy runs on each whenever the proxy or
            // invalidate bit is set, including with a null proxy.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.cardView, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.headerLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.bottomLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(benefitLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(payLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.footerLayout, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.nameText, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.dividerView, clickProxy);
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.bindClickProxy(this.buttonText, clickProxy);
        }
        if ((dirtyFlags & 0x180000L) != 0) {
            // Runs on the first pass through 0x100000 as well, so recyclerView gets whatever
            // adapter was set by then, possibly null.
            this.recyclerView.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x120000L) != 0) {
            // Like the adapter step, this runs only on a new layout manager or a full invalidate.
            this.recyclerView.setLayoutManager(layoutManager);
        }
        if ((dirtyFlags & 0x118000L) != 0) {
            // headerLayout is selected exactly when wechatSelected is false, and bottomLayout when
            // it is true.
            this.headerLayout.setSelected(statesWechatNotSelected);
            this.bottomLayout.setSelected(statesWechatSelectedBoolean);
        }
        if ((dirtyFlags & 0x110080L) != 0) {
            // Applies the VISIBLE or GONE value derived from alipayAvailable; a null states hides
            // headerLayout.
            this.headerLayout.setVisibility(statesAlipayAvailableViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x110004L) != 0) {
            // Applies the value derived from wechatAvailable; a null states hides bottomLayout.
            this.bottomLayout.setVisibility(statesWechatAvailableViewVISIBLEGONE);
        }
        if ((dirtyFlags & 0x110084L) != 0) {
            // Uses the combined flag from both payment-availability States, so it reruns whenever
            // either slot 2 or slot 7 changes.
            this.separatorView.setVisibility(separatorVisibility);
        }
        if ((dirtyFlags & 0x110001L) != 0) {
            // titleText2 shows states.expireText from slot 0; a null states or a null value passes
            // null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText2, statesExpireTextValue);
        }
        if ((dirtyFlags & 0x114000L) != 0) {
            // Both views switch together from one loading value, so exactly one of them is
            // visible.
            this.labelText.setVisibility(labelVisibility);
            this.animationView.setVisibility(animationViewVisibility);
        }
        if ((dirtyFlags & 0x110800L) != 0) {
            // priceText2 shows states.priceText from slot 11.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText2, statePriceTextGet);
        }
        if ((dirtyFlags & 0x112000L) != 0) {
            // footerLayout's selected state mirrors states.termsAgreed, with null treated as
            // false.
            this.footerLayout.setSelected(statesTermsAgreedBoolean);
        }
        if ((dirtyFlags & 0x110020L) != 0) {
            // priceText's visibility comes from states.tipVisible and its text from
            // states.tipText, each under its own slot bit, so either can change alone.
            com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter.setVisible(this.priceText, stateTipVisibleBoolean);
        }
        if ((dirtyFlags & 0x110040L) != 0) {
            // The spannable is passed as is, so any spans set on it reach priceText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, stateTipTextGet);
        }
        if ((dirtyFlags & 0x110002L) != 0) {
            // originalPriceText shows states.benefitText from slot 1.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originalPriceText, statesBenefitTextValue);
        }
        if ((dirtyFlags & 0x110200L) != 0) {
            // discountText shows states.privilegeCount from slot 9.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discountText, statesPrivilegeCountValue);
        }
        if ((dirtyFlags & 0x110400L) != 0) {
            // agreementText shows states.growthScore from slot 10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.agreementText, statesGrowthScoreValue);
        }
        if ((dirtyFlags & 0x111000L) != 0) {
            // buttonText shows states.account from slot 12, and it also received the click proxy
            // earlier in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonText, statesAccountValue);
        }
        if ((dirtyFlags & 0x110008L) != 0) {
            // tipLayout's selected state mirrors states.loginFlag.
            this.tipLayout.setSelected(statesLoginFlagBoolean);
        }
        if ((dirtyFlags & 0x154000L) != 0) {
            // The androidx adapter sets clickProxy as the listener and makes bottomBarLayout
            // clickable only while states.loading is true, so a change to either value reruns this
            // step.
            androidx.databinding.adapters.ViewBindingAdapter.setOnClick(this.bottomBarLayout, clickProxy, statesLoadingBoolean);
        }
    }
}
