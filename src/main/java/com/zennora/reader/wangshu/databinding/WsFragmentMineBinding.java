/*
 * Holds the "mine" page's views as final fields, together with three bindable variables: a states
 * object, a click proxy and a typeface. The constructor forwards the binding component, the root
 * and the observable slot count to ViewDataBinding. It then stores each view it is given in the
 * field of the same name. Nothing here reads or alters the views; callers reach them through these
 * fields. Many fields share a type, which makes the positional order of the constructor's
 * parameters the main thing a caller must get right.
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
public abstract class WsFragmentMineBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout activityArea;

    /**
     * A ConstraintLayout, like cardLayout here and serviceArea and nameLayout further down.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;

    /**
     * A FrameLayout, the same type as markContainer further down.
     */
    @NonNull
    public final android.widget.FrameLayout flDescContainer;

    /**
     * The ImageView fields start here. They all share one type, so only the constructor's argument
     * order keeps them apart.
     */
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

    /**
     * A RelativeLayout, like cardEntryLayout and memberLayout.
     */
    @NonNull
    public final android.widget.RelativeLayout onlineLayout;

    @NonNull
    public final android.widget.RelativeLayout cardEntryLayout;

    /**
     * Many fields from here on are plain LinearLayouts; a mix-up among them compiles and only
     * shows at run time.
     */
    @NonNull
    public final android.widget.LinearLayout llCoin;

    @NonNull
    public final android.widget.LinearLayout llViewPoint;

    @NonNull
    public final android.widget.LinearLayout llVoucher;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout serviceArea;

    /**
     * An ExcludeFontPaddingTextView, as are tvCoinTitle, markText, tagLabel and signatureText.
     * actionText, by contrast, is declared as a plain TextView.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView serviceAreaTitle;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tvCoinTitle;

    @NonNull
    public final android.widget.RelativeLayout memberLayout;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout nameLayout;

    @NonNull
    public final android.widget.FrameLayout markContainer;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView markText;

    @NonNull
    public final android.widget.LinearLayout levelLayout;

    @NonNull
    public final android.widget.LinearLayout followLayout;

    @NonNull
    public final android.widget.LinearLayout fansLayout;

    @NonNull
    public final android.widget.LinearLayout wsMineFollows;

    /**
     * The service layout fields are not in numeric order: third comes before first, and fifth
     * before fourth. This holds both here and in the constructor's parameters.
     */
    @NonNull
    public final android.widget.LinearLayout thirdServiceLayout;

    @NonNull
    public final android.widget.LinearLayout firstServiceLayout;

    @NonNull
    public final android.widget.LinearLayout secondServiceLayout;

    @NonNull
    public final android.widget.LinearLayout fifthServiceLayout;

    @NonNull
    public final android.widget.LinearLayout fourthServiceLayout;

    @NonNull
    public final android.widget.LinearLayout coinLayout;

    @NonNull
    public final android.widget.LinearLayout footerLayout;

    @NonNull
    public final android.widget.LinearLayout vipLayout;

    @NonNull
    public final android.widget.LinearLayout statsRowLayout;

    @NonNull
    public final android.widget.TextView actionText;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tagLabel;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView signatureText;

    /**
     * Unlike the views, these variables are mutable and stay null until something assigns them.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MineFragment.MineFragmentStates mStates;

    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * Holds a Typeface; like the other two variables it is null until assigned.
     */
    @Bindable
    public android.graphics.Typeface mTypeface;

    /**
     * Arguments are taken by position, so a caller must pass them in exactly this order. Swapping
     * two LinearLayouts or two ImageViews still compiles but binds the wrong view.
     */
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
            android.widget.RelativeLayout memberLayout,
            androidx.constraintlayout.widget.ConstraintLayout nameLayout,
            android.widget.FrameLayout markContainer,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView markText,
            android.widget.LinearLayout levelLayout,
            android.widget.LinearLayout followLayout,
            android.widget.LinearLayout fansLayout,
            android.widget.LinearLayout wsMineFollows,
            android.widget.LinearLayout thirdServiceLayout,
            android.widget.LinearLayout firstServiceLayout,
            android.widget.LinearLayout secondServiceLayout,
            android.widget.LinearLayout fifthServiceLayout,
            android.widget.LinearLayout fourthServiceLayout,
            android.widget.LinearLayout coinLayout,
            android.widget.LinearLayout footerLayout,
            android.widget.LinearLayout vipLayout,
            android.widget.LinearLayout statsRowLayout,
            android.widget.TextView actionText,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView tagLabel,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView signatureText) {
        // The superclass is set up first, with _localFieldCount sizing its observable slots; the
        // view fields are assigned after that.
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment copies the argument of the same name; no view is checked or changed.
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
        this.memberLayout = memberLayout;
        this.nameLayout = nameLayout;
        this.markContainer = markContainer;
        this.markText = markText;
        this.levelLayout = levelLayout;
        this.followLayout = followLayout;
        this.fansLayout = fansLayout;
        this.wsMineFollows = wsMineFollows;
        this.thirdServiceLayout = thirdServiceLayout;
        this.firstServiceLayout = firstServiceLayout;
        // The fifth service layout is assigned before the fourth, following the parameter order.
        // The order of these assignments has no effect, since each writes a different field.
        this.secondServiceLayout = secondServiceLayout;
        this.fifthServiceLayout = fifthServiceLayout;
        this.fourthServiceLayout = fourthServiceLayout;
        this.coinLayout = coinLayout;
        this.footerLayout = footerLayout;
        this.vipLayout = vipLayout;
        this.statsRowLayout = statsRowLayout;
        this.actionText = actionText;
        this.tagLabel = tagLabel;
        this.signatureText = signatureText;
    }
}
