/*
 * Holds the views of an account settings screen, from the back icon and the run of row layouts to
 * the logout text, recommendation switch and version text. It also holds three bindable variables:
 * the account setting state, the owning activity and a click proxy. Its one constructor passes the
 * base arguments to ViewDataBinding and stores each view in a final field, so the references never
 * change after construction.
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
public abstract class WsActivityAccountSettingBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backIcon;

    /**
     * This is a plain View, like line2 to line8 and topDivider, so only View methods are available
     * without a cast.
     */
    @NonNull
    public final android.view.View line1;

    @NonNull
    public final android.view.View line2;

    @NonNull
    public final android.view.View line3;

    @NonNull
    public final android.view.View line4;

    @NonNull
    public final android.view.View line5;

    @NonNull
    public final android.view.View line6;

    @NonNull
    public final android.view.View line7;

    @NonNull
    public final android.view.View line8;

    /**
     * accountLayout through feedbackLayout are nine LinearLayouts of the same type.
     */
    @NonNull
    public final android.widget.LinearLayout accountLayout;

    @NonNull
    public final android.widget.LinearLayout phoneLayout;

    @NonNull
    public final android.widget.LinearLayout securityLayout;

    @NonNull
    public final android.widget.LinearLayout llPersonal;

    @NonNull
    public final android.widget.LinearLayout autoPayLayout;

    @NonNull
    public final android.widget.LinearLayout privacyLayout;

    @NonNull
    public final android.widget.LinearLayout cacheLayout;

    /**
     * This is a LinearLayout here, but WsActivityAccountSettingNewBinding types its aboutLayout as
     * ConstraintLayout, so code written against one class's field type does not compile against
     * the other.
     */
    @NonNull
    public final android.widget.LinearLayout aboutLayout;

    @NonNull
    public final android.widget.LinearLayout feedbackLayout;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.view.View topDivider;

    @NonNull
    public final android.widget.TextView tvSetting;

    @NonNull
    public final android.widget.TextView logoutText;

    /**
     * Being a SwitchCompat, its checked state can be read or set directly through this reference.
     */
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat recommendSwitch;

    @NonNull
    public final android.widget.TextView wsMineTvDeleteName;

    @NonNull
    public final android.widget.TextView versionText;

    /**
     * The three variables have the same types as those of WsActivityAccountSettingNewBinding, so
     * the same objects fit either layout.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.activity.AccountSettingActivity.AccountSettingState mAccountState;

    @Bindable
    public com.zennora.reader.wangshu.ui.activity.AccountSettingActivity mActivity;

    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * Arguments are positional. line1 to line8 are eight consecutive View parameters, and
     * accountLayout to feedbackLayout are nine consecutive LinearLayouts, so swapping two within
     * either run still compiles but stores the wrong view.
     */
    public WsActivityAccountSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.appcompat.widget.AppCompatImageView backIcon,
            android.view.View line1,
            android.view.View line2,
            android.view.View line3,
            android.view.View line4,
            android.view.View line5,
            android.view.View line6,
            android.view.View line7,
            android.view.View line8,
            android.widget.LinearLayout accountLayout,
            android.widget.LinearLayout phoneLayout,
            android.widget.LinearLayout securityLayout,
            android.widget.LinearLayout llPersonal,
            android.widget.LinearLayout autoPayLayout,
            android.widget.LinearLayout privacyLayout,
            android.widget.LinearLayout cacheLayout,
            android.widget.LinearLayout aboutLayout,
            android.widget.LinearLayout feedbackLayout,
            android.widget.TextView titleText,
            android.view.View topDivider,
            android.widget.TextView tvSetting,
            android.widget.TextView logoutText,
            androidx.appcompat.widget.SwitchCompat recommendSwitch,
            android.widget.TextView wsMineTvDeleteName,
            android.widget.TextView versionText) {
        // _localFieldCount tells ViewDataBinding how many observed-field slots to keep; the
        // subclass that calls this constructor picks the value.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIcon = backIcon;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.line5 = line5;
        this.line6 = line6;
        this.line7 = line7;
        this.line8 = line8;
        this.accountLayout = accountLayout;
        this.phoneLayout = phoneLayout;
        this.securityLayout = securityLayout;
        this.llPersonal = llPersonal;
        this.autoPayLayout = autoPayLayout;
        this.privacyLayout = privacyLayout;
        this.cacheLayout = cacheLayout;
        this.aboutLayout = aboutLayout;
        this.feedbackLayout = feedbackLayout;
        this.titleText = titleText;
        this.topDivider = topDivider;
        this.tvSetting = tvSetting;
        this.logoutText = logoutText;
        this.recommendSwitch = recommendSwitch;
        this.wsMineTvDeleteName = wsMineTvDeleteName;
        this.versionText = versionText;
    }
}
