/*
 * Binds the views of one inflated screen layout to three inputs: a MineFragmentStates holder of
 * observable State values, a ClickProxy and a Typeface. Setters and State change callbacks only
 * mark bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, re-reads only the State values whose bits are set, derives visibilities, selection and a
 * text colour, and writes the results to the matching views. mDirtyFlags is the one shared mutable
 * value, and every access to it is under synchronized(this). The constructor must map the views
 * first and then call invalidateAll, so the first pass covers every view.
 */
package com.zennora.reader.wangshu.databinding;

import android.graphics.Typeface;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.DecorationBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.bind.WSCommonBindingAdapter;
import com.zennora.reader.wangshu.ui.fragment.MineFragment;

/**
 * Layout of mDirtyFlags. Bits 0 to 25 (0x1L up to 0x2000000L) mark a change in the State
 * registered under the same local field id. 0x4000000L marks a new states holder, 0x8000000L a new
 * click proxy, 0x10000000L a new typeface and 0x20000000L a full invalidation. Most blocks test a
 * mask such as 0x24000001L: their own State bit plus the holder and invalidation bits. Replacing
 * the holder or invalidating therefore refreshes every State-driven block.
 */
public class WsFragmentMineBindingImpl extends WsFragmentMineBinding  {

    /**
     * There are no included sub-layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots in the bindings array so mapBindings can place those views. The
     * highest slot used here is 65, which is why the array is sized 66.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.fl_desc_container, 54);
        sViewsWithIds.put(R.id.iv_mine_arrow_right, 55);
        sViewsWithIds.put(R.id.ws_mine_follows, 56);
        sViewsWithIds.put(R.id.tv_coin_title, 57);
        sViewsWithIds.put(R.id.iv_coin_detail, 58);
        sViewsWithIds.put(R.id.ll_view_point, 59);
        sViewsWithIds.put(R.id.ll_voucher, 60);
        sViewsWithIds.put(R.id.ll_coin, 61);
        sViewsWithIds.put(R.id.activity_area, 62);
        sViewsWithIds.put(R.id.service_area, 63);
        sViewsWithIds.put(R.id.service_area_title, 64);
        sViewsWithIds.put(R.id.iv_msg, 65);
    }
    // pending change bits for the observed fields and variables; -1 forces a full rebind
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final ExcludeFontPaddingTextView nameText;
    @NonNull
    public final ImageView nameIcon;
    @NonNull
    public final ExcludeFontPaddingTextView levelText;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final ExcludeFontPaddingTextView vipText;
    @NonNull
    public final ImageView vipIcon;
    @NonNull
    public final ExcludeFontPaddingTextView followText;
    @NonNull
    public final ImageView followIcon;
    @NonNull
    public final ExcludeFontPaddingTextView fansText;
    @NonNull
    public final ImageView fansIcon;
    @NonNull
    public final ExcludeFontPaddingTextView coinText;
    @NonNull
    public final ImageView coinIcon;
    /**
     * Selected when vipStatus is 2 but visible only when vipStatus is 0. With status 2 it
     * therefore carries the selected state while hidden.
     */
    @NonNull
    public final FrameLayout selectedFrame;
    @NonNull
    public final ExcludeFontPaddingTextView descText;
    /**
     * Three writes reach this view under three separate masks. Its text comes from vipBadge, its
     * font from the typeface variable and its colour from vipStatus.
     */
    @NonNull
    public final ExcludeFontPaddingTextView bindingText;
    @NonNull
    public final ExcludeFontPaddingTextView subtitleText;
    @NonNull
    public final LinearLayout subtitleLayout;
    @NonNull
    public final ExcludeFontPaddingTextView loginText;
    @NonNull
    public final ExcludeFontPaddingTextView loginHint;
    @NonNull
    public final ImageView loginIcon;
    @NonNull
    public final ExcludeFontPaddingTextView tagText;
    @NonNull
    public final ImageView tagIcon;
    @NonNull
    public final ExcludeFontPaddingTextView countText;
    @NonNull
    public final ImageView countIcon;
    @NonNull
    public final ExcludeFontPaddingTextView voucherText;
    @NonNull
    public final ExcludeFontPaddingTextView voucherLabel;
    /**
     * Uses the icon-side visibility, so it is shown while loggedInVisible is false and hidden
     * while it is true.
     */
    @NonNull
    public final LinearLayout voucherLayout;

    /**
     * Inflation path: mapBindings walks root and fills a 66-slot array with the views it finds,
     * including those located by the ids in sViewsWithIds. It then delegates to the array
     * constructor.
     */
    public WsFragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers are fixed by the layout. Each cast below must match the view type stored at
     * that slot, or construction fails with a ClassCastException.
     */
    public WsFragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 26 is the number of observable slots, matching local field ids 0 to 25 in onFieldChange.
        // The views that follow are handed to the superclass in its parameter order.
        super(bindingComponent, root, 26
            , (android.widget.LinearLayout) bindings[62]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[60]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[63]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[64]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[57]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (android.widget.FrameLayout) bindings[50]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[51]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[8]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[4]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[5]
            );
        // Clears the tag on each bound view once mapping has located it. This is done for the
        // superclass fields and for the fields assigned below alike.
        this.headerLayout.setTag(null);
        this.cardLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.avatarDecorationImage.setTag(null);
        this.decorationIcon.setTag(null);
        this.onlineLayout.setTag(null);
        this.cardEntryLayout.setTag(null);
        // Slot 0 holds the layout's root scroll view.
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.nameText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[10];
        this.nameText.setTag(null);
        this.nameIcon = (android.widget.ImageView) bindings[11];
        this.nameIcon.setTag(null);
        this.levelText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[13];
        this.levelText.setTag(null);
        this.levelIcon = (android.widget.ImageView) bindings[14];
        this.levelIcon.setTag(null);
        this.vipText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[16];
        this.vipText.setTag(null);
        this.vipIcon = (android.widget.ImageView) bindings[17];
        this.vipIcon.setTag(null);
        this.followText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[20];
        this.followText.setTag(null);
        this.followIcon = (android.widget.ImageView) bindings[21];
        this.followIcon.setTag(null);
        this.fansText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[23];
        this.fansText.setTag(null);
        this.fansIcon = (android.widget.ImageView) bindings[24];
        this.fansIcon.setTag(null);
        this.coinText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[26];
        this.coinText.setTag(null);
        this.coinIcon = (android.widget.ImageView) bindings[27];
        this.coinIcon.setTag(null);
        this.selectedFrame = (android.widget.FrameLayout) bindings[29];
        this.selectedFrame.setTag(null);
        this.descText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[30];
        this.descText.setTag(null);
        this.bindingText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[31];
        this.bindingText.setTag(null);
        this.subtitleText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[32];
        this.subtitleText.setTag(null);
        this.subtitleLayout = (android.widget.LinearLayout) bindings[33];
        this.subtitleLayout.setTag(null);
        this.loginText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[34];
        this.loginText.setTag(null);
        this.loginHint = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[36];
        this.loginHint.setTag(null);
        this.loginIcon = (android.widget.ImageView) bindings[37];
        this.loginIcon.setTag(null);
        this.tagText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[38];
        this.tagText.setTag(null);
        this.tagIcon = (android.widget.ImageView) bindings[39];
        this.tagIcon.setTag(null);
        this.countText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[40];
        this.countText.setTag(null);
        this.countIcon = (android.widget.ImageView) bindings[41];
        this.countIcon.setTag(null);
        this.voucherText = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[44];
        this.voucherText.setTag(null);
        this.voucherLabel = (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[45];
        this.voucherLabel.setTag(null);
        this.voucherLayout = (android.widget.LinearLayout) bindings[7];
        this.voucherLayout.setTag(null);
        this.memberLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.markContainer.setTag(null);
        this.markText.setTag(null);
        this.vipLayout.setTag(null);
        this.nameLayout.setTag(null);
        this.levelLayout.setTag(null);
        this.coinLayout.setTag(null);
        this.followLayout.setTag(null);
        this.fansLayout.setTag(null);
        this.secondServiceLayout.setTag(null);
        this.firstServiceLayout.setTag(null);
        this.thirdServiceLayout.setTag(null);
        this.fifthServiceLayout.setTag(null);
        this.statsRowLayout.setTag(null);
        this.fourthServiceLayout.setTag(null);
        this.actionText.setTag(null);
        this.tagLabel.setTag(null);
        this.signatureText.setTag(null);
        // Registers this binding on the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // Replaces the starting flags with the invalidation bit and schedules the first pass. No
        // view shows a state value until that pass runs.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing. 0x20000000L on its own is enough, because every update mask in
     * executeBindings includes it, so any bits pending before are covered anyway.
     */
    @Override
    public void invalidateAll() {
        // Uses the same lock as every other mDirtyFlags access, including the State change
        // callbacks and the snapshot in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x20000000L;
        }
        // The bit is written before the rebind is requested, so the scheduled pass is sure to see
        // it.
        requestRebind();
    }

    /**
     * Any nonzero value counts as pending. executeBindings resets mDirtyFlags to 0 at its very
     * start, so this turns false as soon as a pass has taken the bits, even before its view writes
     * finish.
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
     * Routes a variable by id to its typed setter; each id is the same one that setter passes to
     * notifyPropertyChanged. A value of the wrong type for a known id fails the cast with a
     * ClassCastException. An unknown id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (146 == variableId) {
            setStates((com.zennora.reader.wangshu.ui.fragment.MineFragment.MineFragmentStates) variable);
        }
        else if (25 == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else if (139 == variableId) {
            setTypeface((android.graphics.Typeface) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replacing the holder sets 0x4000000L, which every State block in executeBindings includes.
     * All 26 State fields are then read again and re-registered from the new holder. Null is
     * accepted: every read then falls back to null text, false flags and 0 numbers, and each
     * slot's listener is removed.
     */
    public void setStates(@Nullable com.zennora.reader.wangshu.ui.fragment.MineFragment.MineFragmentStates States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        // Notifies observers of this binding under the variable's own id, then schedules the pass
        // that applies the new holder.
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    /**
     * Sets 0x8000000L, which only the bindClick block tests (mask 0x28000000L). A new proxy
     * therefore rebinds click handling without re-reading any State.
     */
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy) {
        this.mClickProxy = clickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Sets 0x10000000L. Only the setTextFont call on bindingText tests it (mask 0x30000000L), so
     * no other view is touched by a typeface change.
     */
    public void setTypeface(@Nullable android.graphics.Typeface typeface) {
        this.mTypeface = typeface;
        synchronized(this) {
            mDirtyFlags |= 0x10000000L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    /**
     * Called when a registered State reports a change. localFieldId is the slot that
     * executeBindings passed to updateRegistration, and slot n sets dirty bit 1L << n. For
     * example, slot 17 sets 0x20000L, which the avatar blocks test.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot to State field: 0 vipRemainText, 1 vipExpireText, 2 loggedInVisible, 3
        // recommendVipVisible, 4 recommendPriceText, 5 vipLevel, 6 followCount, 7 vipHidden, 8
        // nickname, 9 jinshuApp, 10 couponBalance, 11 messageDotVisible, 12 vipPriceText, 13
        // watchMinutes, 14 messageCount, 15 pointBalance, 16 commentLikedCount, 17 userDesc, 18
        // vipBadge, 19 followerCount, 20 listenMinutes, 21 recommendVipText, 22 welcomeTitle, 23
        // readMinutes, 24 vipStatus, 25 koiBalance. The handler names differ from these fields, so
        // go by the slot.
        switch (localFieldId) {
            case 0 :
                return onChangeStatesName((State<String>) object, fieldId);
            case 1 :
                return onChangeStatesTitle((State<String>) object, fieldId);
            case 2 :
                return onChangeStatesMessageFlag((State<Boolean>) object, fieldId);
            case 3 :
                return onChangeStatesOnlineFlag((State<Boolean>) object, fieldId);
            case 4 :
                return onChangeStatesSubtitle((State<String>) object, fieldId);
            case 5 :
                return onChangeStatesLevel((State<Integer>) object, fieldId);
            case 6 :
                return onChangeStatesVoucher((State<String>) object, fieldId);
            case 7 :
                return onChangeStatesVipFlag((State<Boolean>) object, fieldId);
            case 8 :
                return onChangeStatesSignature((State<String>) object, fieldId);
            case 9 :
                return onChangeStatesNewFlag((State<Boolean>) object, fieldId);
            case 10 :
                return onChangeStatesCount((State<String>) object, fieldId);
            case 11 :
                return onChangeStatesMarkFlag((State<Boolean>) object, fieldId);
            case 12 :
                return onChangeStatesDesc((State<String>) object, fieldId);
            case 13 :
                return onChangeStatesSubtitleCount((State<String>) object, fieldId);
            case 14 :
                return onChangeStatesLoginHint((State<String>) object, fieldId);
            case 15 :
                return onChangeStatesCountry((State<String>) object, fieldId);
            case 16 :
                return onChangeStatesHint((State<String>) object, fieldId);
            case 17 :
                return onChangeStatesAvatarUrl((State<String>) object, fieldId);
            case 18 :
                return onChangeStatesBinding((State<String>) object, fieldId);
            case 19 :
                return onChangeStatesRedDot((State<String>) object, fieldId);
            case 20 :
                return onChangeStatesProgress((State<String>) object, fieldId);
            case 21 :
                return onChangeStatesCoin((State<String>) object, fieldId);
            case 22 :
                return onChangeStatesTag((State<String>) object, fieldId);
            case 23 :
                return onChangeStatesFans((State<String>) object, fieldId);
            case 24 :
                return onChangeStatesTint((State<Integer>) object, fieldId);
            case 25 :
                return onChangeStatesBadge((State<String>) object, fieldId);
        }
        // A slot outside 0 to 25 returns false, so no rebind is requested.
        return false;
    }
    /**
     * Reacts only to fieldId 0, the id for a change of the whole value. Any other property id
     * returns false and schedules nothing. Returning true lets the caller request a rebind for bit
     * 0x1L.
     */
    public final boolean onChangeStatesName(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesTitle(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4L (loggedInVisible) rebinds the text and icon visibility pairs and the header.
     * Because it is part of mask 0x24000024L, it also rebinds the decoration and signature
     * visibilities.
     */
    public final boolean onChangeStatesMessageFlag(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesOnlineFlag(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesSubtitle(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20L (vipLevel) drives the avatar decorations, the member background and, together with
     * loggedInVisible, the decoration and signature visibilities.
     */
    public final boolean onChangeStatesLevel(State<Integer> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesVoucher(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesVipFlag(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesSignature(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesNewFlag(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesCount(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesMarkFlag(State<Boolean> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesDesc(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesSubtitleCount(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesLoginHint(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesCountry(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesHint(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20000L (userDesc) drives both the avatar's visibility and its image load, which share
     * one mask.
     */
    public final boolean onChangeStatesAvatarUrl(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesBinding(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesRedDot(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesProgress(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesCoin(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesTag(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesFans(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000000L (vipStatus). Its block in executeBindings also re-reads vipLevel, because
     * both are tested by mask 0x25000020L.
     */
    public final boolean onChangeStatesTint(State<Integer> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeStatesBadge(State<String> States, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        return false;
    }

    /**
     * The pass first takes the bits, then reads each State whose own bit, the holder bit or the
     * invalidation bit is set, then derives values, then writes only the views whose mask matches.
     * During the reads, the local dirtyFlags gains extra high bits that later steps test. The read
     * blocks must therefore stay ahead of the derivation and write blocks.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under one lock. A change that arrives while views are
            // being written sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The three variables are read once into locals, so every block in this pass works from
        // the same holder, proxy and typeface.
        MineFragment.MineFragmentStates states = mStates;
        ClickProxy clickProxy = mClickProxy;
        Typeface typeface = mTypeface;
        // Defaults apply when a State or its holder is null: null text, false flags, and 0 for
        // numbers and visibilities (0 is View.VISIBLE). When a block is skipped, the write using
        // its value sits under the same mask and is skipped too.
        String statesNameGet = null;
        String statesTitleGet = null;
        boolean messageFlag = false;
        int messageFlagTextVisibility = 0;
        int messageFlagIconVisibility = 0;
        int headerVisibility = 0;
        boolean onlineFlag = false;
        String statesSubtitleGet = null;
        State<Integer> statesLevel = null;
        Integer statesLevelGet = null;
        int level = 0;
        int tint = 0;
        boolean tintIsZero = false;
        boolean tintIsOne = false;
        boolean tintIsTwo = false;
        int tintZeroVisibility = 0;
        int tintOneVisibility = 0;
        int tintTwoVisibility = 0;
        String statesVoucherGet = null;
        boolean vipFlag = false;
        String statesSignatureGet = null;
        boolean newFlag = false;
        String statesCountGet = null;
        int markFlagVisibility = 0;
        String statesDescGet = null;
        String statesSubtitleCountGet = null;
        String statesLoginHintGet = null;
        String statesCountryGet = null;
        String statesHintGet = null;
        String statesAvatarUrlGet = null;
        int avatarVisibility = 0;
        String statesBindingGet = null;
        String statesRedDotGet = null;
        String statesProgressGet = null;
        String statesCoinGet = null;
        String statesTagGet = null;
        String statesFansGet = null;
        String statesBadgeGet = null;

        // Outer gate. 0x27ffffffL covers every State bit, the holder bit and the invalidation bit.
        // A pass triggered only by the click proxy or the typeface skips all State reads.
        if ((dirtyFlags & 0x27ffffffL) != 0) {
            // Each block follows the same steps. It picks the State from the holder, re-registers
            // it under its slot (a null State drops the listener), then reads the value if the
            // State exists.
            if ((dirtyFlags & 0x24000001L) != 0) {
                State<String> statesName = null;
                if (states != null) {
                    statesName = states.vipRemainText;
                }
                // Registration runs on every read, so a State object swapped inside the holder
                // gets its listener moved to the new object.
                updateRegistration(0, statesName);
                if (statesName != null) {
                    statesNameGet = statesName.get();
                }
            }
            if ((dirtyFlags & 0x24000002L) != 0) {
                State<String> statesTitle = null;
                if (states != null) {
                    statesTitle = states.vipExpireText;
                }
                updateRegistration(1, statesTitle);
                if (statesTitle != null) {
                    statesTitleGet = statesTitle.get();
                }
            }
            // The mask includes the vipLevel bit 0x20L. A level change alone therefore re-reads
            // loggedInVisible, because the level-based visibilities below depend on both values.
            if ((dirtyFlags & 0x24000024L) != 0) {
                State<Boolean> statesMessageFlag = null;
                if (states != null) {
                    statesMessageFlag = states.loggedInVisible;
                }
                updateRegistration(2, statesMessageFlag);
                // safeUnbox turns a missing State or a null value into false.
                messageFlag = ViewDataBinding.safeUnbox(statesMessageFlag != null ? statesMessageFlag.get() : null);
                // Which branch was taken is recorded in high bits of the local dirtyFlags only;
                // these bits are never written back to mDirtyFlags. Of the high bits set in this
                // pass, later code tests only 0x4000000000L (vipStatus not 0) and the pair
                // 0x80000000000L/0x80000000000000L (loggedInVisible true).
                if ((dirtyFlags & 0x24000004L) != 0) {
                    if (messageFlag) {
                        dirtyFlags = dirtyFlags | 0x2000000000L | 0x8000000000000L | 0x20000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x1000000000L | 0x4000000000000L | 0x10000000000000L;
                    }
                }
                // Setting both bits when true opens the vipLevel re-read in the level block
                // further down. When false, neither bit is set, so levelIsZero and levelPositive
                // stay false.
                if ((dirtyFlags & 0x24000024L) != 0) {
                    if (messageFlag) {
                        dirtyFlags = dirtyFlags | 0x80000000000L | 0x80000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000000000L | 0x40000000000000L;
                    }
                }
                // These visibilities depend only on loggedInVisible itself, so they are computed
                // under the narrower 0x24000004L mask, the same one that gates their writes.
                if ((dirtyFlags & 0x24000004L) != 0) {
                    // Worked case: true gives text VISIBLE, icon GONE and header VISIBLE. False
                    // gives text GONE, icon VISIBLE and header INVISIBLE; INVISIBLE keeps the
                    // header's space in the layout.
                    messageFlagTextVisibility = messageFlag ? View.VISIBLE : View.GONE;
                    messageFlagIconVisibility = messageFlag ? View.GONE : View.VISIBLE;
                    headerVisibility = messageFlag ? View.VISIBLE : View.INVISIBLE;
                }
            }
            // recommendVipVisible is passed on unchanged as a plain flag to bindFlag on
            // onlineLayout.
            if ((dirtyFlags & 0x24000008L) != 0) {
                State<Boolean> statesOnlineFlag = null;
                if (states != null) {
                    statesOnlineFlag = states.recommendVipVisible;
                }
                updateRegistration(3, statesOnlineFlag);
                onlineFlag = ViewDataBinding.safeUnbox(statesOnlineFlag != null ? statesOnlineFlag.get() : null);
            }
            if ((dirtyFlags & 0x24000010L) != 0) {
                State<String> statesSubtitle = null;
                if (states != null) {
                    statesSubtitle = states.recommendPriceText;
                }
                updateRegistration(4, statesSubtitle);
                if (statesSubtitle != null) {
                    statesSubtitleGet = statesSubtitle.get();
                }
            }
            // vipLevel and vipStatus share one block because memberLayout's background takes both.
            // A change in either re-reads and re-registers both, in slots 5 and 24. statesLevel
            // lives outside this block so the level re-read below can fall back to it.
            if ((dirtyFlags & 0x25000020L) != 0) {
                State<Integer> statesTint = null;
                if (states != null) {
                    statesLevel = states.vipLevel;
                    statesTint = states.vipStatus;
                }
                updateRegistration(5, statesLevel);
                updateRegistration(24, statesTint);
                if (statesLevel != null) {
                    statesLevelGet = statesLevel.get();
                }
                // A null status or level unboxes to 0, and a status of 0 selects the status-0
                // branch below.
                Integer statesTintGet = statesTint != null ? statesTint.get() : null;
                level = ViewDataBinding.safeUnbox(statesLevelGet);
                tint = ViewDataBinding.safeUnbox(statesTintGet);
                // The status comparisons run only when vipStatus, the holder or invalidation is
                // dirty, not on a level-only change. On a level-only change the status flags stay
                // false, but the status writes share this mask and are skipped as well.
                if ((dirtyFlags & 0x25000000L) != 0) {
                    tintIsOne = tint == 1;
                    tintIsZero = tint == 0;
                    tintIsTwo = tint == 2;
                    if ((dirtyFlags & 0x4000000000L) != 0) {
                        dirtyFlags |= tintIsOne ? 0x200000000L : 0x100000000L;
                    }
                    if ((dirtyFlags & 0x25000000L) != 0) {
                        dirtyFlags |= tintIsOne ? 0x200000000000000L : 0x100000000000000L;
                    }
                    if ((dirtyFlags & 0x25000000L) != 0) {
                        if (tintIsZero) {
                            dirtyFlags = dirtyFlags | 0x8000000000L | 0x20000000000L;
                        } else {
                            dirtyFlags = dirtyFlags | 0x4000000000L | 0x10000000000L;
                        }
                    }
                    if ((dirtyFlags & 0x25000000L) != 0) {
                        dirtyFlags |= tintIsTwo ? 0x800000000000L : 0x400000000000L;
                    }
                    // Worked case for vipStatus. 0 shows selectedFrame only. 1 shows subtitleText
                    // only. 2 shows subtitleLayout only and marks selectedFrame selected. Any
                    // other value hides all three.
                    tintOneVisibility = tintIsOne ? View.VISIBLE : View.GONE;
                    tintZeroVisibility = tintIsZero ? View.VISIBLE : View.GONE;
                    tintTwoVisibility = tintIsTwo ? View.VISIBLE : View.GONE;
                }
            }
            if ((dirtyFlags & 0x24000040L) != 0) {
                State<String> statesVoucher = null;
                if (states != null) {
                    statesVoucher = states.followCount;
                }
                updateRegistration(6, statesVoucher);
                if (statesVoucher != null) {
                    statesVoucherGet = statesVoucher.get();
                }
            }
            if ((dirtyFlags & 0x24000080L) != 0) {
                State<Boolean> statesVipFlag = null;
                if (states != null) {
                    statesVipFlag = states.vipHidden;
                }
                updateRegistration(7, statesVipFlag);
                vipFlag = ViewDataBinding.safeUnbox(statesVipFlag != null ? statesVipFlag.get() : null);
            }
            if ((dirtyFlags & 0x24000100L) != 0) {
                State<String> statesSignature = null;
                if (states != null) {
                    statesSignature = states.nickname;
                }
                updateRegistration(8, statesSignature);
                if (statesSignature != null) {
                    statesSignatureGet = statesSignature.get();
                }
            }
            if ((dirtyFlags & 0x24000200L) != 0) {
                State<Boolean> statesNewFlag = null;
                if (states != null) {
                    statesNewFlag = states.jinshuApp;
                }
                updateRegistration(9, statesNewFlag);
                newFlag = ViewDataBinding.safeUnbox(statesNewFlag != null ? statesNewFlag.get() : null);
            }
            if ((dirtyFlags & 0x24000400L) != 0) {
                State<String> statesCount = null;
                if (states != null) {
                    statesCount = states.couponBalance;
                }
                updateRegistration(10, statesCount);
                if (statesCount != null) {
                    statesCountGet = statesCount.get();
                }
            }
            if ((dirtyFlags & 0x24000800L) != 0) {
                State<Boolean> statesMarkFlag = null;
                if (states != null) {
                    statesMarkFlag = states.messageDotVisible;
                }
                updateRegistration(11, statesMarkFlag);
                // messageDotVisible sets markContainer to VISIBLE when true, and to GONE when
                // false or null.
                boolean markFlag = ViewDataBinding.safeUnbox(statesMarkFlag != null ? statesMarkFlag.get() : null);
                if ((dirtyFlags & 0x24000800L) != 0) {
                    dirtyFlags |= markFlag ? 0x2000000000000L : 0x1000000000000L;
                }
                markFlagVisibility = markFlag ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x24001000L) != 0) {
                State<String> statesDesc = null;
                if (states != null) {
                    statesDesc = states.vipPriceText;
                }
                updateRegistration(12, statesDesc);
                if (statesDesc != null) {
                    statesDescGet = statesDesc.get();
                }
            }
            if ((dirtyFlags & 0x24002000L) != 0) {
                State<String> statesSubtitleCount = null;
                if (states != null) {
                    statesSubtitleCount = states.watchMinutes;
                }
                updateRegistration(13, statesSubtitleCount);
                if (statesSubtitleCount != null) {
                    statesSubtitleCountGet = statesSubtitleCount.get();
                }
            }
            if ((dirtyFlags & 0x24004000L) != 0) {
                State<String> statesLoginHint = null;
                if (states != null) {
                    statesLoginHint = states.messageCount;
                }
                updateRegistration(14, statesLoginHint);
                if (statesLoginHint != null) {
                    statesLoginHintGet = statesLoginHint.get();
                }
            }
            if ((dirtyFlags & 0x24008000L) != 0) {
                State<String> statesCountry = null;
                if (states != null) {
                    statesCountry = states.pointBalance;
                }
                updateRegistration(15, statesCountry);
                if (statesCountry != null) {
                    statesCountryGet = statesCountry.get();
                }
            }
            if ((dirtyFlags & 0x24010000L) != 0) {
                State<String> statesHint = null;
                if (states != null) {
                    statesHint = states.commentLikedCount;
                }
                updateRegistration(16, statesHint);
                if (statesHint != null) {
                    statesHintGet = statesHint.get();
                }
            }
            if ((dirtyFlags & 0x24020000L) != 0) {
                State<String> statesAvatarUrl = null;
                if (states != null) {
                    statesAvatarUrl = states.userDesc;
                }
                updateRegistration(17, statesAvatarUrl);
                if (statesAvatarUrl != null) {
                    statesAvatarUrlGet = statesAvatarUrl.get();
                }
                // userDesc's value is the avatar image source. StringUtils.isEmpty on that value
                // decides whether the avatar view is shown at all.
                boolean avatarUrlEmpty = StringUtils.isEmpty(statesAvatarUrlGet);
                if ((dirtyFlags & 0x24020000L) != 0) {
                    dirtyFlags |= avatarUrlEmpty ? 0x200000000000L : 0x100000000000L;
                }
                avatarVisibility = avatarUrlEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x24040000L) != 0) {
                State<String> statesBinding = null;
                if (states != null) {
                    statesBinding = states.vipBadge;
                }
                updateRegistration(18, statesBinding);
                if (statesBinding != null) {
                    statesBindingGet = statesBinding.get();
                }
            }
            if ((dirtyFlags & 0x24080000L) != 0) {
                State<String> statesRedDot = null;
                if (states != null) {
                    statesRedDot = states.followerCount;
                }
                updateRegistration(19, statesRedDot);
                if (statesRedDot != null) {
                    statesRedDotGet = statesRedDot.get();
                }
            }
            if ((dirtyFlags & 0x24100000L) != 0) {
                State<String> statesProgress = null;
                if (states != null) {
                    statesProgress = states.listenMinutes;
                }
                updateRegistration(20, statesProgress);
                if (statesProgress != null) {
                    statesProgressGet = statesProgress.get();
                }
            }
            if ((dirtyFlags & 0x24200000L) != 0) {
                State<String> statesCoin = null;
                if (states != null) {
                    statesCoin = states.recommendVipText;
                }
                updateRegistration(21, statesCoin);
                if (statesCoin != null) {
                    statesCoinGet = statesCoin.get();
                }
            }
            if ((dirtyFlags & 0x24400000L) != 0) {
                State<String> statesTag = null;
                if (states != null) {
                    statesTag = states.welcomeTitle;
                }
                updateRegistration(22, statesTag);
                if (statesTag != null) {
                    statesTagGet = statesTag.get();
                }
            }
            if ((dirtyFlags & 0x24800000L) != 0) {
                State<String> statesFans = null;
                if (states != null) {
                    statesFans = states.readMinutes;
                }
                updateRegistration(23, statesFans);
                if (statesFans != null) {
                    statesFansGet = statesFans.get();
                }
            }
            if ((dirtyFlags & 0x26000000L) != 0) {
                State<String> statesBadge = null;
                if (states != null) {
                    statesBadge = states.koiBalance;
                }
                updateRegistration(25, statesBadge);
                if (statesBadge != null) {
                    statesBadgeGet = statesBadge.get();
                }
            }
        }
        // Both flags stay false unless loggedInVisible is true, since only that branch set the
        // bits tested here.
        boolean levelIsZero = false;
        boolean levelPositive = false;
        // 0x80080000000000L is the pair of bits set when loggedInVisible is true. vipLevel is
        // looked up again only in that case.
        if ((dirtyFlags & 0x80080000000000L) != 0) {
            State<Integer> statesLevelField;
            if (states != null) {
                statesLevelField = states.vipLevel;
            } else {
                // With no holder, statesLevel is null as well, so level ends as 0 through
                // safeUnbox.
                statesLevelField = statesLevel;
            }
            updateRegistration(5, statesLevelField);
            level = ViewDataBinding.safeUnbox(statesLevelField != null ? statesLevelField.get() : statesLevelGet);
            // Worked case with loggedInVisible true. vipLevel 3 gives levelPositive true and
            // levelIsZero false, and vipLevel 0 gives the reverse. A negative level leaves both
            // false, so both views end up GONE.
            levelPositive = (dirtyFlags & 0x80000000000000L) != 0 && level > 0;
            if ((dirtyFlags & 0x80000000000L) != 0) {
                levelIsZero = level == 0;
            }
        }
        // bindingText's colour is chosen from vipStatus. The nonzero-status bit 0x4000000000L
        // chooses color_9a623d for status 1 and color_ffffff for any other nonzero status. Status
        // 0 gets color_ffe4be in the block after this one.
        int bindingTextColor = 0;
        if ((dirtyFlags & 0x4000000000L) != 0) {
            if (tintIsOne) {
                bindingTextColor = ViewDataBinding.getColorFromResource(this.bindingText, R.color.color_9a623d);
            } else {
                bindingTextColor = ViewDataBinding.getColorFromResource(this.bindingText, R.color.color_ffffff);
            }
        }
        if ((dirtyFlags & 0x25000000L) != 0) {
            if (tintIsZero) {
                bindingTextColor = ViewDataBinding.getColorFromResource(this.bindingText, R.color.color_ffe4be);
            }
        } else {
            // When the status bits are clean the colour is left at 0, but the setTextColor call is
            // gated by the same mask and does not run.
            bindingTextColor = 0;
        }
        int signatureVisibility = 0;
        int decorationVisibility = 0;
        if ((dirtyFlags & 0x24000024L) != 0) {
            // both views only show while the message flag is set
            if (!messageFlag) {
                levelIsZero = false;
            }
            if (!messageFlag) {
                levelPositive = false;
            }
            if ((dirtyFlags & 0x24000024L) != 0) {
                dirtyFlags |= levelIsZero ? 0x80000000L : 0x40000000L;
            }
            if ((dirtyFlags & 0x24000024L) != 0) {
                dirtyFlags |= levelPositive ? 0x800000000L : 0x400000000L;
            }
            // Worked case: loggedInVisible true with vipLevel 0 shows signatureText and hides
            // decorationIcon. A positive level swaps the two, and loggedInVisible false hides
            // both.
            signatureVisibility = levelIsZero ? View.VISIBLE : View.GONE;
            decorationVisibility = levelPositive ? View.VISIBLE : View.GONE;
        }

        // Every clickable view gets the same proxy. Click handling is rebound when the proxy
        // changes or on invalidation; State changes alone never touch it.
        if ((dirtyFlags & 0x28000000L) != 0) {
            CommonBindingAdapter.bindClick(this.headerLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.cardLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.decorationIcon, clickProxy);
            CommonBindingAdapter.bindClick(this.onlineLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.cardEntryLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.memberLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.footerLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.markContainer, clickProxy);
            CommonBindingAdapter.bindClick(this.vipLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.nameLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.levelLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.coinLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.followLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.fansLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.secondServiceLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.firstServiceLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.thirdServiceLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.fifthServiceLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.fourthServiceLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.actionText, clickProxy);
            CommonBindingAdapter.bindClick(this.tagLabel, clickProxy);
        }
        // Each text view shows when loggedInVisible is true and its paired icon shows when it is
        // false. The header uses INVISIBLE rather than GONE when hidden.
        if ((dirtyFlags & 0x24000004L) != 0) {
            this.headerLayout.setVisibility(headerVisibility);
            this.nameText.setVisibility(messageFlagTextVisibility);
            this.nameIcon.setVisibility(messageFlagIconVisibility);
            this.levelText.setVisibility(messageFlagTextVisibility);
            this.levelIcon.setVisibility(messageFlagIconVisibility);
            this.vipText.setVisibility(messageFlagTextVisibility);
            this.vipIcon.setVisibility(messageFlagIconVisibility);
            this.followText.setVisibility(messageFlagTextVisibility);
            this.followIcon.setVisibility(messageFlagIconVisibility);
            this.fansText.setVisibility(messageFlagTextVisibility);
            this.fansIcon.setVisibility(messageFlagIconVisibility);
            this.coinText.setVisibility(messageFlagTextVisibility);
            this.coinIcon.setVisibility(messageFlagIconVisibility);
            this.loginHint.setVisibility(messageFlagTextVisibility);
            this.loginIcon.setVisibility(messageFlagIconVisibility);
            this.tagText.setVisibility(messageFlagTextVisibility);
            this.tagIcon.setVisibility(messageFlagIconVisibility);
            this.countText.setVisibility(messageFlagTextVisibility);
            this.countIcon.setVisibility(messageFlagIconVisibility);
            // voucherLayout takes the icon-side value, so it is visible only while loggedInVisible
            // is false.
            this.voucherLayout.setVisibility(messageFlagIconVisibility);
        }
        // Visibility and the image load share the userDesc mask, so both always reflect the same
        // value. loadImage receives that value together with fixed numeric arguments and a
        // placeholder mipmap.
        if ((dirtyFlags & 0x24020000L) != 0) {
            this.avatarImage.setVisibility(avatarVisibility);
            ImageBindingAdapter.loadImage(this.avatarImage, statesAvatarUrlGet, 120, 120,
                    R.mipmap.common_mine_icon_unlogin_avatar, 0, 1, 60, true);
        }
        // The decorations depend only on vipLevel. They refresh on a level change but not on a
        // status change, unlike the member background.
        if ((dirtyFlags & 0x24000020L) != 0) {
            DecorationBindingAdapter.bindDecoration(this.avatarDecorationImage, level, false);
            DecorationBindingAdapter.bindDecorationIcon(this.decorationIcon, level, false);
        }
        // These two visibilities refresh whenever loggedInVisible or vipLevel changes, matching
        // the mask under which they were derived.
        if ((dirtyFlags & 0x24000024L) != 0) {
            this.decorationIcon.setVisibility(decorationVisibility);
            this.signatureText.setVisibility(signatureVisibility);
        }
        // onlineLayout takes recommendVipVisible through bindFlag.
        if ((dirtyFlags & 0x24000008L) != 0) {
            CommonBindingAdapter.bindFlag(this.onlineLayout, onlineFlag);
        }
        // The text sources differ from the view names: nameText shows followCount, levelText
        // followerCount, vipText commentLikedCount, followText readMinutes, fansText watchMinutes
        // and coinText listenMinutes. Each write has its own slot mask, so a change refreshes only
        // one text.
        if ((dirtyFlags & 0x24000040L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, statesVoucherGet);
        }
        if ((dirtyFlags & 0x24080000L) != 0) {
            TextViewBindingAdapter.setText(this.levelText, statesRedDotGet);
        }
        if ((dirtyFlags & 0x24010000L) != 0) {
            TextViewBindingAdapter.setText(this.vipText, statesHintGet);
        }
        if ((dirtyFlags & 0x24800000L) != 0) {
            TextViewBindingAdapter.setText(this.followText, statesFansGet);
        }
        if ((dirtyFlags & 0x24002000L) != 0) {
            TextViewBindingAdapter.setText(this.fansText, statesSubtitleCountGet);
        }
        if ((dirtyFlags & 0x24100000L) != 0) {
            TextViewBindingAdapter.setText(this.coinText, statesProgressGet);
        }
        // These writes run on a vipStatus, holder or invalidation change, never on a level-only
        // change. That restriction is what keeps the false status flags computed on a level-only
        // pass from reaching the views.
        if ((dirtyFlags & 0x25000000L) != 0) {
            this.selectedFrame.setSelected(tintIsTwo);
            this.selectedFrame.setVisibility(tintZeroVisibility);
            this.bindingText.setTextColor(bindingTextColor);
            this.subtitleText.setVisibility(tintOneVisibility);
            this.subtitleLayout.setVisibility(tintTwoVisibility);
        }
        if ((dirtyFlags & 0x24001000L) != 0) {
            TextViewBindingAdapter.setText(this.descText, statesDescGet);
        }
        if ((dirtyFlags & 0x24040000L) != 0) {
            TextViewBindingAdapter.setText(this.bindingText, statesBindingGet);
        }
        // The typeface is applied to bindingText only, and only when the typeface or invalidation
        // bit is set.
        if ((dirtyFlags & 0x30000000L) != 0) {
            CommonBindingAdapter.setTextFont(this.bindingText, typeface);
        }
        // subtitleText shows vipExpireText and loginText shows vipRemainText; each is refreshed by
        // its own slot bit.
        if ((dirtyFlags & 0x24000002L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, statesTitleGet);
        }
        if ((dirtyFlags & 0x24000001L) != 0) {
            TextViewBindingAdapter.setText(this.loginText, statesNameGet);
        }
        // loginHint shows koiBalance, tagText pointBalance, countText couponBalance, voucherText
        // recommendVipText and voucherLabel recommendPriceText.
        if ((dirtyFlags & 0x26000000L) != 0) {
            TextViewBindingAdapter.setText(this.loginHint, statesBadgeGet);
        }
        if ((dirtyFlags & 0x24008000L) != 0) {
            TextViewBindingAdapter.setText(this.tagText, statesCountryGet);
        }
        if ((dirtyFlags & 0x24000400L) != 0) {
            TextViewBindingAdapter.setText(this.countText, statesCountGet);
        }
        if ((dirtyFlags & 0x24200000L) != 0) {
            TextViewBindingAdapter.setText(this.voucherText, statesCoinGet);
        }
        if ((dirtyFlags & 0x24000010L) != 0) {
            TextViewBindingAdapter.setText(this.voucherLabel, statesSubtitleGet);
        }
        // memberLayout takes vipHidden through bindFlag. In the next block it also receives a
        // background chosen from both vipStatus and vipLevel, which is refreshed when either of
        // them changes.
        if ((dirtyFlags & 0x24000080L) != 0) {
            CommonBindingAdapter.bindFlag(this.memberLayout, vipFlag);
        }
        if ((dirtyFlags & 0x25000020L) != 0) {
            WSCommonBindingAdapter.setMineBgVipBackground(this.memberLayout, tint, level);
        }
        // markContainer's visibility follows messageDotVisible alone.
        if ((dirtyFlags & 0x24000800L) != 0) {
            this.markContainer.setVisibility(markFlagVisibility);
        }
        // markText shows messageCount and is updated independently of markContainer's visibility.
        if ((dirtyFlags & 0x24004000L) != 0) {
            TextViewBindingAdapter.setText(this.markText, statesLoginHintGet);
        }
        // statsRowLayout takes jinshuApp through bindFlag.
        if ((dirtyFlags & 0x24000200L) != 0) {
            CommonBindingAdapter.bindFlag(this.statsRowLayout, newFlag);
        }
        // tagLabel shows welcomeTitle, and it is also one of the views that receives the click
        // proxy.
        if ((dirtyFlags & 0x24400000L) != 0) {
            TextViewBindingAdapter.setText(this.tagLabel, statesTagGet);
        }
        // signatureText shows nickname. Its visibility is set separately, from the loggedInVisible
        // and vipLevel pair.
        if ((dirtyFlags & 0x24000100L) != 0) {
            TextViewBindingAdapter.setText(this.signatureText, statesSignatureGet);
        }
    }
}
