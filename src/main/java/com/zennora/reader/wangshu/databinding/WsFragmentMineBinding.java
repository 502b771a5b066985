package com.zennora.reader.wangshu.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Views and bindable variables of this layout; the generated Impl binds them.
 */
public abstract class WsFragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout activityArea;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;

    @NonNull
    public final android.widget.FrameLayout flDescContainer;

    @NonNull
    public final android.widget.ImageView ivCoinDetail;

    @NonNull
    public final android.widget.ImageView ivMineArrowRight;

    @NonNull
    public final android.widget.ImageView ivMsg;

    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.widget.ImageView avatarDecorationImage;

    @NonNull
    public final android.widget.ImageView decorationIcon;

    @NonNull
    public final android.widget.RelativeLayout onlineLayout;

    @NonNull
    public final android.widget.RelativeLayout cardEntryLayout;

    @NonNull
    public final android.widget.LinearLayout llCoin;

    @NonNull
    public final android.widget.LinearLayout llViewPoint;

    @NonNull
    public final android.widget.LinearLayout llVoucher;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout serviceArea;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView serviceAreaTitle;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvCoinTitle;

    @NonNull
    public final android.widget.RelativeLayout scrollView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout nameText;

    @NonNull
    public final android.widget.FrameLayout nameIcon;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView levelText;

    @NonNull
    public final android.widget.LinearLayout levelIcon;

    @NonNull
    public final android.widget.LinearLayout vipText;

    @NonNull
    public final android.widget.LinearLayout vipIcon;

    @NonNull
    public final android.widget.LinearLayout wsMineFollows;

    @NonNull
    public final android.widget.LinearLayout followText;

    @NonNull
    public final android.widget.LinearLayout followIcon;

    @NonNull
    public final android.widget.LinearLayout fansText;

    @NonNull
    public final android.widget.LinearLayout fansIcon;

    @NonNull
    public final android.widget.LinearLayout coinText;

    @NonNull
    public final android.widget.LinearLayout coinIcon;

    @NonNull
    public final android.widget.LinearLayout selectedFrame;

    @NonNull
    public final android.widget.LinearLayout descText;

    @NonNull
    public final android.widget.LinearLayout bindingText;

    @NonNull
    public final android.widget.TextView subtitleText;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView subtitleLayout;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView loginText;

    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MineFragment.MineFragmentStates mStates;

    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    @Bindable
    public android.graphics.Typeface mTypeface;

    public WsFragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.LinearLayout activityArea,
            androidx.constraintlayout.widget.ConstraintLayout headerLayout,
            androidx.constraintlayout.widget.ConstraintLayout cardLayout,
            android.widget.FrameLayout flDescContainer,
            android.widget.ImageView ivCoinDetail,
            android.widget.ImageView ivMineArrowRight,
            android.widget.ImageView ivMsg,
            android.widget.ImageView avatarImage,
            android.widget.ImageView avatarDecorationImage,
            android.widget.ImageView decorationIcon,
            android.widget.RelativeLayout onlineLayout,
            android.widget.RelativeLayout cardEntryLayout,
            android.widget.LinearLayout llCoin,
            android.widget.LinearLayout llViewPoint,
            android.widget.LinearLayout llVoucher,
            androidx.constraintlayout.widget.ConstraintLayout serviceArea,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView serviceAreaTitle,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvCoinTitle,
            android.widget.RelativeLayout scrollView,
            androidx.constraintlayout.widget.ConstraintLayout nameText,
            android.widget.FrameLayout nameIcon,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView levelText,
            android.widget.LinearLayout levelIcon,
            android.widget.LinearLayout vipText,
            android.widget.LinearLayout vipIcon,
            android.widget.LinearLayout wsMineFollows,
            android.widget.LinearLayout followText,
            android.widget.LinearLayout followIcon,
            android.widget.LinearLayout fansText,
            android.widget.LinearLayout fansIcon,
            android.widget.LinearLayout coinText,
            android.widget.LinearLayout coinIcon,
            android.widget.LinearLayout selectedFrame,
            android.widget.LinearLayout descText,
            android.widget.LinearLayout bindingText,
            android.widget.TextView subtitleText,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView subtitleLayout,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView loginText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityArea = activityArea;
        this.headerLayout = headerLayout;
        this.cardLayout = cardLayout;
        this.flDescContainer = flDescContainer;
        this.ivCoinDetail = ivCoinDetail;
        this.ivMineArrowRight = ivMineArrowRight;
        this.ivMsg = ivMsg;
        this.avatarImage = avatarImage;
        this.avatarDecorationImage = avatarDecorationImage;
        this.decorationIcon = decorationIcon;
        this.onlineLayout = onlineLayout;
        this.cardEntryLayout = cardEntryLayout;
        this.llCoin = llCoin;
        this.llViewPoint = llViewPoint;
        this.llVoucher = llVoucher;
        this.serviceArea = serviceArea;
        this.serviceAreaTitle = serviceAreaTitle;
        this.tvCoinTitle = tvCoinTitle;
        this.scrollView = scrollView;
        this.nameText = nameText;
        this.nameIcon = nameIcon;
        this.levelText = levelText;
        this.levelIcon = levelIcon;
        this.vipText = vipText;
        this.vipIcon = vipIcon;
        this.wsMineFollows = wsMineFollows;
        this.followText = followText;
        this.followIcon = followIcon;
        this.fansText = fansText;
        this.fansIcon = fansIcon;
        this.coinText = coinText;
        this.coinIcon = coinIcon;
        this.selectedFrame = selectedFrame;
        this.descText = descText;
        this.bindingText = bindingText;
        this.subtitleText = subtitleText;
        this.subtitleLayout = subtitleLayout;
        this.loginText = loginText;
    }
}
