/*
 * Binds a personal-profile header's views to a fragment state object and a click proxy, through
 * Android data binding. The constructor maps the inflated views, and invalidateAll marks
 * everything dirty. Each observable field on the state is registered under a local id from 0 to
 * 14, and a change on that field sets one dirty bit through onFieldChange. executeBindings takes a
 * snapshot of the dirty bits and clears them. It then reads only the fields whose bits are set,
 * works out the derived colors, icons and visibility, and pushes them to the views through the
 * binding adapters.
 */
package com.zennora.reader.jinshu.module_main.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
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
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.utils.DecoratorHelper;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.ui.fragment.MinePersonalCenterFragment;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;

public class MinePersonalUserLayoutBindingImpl extends MinePersonalUserLayoutBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a rebind scheduled before invalidateAll runs would still
     * refresh every view; bits are only read and written under the instance lock.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView fansCountView;
    @NonNull
    public final TextView followLabelView;
    @NonNull
    public final AppCompatImageView privateLockView;
    @NonNull
    public final TextView followCountView;
    @NonNull
    public final TextView commentCountView;
    @NonNull
    public final AppCompatImageView commentIconView;
    @NonNull
    public final TextView likeCountView;
    @NonNull
    public final TextView likeLabelView;
    @NonNull
    public final AppCompatImageView likeIconView;
    @NonNull
    public final TextView readTimeView;
    @NonNull
    public final TextView readTimeLabelView;
    @NonNull
    public final AppCompatImageView readerAdView;

    static {
        // A null value means the layout has no include tags, so mapBindings builds no nested
        // bindings.
        sIncludes = null;
        // Maps view ids to slots in the bindings array, for views that have an id but no binding
        // expression; slots 22 to 24 sit after the expression-bound views in slots 0 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_mfpw_avatar_decor, 22);
        sViewsWithIds.put(R.id.ll_like, 23);
        sViewsWithIds.put(R.id.ll_read_time, 24);
    }

    public MinePersonalUserLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 25 is the size of the bindings array, which covers slots 0 to 24;
        // sViewsWithIds uses the top three slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public MinePersonalUserLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 15 passed up is the number of local observable-field ids, which matches
        // onFieldChange cases 0 to 14. Each remaining argument fills a view field declared in the
        // superclass from its slot in the bindings array.
        super(bindingComponent, root, 15
                , (AppCompatImageView) bindings[22]
                , (QMUIRadiusImageView) bindings[1]
                , (AppCompatImageView) bindings[3]
                , (ExcludeFontPaddingTextView) bindings[2]
                , (AppCompatImageView) bindings[4]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[12]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[24]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
        );
        // Clears the tag that mapBindings used to locate each view, so the tag does not stay on
        // the view after binding.
        this.avatarView.setTag(null);
        this.genderView.setTag(null);
        this.userNameView.setTag(null);
        this.vipView.setTag(null);
        this.fansLayout.setTag(null);
        this.followLayout.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.fansCountView = (TextView) bindings[10];
        this.fansCountView.setTag(null);
        this.followLabelView = (TextView) bindings[11];
        this.followLabelView.setTag(null);
        this.privateLockView = (AppCompatImageView) bindings[13];
        this.privateLockView.setTag(null);
        this.followCountView = (TextView) bindings[14];
        this.followCountView.setTag(null);
        this.commentCountView = (TextView) bindings[15];
        this.commentCountView.setTag(null);
        this.commentIconView = (AppCompatImageView) bindings[16];
        this.commentIconView.setTag(null);
        this.likeCountView = (TextView) bindings[17];
        this.likeCountView.setTag(null);
        this.likeLabelView = (TextView) bindings[18];
        this.likeLabelView.setTag(null);
        this.likeIconView = (AppCompatImageView) bindings[19];
        this.likeIconView.setTag(null);
        this.readTimeView = (TextView) bindings[20];
        this.readTimeView.setTag(null);
        this.readTimeLabelView = (TextView) bindings[21];
        this.readTimeLabelView.setTag(null);
        this.readerAdView = (AppCompatImageView) bindings[9];
        this.readerAdView.setTag(null);
        this.ipAddressView.setTag(null);
        this.editProfileView.setTag(null);
        this.followButtonView.setTag(null);
        // Links the root view back to this binding so the binding can be retrieved from the view
        // later.
        setRootTag(root);
        // Sets the invalidate-all bit and schedules a first executeBindings, so every view gets
        // its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40000 is part of every per-field mask tested
                // in executeBindings and already forces every branch to run.
                dirtyFlags = 0x40000L;
        }
        // Schedules executeBindings to run later instead of running it inline, so several changes
        // made before it runs are merged into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means a setter or field change has run since the last
            // executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id that this layout does not bind, so the caller can tell the variable
     * was ignored. BR.vm is routed to setState, so the layout variable named vm is the fragment
     * state.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setState((com.zennora.reader.jinshu.module_main.ui.fragment.MinePersonalCenterFragment.PersonalCenterFragmentState) variable);
        }
        else if (BR.decoratorHelper == variableId) {
            setDecoratorHelper((com.zennora.reader.jinshu.lib_common.utils.DecoratorHelper) variable);
        }
        else if (BR.click == variableId) {
            setClickProxy((com.zennora.reader.jinshu.lib_common.bind.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable com.zennora.reader.jinshu.module_main.ui.fragment.MinePersonalCenterFragment.PersonalCenterFragmentState State) {
        // The field is written before the dirty bit is set, so a pass that sees bit 0x8000 reads
        // the new state.
        this.state = State;
        synchronized(this) {
            // Bit 0x8000 is in every per-field mask in executeBindings, so a new state makes each
            // field be read again and re-registered on the new object's observables.
            dirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setDecoratorHelper(@Nullable DecoratorHelper DecoratorHelper) {
        // Only stores the reference; no dirty bit is set and no rebind is requested, and
        // executeBindings never reads this field.
        this.decoratorHelper = DecoratorHelper;
    }
    @Override
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.clickProxy = ClickProxy;
        synchronized(this) {
            // Bit 0x20000 is covered only by the 0x60000 click mask, so a new proxy rebinds the
            // click listeners without re-reading any state field.
            dirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passed to updateRegistration for that
        // observable. For example, id 8 is the gender field, and its handler sets bit 0x100.
        switch (localFieldId) {
            case 0 :
                return onFollowNumberChanged((State<String>) object, fieldId);
            case 1 :
                return onAvatarUrlChanged((State<String>) object, fieldId);
            case 2 :
                return onLikesNumberChanged((State<String>) object, fieldId);
            case 3 :
                return onIsVipChanged((State<Boolean>) object, fieldId);
            case 4 :
                return onIpAddressChanged((State<String>) object, fieldId);
            case 5 :
                return onShowGenderChanged((State<Boolean>) object, fieldId);
            case 6 :
                return onIsFollowChanged((State<Boolean>) object, fieldId);
            case 7 :
                return onFansNumberChanged((State<String>) object, fieldId);
            case 8 :
                return onGenderChanged((State<Integer>) object, fieldId);
            case 9 :
                return onUserNameChanged((State<String>) object, fieldId);
            case 10 :
                return onIsMeChanged((State<Boolean>) object, fieldId);
            case 11 :
                return onShowPrivateLockChanged((State<Boolean>) object, fieldId);
            case 12 :
                return onTopBgUrlChanged((State<String>) object, fieldId);
            case 13 :
                return onReadTimeChanged((State<android.text.Spannable>) object, fieldId);
            case 14 :
                return onTextResColorChanged((State<Integer>) object, fieldId);
        }
        // An id outside 0 to 14 is never registered, so this returns false and nothing is marked
        // dirty.
        return false;
    }
    public final boolean onFollowNumberChanged(State<String> VmFollowNumber, int fieldId) {
        // Only a whole-object change, BR._all, marks the field dirty; any other property id
        // returns false and no rebind is requested for it. The fourteen handlers below follow the
        // same pattern, and each sets its own bit from 0x2 up to 0x4000.
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAvatarUrlChanged(State<String> VmAvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onLikesNumberChanged(State<String> VmLikesNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsVipChanged(State<Boolean> VmIsVip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIpAddressChanged(State<String> VmIpAddress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowGenderChanged(State<Boolean> VmShowGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsFollowChanged(State<Boolean> VmIsFollow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onFansNumberChanged(State<String> VmFansNumber, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onGenderChanged(State<Integer> VmGender, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUserNameChanged(State<String> VmUserName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    public final boolean onIsMeChanged(State<Boolean> VmIsMe, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    public final boolean onShowPrivateLockChanged(State<Boolean> VmShowPrivateLock, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTopBgUrlChanged(State<String> VmTopBgUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onReadTimeChanged(State<android.text.Spannable> VmReadTime, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTextResColorChanged(State<Integer> VmTextResColor333333, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied into a local and zeroed under the lock, so a change that arrives
        // during this pass sets bits for the next pass and is not lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Setters may replace these fields on another thread, so the pass reads them once and
        // works from those copies throughout.
        MinePersonalCenterFragment.PersonalCenterFragmentState state = this.state;
        ClickProxy clickProxy = this.clickProxy;
        String followNumber = null;
        String avatarUrl = null;
        String likesNumber = null;
        boolean isVip = false;
        String ipAddress = null;
        boolean ipAddressIsNull = false;
        boolean showGender = false;
        int followButtonTextColor = 0;
        Drawable followButtonBackground = null;
        String followButtonText = null;
        String fansNumber = null;
        boolean isFemale = false;
        String userName = null;
        boolean isMe = false;
        boolean isNotMe = false;
        boolean showPrivateLock = false;
        boolean hidePrivateLock = false;
        boolean topBgEmpty = false;
        int commentCountColor = 0;
        int likeLabelColor = 0;
        Drawable editProfileBackground = null;
        int ipAddressColor = 0;
        int followLabelColor = 0;
        int readTimeLabelColor = 0;
        Spannable readTime = null;
        int textColor = 0;

        // Bits 0x1-0x4000 track the state fields, 0x8000 the state, 0x20000 the click proxy;
        // higher bits record which branch of a conditional value was taken.
        if ((dirtyFlags & 0x4ffffL) != 0) {
            // The mask 0x48001 is 0x40000 (invalidate all), 0x8000 (new state) and 0x1 (the
            // followNumber field). This block runs if any of the three is set, and every field
            // block below is built the same way.
            if ((dirtyFlags & 0x48001L) != 0) {
                ObservableField followNumberField = state != null ? state.followNumber : null;
                // Swaps the listener at slot 0 onto the current observable. A null field drops the
                // old listener, so a state that was replaced no longer triggers rebinds.
                updateRegistration(0, followNumberField);
                if (followNumberField != null) {
                    followNumber = (String) followNumberField.get();
                }
            }
            if ((dirtyFlags & 0x48002L) != 0) {
                ObservableField avatarUrlField = state != null ? state.avatarUrl : null;
                updateRegistration(1, avatarUrlField);
                if (avatarUrlField != null) {
                    avatarUrl = (String) avatarUrlField.get();
                }
            }
            if ((dirtyFlags & 0x48004L) != 0) {
                ObservableField likesNumberField = state != null ? state.likesNumber : null;
                updateRegistration(2, likesNumberField);
                if (likesNumberField != null) {
                    likesNumber = (String) likesNumberField.get();
                }
            }
            if ((dirtyFlags & 0x48008L) != 0) {
                ObservableField isVipField = state != null ? state.isVip : null;
                updateRegistration(3, isVipField);
                // safeUnbox turns a missing field or a null Boolean into false, so a null state
                // hides the VIP view rather than throwing.
                isVip = ViewDataBinding.safeUnbox(isVipField != null ? (Boolean) isVipField.get() : null);
            }
            if ((dirtyFlags & 0x48010L) != 0) {
                ObservableField ipAddressField = state != null ? state.ipAddress : null;
                updateRegistration(4, ipAddressField);
                if (ipAddressField != null) {
                    ipAddress = (String) ipAddressField.get();
                }
                // The two bits below are set only in the local copy of dirtyFlags and record which
                // branch the null check took for the derived values later in the pass. They are
                // gone after this call, because the instance field was already cleared.
                ipAddressIsNull = ipAddress == null;
                if (ipAddressIsNull) {
                    dirtyFlags |= 0x10000000L;
                } else {
                    dirtyFlags |= 0x8000000L;
                }
            }
            if ((dirtyFlags & 0x48020L) != 0) {
                ObservableField showGenderField = state != null ? state.showGender : null;
                updateRegistration(5, showGenderField);
                showGender = ViewDataBinding.safeUnbox(showGenderField != null ? (Boolean) showGenderField.get() : null);
            }
            if ((dirtyFlags & 0x48040L) != 0) {
                ObservableField isFollowField = state != null ? state.isFollow : null;
                updateRegistration(6, isFollowField);
                // A null state or a null value counts as not followed. In that case the button
                // gets the ws_color_ee5228 text color, the stroke_1_ee5228_r_16 background and the
                // mine_personal_follow_btn_text string.
                boolean isFollow = ViewDataBinding.safeUnbox(isFollowField != null ? (Boolean) isFollowField.get() : null);
                if (isFollow) {
                    // These branch bits pick the resources for the follow button; the ternaries
                    // below read isFollow directly, so the bits only record which branch was
                    // taken.
                    dirtyFlags |= 0x100000L | 0x400000L | 0x1000000000L;
                } else {
                    dirtyFlags |= 0x80000L | 0x200000L | 0x800000000L;
                }
                followButtonTextColor = ViewDataBinding.getColorFromResource(this.followButtonView,
                        isFollow ? R.color.color_666666 : R.color.ws_color_ee5228);
                followButtonBackground = AppCompatResources.getDrawable(this.followButtonView.getContext(),
                        isFollow ? R.drawable.common_shape_eeeeee_r16 : R.drawable.stroke_1_ee5228_r_16);
                Resources resources = this.followButtonView.getResources();
                followButtonText = resources.getString(isFollow
                        ? R.string.mine_personal_center_follow : R.string.mine_personal_follow_btn_text);
            }
            if ((dirtyFlags & 0x48080L) != 0) {
                ObservableField fansNumberField = state != null ? state.fansNumber : null;
                updateRegistration(7, fansNumberField);
                if (fansNumberField != null) {
                    fansNumber = (String) fansNumberField.get();
                }
            }
            if ((dirtyFlags & 0x48100L) != 0) {
                ObservableField genderField = state != null ? state.gender : null;
                updateRegistration(8, genderField);
                // A null value unboxes to 0, and only the value 2 yields true. For example, 2
                // gives the mine_icon_sex_woman icon, while 1, 0 or null give mine_icon_sex_man.
                isFemale = ViewDataBinding.safeUnbox(genderField != null ? (Integer) genderField.get() : null) == 2;
                if (isFemale) {
                    dirtyFlags |= 0x10000000000L;
                } else {
                    dirtyFlags |= 0x8000000000L;
                }
            }
            if ((dirtyFlags & 0x48200L) != 0) {
                ObservableField userNameField = state != null ? state.userName : null;
                updateRegistration(9, userNameField);
                if (userNameField != null) {
                    userName = (String) userNameField.get();
                }
            }
            if ((dirtyFlags & 0x48400L) != 0) {
                ObservableField isMeField = state != null ? state.isMe : null;
                updateRegistration(10, isMeField);
                isMe = ViewDataBinding.safeUnbox(isMeField != null ? (Boolean) isMeField.get() : null);
                // This is the plain negation of isMe, so the edit-profile and follow-button views
                // below always show opposite visibility.
                isNotMe = ViewDataBinding.safeUnbox(Boolean.valueOf(!isMe));
            }
            if ((dirtyFlags & 0x48800L) != 0) {
                ObservableField showPrivateLockField = state != null ? state.showPrivateLock : null;
                updateRegistration(11, showPrivateLockField);
                showPrivateLock = ViewDataBinding.safeUnbox(showPrivateLockField != null ? (Boolean) showPrivateLockField.get() : null);
                // This is the negation of showPrivateLock, which drives the count views, while the
                // lock-style image views take the direct value.
                hidePrivateLock = ViewDataBinding.safeUnbox(Boolean.valueOf(!showPrivateLock));
            }
            if ((dirtyFlags & 0x49000L) != 0) {
                ObservableField topBgUrlField = state != null ? state.topBgUrl : null;
                updateRegistration(12, topBgUrlField);
                // TextUtils.isEmpty treats both null and "" as empty, so a missing state, a
                // missing field and a blank URL all pick the same gray styling.
                topBgEmpty = TextUtils.isEmpty(topBgUrlField != null ? (String) topBgUrlField.get() : null);
                if (topBgEmpty) {
                    dirtyFlags |= 0x1000000L | 0x4000000L | 0x40000000L | 0x100000000L | 0x400000000L
                            | 0x4000000000L | 0x40000000000L;
                } else {
                    dirtyFlags |= 0x800000L | 0x2000000L | 0x20000000L | 0x80000000L | 0x200000000L
                            | 0x2000000000L | 0x20000000000L;
                }
                // With no top background the secondary labels use color_999999; with one they use
                // color_cccccc. The same choice applies to the comment count, the like, follow and
                // read-time labels, and the IP address.
                commentCountColor = ViewDataBinding.getColorFromResource(this.commentCountView,
                        topBgEmpty ? R.color.color_999999 : R.color.color_cccccc);
                likeLabelColor = ViewDataBinding.getColorFromResource(this.likeLabelView,
                        topBgEmpty ? R.color.color_999999 : R.color.color_cccccc);
                editProfileBackground = AppCompatResources.getDrawable(this.editProfileView.getContext(),
                        topBgEmpty ? R.drawable.ws_shape_b7b7b7_stroke_r14 : R.drawable.ws_shape_cccccc_stroke_r14);
                ipAddressColor = ViewDataBinding.getColorFromResource(this.ipAddressView,
                        topBgEmpty ? R.color.color_999999 : R.color.color_cccccc);
                followLabelColor = ViewDataBinding.getColorFromResource(this.followLabelView,
                        topBgEmpty ? R.color.color_999999 : R.color.color_cccccc);
                readTimeLabelColor = ViewDataBinding.getColorFromResource(this.readTimeLabelView,
                        topBgEmpty ? R.color.color_999999 : R.color.color_cccccc);
            }
            if ((dirtyFlags & 0x4a000L) != 0) {
                ObservableField readTimeField = state != null ? state.readTime : null;
                updateRegistration(13, readTimeField);
                if (readTimeField != null) {
                    readTime = (Spannable) readTimeField.get();
                }
            }
            if ((dirtyFlags & 0x4c000L) != 0) {
                ObservableField textColorField = state != null ? state.textResColor333333 : null;
                updateRegistration(14, textColorField);
                // A null color resource id unboxes to 0 before it is handed to setTextColorRes.
                textColor = ViewDataBinding.safeUnbox(textColorField != null ? (Integer) textColorField.get() : null);
            }
        }
        // 0x60000 combines 0x40000 (invalidate all) with 0x20000 (setClickProxy), so click
        // listeners are rebound only on a full refresh or when a new proxy is set.
        long clickFlags = dirtyFlags & 0x60000L;
        // Branch bit 0x8000000000 is set only when the gender block ran and the value was not 2.
        // If the block did not run this pass, the icon is 0, and genderFlags then keeps it from
        // being applied.
        int maleIcon = (dirtyFlags & 0x8000000000L) != 0 ? com.zennora.reader.jinshu.module_mine.R.mipmap.mine_icon_sex_man : 0;
        int grayEyeIcon = (dirtyFlags & 0x40000000000L) != 0 ? com.zennora.reader.jinshu.module_mine.R.mipmap.ws_close_eye_common_gray : 0;
        // Bit 0x8000000 means the IP address was non-null this pass. An empty string then gives
        // true, while a null IP skips the length check, because it was already caught by
        // ipAddressIsNull.
        boolean ipAddressEmpty = (dirtyFlags & 0x8000000L) != 0 && (ipAddress != null ? ipAddress.length() : 0) == 0;
        int whiteEyeIcon = (dirtyFlags & 0x20000000000L) != 0 ? com.zennora.reader.jinshu.module_mine.R.mipmap.ws_close_eye_common_white : 0;
        int femaleIcon = (dirtyFlags & 0x10000000000L) != 0 ? com.zennora.reader.jinshu.module_mine.R.mipmap.mine_icon_sex_woman : 0;
        long ipAddressFlags = dirtyFlags & 0x48010L;
        // The IP view is shown only for a non-empty string. For example, null or "" hides it,
        // while a value such as "x" shows it.
        boolean showIpAddress = ipAddressFlags != 0 && !(ipAddressIsNull || ipAddressEmpty);
        long genderFlags = dirtyFlags & 0x48100L;
        // This is 0 whenever the gender block did not run this pass, and the view is only updated
        // when genderFlags is non-zero, so a leftover 0 is never applied.
        int genderIcon = genderFlags != 0 ? (isFemale ? femaleIcon : maleIcon) : 0;
        long topBgFlags = dirtyFlags & 0x49000L;
        // A non-empty top background picks ws_close_eye_common_white, and an empty one picks
        // ws_close_eye_common_gray. The same icon goes to all four lock-style image views.
        int lockIcon = topBgFlags != 0 ? (!topBgEmpty ? whiteEyeIcon : grayEyeIcon) : 0;

        if ((dirtyFlags & 0x48002L) != 0) {
            // Loads the avatar URL through the shared image adapter whenever the avatar field or
            // the state changes. A null URL is passed straight through.
            ImageBindingAdapter.loadImage(this.avatarView, avatarUrl, 0, 0, 0, 0, 0, 0, false);
        }
        if (genderFlags != 0) {
            CommonBindingAdapter.setImageResource(this.genderView, genderIcon);
        }
        if ((dirtyFlags & 0x48020L) != 0) {
            CommonBindingAdapter.setVisible(this.genderView, showGender);
        }
        if ((dirtyFlags & 0x48200L) != 0) {
            TextViewBindingAdapter.setText(this.userNameView, userName);
        }
        // Bits 0x4000 and 0x8000 both drive this block, so one color resource from the state
        // re-tints the name, the four count views and the edit-profile view together.
        if ((dirtyFlags & 0x4c000L) != 0) {
            CommonBindingAdapter.setTextColorRes(this.userNameView, textColor);
            CommonBindingAdapter.setTextColorRes(this.fansCountView, textColor);
            CommonBindingAdapter.setTextColorRes(this.followCountView, textColor);
            CommonBindingAdapter.setTextColorRes(this.likeCountView, textColor);
            CommonBindingAdapter.setTextColorRes(this.readTimeView, textColor);
            CommonBindingAdapter.setTextColorRes(this.editProfileView, textColor);
        }
        if ((dirtyFlags & 0x48008L) != 0) {
            CommonBindingAdapter.setVisible(this.vipView, isVip);
        }
        // The same proxy is attached to the fans and follow layouts and to both buttons. A null
        // proxy is passed to bindClick as it is.
        if (clickFlags != 0) {
            CommonBindingAdapter.bindClick(this.fansLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.followLayout, clickProxy);
            CommonBindingAdapter.bindClick(this.editProfileView, clickProxy);
            CommonBindingAdapter.bindClick(this.followButtonView, clickProxy);
        }
        if ((dirtyFlags & 0x48080L) != 0) {
            TextViewBindingAdapter.setText(this.fansCountView, fansNumber);
        }
        // Shows either each count view or its matching image view, never both, because the two
        // flags are exact negations of each other.
        if ((dirtyFlags & 0x48800L) != 0) {
            CommonBindingAdapter.setVisible(this.fansCountView, hidePrivateLock);
            CommonBindingAdapter.setVisible(this.privateLockView, showPrivateLock);
            CommonBindingAdapter.setVisible(this.followCountView, hidePrivateLock);
            CommonBindingAdapter.setVisible(this.commentIconView, showPrivateLock);
            CommonBindingAdapter.setVisible(this.likeCountView, hidePrivateLock);
            CommonBindingAdapter.setVisible(this.likeIconView, showPrivateLock);
            CommonBindingAdapter.setVisible(this.readTimeView, hidePrivateLock);
            CommonBindingAdapter.setVisible(this.readerAdView, showPrivateLock);
        }
        // The colors, icons and edit-profile background were all chosen in one block keyed on the
        // top-background field, so they are applied together and always match.
        if (topBgFlags != 0) {
            this.followLabelView.setTextColor(followLabelColor);
            // The lock icon is set with the reader module's adapter rather than the common one
            // used for the gender icon.
            ReaderBindingAdapter.setImageResource(this.privateLockView, lockIcon);
            this.commentCountView.setTextColor(commentCountColor);
            ReaderBindingAdapter.setImageResource(this.commentIconView, lockIcon);
            this.likeLabelView.setTextColor(likeLabelColor);
            ReaderBindingAdapter.setImageResource(this.likeIconView, lockIcon);
            this.readTimeLabelView.setTextColor(readTimeLabelColor);
            ReaderBindingAdapter.setImageResource(this.readerAdView, lockIcon);
            this.ipAddressView.setTextColor(ipAddressColor);
            ViewBindingAdapter.setBackground(this.editProfileView, editProfileBackground);
        }
        if ((dirtyFlags & 0x48001L) != 0) {
            TextViewBindingAdapter.setText(this.followCountView, followNumber);
        }
        if ((dirtyFlags & 0x48004L) != 0) {
            TextViewBindingAdapter.setText(this.likeCountView, likesNumber);
        }
        if ((dirtyFlags & 0x4a000L) != 0) {
            TextViewBindingAdapter.setText(this.readTimeView, readTime);
        }
        // The text is set even when the view is hidden, so the view keeps the current value, null
        // or empty, once it is shown again.
        if (ipAddressFlags != 0) {
            TextViewBindingAdapter.setText(this.ipAddressView, ipAddress);
            CommonBindingAdapter.setVisible(this.ipAddressView, showIpAddress);
        }
        // Only one of the two views is visible at a time: the edit-profile view for the user's own
        // profile, and the follow button otherwise.
        if ((dirtyFlags & 0x48400L) != 0) {
            CommonBindingAdapter.setVisible(this.editProfileView, isMe);
            CommonBindingAdapter.setVisible(this.followButtonView, isNotMe);
        }
        // The follow button's background, label and text color all come from the same isFollow
        // value read in this pass, so they change together.
        if ((dirtyFlags & 0x48040L) != 0) {
            ViewBindingAdapter.setBackground(this.followButtonView, followButtonBackground);
            TextViewBindingAdapter.setText(this.followButtonView, followButtonText);
            this.followButtonView.setTextColor(followButtonTextColor);
        }
    }
}
