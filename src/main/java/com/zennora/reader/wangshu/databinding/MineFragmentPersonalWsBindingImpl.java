/*
 * Binds the personal-centre screen layout to a
 * MinePersonalCenterFragment.PersonalCenterFragmentState and several host-supplied variables, and
 * forwards the state and click proxy to an included user layout binding. The constructor receives
 * the views that mapBindings found, clears their binding tags and calls invalidateAll. Setters and
 * the onFieldChange handlers only OR bits into the shared mDirtyFlags under synchronized(this) and
 * request a rebind. executeBindings then takes and clears those flags, reads only the inputs whose
 * bits are set, derives visibilities, colours, drawables and texts, and pushes them onto the
 * views. It finishes by running the included binding's own pending work.
 */
package com.zennora.reader.wangshu.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.bind.CommonBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.DecorationBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.utils.DecoratorHelper;
import com.zennora.reader.jinshu.lib_common.view.FittableStatusBar;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonTagBean;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_mine.bind.MineTabLayoutBindingAdapter;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;
import com.zennora.reader.jinshu.module_search.adapter.SearchBindingAdapter;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.ui.fragment.MinePersonalCenterFragment;

import java.util.List;

/**
 * Each bit in mDirtyFlags stands for one input, as listed in the flag mapping at the end of the
 * class. Bits above 22 are set only inside a single executeBindings pass, to record which branch a
 * derived value took.
 */
public class MineFragmentPersonalWsBindingImpl extends MineFragmentPersonalWsBinding  {

    /**
     * Tells mapBindings that bound view 13 (the CollapsingToolbarLayout) contains the include
     * mine_personal_user_layout, and that the include's binding goes into slot 24 of the bindings
     * array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have an id but no binding expression; mapBindings puts them into slots 25 to 27
     * so the base class can expose them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 28 is the total slot count, indexes 0 to 27. It must equal the count passed to
        // mapBindings in the constructor, or the higher slots would be out of range.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(13, 
            new String[] {"mine_personal_user_layout"},
            new int[] {24},
            new int[] {R.layout.mine_personal_user_layout});
        // The slot numbers here continue after the include slot 24, so each of the 28 slots is
        // used exactly once.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fit_bar, 25);
        sViewsWithIds.put(R.id.title_bar, 26);
        sViewsWithIds.put(R.id.fl_right_contain, 27);
    }
    /**
     * Shown only when the cover URL is empty (topViewVisibility is 0 then, and 8 otherwise).
     */
    @NonNull
    public final View mboundView1;
    /**
     * Container of the included user layout; it has no binding of its own beyond the cleared tag.
     */
    @NonNull
    public final CollapsingToolbarLayout mboundView13;
    /**
     * Nested binding that receives viewState and clickProxy from executeBindings. invalidateAll,
     * hasPendingBindings and setLifecycleOwner all pass through to it, so it stays in step with
     * this binding.
     */
    @Nullable
    public final MinePersonalUserLayoutBinding userLayout;
    /**
     * This view and the ones that follow it, up to the pager, are shown or hidden together by
     * viewState.publicProfile.
     */
    @NonNull
    public final ConstraintLayout headerContainer;
    /**
     * Its text is viewState.commentCountText; it is also hidden with the header group when
     * publicProfile is false or null.
     */
    @NonNull
    public final ExcludeFontPaddingTextView titleTextView;
    @NonNull
    public final View firstDivider;
    @NonNull
    public final View secondDivider;
    /**
     * Visible only while viewState.showLoginPrompt is true.
     */
    @NonNull
    public final LinearLayout tagContainer;
    /**
     * Hidden (8) when the cover URL is empty and shown (0) otherwise, which is the opposite of
     * mboundView1.
     */
    @NonNull
    public final View shadowView;

    /**
     * mapBindings walks the inflated root, collecting the tagged views, the id-only views and the
     * include binding into a 28-slot array. The second constructor then casts those slots.
     */
    public MineFragmentPersonalWsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 13 passed to super is the number of observable slots this binding can register, matching
     * local field ids 0 to 12 in onFieldChange. Each cast slot index must agree with the layout's
     * tag numbering, or the cast throws ClassCastException.
     */
    public MineFragmentPersonalWsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
            , (AppBarLayout) bindings[12]
            , (FittableStatusBar) bindings[25]
            , (FrameLayout) bindings[27]
            , (ImageView) bindings[4]
            , (ImageView) bindings[11]
            , (ImageView) bindings[6]
            , (ImageView) bindings[2]
            , (AppCompatImageView) bindings[8]
            , (QMUIRadiusImageView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[21]
            , (TabLayout) bindings[19]
            , (ConstraintLayout) bindings[26]
            , (ExcludeFontPaddingTextView) bindings[15]
            , (TextView) bindings[23]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (ViewPager2) bindings[20]
            );
        // Each setTag(null) removes the binding tag that mapBindings used to locate the view,
        // which leaves the view's tag free again.
        this.appBarLayout.setTag(null);
        this.backButton.setTag(null);
        this.settingButton.setTag(null);
        this.fansIcon.setTag(null);
        this.coverImage.setTag(null);
        this.vipIcon.setTag(null);
        this.avatarView.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView13 = (CollapsingToolbarLayout) bindings[13];
        this.mboundView13.setTag(null);
        // setContainedBinding records the include as a child of this binding, so the child is tied
        // to this binding's lifecycle and rebinds.
        this.userLayout = (MinePersonalUserLayoutBinding) bindings[24];
        setContainedBinding(this.userLayout);
        this.headerContainer = (ConstraintLayout) bindings[14];
        this.headerContainer.setTag(null);
        this.titleTextView = (ExcludeFontPaddingTextView) bindings[16];
        this.titleTextView.setTag(null);
        this.firstDivider = (View) bindings[17];
        this.firstDivider.setTag(null);
        this.secondDivider = (View) bindings[18];
        this.secondDivider.setTag(null);
        this.tagContainer = (LinearLayout) bindings[22];
        this.tagContainer.setTag(null);
        this.shadowView = (View) bindings[3];
        this.shadowView.setTag(null);
        this.root.setTag(null);
        this.statsLayout.setTag(null);
        // Unlike its siblings, tabLayout is given a fixed string tag rather than having its tag
        // cleared.
        this.tabLayout.setTag("android_tab_layout");
        this.subtitleView.setTag(null);
        this.vEdit.setTag(null);
        this.vFollowLayout.setTag(null);
        this.vFollowBtn.setTag(null);
        this.vTitle.setTag(null);
        this.vGoodsShelfPager.setTag(null);
        // Stores this binding on the root view, so the binding can be found again from that view.
        setRootTag(root);
        // The first executeBindings therefore sees bit 22, and every block that tests it writes
        // its views once.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 22 alone instead of OR-ing it in. Every view block in
     * executeBindings has 0x400000 in its mask, so a single bit is enough to rewrite the whole
     * screen.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400000L;
        }
        userLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or if the included layout still has
     * bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generated variable id to its typed setter. An unknown id returns false and changes
     * nothing. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (122 == variableId) {
            setTagList((List<CommonTagBean>) variable);
        }
        else if (146 == variableId) {
            setViewState((MinePersonalCenterFragment.PersonalCenterFragmentState) variable);
        }
        else if (73 == variableId) {
            setHostFragment((MinePersonalCenterFragment) variable);
        }
        else if (37 == variableId) {
            setDecoratorHelper((DecoratorHelper) variable);
        }
        else if (25 == variableId) {
            setClickProxy((ClickProxy) variable);
        }
        else if (75 == variableId) {
            setPageFragment((MinePersonalCenterFragment) variable);
        }
        else if (5 == variableId) {
            setPagerAdapter((RecyclerView.Adapter) variable);
        }
        else if (123 == variableId) {
            setTabListener((TabLayout.OnTabSelectedListener) variable);
        }
        else if (8 == variableId) {
            setCenterFragment((MinePersonalCenterFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 13 (0x2000). Only the pager tag block, mask 0x402000, reads mTagList.
     */
    public void setTagList(@Nullable List<CommonTagBean> TagList) {
        this.mTagList = TagList;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    /**
     * Sets bit 14 (0x4000). Every viewState-related mask in executeBindings includes this bit, so
     * assigning a new state re-reads all 13 observable fields and moves their registrations to the
     * new object.
     */
    public void setViewState(@Nullable MinePersonalCenterFragment.PersonalCenterFragmentState ViewState) {
        this.mViewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(146);
        super.requestRebind();
    }
    /**
     * Only stores the value. Unlike the setters around it, it sets no dirty bit and requests no
     * rebind, so calling it alone refreshes no view.
     */
    public void setHostFragment(@Nullable MinePersonalCenterFragment HostFragment) {
        this.mHostFragment = HostFragment;
    }
    /**
     * Only stores the value, with no dirty bit or rebind request; executeBindings never reads it.
     */
    public void setDecoratorHelper(@Nullable DecoratorHelper DecoratorHelper) {
        this.mDecoratorHelper = DecoratorHelper;
    }
    /**
     * Sets bit 17 (0x20000). The click block, mask 0x420000, then rewires the back, setting, edit
     * and follow views and the included layout.
     */
    public void setClickProxy(@Nullable ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    /**
     * Only stores the value, with no dirty bit or rebind request.
     */
    public void setPageFragment(@Nullable MinePersonalCenterFragment PageFragment) {
        this.mPageFragment = PageFragment;
    }
    /**
     * Sets bit 19 (0x80000). The pager block, mask 0x480000, then calls setAdapter with this
     * value, which may be null.
     */
    public void setPagerAdapter(@Nullable RecyclerView.Adapter PagerAdapter) {
        this.mPagerAdapter = PagerAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Sets bit 20 (0x100000). The block with mask 0x500000 then hands the listener to
     * SearchBindingAdapter.addTabSelectedListener.
     */
    @Override
    public void setTabListener(@Nullable TabLayout.OnTabSelectedListener TabListener) {
        this.mTabListener = TabListener;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(123);
        super.requestRebind();
    }
    /**
     * Sets bit 21 (0x200000). The block with mask 0x600000 then passes the fragment to
     * CommonBindingAdapter.addOffsetChangedListener for the app bar.
     */
    public void setCenterFragment(@Nullable MinePersonalCenterFragment CenterFragment) {
        this.mCenterFragment = CenterFragment;
        synchronized(this) {
            mDirtyFlags |= 0x200000L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included binding, so its lifecycle-aware observers start and
     * stop together with this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot number given to updateRegistration in executeBindings, and each
     * slot maps to one viewState field. Returning true tells the base class to schedule a rebind;
     * an unknown slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewStateVAvatarVisibility((State<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewStateVCurrentTag((State<CommonTagBean>) object, fieldId);
            case 2 :
                return onChangeViewStateVTagList((State<List<CommonTagBean>>) object, fieldId);
            case 3 :
                return onChangeViewStateVAvatarPath((State<String>) object, fieldId);
            case 4 :
                return onChangeViewStateVFollowing((State<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewStateVNovelCount((State<Integer>) object, fieldId);
            case 6 :
                return onChangeViewStateVFollowText((State<String>) object, fieldId);
            case 7 :
                return onChangeViewStateVFollowVisibility((State<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewStateVSettingVisibility((State<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewStateVTitle((State<String>) object, fieldId);
            case 10 :
                return onChangeViewStateVIsLogin((State<Boolean>) object, fieldId);
            case 11 :
                return onChangeViewStateVVipFlag((State<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewStateVCoverPath((State<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observable's whole value changed; any other property id is ignored. Slot
     * 0 is viewState.publicProfile, which drives the header group's visibility.
     */
    public final boolean onChangeViewStateVAvatarVisibility(State<Boolean> ViewStateVAvatarVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, bit 0x2: viewState.selectedTag, which is later passed to
     * MineTabLayoutBindingAdapter.selectTab.
     */
    public final boolean onChangeViewStateVCurrentTag(State<CommonTagBean> ViewStateVCurrentTag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, bit 0x4: viewState.commentStats, which is used as the tab list for
     * MineTabLayoutBindingAdapter.setTabs.
     */
    public final boolean onChangeViewStateVTagList(State<List<CommonTagBean>> ViewStateVTagList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, bit 0x8: viewState.avatar, the path loaded into avatarView.
     */
    public final boolean onChangeViewStateVAvatarPath(State<String> ViewStateVAvatarPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, bit 0x10: viewState.toolbarVisible, which shows fansIcon, vipIcon, avatarView and
     * vTitle and also feeds the follow button's visibility.
     */
    public final boolean onChangeViewStateVFollowing(State<Boolean> ViewStateVFollowing, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, bit 0x20: viewState.vipLevel, passed to the frame and badge decoration adapters.
     */
    public final boolean onChangeViewStateVNovelCount(State<Integer> ViewStateVNovelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, bit 0x40: viewState.commentCountText, the text of titleTextView.
     */
    public final boolean onChangeViewStateVFollowText(State<String> ViewStateVFollowText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, bit 0x80: viewState.followed, which picks the follow button's selected state,
     * background, text and colour.
     */
    public final boolean onChangeViewStateVFollowVisibility(State<Boolean> ViewStateVFollowVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, bit 0x100: viewState.showLoginPrompt, the visibility of tagContainer.
     */
    public final boolean onChangeViewStateVSettingVisibility(State<Boolean> ViewStateVSettingVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, bit 0x200: viewState.nickName, the text of vTitle.
     */
    public final boolean onChangeViewStateVTitle(State<String> ViewStateVTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, bit 0x400: viewState.isSelf. It affects the setting button's visibility and icon
     * and the follow button's visibility, which is why bit 0x400 also appears in the cover and
     * follow masks.
     */
    public final boolean onChangeViewStateVIsLogin(State<Boolean> ViewStateVIsLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, bit 0x800: viewState.isPrivate, the visibility of statsLayout.
     */
    public final boolean onChangeViewStateVVipFlag(State<Boolean> ViewStateVVipFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, bit 0x1000: viewState.coverUrl, which decides the cover image, back icon, top view,
     * shadow, title colour and setting icon.
     */
    public final boolean onChangeViewStateVCoverPath(State<String> ViewStateVCoverPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads mDirtyFlags and resets it to zero while holding the lock. A setter or field change
     * that happens during this pass therefore sets a fresh bit for the next pass instead of being
     * lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copies the variables into locals once, so values stay consistent even if a setter runs
        // on another thread partway through.
        List<CommonTagBean> tagList = mTagList;
        MinePersonalCenterFragment.PersonalCenterFragmentState viewState = mViewState;
        ClickProxy clickProxy = mClickProxy;
        RecyclerView.Adapter pagerAdapter = mPagerAdapter;
        TabLayout.OnTabSelectedListener tabListener = mTabListener;
        MinePersonalCenterFragment centerFragment = mCenterFragment;
        boolean settingVisibility;
        boolean isLogin;
        Boolean isLoginValue;
        CommonTagBean currentTag;
        List currentTagList;
        String avatarPath;
        Drawable followBtnBackground;
        int followBtnTextColor;
        String followBtnText;
        int settingButtonVisibility;
        boolean vipFlag;
        int backIconRes;
        boolean coverEmpty;
        String coverPath;
        int shadowVisibility;
        boolean following;
        int titleTextColor;
        int novelCount;
        String title;
        int topViewVisibility;
        String followText;
        ObservableField isLoginField;
        boolean avatarVisibility;
        boolean followVisibility;
        // 0x405fff covers bits 0 to 12, bit 14 (viewState) and bit 22 (invalidateAll), so this
        // whole section runs only when something derived from the state may have changed.
        if ((dirtyFlags & 0x405fffL) != 0L) {
            // Each field block tests its own bit together with 0x4000 and 0x400000.
            // updateRegistration moves slot 0's listener to the current field, or drops it when
            // the field is null, so a replaced state object stops triggering rebinds.
            if ((dirtyFlags & 0x404001L) != 0L) {
                ObservableField avatarVisibilityField;
                if (viewState != null) {
                    avatarVisibilityField = viewState.publicProfile;
                } else {
                    avatarVisibilityField = null;
                }
                updateRegistration(0, avatarVisibilityField);
                // safeUnbox turns a null Boolean into false, so a missing state or an unset value
                // hides the header group.
                avatarVisibility = ViewDataBinding.safeUnbox(avatarVisibilityField != null ? (Boolean) avatarVisibilityField.get() : null);
            } else {
                avatarVisibility = false;
            }
            if ((dirtyFlags & 0x404002L) != 0L) {
                ObservableField currentTagField;
                if (viewState != null) {
                    currentTagField = viewState.selectedTag;
                } else {
                    currentTagField = null;
                }
                updateRegistration(1, currentTagField);
                if (currentTagField != null) {
                    currentTag = (CommonTagBean) currentTagField.get();
                } else {
                    currentTag = null;
                }
            } else {
                currentTag = null;
            }
            if ((dirtyFlags & 0x404004L) != 0L) {
                ObservableField tagListField;
                if (viewState != null) {
                    tagListField = viewState.commentStats;
                } else {
                    tagListField = null;
                }
                updateRegistration(2, tagListField);
                if (tagListField != null) {
                    currentTagList = (List) tagListField.get();
                } else {
                    currentTagList = null;
                }
            } else {
                currentTagList = null;
            }
            if ((dirtyFlags & 0x404008L) != 0L) {
                ObservableField avatarPathField;
                if (viewState != null) {
                    avatarPathField = viewState.avatar;
                } else {
                    avatarPathField = null;
                }
                updateRegistration(3, avatarPathField);
                if (avatarPathField != null) {
                    avatarPath = (String) avatarPathField.get();
                } else {
                    avatarPath = null;
                }
            } else {
                avatarPath = null;
            }
            // The mask also includes 0x400 (isSelf), because the follow button's visibility
            // combines toolbarVisible with isSelf.
            long followingDirty = dirtyFlags & 0x404410L;
            if (followingDirty != 0L) {
                ObservableField followingField;
                if (viewState != null) {
                    followingField = viewState.toolbarVisible;
                } else {
                    followingField = null;
                }
                updateRegistration(4, followingField);
                following = ViewDataBinding.safeUnbox(followingField != null ? (Boolean) followingField.get() : null);
                // Sets bit 32 when toolbarVisible is true and bit 31 otherwise. Bit 32 later makes
                // the pass re-read isSelf and compute notLogin.
                if (followingDirty != 0L) {
                    if (following) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
            } else {
                following = false;
            }
            if ((dirtyFlags & 0x404020L) != 0L) {
                ObservableField novelCountField;
                if (viewState != null) {
                    novelCountField = viewState.vipLevel;
                } else {
                    novelCountField = null;
                }
                updateRegistration(5, novelCountField);
                // A null vipLevel unboxes to 0 before it reaches the decoration adapters.
                novelCount = ViewDataBinding.safeUnbox(novelCountField != null ? (Integer) novelCountField.get() : null);
            } else {
                novelCount = 0;
            }
            if ((dirtyFlags & 0x404040L) != 0L) {
                ObservableField followTextField;
                if (viewState != null) {
                    followTextField = viewState.commentCountText;
                } else {
                    followTextField = null;
                }
                updateRegistration(6, followTextField);
                if (followTextField != null) {
                    followText = (String) followTextField.get();
                } else {
                    followText = null;
                }
            } else {
                followText = null;
            }
            // The followed value selects four follow-button properties at once; the test below
            // repeats the one just made and always passes here.
            long followVisibilityDirty = dirtyFlags & 0x404080L;
            if (followVisibilityDirty != 0L) {
                ObservableField followVisibilityField;
                if (viewState != null) {
                    followVisibilityField = viewState.followed;
                } else {
                    followVisibilityField = null;
                }
                updateRegistration(7, followVisibilityField);
                followVisibility = ViewDataBinding.safeUnbox(followVisibilityField != null ? (Boolean) followVisibilityField.get() : null);
                if (followVisibilityDirty != 0L) {
                    long flagsWithBranch;
                    long branchFlag;
                    if (followVisibility) {
                        flagsWithBranch = dirtyFlags | 0x10000000L | 0x40000000L;
                        // The high bits set in this branch record the path taken (70368744177664
                        // is bit 46 and 35184372088832 is bit 45). None of the later view blocks
                        // tests them.
                        branchFlag = 70368744177664L;
                    } else {
                        flagsWithBranch = dirtyFlags | 0x8000000L | 0x20000000L;
                        branchFlag = 35184372088832L;
                    }
                    dirtyFlags = flagsWithBranch | branchFlag;
                }
                // Example: followed true gives common_shape_eeeeee_r16, the string
                // mine_personal_center_follow and color_666666. False or null gives
                // stroke_1_ee5228_r_16, mine_personal_follow_btn_text and ws_color_ee5228.
                followBtnBackground = AppCompatResources.getDrawable(this.vFollowBtn.getContext(),
                        followVisibility ? R.drawable.common_shape_eeeeee_r16 : R.drawable.stroke_1_ee5228_r_16);
                if (followVisibility) {
                    followBtnText = this.vFollowBtn.getResources().getString(R.string.mine_personal_center_follow);
                } else {
                    followBtnText = this.vFollowBtn.getResources().getString(R.string.mine_personal_follow_btn_text);
                }
                followBtnTextColor = ViewDataBinding.getColorFromResource(this.vFollowBtn,
                        followVisibility ? R.color.color_666666 : R.color.ws_color_ee5228);
            } else {
                // These defaults are never written to a view, because the follow block at the end
                // uses this same mask.
                followBtnText = null;
                followBtnBackground = null;
                followBtnTextColor = 0;
                followVisibility = false;
            }
            if ((dirtyFlags & 0x404100L) != 0L) {
                ObservableField settingVisibilityField;
                if (viewState != null) {
                    settingVisibilityField = viewState.showLoginPrompt;
                } else {
                    settingVisibilityField = null;
                }
                updateRegistration(8, settingVisibilityField);
                // Null unboxes to false, which keeps tagContainer hidden.
                settingVisibility = ViewDataBinding.safeUnbox(settingVisibilityField != null ? (Boolean) settingVisibilityField.get() : null);
            } else {
                settingVisibility = false;
            }
            if ((dirtyFlags & 0x404200L) != 0L) {
                ObservableField titleField;
                if (viewState != null) {
                    titleField = viewState.nickName;
                } else {
                    titleField = null;
                }
                updateRegistration(9, titleField);
                if (titleField != null) {
                    title = (String) titleField.get();
                } else {
                    title = null;
                }
            } else {
                title = null;
            }
            // Keeps both the field and its raw Boolean, because the later isSelf re-read falls
            // back to isLoginValue when the field is null.
            if ((dirtyFlags & 0x404400L) != 0L) {
                if (viewState != null) {
                    isLoginField = viewState.isSelf;
                } else {
                    isLoginField = null;
                }
                updateRegistration(10, isLoginField);
                if (isLoginField != null) {
                    isLoginValue = (Boolean) isLoginField.get();
                } else {
                    isLoginValue = null;
                }
                isLogin = ViewDataBinding.safeUnbox(isLoginValue);
                // Bit 32 means toolbarVisible was true; the follow-button path then records the
                // isSelf branch in bit 26 or bit 25.
                if ((dirtyFlags & 0x100000000L) != 0L) {
                    if (isLogin) {
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x404400L) != 0L) {
                    dirtyFlags |= isLogin ? 4398046511104L : 2199023255552L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE: the setting button shows only when isSelf
                // is true, and null counts as false.
                if (!isLogin) {
                    settingButtonVisibility = 8;
                } else {
                    settingButtonVisibility = 0;
                }
            } else {
                // The default of 0 is never applied, because the setVisibility call for the
                // setting button uses the same 0x404400 mask.
                isLoginValue = null;
                isLoginField = null;
                isLogin = false;
                settingButtonVisibility = 0;
            }
            if ((dirtyFlags & 0x404800L) != 0L) {
                ObservableField vipFlagField;
                if (viewState != null) {
                    vipFlagField = viewState.isPrivate;
                } else {
                    vipFlagField = null;
                }
                updateRegistration(11, vipFlagField);
                vipFlag = ViewDataBinding.safeUnbox(vipFlagField != null ? (Boolean) vipFlagField.get() : null);
            } else {
                vipFlag = false;
            }
            // The mask includes 0x400 (isSelf) because the setting icon below depends on both the
            // cover and isSelf. The cover's own visual values use the narrower 0x405000.
            long coverDirty = dirtyFlags & 0x405400L;
            if (coverDirty != 0L) {
                ObservableField coverPathField;
                if (viewState != null) {
                    coverPathField = viewState.coverUrl;
                } else {
                    coverPathField = null;
                }
                updateRegistration(12, coverPathField);
                if (coverPathField != null) {
                    coverPath = (String) coverPathField.get();
                } else {
                    coverPath = null;
                }
                // TextUtils.isEmpty is true for both null and "", so a missing state also counts
                // as no cover.
                coverEmpty = TextUtils.isEmpty(coverPath);
                if (coverDirty != 0L) {
                    // Bit 24 (16777216) set for an empty cover is one of the two triggers for the
                    // isSelf re-read further down; bit 23 (8388608) marks a non-empty cover.
                    dirtyFlags |= coverEmpty ? 16777216L : 8388608L;
                }
                // A change to isSelf alone does not reach this branch, so the cover views are not
                // rewritten in that case.
                if ((dirtyFlags & 0x405000L) != 0L) {
                    long flagsWithBranch;
                    long branchFlag;
                    if (coverEmpty) {
                        flagsWithBranch = dirtyFlags | 0x400000000L | 0x1000000000L | 0x4000000000L;
                        branchFlag = 17592186044416L;
                    } else {
                        flagsWithBranch = dirtyFlags | 0x200000000L | 0x800000000L | 0x2000000000L;
                        branchFlag = 8796093022208L;
                    }
                    dirtyFlags = flagsWithBranch | branchFlag;
                }
                if ((dirtyFlags & 0x405000L) != 0L) {
                    // Example: coverUrl "" gives shadow 8, the black back icon, top view 0 and
                    // color_333333. Any non-empty URL gives shadow 0, the white back icon, top
                    // view 8 and a white title.
                    shadowVisibility = coverEmpty ? 8 : 0;
                    backIconRes = coverEmpty ? R.mipmap.common_icon_back_black : R.mipmap.common_ic_back_white;
                    topViewVisibility = coverEmpty ? 0 : 8;
                    titleTextColor = ViewDataBinding.getColorFromResource(this.vTitle,
                            coverEmpty ? R.color.color_333333 : R.color.white);
                } else {
                    // These zeros are never applied, because the cover view block uses the same
                    // 0x405000 mask.
                    topViewVisibility = 0;
                    backIconRes = 0;
                    shadowVisibility = 0;
                    titleTextColor = 0;
                }
            } else {
                coverPath = null;
                titleTextColor = 0;
                topViewVisibility = 0;
                backIconRes = 0;
                coverEmpty = false;
                shadowVisibility = 0;
            }
        } else {
            // Nothing derived from the state is dirty, so every state-driven view block is skipped
            // and these defaults only satisfy definite assignment.
            coverPath = null;
            followText = null;
            title = null;
            followBtnText = null;
            isLoginValue = null;
            isLoginField = null;
            currentTag = null;
            currentTagList = null;
            avatarPath = null;
            followBtnBackground = null;
            novelCount = 0;
            titleTextColor = 0;
            following = false;
            shadowVisibility = 0;
            topViewVisibility = 0;
            backIconRes = 0;
            settingButtonVisibility = 0;
            avatarVisibility = false;
            coverEmpty = false;
            vipFlag = false;
            settingVisibility = false;
            isLogin = false;
            followBtnTextColor = 0;
            followVisibility = false;
        }
        View.OnClickListener backClickListener;
        // The back button gets the proxy's onClickListener field, while the other clickable views
        // get the proxy itself. A null proxy yields a null listener.
        if ((dirtyFlags & 0x420000L) != 0L && clickProxy != null) {
            backClickListener = clickProxy.onClickListener;
        } else {
            backClickListener = null;
        }
        boolean notLogin;
        // 0x101000000 is bit 24 (empty cover) or bit 32 (toolbarVisible true). isLoginField still
        // holds what the isSelf block read, and if viewState is null it keeps that earlier value.
        if ((dirtyFlags & 0x101000000L) != 0L) {
            if (viewState != null) {
                isLoginField = viewState.isSelf;
            }
            updateRegistration(10, isLoginField);
            // When the field is null this falls back to the isLoginValue read earlier, and null
            // then unboxes to false.
            isLogin = ViewDataBinding.safeUnbox(isLoginField != null ? (Boolean) isLoginField.get() : isLoginValue);
            if ((dirtyFlags & 0x100000000L) != 0L) {
                if (isLogin) {
                    dirtyFlags |= 0x4000000L;
                } else {
                    dirtyFlags |= 0x2000000L;
                }
            }
            if ((dirtyFlags & 0x404400L) != 0L) {
                dirtyFlags |= isLogin ? 4398046511104L : 2199023255552L;
            }
            // notLogin is computed only when toolbarVisible was true; otherwise it stays false,
            // which keeps the follow button hidden.
            if ((dirtyFlags & 0x100000000L) != 0L) {
                notLogin = !isLogin;
            } else {
                notLogin = false;
            }
        } else {
            notLogin = false;
        }
        long settingIconDirty = dirtyFlags & 0x405400L;
        Drawable settingDrawable;
        if (settingIconDirty != 0L) {
            // the dark icon is used only when logged in and there is no cover image
            if (!coverEmpty) {
                // From here on isLogin means isSelf combined with an empty cover, not isSelf
                // alone. Example: isSelf true with coverUrl "x" gives false and the white icon.
                isLogin = false;
            }
            if (settingIconDirty != 0L) {
                // Bit 40 (1099511627776) or bit 39 (549755813888) records which icon was chosen;
                // no view block tests either bit.
                dirtyFlags |= isLogin ? 1099511627776L : 549755813888L;
            }
            if (isLogin) {
                settingDrawable = AppCompatResources.getDrawable(this.settingButton.getContext(), R.drawable.icon_cover_setting_black);
            } else {
                settingDrawable = AppCompatResources.getDrawable(this.settingButton.getContext(), R.drawable.icon_cover_setting_white);
            }
        } else {
            settingDrawable = null;
        }
        long followBtnDirty = dirtyFlags & 0x404410L;
        // The ternary applies to the whole || expression. The button is visible only when its mask
        // is dirty, toolbarVisible is true and isSelf is false; isSelf true hides it even when the
        // toolbar is visible.
        boolean followBtnVisible = followBtnDirty == 0L || !following ? false : notLogin;
        // 0x600000 is bit 21 (centerFragment) or bit 22 (invalidateAll).
        if ((dirtyFlags & 0x600000L) != 0L) {
            CommonBindingAdapter.addOffsetChangedListener(this.appBarLayout, centerFragment);
        }
        // The included layout gets the same proxy through its setter, so its clicks go through the
        // same object as this screen's.
        if ((dirtyFlags & 0x420000L) != 0L) {
            CommonBindingAdapter.setOnClick(this.backButton, backClickListener);
            CommonBindingAdapter.setOnClick(this.settingButton, clickProxy);
            this.userLayout.setClickProxy(clickProxy);
            CommonBindingAdapter.setOnClick(this.vEdit, clickProxy);
            CommonBindingAdapter.setOnClick(this.vFollowLayout, clickProxy);
            CommonBindingAdapter.setOnClick(this.vFollowBtn, clickProxy);
        }
        // Writes all cover-derived values together. The cover image is loaded even when coverPath
        // is null or empty, and the last two arguments are passed unchanged to
        // ImageBindingAdapter.loadImage.
        if ((dirtyFlags & 0x405000L) != 0L) {
            ReaderBindingAdapter.setImageResource(this.backButton, backIconRes);
            ImageBindingAdapter.loadImage(this.coverImage, coverPath, 0, false);
            this.mboundView1.setVisibility(topViewVisibility);
            this.shadowView.setVisibility(shadowVisibility);
            this.vTitle.setTextColor(titleTextColor);
        }
        // Runs on a change to either the cover or isSelf, since settingDrawable depends on both.
        if ((dirtyFlags & 0x405400L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.settingButton, settingDrawable);
        }
        // Only GONE or VISIBLE is written here, chosen by isSelf.
        if ((dirtyFlags & 0x404400L) != 0L) {
            this.settingButton.setVisibility(settingButtonVisibility);
        }
        // One Boolean, toolbarVisible, drives all four views, so they always appear and disappear
        // together.
        if ((0x404010L & dirtyFlags) != 0L) {
            CommonBindingAdapter.setVisible(this.fansIcon, following);
            CommonBindingAdapter.setVisible(this.vipIcon, following);
            CommonBindingAdapter.setVisible(this.avatarView, following);
            CommonBindingAdapter.setVisible(this.vTitle, following);
        }
        // The same vipLevel value feeds both decorations, each with its third argument fixed to
        // true.
        if ((dirtyFlags & 0x404020L) != 0L) {
            DecorationBindingAdapter.setFrameDecoration(this.fansIcon, novelCount, true);
            DecorationBindingAdapter.setBadgeDecoration(this.vipIcon, novelCount, true);
        }
        if ((dirtyFlags & 0x404008L) != 0L) {
            ImageBindingAdapter.loadImageWithOptions(this.avatarView, avatarPath, 0, 0, 0, 0, 0, 0, false);
        }
        // 0x404000 is a new viewState or invalidateAll. The included binding then registers and
        // binds the state's fields on its own.
        if ((0x404000L & dirtyFlags) != 0L) {
            this.userLayout.setPersonalState(viewState);
        }
        // One Boolean from publicProfile controls all seven views, so the header, tabs and pager
        // are shown or hidden as a single group.
        if ((dirtyFlags & 0x404001L) != 0L) {
            CommonBindingAdapter.setVisible(this.headerContainer, avatarVisibility);
            CommonBindingAdapter.setVisible(this.titleTextView, avatarVisibility);
            CommonBindingAdapter.setVisible(this.firstDivider, avatarVisibility);
            CommonBindingAdapter.setVisible(this.secondDivider, avatarVisibility);
            CommonBindingAdapter.setVisible(this.tabLayout, avatarVisibility);
            CommonBindingAdapter.setVisible(this.subtitleView, avatarVisibility);
            CommonBindingAdapter.setVisible(this.vGoodsShelfPager, avatarVisibility);
        }
        if ((dirtyFlags & 0x404040L) != 0L) {
            this.titleTextView.setText(followText);
        }
        if ((dirtyFlags & 0x404100L) != 0L) {
            CommonBindingAdapter.setVisible(this.tagContainer, settingVisibility);
        }
        if ((0x404800L & dirtyFlags) != 0L) {
            CommonBindingAdapter.setVisible(this.statsLayout, vipFlag);
        }
        // 0x500000 is bit 20 (tabListener) or bit 22 (invalidateAll).
        if ((0x500000L & dirtyFlags) != 0L) {
            SearchBindingAdapter.addTabSelectedListener(this.tabLayout, tabListener);
        }
        // In a single pass the selection is applied before the tab list is set, because this block
        // comes first.
        if ((dirtyFlags & 0x404002L) != 0L) {
            MineTabLayoutBindingAdapter.selectTab(this.tabLayout, currentTag);
        }
        if ((dirtyFlags & 0x404004L) != 0L) {
            MineTabLayoutBindingAdapter.setTabs(this.tabLayout, currentTagList);
        }
        // Both vFollowLayout and vFollowBtn take their selected state from followed, so their
        // selector drawables stay in step.
        if ((dirtyFlags & 0x404080L) != 0L) {
            this.vFollowLayout.setSelected(followVisibility);
            ViewBindingAdapter.setBackground(this.vFollowBtn, followBtnBackground);
            this.vFollowBtn.setSelected(followVisibility);
            TextViewBindingAdapter.setText(this.vFollowBtn, followBtnText);
            this.vFollowBtn.setTextColor(followBtnTextColor);
        }
        // Uses followBtnDirty, whose mask includes isSelf, so a change to either toolbarVisible or
        // isSelf recomputes the button's visibility.
        if (followBtnDirty != 0L) {
            CommonBindingAdapter.setVisible(this.vFollowBtn, followBtnVisible);
        }
        if ((0x404200L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.vTitle, title);
        }
        // 0x480000 is bit 19 (pagerAdapter) or bit 22, so the adapter is set again after
        // invalidateAll even if it did not change.
        if ((0x480000L & dirtyFlags) != 0L) {
            this.vGoodsShelfPager.setAdapter(pagerAdapter);
        }
        // Runs only on invalidateAll: it keeps one page on each side of the current one and turns
        // off swiping, so the page can change only through code.
        if ((0x400000L & dirtyFlags) != 0L) {
            ViewPager2BindingAdapter.setOffscreenPageLimit(this.vGoodsShelfPager, 1);
            ViewPager2BindingAdapter.setUserInputEnabled(this.vGoodsShelfPager, ViewDataBinding.safeUnbox(Boolean.FALSE));
        }
        if ((dirtyFlags & 0x402000L) != 0L) {
            // 0x402000 is bit 13 (tagList) or bit 22; a null list is passed on unchanged.
            CommonDefaultBindingAdapter.setPagerTags(this.vGoodsShelfPager, tagList);
        }
        // Runs the included binding's pending work right after this one, so the state and click
        // proxy set above reach its views in the same pass.
        executeBindingsOn(userLayout);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewState.publicProfile
        flag 1 (0x2L): viewState.selectedTag
        flag 2 (0x4L): viewState.commentStats
        flag 3 (0x8L): viewState.avatar
        flag 4 (0x10L): viewState.toolbarVisible
        flag 5 (0x20L): viewState.vipLevel
        flag 6 (0x40L): viewState.commentCountText
        flag 7 (0x80L): viewState.followed
        flag 8 (0x100L): viewState.showLoginPrompt
        flag 9 (0x200L): viewState.nickName
        flag 10 (0x400L): viewState.isSelf
        flag 11 (0x800L): viewState.isPrivate
        flag 12 (0x1000L): viewState.coverUrl
        flag 13 (0x2000L): tagList
        flag 14 (0x4000L): viewState
        flag 17 (0x20000L): clickProxy
        flag 19 (0x80000L): pagerAdapter
        flag 20 (0x100000L): tabListener
        flag 21 (0x200000L): centerFragment
        flag 22 (0x400000L): invalidateAll
    flag mapping end*/
}
