/*
 * Holds the views of a second account settings layout: LinearLayout and ConstraintLayout rows with
 * their titles, descriptions, arrows and four switches. It also holds the same three bindable
 * variables as WsActivityAccountSettingBinding. The constructor passes the base arguments to
 * ViewDataBinding and stores thirty views in final fields in declaration order. Both classes share
 * field names such as backIcon, phoneLayout and aboutLayout but not always their types, so code
 * moved between them must be checked field by field.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and bindable variables of this layout; the generated Impl binds them.
 */
public abstract class WsActivityAccountSettingNewBinding extends ViewDataBinding {
    /**
     * This is an ImageView here, while WsActivityAccountSettingBinding declares backIcon as
     * AppCompatImageView, so code typed to AppCompatImageView cannot take this field without a
     * cast.
     */
    @NonNull
    public final android.widget.ImageView backIcon;

    /**
     * adLayout to autoPayLayout are six consecutive LinearLayouts, so the type checker does not
     * catch a change in their constructor order.
     */
    @NonNull
    public final android.widget.LinearLayout adLayout;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final android.widget.LinearLayout phoneLayout;

    @NonNull
    public final android.widget.LinearLayout fileLayout;

    @NonNull
    public final android.widget.LinearLayout privateLayout;

    @NonNull
    public final android.widget.LinearLayout autoPayLayout;

    @NonNull
    public final android.widget.TextView statsTagText;

    /**
     * mineSettingTvAd to mineSettingTvPhone are four ExcludeFontPaddingTextViews in a row, another
     * run where a swap still compiles.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView mineSettingTvAd;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView mineSettingTvContent;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView mineSettingTvFile;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView mineSettingTvPhone;

    /**
     * autoPaySwitch and privateSwitch are adjacent SwitchCompats, as are recommendContentSwitch
     * and recommendSwitch further down.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat autoPaySwitch;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat privateSwitch;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvComicAutoPayContent;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvComicAutoPayTitle;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvPrivateContent;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvPrivateTitle;

    @NonNull
    public final android.widget.TextView tvSetting;

    @NonNull
    public final android.widget.TextView logoutText;

    @NonNull
    public final android.widget.LinearLayout privacyLayout;

    /**
     * resetLayout and aboutLayout are ConstraintLayouts on either side of the LinearLayout
     * cacheLayout. Swapping resetLayout with aboutLayout compiles, while swapping either one with
     * cacheLayout does not.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout resetLayout;

    @NonNull
    public final android.widget.LinearLayout cacheLayout;

    /**
     * This is a ConstraintLayout, where WsActivityAccountSettingBinding uses a LinearLayout for
     * aboutLayout.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout aboutLayout;

    @NonNull
    public final android.widget.ImageView wsMineIvSetFileArrow;

    @NonNull
    public final android.widget.ImageView wsMineIvSetPhoneArrow;

    @NonNull
    public final androidx.appcompat.widget.SwitchCompat recommendContentSwitch;

    /**
     * This switch is also present in WsActivityAccountSettingBinding with the same SwitchCompat
     * type.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat recommendSwitch;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView wsMineTvSetFile;

    /**
     * wsMineTvSetFile and wsMineTvSetPhone pair with wsMineIvSetFileArrow and
     * wsMineIvSetPhoneArrow by name only; nothing in this class links them.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView wsMineTvSetPhone;

    /**
     * These have the same types as the variables of WsActivityAccountSettingBinding.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.activity.AccountSettingActivity.AccountSettingState mAccountState;

    @Bindable
    public com.zennora.reader.wangshu.ui.activity.AccountSettingActivity mActivity;

    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * Thirty views follow the three base arguments, in field order. Runs of equal type compile in
     * any order within the run: six LinearLayouts, four text views twice, the switch pairs, the
     * two arrow ImageViews and the two trailing text views. Each position must therefore match the
     * intended view.
     */
    public WsActivityAccountSettingNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView backIcon,
            android.widget.LinearLayout adLayout,
            android.widget.LinearLayout contentLayout,
            android.widget.LinearLayout phoneLayout,
            android.widget.LinearLayout fileLayout,
            android.widget.LinearLayout privateLayout,
            android.widget.LinearLayout autoPayLayout,
            android.widget.TextView statsTagText,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView mineSettingTvAd,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView mineSettingTvContent,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView mineSettingTvFile,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView mineSettingTvPhone,
            androidx.appcompat.widget.SwitchCompat autoPaySwitch,
            androidx.appcompat.widget.SwitchCompat privateSwitch,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvComicAutoPayContent,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvComicAutoPayTitle,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvPrivateContent,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvPrivateTitle,
            android.widget.TextView tvSetting,
            android.widget.TextView logoutText,
            android.widget.LinearLayout privacyLayout,
            androidx.constraintlayout.widget.ConstraintLayout resetLayout,
            android.widget.LinearLayout cacheLayout,
            androidx.constraintlayout.widget.ConstraintLayout aboutLayout,
            android.widget.ImageView wsMineIvSetFileArrow,
            android.widget.ImageView wsMineIvSetPhoneArrow,
            androidx.appcompat.widget.SwitchCompat recommendContentSwitch,
            androidx.appcompat.widget.SwitchCompat recommendSwitch,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView wsMineTvSetFile,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView wsMineTvSetPhone) {
        // _localFieldCount sets the number of ViewDataBinding's observed-field slots; the caller
        // picks the value.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.adLayout = adLayout;
        this.contentLayout = contentLayout;
        this.phoneLayout = phoneLayout;
        this.fileLayout = fileLayout;
        this.privateLayout = privateLayout;
        this.autoPayLayout = autoPayLayout;
        this.statsTagText = statsTagText;
        this.mineSettingTvAd = mineSettingTvAd;
        this.mineSettingTvContent = mineSettingTvContent;
        this.mineSettingTvFile = mineSettingTvFile;
        this.mineSettingTvPhone = mineSettingTvPhone;
        this.autoPaySwitch = autoPaySwitch;
        this.privateSwitch = privateSwitch;
        this.tvComicAutoPayContent = tvComicAutoPayContent;
        this.tvComicAutoPayTitle = tvComicAutoPayTitle;
        this.tvPrivateContent = tvPrivateContent;
        this.tvPrivateTitle = tvPrivateTitle;
        this.tvSetting = tvSetting;
        this.logoutText = logoutText;
        this.privacyLayout = privacyLayout;
        this.resetLayout = resetLayout;
        this.cacheLayout = cacheLayout;
        this.aboutLayout = aboutLayout;
        this.wsMineIvSetFileArrow = wsMineIvSetFileArrow;
        this.wsMineIvSetPhoneArrow = wsMineIvSetPhoneArrow;
        this.recommendContentSwitch = recommendContentSwitch;
        this.recommendSwitch = recommendSwitch;
        this.wsMineTvSetFile = wsMineTvSetFile;
        this.wsMineTvSetPhone = wsMineTvSetPhone;
    }
}
