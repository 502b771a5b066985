/*
 * Binds the personal center page layout to a
 * MinePersonalCenterFragment.PersonalCenterFragmentState view model and to a few directly set
 * variables: click proxy, pager adapter, tab list and listeners. Each observable field of the view
 * model is observed under a slot index from 0 to 18. A change to a field sets that slot's bit in
 * mDirtyFlags and schedules a rebind, and each setter sets a higher bit for its variable.
 * executeBindings then takes and clears the bits, rereads only the fields whose bits are set, and
 * derives colors, drawables, texts and visibilities. It pushes these onto the views through
 * binding adapters and finishes by executing the included user-layout binding, which gets the same
 * view model, click proxy and lifecycle owner.
 */
package com.zennora.reader.jinshu.module_main.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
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
import com.zennora.reader.jinshu.lib_common.bind.ImageBindingAdapter;
import com.zennora.reader.jinshu.lib_common.bind.ViewPager2BindingAdapter;
import com.zennora.reader.jinshu.lib_common.state.State;
import com.zennora.reader.jinshu.lib_common.utils.DecoratorHelper;
import com.zennora.reader.jinshu.lib_common.view.FittableStatusBar;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.bind.CommonDefaultBindingAdapter;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonTagBean;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_main.BR;
import com.zennora.reader.jinshu.module_main.R;
import com.zennora.reader.jinshu.module_main.ui.fragment.MinePersonalCenterFragment;
import com.zennora.reader.jinshu.module_mine.bind.MineTabLayoutBindingAdapter;
import com.zennora.reader.jinshu.module_reader.bind.ReaderBindingAdapter;
import com.zennora.reader.jinshu.module_search.adapter.SearchBindingAdapter;

import java.util.List;

/**
 * Declares as its own fields the views not handed to the base constructor. It also keeps the
 * dirty-bit bookkeeping that decides which views each rebind touches.
 */
public class MineFragmentPersonalWsBindingImpl extends MineFragmentPersonalWsBinding {

    /**
     * The include table is sized to the 29 view slots that mapBindings fills. A slot index is also
     * the index into the bindings array that the second constructor reads.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(29);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view in slot 13, the collapsing toolbar layout, hosts an included
        // mine_personal_user_layout. Its binding object lands in slot 25 and becomes userLayout.
        sIncludes.setIncludes(13,
            new String[] {"mine_personal_user_layout"},
            new int[] {25},
            new int[] {R.layout.mine_personal_user_layout});
        // These views carry no binding tag, so mapBindings finds them by id and stores them in
        // slots 26 to 28. executeBindings writes nothing to them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fit_bar, 26);
        sViewsWithIds.put(R.id.title_bar, 27);
        sViewsWithIds.put(R.id.fl_right_contain, 28);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll replaces the value. Bits 0 to 18 mirror the observable slots registered in
     * executeBindings. Bits 19, 20, 23, 25, 26 and 27 belong to the settable variables, and bit 28
     * marks a full invalidation. Higher bits are only added to the local copy during a pass, to
     * record which branch was taken.
     */
    public long mDirtyFlags = -1L;
    /**
     * Views not passed to the base constructor; the array constructor takes each one from its
     * bindings slot.
     */
    @NonNull
    public final View vDefaultTopBg;
    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Binding of the included user layout. It receives the view model, click proxy, lifecycle
     * owner and every invalidation of this binding.
     */
    @Nullable
    public final MinePersonalUserLayoutBinding userLayout;
    @NonNull
    public final ConstraintLayout clTabContainer;
    @NonNull
    public final ExcludeFontPaddingTextView tvCommentCount;
    @NonNull
    public final View vTabDivider;
    @NonNull
    public final View vTabLine;
    @NonNull
    public final AppCompatImageView ivPrivateLock;
    @NonNull
    public final LinearLayout llLogin;
    @NonNull
    public final View vTopBgShade;

    /**
     * Maps the inflated tree into 29 slots using the include and id tables, then delegates to the
     * array constructor, which casts each slot to its view type.
     */
    public MineFragmentPersonalWsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    /**
     * Each onChange handler marks its own dirty bit only when fieldId equals BR._all and then
     * returns true so a rebind follows. For any other field id it returns false and marks nothing.
     * The bit must match the one executeBindings tests for the field; here bit 7 drives the card
     * background tint.
     */
    private boolean onChangeCardBgResFFFFFF(State<Integer> CardBgResFFFFFFIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 12 gates the alpha applied to the tab divider, the private-lock icon and the login text.
     */
    private boolean onChangeIconAlphaValue(State<Float> IconAlphaValueIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 gates the tint of the back and cover-setting icons.
     */
    private boolean onChangeIconResCCCCCC(State<Integer> IconResCCCCCCIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 gates the text, background, text color and selected state of the follow views.
     */
    private boolean onChangeIsFollow(State<Boolean> IsFollowIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 14 (isMe) appears in three masks in executeBindings: cover-setting visibility, the
     * cover-setting drawable and the follow-button visibility.
     */
    private boolean onChangeIsMe(State<Boolean> IsMeIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 11 gates llLogin's visibility.
     */
    private boolean onChangeShowLoginView(State<Boolean> ShowLoginViewIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 15 gates llPrivateLock's visibility.
     */
    private boolean onChangeShowPrivateLock(State<Boolean> ShowPrivateLockIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0 gates the visibility of the seven tab-area views.
     */
    private boolean onChangeShowTabLayout(State<Boolean> ShowTabLayoutIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 gates the toolbar avatar, name and tag views and, together with isMe, the follow
     * button.
     */
    private boolean onChangeShowToolbarView(State<Boolean> ShowToolbarViewIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 gates the tab selected on tabLayout.
     */
    private boolean onChangeTabBean(State<CommonTagBean> TabBeanIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 gates the tab list shown on tabLayout. This is the view-model list, separate from
     * mTabList (bit 19), which feeds the pager.
     */
    private boolean onChangeTabList(State<List<CommonTagBean>> TabListIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 18 gates the text color of the comment count, tab header and follow-state views.
     */
    private boolean onChangeTextResColor333333(State<Integer> TextResColor333333In, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 9 gates only the toolbar name's text color.
     */
    private boolean onChangeTextResColor333333ToolBar(State<Integer> TextResColor333333ToolBarIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 16 gates the top image, back icon, default background, shade and cover-setting drawable.
     */
    private boolean onChangeTopBgUrl(State<String> TopBgUrlIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 gates the comment-count text.
     */
    private boolean onChangeTotalCommentNumber(State<String> TotalCommentNumberIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 13 gates the toolbar name text.
     */
    private boolean onChangeUserName(State<String> UserNameIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each block is gated by a mask that combines the bit of what it reads with bit 20 (new view
     * model) and bit 28 (full invalidation). So a full pass recomputes everything, while one field
     * change touches only its own views. Example: isFollow fires, so dirtyFlags is 0x100. 0x100 &
     * 0x10100100 is nonzero while the other view masks give zero, so among this layout's views
     * only the follow views are written.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Takes and clears the flags under the lock. A field that changes while the pass runs then
        // sets a fresh bit for the next pass instead of being wiped by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reads the variables once into locals so a setter running meanwhile cannot change them
        // partway through the pass.
        List<CommonTagBean> tabList = mTabList;
        MinePersonalCenterFragment.PersonalCenterFragmentState viewModel = mViewModel;
        ClickProxy click = mClick;
        RecyclerView.Adapter adapter = mAdapter;
        TabLayout.OnTabSelectedListener tabSelectedListener = tabListener;
        MinePersonalCenterFragment offsetListener = appbarOffsetListener;
        // Each derived value gets a default of false, 0 or null on paths where its block is
        // skipped. The apply phase writes each value to views under the mask that computed it.
        int cardBgColor;
        int bgColor;
        boolean isMe;
        Boolean isMeValue;
        CommonTagBean tabBean;
        String avatarUrl;
        List tabBeans;
        String followText;
        int defaultTopBgVisibility;
        int followTextColor;
        Drawable followBackground;
        int toolbarNameColor;
        String userName;
        int coverSettingVisibility;
        boolean showPrivateLock;
        String topBgUrl;
        Float bgAlpha;
        boolean topBgUrlEmpty;
        boolean showToolbarView;
        int iconColor;
        boolean showLoginView;
        int topBgShadeVisibility;
        String totalCommentNumber;
        ObservableField isMeField;
        boolean showTabLayout;
        int textColor;
        Float iconAlpha;
        boolean isFollow;
        // This guard covers bits 0 to 18, the view-model bit and the invalidation bit. When none
        // is set, every view-model value takes its default and none of those views is touched
        // below.
        if ((0x1017ffffL & dirtyFlags) != 0L) {
            if ((dirtyFlags & 0x10100001L) != 0L) {
                ObservableField showTabLayoutField;
                // A null view model yields a null field, and updateRegistration with null drops
                // whatever slot 0 was observing. safeUnbox turns the missing Boolean into false,
                // which hides the tab views.
                if (viewModel != null) {
                    showTabLayoutField = viewModel.showTabLayout;
                } else {
                    showTabLayoutField = null;
                }
                updateRegistration(0, showTabLayoutField);
                showTabLayout = ViewDataBinding.safeUnbox(showTabLayoutField != null ? (Boolean) showTabLayoutField.get() : null);
            } else {
                showTabLayout = false;
            }
            if ((dirtyFlags & 0x10100002L) != 0L) {
                ObservableField tabBeanField;
                if (viewModel != null) {
                    tabBeanField = viewModel.tabBean;
                } else {
                    tabBeanField = null;
                }
                updateRegistration(1, tabBeanField);
                if (tabBeanField != null) {
                    tabBean = (CommonTagBean) tabBeanField.get();
                } else {
                    tabBean = null;
                }
            } else {
                tabBean = null;
            }
            if ((dirtyFlags & 0x10100004L) != 0L) {
                ObservableField tabListField;
                if (viewModel != null) {
                    tabListField = viewModel.tabList;
                } else {
                    tabListField = null;
                }
                updateRegistration(2, tabListField);
                if (tabListField != null) {
                    tabBeans = (List) tabListField.get();
                } else {
                    tabBeans = null;
                }
            } else {
                tabBeans = null;
            }
            if ((dirtyFlags & 0x10100008L) != 0L) {
                ObservableField avatarUrlField;
                if (viewModel != null) {
                    avatarUrlField = viewModel.avatarUrl;
                } else {
                    avatarUrlField = null;
                }
                updateRegistration(3, avatarUrlField);
                if (avatarUrlField != null) {
                    avatarUrl = (String) avatarUrlField.get();
                } else {
                    avatarUrl = null;
                }
            } else {
                avatarUrl = null;
            }
            // The mask also holds the isMe bit because the follow button's visibility needs both
            // showToolbarView and isMe. It must therefore be rederived when either one changes.
            long showToolbarFlags = dirtyFlags & 0x10104010L;
            if (showToolbarFlags != 0L) {
                ObservableField showToolbarViewField;
                if (viewModel != null) {
                    showToolbarViewField = viewModel.showToolbarView;
                } else {
                    showToolbarViewField = null;
                }
                updateRegistration(4, showToolbarViewField);
                showToolbarView = ViewDataBinding.safeUnbox(showToolbarViewField != null ? (Boolean) showToolbarViewField.get() : null);
                if (showToolbarFlags != 0L) {
                    // Records the outcome in a high bit. Only the true bit later enables the
                    // second isMe read and notMe, so with the toolbar hidden notMe stays false.
                    if (showToolbarView) {
                        dirtyFlags |= 0x4000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L;
                    }
                }
            } else {
                showToolbarView = false;
            }
            if ((dirtyFlags & 0x10100020L) != 0L) {
                ObservableField iconResField;
                if (viewModel != null) {
                    iconResField = viewModel.iconResCCCCCC;
                } else {
                    iconResField = null;
                }
                updateRegistration(5, iconResField);
                // The Integer is passed unchanged as a tint value; unlike the two background
                // fields, it is not resolved through ContextCompat.
                iconColor = ViewDataBinding.safeUnbox(iconResField != null ? (Integer) iconResField.get() : null);
            } else {
                iconColor = 0;
            }
            if ((dirtyFlags & 0x10100040L) != 0L) {
                ObservableField totalCommentNumberField;
                if (viewModel != null) {
                    totalCommentNumberField = viewModel.totalCommentNumber;
                } else {
                    totalCommentNumberField = null;
                }
                updateRegistration(6, totalCommentNumberField);
                if (totalCommentNumberField != null) {
                    totalCommentNumber = (String) totalCommentNumberField.get();
                } else {
                    totalCommentNumber = null;
                }
            } else {
                totalCommentNumber = null;
            }
            if ((dirtyFlags & 0x10100080L) != 0L) {
                ObservableField cardBgResField;
                if (viewModel != null) {
                    cardBgResField = viewModel.cardBgResFFFFFF;
                } else {
                    cardBgResField = null;
                }
                updateRegistration(7, cardBgResField);
                // The field holds a color resource id, not a color. It is resolved against the
                // root view's context and then turned into a tint list. A missing value unboxes to
                // 0 before that lookup.
                int cardBgRes = ViewDataBinding.safeUnbox(cardBgResField != null ? (Integer) cardBgResField.get() : null);
                cardBgColor = ContextCompat.getColor(getRoot().getContext(), cardBgRes);
            } else {
                cardBgColor = 0;
            }
            long isFollowFlags = dirtyFlags & 0x10100100L;
            if (isFollowFlags != 0L) {
                ObservableField isFollowField;
                if (viewModel != null) {
                    isFollowField = viewModel.isFollow;
                } else {
                    isFollowField = null;
                }
                updateRegistration(8, isFollowField);
                isFollow = ViewDataBinding.safeUnbox(isFollowField != null ? (Boolean) isFollowField.get() : null);
                if (isFollowFlags != 0L) {
                    long branchFlags;
                    long textColorFlag;
                    if (isFollow) {
                        branchFlags = dirtyFlags | 0x400000000L | 0x1000000000L;
                        textColorFlag = 1125899906842624L;
                    } else {
                        branchFlags = dirtyFlags | 0x200000000L | 0x800000000L;
                        textColorFlag = 562949953421312L;
                    }
                    dirtyFlags = branchFlags | textColorFlag;
                }
                // Followed: common_shape_eeeeee_r16, the mine_personal_center_follow string and
                // color_666666. Not followed: stroke_1_ee5228_r_16, mine_personal_follow_btn_text
                // and ws_color_ee5228. All of them are resolved from tvFollow's own context and
                // resources.
                if (isFollow) {
                    followBackground = AppCompatResources.getDrawable(this.tvFollow.getContext(), R.drawable.common_shape_eeeeee_r16);
                } else {
                    followBackground = AppCompatResources.getDrawable(this.tvFollow.getContext(), R.drawable.stroke_1_ee5228_r_16);
                }
                followText = this.tvFollow.getResources()
                        .getString(isFollow ? R.string.mine_personal_center_follow
                        : R.string.mine_personal_follow_btn_text);
                if (isFollow) {
                    followTextColor = ViewDataBinding.getColorFromResource(this.tvFollow, R.color.color_666666);
                } else {
                    followTextColor = ViewDataBinding.getColorFromResource(this.tvFollow, R.color.ws_color_ee5228);
                }
            } else {
                followTextColor = 0;
                followText = null;
                isFollow = false;
                followBackground = null;
            }
            if ((dirtyFlags & 0x10100200L) != 0L) {
                ObservableField toolbarTextColorField;
                if (viewModel != null) {
                    toolbarTextColorField = viewModel.textResColor333333ToolBar;
                } else {
                    toolbarTextColorField = null;
                }
                updateRegistration(9, toolbarTextColorField);
                toolbarNameColor = ViewDataBinding.safeUnbox(toolbarTextColorField != null ? (Integer) toolbarTextColorField.get() : null);
            } else {
                toolbarNameColor = 0;
            }
            if ((dirtyFlags & 0x10100400L) != 0L) {
                ObservableField bgResField;
                if (viewModel != null) {
                    bgResField = viewModel.bgResFFFFFF;
                } else {
                    bgResField = null;
                }
                updateRegistration(10, bgResField);
                // Same resolution as the card background: a color resource id becomes a color used
                // later as rootLayout's tint.
                int bgRes = ViewDataBinding.safeUnbox(bgResField != null ? (Integer) bgResField.get() : null);
                bgColor = ContextCompat.getColor(getRoot().getContext(), bgRes);
            } else {
                bgColor = 0;
            }
            if ((dirtyFlags & 0x10100800L) != 0L) {
                ObservableField showLoginViewField;
                if (viewModel != null) {
                    showLoginViewField = viewModel.showLoginView;
                } else {
                    showLoginViewField = null;
                }
                updateRegistration(11, showLoginViewField);
                showLoginView = ViewDataBinding.safeUnbox(showLoginViewField != null ? (Boolean) showLoginViewField.get() : null);
            } else {
                showLoginView = false;
            }
            if ((dirtyFlags & 0x10101000L) != 0L) {
                ObservableField iconAlphaField;
                if (viewModel != null) {
                    iconAlphaField = viewModel.iconAlphaValue;
                } else {
                    iconAlphaField = null;
                }
                updateRegistration(12, iconAlphaField);
                // The alpha stays boxed, so a null field passes null to the setAlpha adapter
                // instead of a default number.
                if (iconAlphaField != null) {
                    iconAlpha = (Float) iconAlphaField.get();
                } else {
                    iconAlpha = null;
                }
            } else {
                iconAlpha = null;
            }
            if ((dirtyFlags & 0x10102000L) != 0L) {
                ObservableField userNameField;
                if (viewModel != null) {
                    userNameField = viewModel.userName;
                } else {
                    userNameField = null;
                }
                updateRegistration(13, userNameField);
                if (userNameField != null) {
                    userName = (String) userNameField.get();
                } else {
                    userName = null;
                }
            } else {
                userName = null;
            }
            // Computed on isMe, view-model or invalidation changes, but not on a showToolbarView
            // change. The second isMe read below covers that case.
            if ((dirtyFlags & 0x10104000L) != 0L) {
                if (viewModel != null) {
                    isMeField = viewModel.isMe;
                } else {
                    isMeField = null;
                }
                updateRegistration(14, isMeField);
                if (isMeField != null) {
                    isMeValue = (Boolean) isMeField.get();
                } else {
                    isMeValue = null;
                }
                isMe = ViewDataBinding.safeUnbox(isMeValue);
                // isMe picks a further branch bit only when the toolbar's true bit is already set.
                if ((dirtyFlags & 0x4000000000L) != 0L) {
                    dirtyFlags |= isMe ? 4294967296L : 2147483648L;
                }
                if ((dirtyFlags & 0x10104000L) != 0L) {
                    dirtyFlags |= isMe ? 70368744177664L : 35184372088832L;
                }
                // Cover-setting visibility is 0 (VISIBLE) when isMe is true and 8 (GONE)
                // otherwise. A null isMe unboxes to false and hides the button.
                if (!isMe) {
                    coverSettingVisibility = 8;
                } else {
                    coverSettingVisibility = 0;
                }
            } else {
                isMeValue = null;
                isMeField = null;
                isMe = false;
                coverSettingVisibility = 0;
            }
            if ((dirtyFlags & 0x10108000L) != 0L) {
                ObservableField showPrivateLockField;
                if (viewModel != null) {
                    showPrivateLockField = viewModel.showPrivateLock;
                } else {
                    showPrivateLockField = null;
                }
                updateRegistration(15, showPrivateLockField);
                showPrivateLock = ViewDataBinding.safeUnbox(showPrivateLockField != null ? (Boolean) showPrivateLockField.get() : null);
            } else {
                showPrivateLock = false;
            }
            // The URL is reread when isMe changes too, because the cover-setting drawable depends
            // on both. TextUtils.isEmpty treats null and a zero-length URL alike.
            long topBgOrIsMeFlags = dirtyFlags & 0x10114000L;
            if (topBgOrIsMeFlags != 0L) {
                ObservableField topBgUrlField;
                if (viewModel != null) {
                    topBgUrlField = viewModel.topBgUrl;
                } else {
                    topBgUrlField = null;
                }
                updateRegistration(16, topBgUrlField);
                if (topBgUrlField != null) {
                    topBgUrl = (String) topBgUrlField.get();
                } else {
                    topBgUrl = null;
                }
                topBgUrlEmpty = TextUtils.isEmpty(topBgUrl);
                if (topBgOrIsMeFlags != 0L) {
                    dirtyFlags |= topBgUrlEmpty ? 1073741824L : 536870912L;
                }
                // Only a URL, view-model or invalidation change sets the back-icon bits that
                // backBlackRes and backWhiteRes test; an isMe change alone does not.
                if ((dirtyFlags & 0x10110000L) != 0L) {
                    if (topBgUrlEmpty) {
                        dirtyFlags = dirtyFlags | 0x10000000000L | 0x40000000000L | 0x1000000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x8000000000L | 0x20000000000L | 0x800000000000L;
                    }
                }
                // Example: topBgUrl null gives topBgUrlEmpty true, so the shade is 8 (GONE) and
                // the default background is 0 (VISIBLE). A non-empty URL swaps the two.
                if ((dirtyFlags & 0x10110000L) != 0L) {
                    if (topBgUrlEmpty) {
                        topBgShadeVisibility = 8;
                    } else {
                        topBgShadeVisibility = 0;
                    }
                    if (!topBgUrlEmpty) {
                        defaultTopBgVisibility = 8;
                    } else {
                        defaultTopBgVisibility = 0;
                    }
                } else {
                    // When only isMe is dirty, these defaults are never written. The views that
                    // use them are gated by the URL mask, which lacks the isMe bit.
                    topBgShadeVisibility = 0;
                    defaultTopBgVisibility = 0;
                }
            } else {
                topBgUrl = null;
                topBgShadeVisibility = 0;
                topBgUrlEmpty = false;
                defaultTopBgVisibility = 0;
            }
            if ((dirtyFlags & 0x10120000L) != 0L) {
                ObservableField bgAlphaField;
                if (viewModel != null) {
                    bgAlphaField = viewModel.bgAlphaValue;
                } else {
                    bgAlphaField = null;
                }
                updateRegistration(17, bgAlphaField);
                if (bgAlphaField != null) {
                    bgAlpha = (Float) bgAlphaField.get();
                } else {
                    bgAlpha = null;
                }
            } else {
                bgAlpha = null;
            }
            if ((dirtyFlags & 0x10140000L) != 0L) {
                ObservableField textColorField;
                if (viewModel != null) {
                    textColorField = viewModel.textResColor333333;
                } else {
                    textColorField = null;
                }
                updateRegistration(18, textColorField);
                textColor = ViewDataBinding.safeUnbox(textColorField != null ? (Integer) textColorField.get() : null);
            } else {
                textColor = 0;
            }
        } else {
            showTabLayout = false;
            textColor = 0;
            topBgUrl = null;
            topBgShadeVisibility = 0;
            iconColor = 0;
            showToolbarView = false;
            bgAlpha = null;
            totalCommentNumber = null;
            coverSettingVisibility = 0;
            defaultTopBgVisibility = 0;
            cardBgColor = 0;
            followTextColor = 0;
            topBgUrlEmpty = false;
            showPrivateLock = false;
            showLoginView = false;
            iconAlpha = null;
            bgColor = 0;
            isMe = false;
            isMeValue = null;
            isMeField = null;
            userName = null;
            toolbarNameColor = 0;
            tabBean = null;
            avatarUrl = null;
            tabBeans = null;
            followText = null;
            isFollow = false;
            followBackground = null;
        }
        // ivBack gets the proxy's listener field directly, while the other clickable views receive
        // the ClickProxy object itself. A null proxy leaves this listener null.
        View.OnClickListener proxyListener;
        if ((dirtyFlags & 0x10800000L) != 0L && click != null) {
            proxyListener = click.listener;
        } else {
            proxyListener = null;
        }
        // Picks from the branch bits set while reading the URL: common_icon_back_black for an
        // empty URL, common_ic_back_white otherwise. It is 0 when the URL block did not pick.
        int backBlackRes = (dirtyFlags & 0x1000000000000L) != 0L ? R.mipmap.common_icon_back_black : 0;
        int backWhiteRes = (dirtyFlags & 0x800000000000L) != 0L ? R.mipmap.common_ic_back_white : 0;
        boolean notMe;
        // Rereads isMe when the toolbar's true bit or the empty-URL bit is set, because this pass
        // may need isMe even though the isMe block was skipped. With no field available, it falls
        // back to the earlier value.
        if ((dirtyFlags & 0x4040000000L) != 0L) {
            if (viewModel != null) {
                isMeField = viewModel.isMe;
            }
            updateRegistration(14, isMeField);
            isMe = ViewDataBinding.safeUnbox(isMeField != null ? (Boolean) isMeField.get() : isMeValue);
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                dirtyFlags |= isMe ? 4294967296L : 2147483648L;
            }
            if ((dirtyFlags & 0x10104000L) != 0L) {
                dirtyFlags |= isMe ? 70368744177664L : 35184372088832L;
            }
            if ((dirtyFlags & 0x4000000000L) != 0L) {
                // notMe becomes true only with the toolbar shown and isMe false. That is the one
                // case that makes the follow button visible.
                notMe = !isMe;
            } else {
                notMe = false;
            }
        } else {
            notMe = false;
        }
        long coverSettingFlags = dirtyFlags & 0x10114000L;
        Drawable coverSettingDrawable;
        // Uses the same mask as the URL block, so topBgUrlEmpty here always comes from that
        // block's read in this pass.
        if (coverSettingFlags != 0L) {
            // the dark icon is only used on the own page without a top background
            if (!topBgUrlEmpty) {
                // Overwriting isMe here leaves coverSettingVisibility unchanged, since it was
                // computed earlier; from this point isMe only picks the drawable. Example: isMe
                // true with a null URL keeps icon_cover_setting_black; any non-empty URL gives
                // icon_cover_setting_white.
                isMe = false;
            }
            if (coverSettingFlags != 0L) {
                dirtyFlags |= isMe ? 17592186044416L : 8796093022208L;
            }
            if (isMe) {
                coverSettingDrawable = AppCompatResources.getDrawable(ivCoverSetting.getContext(), R.drawable.icon_cover_setting_black);
            } else {
                coverSettingDrawable = AppCompatResources.getDrawable(ivCoverSetting.getContext(), R.drawable.icon_cover_setting_white);
            }
        } else {
            coverSettingDrawable = null;
        }
        long toolbarFlags = dirtyFlags & 0x10104010L;
        // Nonzero when showToolbarView, isMe, the view model or a full invalidation is dirty. The
        // follow button's visibility is rewritten only then.
        int toolbarChanged = toolbarFlags < 0L ? -1 : toolbarFlags == 0L ? 0 : 1;
        // Example: toolbar shown and isMe false gives notMe true, so tvFollow is visible. Toolbar
        // shown and isMe true gives false. Toolbar hidden gives false without consulting isMe.
        boolean showFollowButton = toolbarChanged != 0 ? !showToolbarView ? false : notMe : false;
        long topBgFlags = dirtyFlags & 0x10110000L;
        int backIconRes;
        if (topBgFlags != 0L) {
            // Without a top image the back icon uses backBlackRes, otherwise backWhiteRes. Each
            // was nonzero only when its branch bit was set.
            backIconRes = !topBgUrlEmpty ? backWhiteRes : backBlackRes;
        } else {
            backIconRes = 0;
        }
        // The fragment is registered as the app bar's offset listener on its own setter bit or a
        // full invalidation; the view model plays no part.
        if ((dirtyFlags & 0x18000000L) != 0L) {
            CommonBindingAdapter.setAppbarOffsetListener(this.appBarLayout, offsetListener);
        }
        // A new click proxy is wired to six views and handed to the included layout in the same
        // step.
        if ((dirtyFlags & 0x10800000L) != 0L) {
            CommonBindingAdapter.setClickListener(ivBack, proxyListener);
            CommonBindingAdapter.setClickListener(ivCoverSetting, click);
            userLayout.setClick(click);
            CommonBindingAdapter.setClickListener(tvLogin, click);
            CommonBindingAdapter.setClickListener(tvFollowState, click);
            CommonBindingAdapter.setClickListener(this.tvFollow, click);
        }
        // The top image, back icon, default background and shade are written together, all driven
        // by the same topBgUrlEmpty value.
        if (topBgFlags != 0L) {
            ReaderBindingAdapter.setImageRes(ivBack, backIconRes);
            ImageBindingAdapter.loadImage(this.ivTopBg, topBgUrl, 0, false, 0);
            vDefaultTopBg.setVisibility(defaultTopBgVisibility);
            vTopBgShade.setVisibility(topBgShadeVisibility);
        }
        // The same tint value is applied to both header icons.
        if ((dirtyFlags & 0x10100020L) != 0L) {
            CommonBindingAdapter.setImageTintColor(ivBack, iconColor);
            CommonBindingAdapter.setImageTintColor(ivCoverSetting, iconColor);
        }
        // The drawable is updated on isMe changes as well, while the visibility below follows isMe
        // alone.
        if ((dirtyFlags & 0x10114000L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(ivCoverSetting, coverSettingDrawable);
        }
        if ((dirtyFlags & 0x10104000L) != 0L) {
            ivCoverSetting.setVisibility(coverSettingVisibility);
        }
        // The four toolbar views share showToolbarView's value; tvFollow is handled separately
        // because it also depends on isMe.
        if ((0x10100010L & dirtyFlags) != 0L) {
            CommonBindingAdapter.setVisible(this.ivToolbarAvatarFrame, showToolbarView);
            CommonBindingAdapter.setVisible(this.ivToolbarNameTag, showToolbarView);
            CommonBindingAdapter.setVisible(this.ivToolbarAvatar, showToolbarView);
            CommonBindingAdapter.setVisible(this.tvToolbarName, showToolbarView);
        }
        if ((dirtyFlags & 0x10100008L) != 0L) {
            // A null avatar URL is passed on as is, along with fixed zero placeholders, sizes and
            // flags.
            ImageBindingAdapter.loadImageUrl(this.ivToolbarAvatar, avatarUrl, 0, 0, 0, 0, 0, 0, false);
        }
        // Both top overlays take the same possibly null alpha.
        if ((0x10120000L & dirtyFlags) != 0L) {
            CommonBindingAdapter.setAlpha(vDefaultTopBg, bgAlpha);
            CommonBindingAdapter.setAlpha(vTopBgShade, bgAlpha);
        }
        // Hands the view model to the included layout. Its own bindings then run in
        // executeBindingsOn at the end of this pass.
        if ((0x10100000L & dirtyFlags) != 0L) {
            userLayout.setVm(viewModel);
        }
        // View.setBackgroundTintList exists only from API 21, so on older builds these five views
        // keep their layout backgrounds.
        if ((dirtyFlags & 0x10100080L) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            clTabContainer.setBackgroundTintList(Converters.convertColorToColorStateList(cardBgColor));
            llLogin.setBackgroundTintList(Converters.convertColorToColorStateList(cardBgColor));
            this.llPrivateLock.setBackgroundTintList(Converters.convertColorToColorStateList(cardBgColor));
            this.tabLayout.setBackgroundTintList(Converters.convertColorToColorStateList(cardBgColor));
            this.viewPager.setBackgroundTintList(Converters.convertColorToColorStateList(cardBgColor));
        }
        // The seven tab-area views are shown or hidden as one group.
        if ((dirtyFlags & 0x10100001L) != 0L) {
            CommonBindingAdapter.setVisible(clTabContainer, showTabLayout);
            CommonBindingAdapter.setVisible(tvCommentCount, showTabLayout);
            CommonBindingAdapter.setVisible(vTabDivider, showTabLayout);
            CommonBindingAdapter.setVisible(vTabLine, showTabLayout);
            CommonBindingAdapter.setVisible(this.tabLayout, showTabLayout);
            CommonBindingAdapter.setVisible(this.tvTabHeader, showTabLayout);
            CommonBindingAdapter.setVisible(this.viewPager, showTabLayout);
        }
        // The resolved text value is passed unchanged to all three text views.
        if ((0x10140000L & dirtyFlags) != 0L) {
            CommonBindingAdapter.setTextColor(tvCommentCount, textColor);
            CommonBindingAdapter.setTextColor(this.tvTabHeader, textColor);
            CommonBindingAdapter.setTextColor(tvFollowState, textColor);
        }
        // A null count from a missing field or view model sets null text on the view.
        if ((dirtyFlags & 0x10100040L) != 0L) {
            tvCommentCount.setText(totalCommentNumber);
        }
        // iconAlpha goes to the divider, lock icon and login text together.
        if ((0x10101000L & dirtyFlags) != 0L) {
            CommonBindingAdapter.setAlpha(vTabDivider, iconAlpha);
            CommonBindingAdapter.setAlpha(ivPrivateLock, iconAlpha);
            CommonBindingAdapter.setAlpha(tvLogin, iconAlpha);
        }
        if ((0x10100800L & dirtyFlags) != 0L) {
            CommonBindingAdapter.setVisible(llLogin, showLoginView);
        }
        // The root container's tint is gated by the same API 21 check as the card tints.
        if ((0x10100400L & dirtyFlags) != 0L && ViewDataBinding.getBuildSdkInt() >= 21) {
            this.rootLayout.setBackgroundTintList(Converters.convertColorToColorStateList(bgColor));
        }
        if ((0x10108000L & dirtyFlags) != 0L) {
            CommonBindingAdapter.setVisible(this.llPrivateLock, showPrivateLock);
        }
        // Attaches mTabListener to tabLayout when the tabListener bit or a full invalidation is
        // set.
        if ((0x14000000L & dirtyFlags) != 0L) {
            SearchBindingAdapter.addOnTabSelectedListener(this.tabLayout, tabSelectedListener);
        }
        // The tab list is set before the selected tab, so when both are dirty the selection is
        // applied after the new list.
        if ((dirtyFlags & 0x10100004L) != 0L) {
            MineTabLayoutBindingAdapter.setTabList(this.tabLayout, tabBeans);
        }
        if ((dirtyFlags & 0x10100002L) != 0L) {
            MineTabLayoutBindingAdapter.setSelectedTab(this.tabLayout, tabBean);
        }
        // The follow-state and follow views share the selected state. tvFollow also takes the
        // background, text and color picked above.
        if ((0x10100100L & dirtyFlags) != 0L) {
            tvFollowState.setSelected(isFollow);
            ViewBindingAdapter.setBackground(this.tvFollow, followBackground);
            this.tvFollow.setSelected(isFollow);
            TextViewBindingAdapter.setText(this.tvFollow, followText);
            this.tvFollow.setTextColor(followTextColor);
        }
        // tvFollow visibility is written only when the toolbar-or-isMe mask was set, using
        // showFollowButton from above.
        if (toolbarChanged != 0) {
            CommonBindingAdapter.setVisible(this.tvFollow, showFollowButton);
        }
        // The toolbar name text follows the userName field, while its color comes from a separate
        // field below.
        if ((0x10102000L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvToolbarName, userName);
        }
        if ((0x10100200L & dirtyFlags) != 0L) {
            CommonBindingAdapter.setTextColor(this.tvToolbarName, toolbarNameColor);
        }
        // The pager adapter and pager tab list come from directly set variables, not the view
        // model, so they change only on their own setter bits or a full invalidation.
        if ((0x12000000L & dirtyFlags) != 0L) {
            this.viewPager.setAdapter(adapter);
        }
        if ((0x10080000L & dirtyFlags) != 0L) {
            CommonDefaultBindingAdapter.bindTabList(this.viewPager, tabList);
        }
        // Fixed pager settings are applied only on a full invalidation: an offscreen page limit of
        // 1 and user swiping disabled, so the current page changes only from code.
        if ((dirtyFlags & 0x10000000L) != 0L) {
            ViewPager2BindingAdapter.setOffscreenPageLimit(this.viewPager, 1);
            ViewPager2BindingAdapter.setUserInputEnabled(this.viewPager, ViewDataBinding.safeUnbox(Boolean.FALSE));
        }
        // Runs the included layout's pending bindings inside this pass, after the view model and
        // click proxy were handed to it above.
        ViewDataBinding.executeBindingsOn(userLayout);
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included user layout still has
     * bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (userLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags instead of OR-ing them, because bit 28 is in every mask that gates a view
     * update, so that single bit forces a full recomputation. The included binding is invalidated
     * as well, then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
        }
        userLayout.invalidateAll();
        requestRebind();
    }

    /**
     * Routes a change in observable slot localFieldId to its handler. The slot numbers are those
     * passed to updateRegistration in executeBindings, so a field's registration index and its
     * case here must stay paired. Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeShowTabLayout((State) object, fieldId);
            case 1 :
                return onChangeTabBean((State) object, fieldId);
            case 2 :
                return onChangeTabList((State) object, fieldId);
            case 3 :
                return onChangeAvatarUrl((State) object, fieldId);
            case 4 :
                return onChangeShowToolbarView((State) object, fieldId);
            case 5 :
                return onChangeIconResCCCCCC((State) object, fieldId);
            case 6 :
                return onChangeTotalCommentNumber((State) object, fieldId);
            case 7 :
                return onChangeCardBgResFFFFFF((State) object, fieldId);
            case 8 :
                return onChangeIsFollow((State) object, fieldId);
            case 9 :
                return onChangeTextResColor333333ToolBar((State) object, fieldId);
            case 10 :
                return onChangeBgResFFFFFF((State) object, fieldId);
            case 11 :
                return onChangeShowLoginView((State) object, fieldId);
            case 12 :
                return onChangeIconAlphaValue((State) object, fieldId);
            case 13 :
                return onChangeUserName((State) object, fieldId);
            case 14 :
                return onChangeIsMe((State) object, fieldId);
            case 15 :
                return onChangeShowPrivateLock((State) object, fieldId);
            case 16 :
                return onChangeTopBgUrl((State) object, fieldId);
            case 17 :
                return onChangeBgAlphaValue((State) object, fieldId);
            case 18 :
                return onChangeTextResColor333333((State) object, fieldId);
            default :
                return false;
        }
    }

    /**
     * Stores the pager adapter and marks bit 25, which executeBindings tests together with bit 28
     * before calling viewPager.setAdapter. It then notifies adapter observers and requests a
     * rebind.
     */
    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000000L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    /**
     * Bit 27, checked together with bit 28, re-registers the fragment as the app bar offset
     * listener.
     */
    @Override
    public void setAppbarOffsetListener(@Nullable MinePersonalCenterFragment AppbarOffsetListener) {
        this.appbarOffsetListener = AppbarOffsetListener;
        synchronized(this) {
            mDirtyFlags |= 0x8000000L;
        }
        notifyPropertyChanged(BR.appbarOffsetListener);
        super.requestRebind();
    }

    /**
     * Bit 23 makes the next pass rewire all six click targets and the included layout's click
     * proxy.
     */
    @Override
    public void setClick(@Nullable ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x800000L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Only stores the helper. Unlike the other setters, it marks no bit, sends no notification and
     * requests no rebind.
     */
    @Override
    public void setDecoratorHelper(@Nullable DecoratorHelper DecoratorHelper) {
        this.mDecoratorHelper = DecoratorHelper;
    }

    /**
     * Forwards the owner to the included binding so both bindings use the same lifecycle owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 26, checked together with bit 28, reattaches the tab listener on the next pass.
     */
    @Override
    public void setTabListener(@Nullable TabLayout.OnTabSelectedListener TabListener) {
        this.tabListener = TabListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000000L;
        }
        notifyPropertyChanged(BR.tabListener);
        super.requestRebind();
    }

    /**
     * Dispatches a variable id to its typed setter and returns false for ids not handled here. A
     * value of the wrong type fails with ClassCastException at its cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.tabList == variableId) {
            setTabList((List) variable);
        }
        else if (BR.vm == variableId) {
            setViewModel((MinePersonalCenterFragment.PersonalCenterFragmentState) variable);
        }
        else if (BR.listener == variableId) {
            setListener((MinePersonalCenterFragment) variable);
        }
        else if (BR.decoratorHelper == variableId) {
            setDecoratorHelper((DecoratorHelper) variable);
        }
        else if (BR.click == variableId) {
            setClick((ClickProxy) variable);
        }
        else if (BR.loadMoreListener == variableId) {
            setLoadMoreListener((MinePersonalCenterFragment) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((RecyclerView.Adapter) variable);
        }
        else if (BR.tabListener == variableId) {
            setTabListener((TabLayout.OnTabSelectedListener) variable);
        }
        else if (BR.appbarOffsetListener == variableId) {
            setAppbarOffsetListener((MinePersonalCenterFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener only; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setListener(@Nullable MinePersonalCenterFragment Listener) {
        this.mListener = Listener;
    }

    /**
     * Stores the listener only; no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setLoadMoreListener(@Nullable MinePersonalCenterFragment LoadMoreListener) {
        this.mLoadMoreListener = LoadMoreListener;
    }

    /**
     * Bit 19 gates only bindTabList on viewPager. It lies outside the view-model guard, so this
     * list never reaches tabLayout.
     */
    @Override
    public void setTabList(@Nullable List<CommonTagBean> TabList) {
        this.mTabList = TabList;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        notifyPropertyChanged(BR.tabList);
        super.requestRebind();
    }

    /**
     * Bit 20 is in every view-model field mask, so a new view model rereads and re-registers all
     * 19 observed fields. It also hands the model to the included layout.
     */
    @Override
    public void setViewModel(@Nullable MinePersonalCenterFragment.PersonalCenterFragmentState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100000L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Bit 3 gates reloading the toolbar avatar image.
     */
    private boolean onChangeAvatarUrl(State<String> AvatarUrlIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 17 gates the alpha shared by the default top background and its shade.
     */
    private boolean onChangeBgAlphaValue(State<Float> BgAlphaValueIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 10 gates resolving and applying the root layout's background tint.
     */
    private boolean onChangeBgResFFFFFF(State<Integer> BgResFFFFFFIn, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Passes 19, the number of observable slots, followed by views cast from their slots in the
     * base constructor's parameter order. Changing a slot index means changing the cast and the
     * include or id tables together.
     */
    public MineFragmentPersonalWsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (AppBarLayout) bindings[12]
            , (FittableStatusBar) bindings[26]
            , (FrameLayout) bindings[28]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[8]
            , (QMUIRadiusImageView) bindings[5]
            , (RelativeLayout) bindings[0]
            , (LinearLayout) bindings[21]
            , (TabLayout) bindings[19]
            , (ConstraintLayout) bindings[27]
            , (ExcludeFontPaddingTextView) bindings[15]
            , (TextView) bindings[24]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[7]
            , (ViewPager2) bindings[20]
            );
        // Clearing the tags drops the binding markers by which mapBindings located these views,
        // leaving each tag empty.
        this.appBarLayout.setTag(null);
        this.ivBack.setTag(null);
        this.ivCoverSetting.setTag(null);
        this.ivToolbarAvatarFrame.setTag(null);
        this.ivTopBg.setTag(null);
        this.ivToolbarNameTag.setTag(null);
        this.ivToolbarAvatar.setTag(null);
        this.vDefaultTopBg = (View) bindings[1];
        this.vDefaultTopBg.setTag(null);
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[13];
        this.collapsingToolbarLayout.setTag(null);
        // Registered as a contained binding so that this binding's lifecycle and rebinding reach
        // it.
        this.userLayout = (MinePersonalUserLayoutBinding) bindings[25];
        setContainedBinding(this.userLayout);
        this.clTabContainer = (ConstraintLayout) bindings[14];
        this.clTabContainer.setTag(null);
        this.tvCommentCount = (ExcludeFontPaddingTextView) bindings[16];
        this.tvCommentCount.setTag(null);
        this.vTabDivider = (View) bindings[17];
        this.vTabDivider.setTag(null);
        this.vTabLine = (View) bindings[18];
        this.vTabLine.setTag(null);
        this.ivPrivateLock = (AppCompatImageView) bindings[22];
        this.ivPrivateLock.setTag(null);
        this.llLogin = (LinearLayout) bindings[23];
        this.llLogin.setTag(null);
        this.vTopBgShade = (View) bindings[3];
        this.vTopBgShade.setTag(null);
        this.rootLayout.setTag(null);
        this.llPrivateLock.setTag(null);
        // tabLayout gets the string "android_tab_layout" as its tag instead of null, so it keeps a
        // tag after binding.
        this.tabLayout.setTag("android_tab_layout");
        this.tvTabHeader.setTag(null);
        this.tvLogin.setTag(null);
        this.tvFollowState.setTag(null);
        this.tvFollow.setTag(null);
        this.tvToolbarName.setTag(null);
        this.viewPager.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the root.
        setRootTag(root);
        // Sets only the full-invalidation bit and schedules the first pass, which applies every
        // binding at once.
        invalidateAll();
    }
}
