/*
 * Binds a personal-profile header layout to a fragment state object and a click proxy, keeping its
 * mapped views in step with fifteen observable fields. Setters and field-change callbacks only OR
 * bits into mDirtyFlags and ask for a rebind. executeBindings then takes a snapshot of those bits
 * and reads only the fields whose bit, the state bit or the full-invalidate bit is set. From those
 * it derives colors, drawables, texts and visibility and pushes them to the views. Each observable
 * sits in a numbered listener slot whose number is also its dirty-bit position, so one field
 * change repaints only the views that field feeds. Apart from its initializer, every write to
 * mDirtyFlags is made under the instance lock.
 */
package com.zennora.reader.wangshu.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.DecorationBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.utils.DecoratorHelper;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.fragment.MinePersonalCenterFragment;

/**
 * The view references prefixed a to g, plus tvIntro, tvEdit and tvFollow, are not declared here
 * but are handed to the super constructor; the mboundView fields hold the remaining views that
 * only this class updates.
 */
public class MinePersonalUserLayoutBindingImpl extends MinePersonalUserLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the resource ids of the like and read-time rows to slots 23 and 24 of the bindings
     * array, so mapBindings can find them by id and the super constructor receives them as
     * bindings[23] and bindings[24]; this class never updates them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_like, 23);
        sViewsWithIds.put(R.id.ll_read_time, 24);
    }
    /**
     * Bits 0 to 14 mark the observable slots of the same number, bit 15 (0x8000) a new state
     * object, bit 17 (0x20000) a new click proxy and bit 18 (0x40000) a full invalidation;
     * executeBindings ORs further higher bits into its local copy only. The -1 start value is
     * replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each of these fields takes the bindings slot named in it; slot 13 is absent because it goes
     * to the parent as a LinearLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.ImageView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView11;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.ImageView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView15;
    @NonNull
    public final android.widget.TextView mboundView16;
    @NonNull
    public final android.widget.ImageView mboundView17;
    @NonNull
    public final android.widget.TextView mboundView18;
    @NonNull
    public final android.widget.TextView mboundView19;
    @NonNull
    public final android.widget.ImageView mboundView20;
    @NonNull
    public final android.widget.TextView mboundView21;
    @NonNull
    public final android.widget.TextView mboundView22;

    /**
     * Inflation entry point: mapBindings walks the root view and fills a 25-slot array, covering
     * the views located by tag and the two located by id, which the second constructor then
     * unpacks.
     */
    public MinePersonalUserLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * The 15 passed to super is the number of observable listener slots, matching localFieldId 0
     * to 14 in onFieldChange; the casts that follow must line up with the slot each view was
     * placed in, or construction fails with ClassCastException.
     */
    public MinePersonalUserLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 15
            , (android.widget.ImageView) bindings[2]
            , (com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tag of every view once mapBindings has located it, so the tags no longer hold
        // lookup markers.
        this.aIvBgCover.setTag(null);
        this.bIvAvatar.setTag(null);
        this.cIvGender.setTag(null);
        this.dIvNickName.setTag(null);
        this.eIvVip.setTag(null);
        this.fIvVipAccount.setTag(null);
        this.gIvVipAccountBottom.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.ImageView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.TextView) bindings[22];
        this.mboundView22.setTag(null);
        this.tvIntro.setTag(null);
        this.tvEdit.setTag(null);
        this.tvFollow.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the views get state-derived
        // values even if no setter is called before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40000 is part of every mask tested in
                // executeBindings, so this single bit forces every read and every view update, and
                // any pending bits it overwrites are covered by it.
                mDirtyFlags = 0x40000L;
        }
        // requestRebind schedules executeBindings instead of running it at once, so several
        // invalidations in a row are handled in one pass.
        requestRebind();
    }

    /**
     * Any nonzero bit means executeBindings still has work; the read is under the same lock as the
     * writers.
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
     * Routes a generic set by id to the typed setter and returns false for an id this layout does
     * not use, so the caller can tell the value was not applied. Ids 146 and 25 are the same ones
     * that setPersonalState and setClickProxy pass to notifyPropertyChanged. A value of the wrong
     * type throws ClassCastException at the cast; null passes through to the setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (146 == variableId) {
            setPersonalState((com.zennora.reader.wangshu.ui.fragment.MinePersonalCenterFragment.PersonalCenterFragmentState) variable);
        }
        else if (37 == variableId) {
            setDecorator((com.zennora.reader.jinshu.lib_common.utils.DecoratorHelper) variable);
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
     * Only stores the helper: it sets no dirty bit and requests no rebind, so calling it alone
     * repaints no view.
     */
    public void setDecorator(@Nullable com.zennora.reader.jinshu.lib_common.utils.DecoratorHelper Decorator) {
        this.mDecorator = Decorator;
    }
    @Override
    public void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x20000 is tested only by the click mask 0x60000, so a new proxy rebinds the
            // four click targets without touching any other view.
            mDirtyFlags |= 0x20000L;
        }
        // The dirty bit must be set before requestRebind so the scheduled pass sees it;
        // notifyPropertyChanged first tells observers of this binding that variable 25 changed.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setPersonalState(@Nullable com.zennora.reader.wangshu.ui.fragment.MinePersonalCenterFragment.PersonalCenterFragmentState PersonalState) {
        this.mPersonalState = PersonalState;
        synchronized(this) {
            // Bit 0x8000 is in every data mask from 0x48001 to 0x4c000, so a new state object
            // re-registers all fifteen fields and refreshes every data-driven view, but not the
            // click targets.
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration fires. localFieldId is the
     * slot number given there, and the slot, not the handler name, fixes the field: 0 fansCount, 1
     * avatar, 2 likeCount, 3 vipLevel, 4 vip, 5 city, 6 hasGender, 7 followed, 8 followCount, 9
     * gender, 10 nickName, 11 isSelf, 12 isPrivate, 13 coverUrl, 14 readDuration. Returning true
     * makes the framework request a rebind; an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPrimaryTextChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 1 :
                return onSecondaryTextChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 2 :
                return onTertiaryTextChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 3 :
                return onSexChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 4 :
                return onVipChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onLabelTextChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 6 :
                return onFollowToggleChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onBoolSevenChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onDescTextChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 9 :
                return onLevelChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer>) object, fieldId);
            case 10 :
                return onNicknameChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 11 :
                return onReverseBoolChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 12 :
                return onPrivacyChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onTitleChanged((com.zennora.reader.jinshu.lib_common.state.State<java.lang.String>) object, fieldId);
            case 14 :
                return onSpannableChanged((com.zennora.reader.jinshu.lib_common.state.State<android.text.Spannable>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below sets the dirty bit 1 shifted left by its slot, only when fieldId is 0,
     * the all-properties id that an ObservableField reports on set; any other property id is
     * ignored and returns false. Slot 0 is fansCount: bit 0x1 reaches only the 0x48001 block,
     * which sets the text of mboundView15.
     */
    public final boolean onPrimaryTextChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> PersonalState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, avatar: bit 0x2 matches only mask 0x48002, so the next pass reloads the avatar image
     * and nothing else.
     */
    public final boolean onSecondaryTextChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> PersonalState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, likeCount: bit 0x4 reaches only the 0x48004 block, which sets the text of
     * mboundView18.
     */
    public final boolean onTertiaryTextChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> PersonalState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 is vipLevel: bit 0x8 reruns both decoration adapters, on aIvBgCover and on eIvVip.
     */
    public final boolean onSexChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> PersonalState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, vip: bit 0x10 only toggles the visibility of eIvVip.
     */
    public final boolean onVipChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> PersonalState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, city: bit 0x20 refreshes both the text and the visibility of tvIntro.
     */
    public final boolean onLabelTextChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> PersonalState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, hasGender: bit 0x40 only toggles cIvGender visibility, apart from the gender icon,
     * which uses bit 0x200.
     */
    public final boolean onFollowToggleChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> PersonalState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, followed: bit 0x80 rebuilds the background, text and color of tvFollow together.
     */
    public final boolean onBoolSevenChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> PersonalState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, followCount: bit 0x100 updates the text of mboundView11.
     */
    public final boolean onDescTextChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> PersonalState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, gender: bit 0x200 swaps the image of cIvGender.
     */
    public final boolean onLevelChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Integer> PersonalState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, isSelf, listed before slot 10 but still at bit 1 shifted by 11 (0x800); it switches
     * which of tvEdit and tvFollow is visible.
     */
    public final boolean onReverseBoolChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> PersonalState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, nickName: bit 0x400 sets the text of dIvNickName; that view's color follows
     * coverUrl instead.
     */
    public final boolean onNicknameChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> PersonalState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, isPrivate: bit 0x1000 swaps the four eye icons against the four value texts.
     */
    public final boolean onPrivacyChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.Boolean> PersonalState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, coverUrl: bit 0x2000 recomputes every text color, the edit background and the eye
     * icon.
     */
    public final boolean onTitleChanged(com.zennora.reader.jinshu.lib_common.state.State<java.lang.String> PersonalState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, readDuration: bit 0x4000 sets the Spannable text of mboundView21.
     */
    public final boolean onSpannableChanged(com.zennora.reader.jinshu.lib_common.state.State<android.text.Spannable> PersonalState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases on the snapshot of bits. First each value is computed only if its mask
     * matches, registering the state's current field in its slot. Then each value is applied to
     * its views under the same mask, so a default assigned in the compute phase never overwrites a
     * view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under one lock means a change that arrives while views are
        // being updated sets fresh bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Local copies keep the variables fixed for the whole pass even if a setter runs
        // meanwhile.
        MinePersonalCenterFragment.PersonalCenterFragmentState personalState = mPersonalState;
        ClickProxy clickProxy = mClickProxy;
        // Only this local starts as null, because the readDuration block below leaves it
        // unassigned on some paths; every other local is assigned on all branches.
        Spannable fourthValue = null;
        boolean introIsNull;
        int introColor;
        String thirdValue;
        Drawable followBackground;
        String followText;
        String firstValue;
        String secondValue;
        boolean isSelf;
        int mboundView12Color;
        int mboundView18Color;
        boolean notSelf;
        String avatarUrl;
        int mboundView19Color;
        int mboundView11Color;
        int mboundView21Color;
        int mboundView15Color;
        int eyeIcon;
        boolean vipVisible;
        int mboundView16Color;
        int mboundView22Color;
        int nickNameColor;
        Drawable editBackground;
        int editColor;
        int genderIcon;
        int followColor;
        int decorationId;
        boolean genderVisible;
        String nickName;
        String intro;
        boolean dataHidden;
        boolean dataShown;

        // Mask 0x4ffff covers bits 0 to 15 plus 0x40000: any field change, a new state or a full
        // invalidation. When only the click bit 0x20000 is set, the else branch runs instead.
        if ((dirtyFlags & 0x4ffffL) != 0L) {
            // Pattern for each field: take it from the state, or null when there is no state,
            // re-point listener slot 0 at it with updateRegistration (null clears the slot), then
            // read its value. Re-registering here is what moves the listeners onto the fields of a
            // newly set state object.
            if ((dirtyFlags & 0x48001L) != 0L) {
                ObservableField secondValueField;
                if (personalState != null) {
                    secondValueField = personalState.fansCount;
                } else {
                    secondValueField = null;
                }
                updateRegistration(0, secondValueField);
                if (secondValueField != null) {
                    secondValue = (String) secondValueField.get();
                } else {
                    secondValue = null;
                }
            } else {
                secondValue = null;
            }
            if ((dirtyFlags & 0x48002L) != 0L) {
                ObservableField avatarUrlField;
                if (personalState != null) {
                    avatarUrlField = personalState.avatar;
                } else {
                    avatarUrlField = null;
                }
                updateRegistration(1, avatarUrlField);
                if (avatarUrlField != null) {
                    avatarUrl = (String) avatarUrlField.get();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
            if ((dirtyFlags & 0x48004L) != 0L) {
                ObservableField thirdValueField;
                if (personalState != null) {
                    thirdValueField = personalState.likeCount;
                } else {
                    thirdValueField = null;
                }
                updateRegistration(2, thirdValueField);
                if (thirdValueField != null) {
                    thirdValue = (String) thirdValueField.get();
                } else {
                    thirdValue = null;
                }
            } else {
                thirdValue = null;
            }
            if ((dirtyFlags & 0x48008L) != 0L) {
                ObservableField decorationIdField;
                if (personalState != null) {
                    decorationIdField = personalState.vipLevel;
                } else {
                    decorationIdField = null;
                }
                updateRegistration(3, decorationIdField);
                // safeUnbox turns a null Integer into 0, so a missing vipLevel becomes decoration
                // id 0.
                decorationId = ViewDataBinding.safeUnbox(decorationIdField != null ? (Integer) decorationIdField.get() : null);
            } else {
                decorationId = 0;
            }
            if ((dirtyFlags & 0x48010L) != 0L) {
                ObservableField showVipField;
                if (personalState != null) {
                    showVipField = personalState.vip;
                } else {
                    showVipField = null;
                }
                updateRegistration(4, showVipField);
                // A null vip unboxes to false, which hides eIvVip.
                vipVisible = ViewDataBinding.safeUnbox(showVipField != null ? (Boolean) showVipField.get() : null);
            } else {
                vipVisible = false;
            }
            long introDirtyFlags = dirtyFlags & 0x48020L;
            if (introDirtyFlags != 0L) {
                ObservableField introField;
                if (personalState != null) {
                    introField = personalState.city;
                } else {
                    introField = null;
                }
                updateRegistration(5, introField);
                if (introField != null) {
                    intro = (String) introField.get();
                } else {
                    intro = null;
                }
                introIsNull = intro == null;
                // A non-null city ORs 0x800000 into the local bits; that bit is the gate for
                // reading the string's length further down.
                if (introDirtyFlags != 0L) {
                    if (introIsNull) {
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x800000L;
                    }
                }
            } else {
                intro = null;
                introIsNull = false;
            }
            if ((dirtyFlags & 0x48040L) != 0L) {
                ObservableField showGenderField;
                if (personalState != null) {
                    showGenderField = personalState.hasGender;
                } else {
                    showGenderField = null;
                }
                updateRegistration(6, showGenderField);
                genderVisible = ViewDataBinding.safeUnbox(showGenderField != null ? (Boolean) showGenderField.get() : null);
            } else {
                genderVisible = false;
            }
            long followDirtyFlags = dirtyFlags & 0x48080L;
            if (followDirtyFlags != 0L) {
                ObservableField followedField;
                if (personalState != null) {
                    followedField = personalState.followed;
                } else {
                    followedField = null;
                }
                updateRegistration(7, followedField);
                // A null followed value unboxes to false and picks the not-followed look.
                boolean followed = ViewDataBinding.safeUnbox(followedField != null ? (Boolean) followedField.get() : null);
                if (followDirtyFlags != 0L) {
                    long flagsWithColors;
                    long flagWithText;
                    if (followed) {
                        flagsWithColors = dirtyFlags | 0x100000L | 0x400000L;
                        flagWithText = 274877906944L;
                    } else {
                        flagsWithColors = dirtyFlags | 0x80000L | 0x200000L;
                        flagWithText = 137438953472L;
                    }
                    dirtyFlags = flagsWithColors | flagWithText;
                }
                // Followed gives 666666 text, the filled eeeeee shape and
                // mine_personal_center_follow; not followed gives ee5228 text, the ee5228 stroke
                // shape and mine_personal_follow_btn_text. All three resources are resolved
                // through tvFollow's own context.
                followColor = ViewDataBinding.getColorFromResource(this.tvFollow,
                        followed ? R.color.color_666666 : R.color.ws_color_ee5228);
                if (followed) {
                    followBackground = AppCompatResources.getDrawable(this.tvFollow.getContext(), R.drawable.common_shape_eeeeee_r16);
                } else {
                    followBackground = AppCompatResources.getDrawable(this.tvFollow.getContext(), R.drawable.stroke_1_ee5228_r_16);
                }
                followText = this.tvFollow.getResources()
                        .getString(followed ? R.string.mine_personal_center_follow
                        : R.string.mine_personal_follow_btn_text);
            } else {
                followBackground = null;
                followText = null;
                followColor = 0;
            }
            if ((dirtyFlags & 0x48100L) != 0L) {
                ObservableField firstValueField;
                if (personalState != null) {
                    firstValueField = personalState.followCount;
                } else {
                    firstValueField = null;
                }
                updateRegistration(8, firstValueField);
                if (firstValueField != null) {
                    firstValue = (String) firstValueField.get();
                } else {
                    firstValue = null;
                }
            } else {
                firstValue = null;
            }
            long genderDirtyFlags = dirtyFlags & 0x48200L;
            if (genderDirtyFlags != 0L) {
                ObservableField genderField;
                if (personalState != null) {
                    genderField = personalState.gender;
                } else {
                    genderField = null;
                }
                updateRegistration(9, genderField);
                // gender value 2 shows the female icon
                boolean isWoman = ViewDataBinding.safeUnbox(genderField != null ? (Integer) genderField.get() : null) == 2;
                if (genderDirtyFlags != 0L) {
                    dirtyFlags |= isWoman ? 281474976710656L : 140737488355328L;
                }
                // A null gender unboxes to 0, so any value but 2 (null, 0 or 1, for example) picks
                // the man icon.
                if (isWoman) {
                    genderIcon = R.mipmap.mine_icon_sex_woman;
                } else {
                    genderIcon = R.mipmap.mine_icon_sex_man;
                }
            } else {
                genderIcon = 0;
            }
            if ((dirtyFlags & 0x48400L) != 0L) {
                ObservableField nickNameField;
                if (personalState != null) {
                    nickNameField = personalState.nickName;
                } else {
                    nickNameField = null;
                }
                updateRegistration(10, nickNameField);
                if (nickNameField != null) {
                    nickName = (String) nickNameField.get();
                } else {
                    nickName = null;
                }
            } else {
                nickName = null;
            }
            if ((dirtyFlags & 0x48800L) != 0L) {
                ObservableField isSelfField;
                if (personalState != null) {
                    isSelfField = personalState.isSelf;
                } else {
                    isSelfField = null;
                }
                updateRegistration(11, isSelfField);
                isSelf = ViewDataBinding.safeUnbox(isSelfField != null ? (Boolean) isSelfField.get() : null);
                // notSelf is the plain negation; with no state isSelf unboxes to false, so
                // tvFollow shows and tvEdit hides.
                notSelf = ViewDataBinding.safeUnbox(Boolean.valueOf(!isSelf));
            } else {
                isSelf = false;
                notSelf = false;
            }
            if ((dirtyFlags & 0x49000L) != 0L) {
                ObservableField dataHiddenField;
                if (personalState != null) {
                    dataHiddenField = personalState.isPrivate;
                } else {
                    dataHiddenField = null;
                }
                updateRegistration(12, dataHiddenField);
                dataHidden = ViewDataBinding.safeUnbox(dataHiddenField != null ? (Boolean) dataHiddenField.get() : null);
                // dataShown is the negation of isPrivate; a null isPrivate counts as false, so the
                // values are shown and the eye icons hidden.
                dataShown = ViewDataBinding.safeUnbox(Boolean.valueOf(!dataHidden));
            } else {
                dataHidden = false;
                dataShown = false;
            }
            long bgCoverDirtyFlags = dirtyFlags & 0x4a000L;
            if (bgCoverDirtyFlags != 0L) {
                ObservableField bgCoverUrlField;
                if (personalState != null) {
                    bgCoverUrlField = personalState.coverUrl;
                } else {
                    bgCoverUrlField = null;
                }
                updateRegistration(13, bgCoverUrlField);
                // TextUtils.isEmpty treats both null and "" as no cover. Example: coverUrl ""
                // gives 333333 on dIvNickName, tvEdit and views 11, 15, 18 and 21, 999999 on
                // tvIntro and views 12, 16, 19 and 22, the gray eye and the b7b7b7 edit outline. A
                // non-empty URL swaps those to white, cccccc, the white eye and the cccccc
                // outline.
                boolean noBgCover = TextUtils.isEmpty(bgCoverUrlField != null ? (String) bgCoverUrlField.get() : null);
                if (bgCoverDirtyFlags != 0L) {
                    long colorFlags;
                    long iconFlag;
                    if (noBgCover) {
                        colorFlags = dirtyFlags | 0x4000000L | 0x10000000L | 0x40000000L | 0x100000000L | 0x400000000L | 0x1000000000L
                                | 0x10000000000L | 0x40000000000L | 0x100000000000L | 0x400000000000L | 0x4000000000000L
                                | 0x10000000000000L;
                        iconFlag = 18014398509481984L;
                    } else {
                        colorFlags = dirtyFlags | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L | 0x200000000L | 0x800000000L
                                | 0x8000000000L | 0x20000000000L | 0x80000000000L | 0x200000000000L | 0x2000000000000L
                                | 0x8000000000000L;
                        iconFlag = 9007199254740992L;
                    }
                    dirtyFlags = colorFlags | iconFlag;
                }
                mboundView22Color = ViewDataBinding.getColorFromResource(mboundView22, noBgCover ? R.color.color_999999 : R.color.color_cccccc);
                editBackground = AppCompatResources.getDrawable(this.tvEdit.getContext(),
                        noBgCover ? R.drawable.ws_shape_b7b7b7_stroke_r14 : R.drawable.ws_shape_cccccc_stroke_r14);
                mboundView11Color = ViewDataBinding.getColorFromResource(mboundView11, noBgCover ? R.color.color_333333 : R.color.white);
                introColor = ViewDataBinding.getColorFromResource(this.tvIntro, noBgCover ? R.color.color_999999 : R.color.color_cccccc);
                mboundView15Color = ViewDataBinding.getColorFromResource(mboundView15, noBgCover ? R.color.color_333333 : R.color.white);
                mboundView12Color = ViewDataBinding.getColorFromResource(mboundView12, noBgCover ? R.color.color_999999 : R.color.color_cccccc);
                mboundView18Color = ViewDataBinding.getColorFromResource(mboundView18, noBgCover ? R.color.color_333333 : R.color.white);
                mboundView19Color = ViewDataBinding.getColorFromResource(mboundView19, noBgCover ? R.color.color_999999 : R.color.color_cccccc);
                mboundView16Color = ViewDataBinding.getColorFromResource(mboundView16, noBgCover ? R.color.color_999999 : R.color.color_cccccc);
                nickNameColor = ViewDataBinding.getColorFromResource(this.dIvNickName, noBgCover ? R.color.color_333333 : R.color.white);
                mboundView21Color = ViewDataBinding.getColorFromResource(mboundView21, noBgCover ? R.color.color_333333 : R.color.white);
                editColor = ViewDataBinding.getColorFromResource(this.tvEdit, noBgCover ? R.color.color_333333 : R.color.white);
                // One icon id serves all four eye views.
                eyeIcon = noBgCover ? R.mipmap.ws_close_eye_common_gray : R.mipmap.ws_close_eye_common_white;
            } else {
                editBackground = null;
                editColor = 0;
                eyeIcon = 0;
                mboundView16Color = 0;
                mboundView19Color = 0;
                mboundView11Color = 0;
                mboundView21Color = 0;
                mboundView22Color = 0;
                introColor = 0;
                mboundView15Color = 0;
                mboundView12Color = 0;
                mboundView18Color = 0;
                nickNameColor = 0;
            }
            // Unlike the string fields, the Spannable stays at its null initializer when the field
            // is null.
            if ((dirtyFlags & 0x4c000L) != 0L) {
                ObservableField fourthValueField;
                if (personalState != null) {
                    fourthValueField = personalState.readDuration;
                } else {
                    fourthValueField = null;
                }
                updateRegistration(14, fourthValueField);
                if (fourthValueField != null) {
                    fourthValue = (Spannable) fourthValueField.get();
                }
            }
        } else {
            // Reached only when the click bit alone is set. These defaults exist for definite
            // assignment, and none reaches a view, because every apply block below tests a mask
            // inside 0x4ffff or the 0x800000 bit, and neither is set on this path.
            nickName = null;
            intro = null;
            avatarUrl = null;
            editBackground = null;
            firstValue = null;
            secondValue = null;
            thirdValue = null;
            fourthValue = null;
            followBackground = null;
            followText = null;
            mboundView12Color = 0;
            genderIcon = 0;
            nickNameColor = 0;
            mboundView11Color = 0;
            mboundView15Color = 0;
            eyeIcon = 0;
            mboundView16Color = 0;
            mboundView18Color = 0;
            genderVisible = false;
            decorationId = 0;
            introIsNull = false;
            followColor = 0;
            notSelf = false;
            isSelf = false;
            dataShown = false;
            dataHidden = false;
            vipVisible = false;
            editColor = 0;
            introColor = 0;
            mboundView22Color = 0;
            mboundView21Color = 0;
            mboundView19Color = 0;
        }
        // The click targets rebind only on a new proxy (0x20000) or a full invalidation (0x40000).
        long clickDirtyFlags = dirtyFlags & 0x60000L;
        // The length is read only when 0x800000 shows the city was non-null in this pass; with the
        // bit clear introEmpty is false and introIsNull decides alone. Example: "" is not null but
        // has length 0, so it is hidden; "abc" is shown.
        boolean introEmpty = (dirtyFlags & 0x800000L) != 0L && (intro != null ? intro.length() : 0) == 0;
        long introDirtyFlags = dirtyFlags & 0x48020L;
        // the intro is shown only when it is neither null nor empty
        boolean introVisible = introDirtyFlags != 0L ? !(introIsNull || introEmpty) : false;
        // vipLevel drives both decoration adapters, so the views aIvBgCover and eIvVip always
        // change together.
        if ((dirtyFlags & 0x48008L) != 0L) {
            DecorationBindingAdapter.setAvatarDecoration(this.aIvBgCover, decorationId, false);
            DecorationBindingAdapter.setDecorationIcon(this.eIvVip, decorationId, false);
        }
        if ((dirtyFlags & 0x48002L) != 0L) {
            // A null avatarUrl is passed straight to the loader; what the view shows then is up to
            // ImageBindingAdapter.
            ImageBindingAdapter.loadImage(this.bIvAvatar, avatarUrl, 0, 0, 0, 0, 0, 0, false);
        }
        if ((dirtyFlags & 0x48040L) != 0L) {
            CommonBindingAdapter.setVisible(this.cIvGender, genderVisible);
        }
        if ((dirtyFlags & 0x48200L) != 0L) {
            CommonBindingAdapter.setImageResource(this.cIvGender, genderIcon);
        }
        if ((0x48400L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.dIvNickName, nickName);
        }
        // All of these views repaint together on a cover change, a state change or an
        // invalidation, since they share mask 0x4a000; text and visibility of the same views are
        // set in other blocks.
        if ((0x4a000L & dirtyFlags) != 0L) {
            this.dIvNickName.setTextColor(nickNameColor);
            ReaderBindingAdapter.setImageRes(this.mboundView10, eyeIcon);
            this.mboundView11.setTextColor(mboundView11Color);
            this.mboundView12.setTextColor(mboundView12Color);
            ReaderBindingAdapter.setImageRes(this.mboundView14, eyeIcon);
            this.mboundView15.setTextColor(mboundView15Color);
            this.mboundView16.setTextColor(mboundView16Color);
            ReaderBindingAdapter.setImageRes(this.mboundView17, eyeIcon);
            this.mboundView18.setTextColor(mboundView18Color);
            this.mboundView19.setTextColor(mboundView19Color);
            ReaderBindingAdapter.setImageRes(this.mboundView20, eyeIcon);
            this.mboundView21.setTextColor(mboundView21Color);
            this.mboundView22.setTextColor(mboundView22Color);
            this.tvIntro.setTextColor(introColor);
            ViewBindingAdapter.setBackground(this.tvEdit, editBackground);
            this.tvEdit.setTextColor(editColor);
        }
        if ((dirtyFlags & 0x48010L) != 0L) {
            CommonBindingAdapter.setVisible(this.eIvVip, vipVisible);
        }
        // All four targets share one proxy, passed on as is even when null.
        if (clickDirtyFlags != 0L) {
            CommonBindingAdapter.bindClick(this.fIvVipAccount, clickProxy);
            CommonBindingAdapter.bindClick(this.gIvVipAccountBottom, clickProxy);
            CommonBindingAdapter.bindClick(this.tvEdit, clickProxy);
            CommonBindingAdapter.bindClick(this.tvFollow, clickProxy);
        }
        // Each stat pairs an eye icon (10, 14, 17, 20) with a value text (11, 15, 18, 21): private
        // data shows the icons and hides the values, and public data does the reverse.
        if ((0x49000L & dirtyFlags) != 0L) {
            CommonBindingAdapter.setVisible(this.mboundView10, dataHidden);
            CommonBindingAdapter.setVisible(this.mboundView11, dataShown);
            CommonBindingAdapter.setVisible(this.mboundView14, dataHidden);
            CommonBindingAdapter.setVisible(this.mboundView15, dataShown);
            CommonBindingAdapter.setVisible(this.mboundView17, dataHidden);
            CommonBindingAdapter.setVisible(this.mboundView18, dataShown);
            CommonBindingAdapter.setVisible(this.mboundView20, dataHidden);
            CommonBindingAdapter.setVisible(this.mboundView21, dataShown);
        }
        // Texts go out as followCount to 11, fansCount to 15, likeCount to 18 and readDuration to
        // 21; the listener slot numbers do not follow that order.
        if ((0x48100L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView11, firstValue);
        }
        if ((dirtyFlags & 0x48001L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView15, secondValue);
        }
        if ((dirtyFlags & 0x48004L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView18, thirdValue);
        }
        if ((0x4c000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView21, fourthValue);
        }
        // The text is set even when the view is hidden, so tvIntro always holds the latest city.
        if (introDirtyFlags != 0L) {
            TextViewBindingAdapter.setText(this.tvIntro, intro);
            CommonBindingAdapter.setVisible(this.tvIntro, introVisible);
        }
        // tvEdit shows on the user's own profile and tvFollow on anyone else's, both from the same
        // isSelf value.
        if ((0x48800L & dirtyFlags) != 0L) {
            CommonBindingAdapter.setVisible(this.tvEdit, isSelf);
            CommonBindingAdapter.setVisible(this.tvFollow, notSelf);
        }
        // Background, text and color of tvFollow are applied together from the one followed value,
        // so the three always match.
        if ((dirtyFlags & 0x48080L) != 0L) {
            ViewBindingAdapter.setBackground(this.tvFollow, followBackground);
            TextViewBindingAdapter.setText(this.tvFollow, followText);
            this.tvFollow.setTextColor(followColor);
        }
    }
}
