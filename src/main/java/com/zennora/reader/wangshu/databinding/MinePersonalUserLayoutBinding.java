/*
 * Holds the views of the personal user header layout, from the background cover and avatar to the
 * intro, edit and follow texts, plus three bindable variables: a decorator helper, a click proxy
 * and the personal-center state. The constructor passes the base arguments to ViewDataBinding and
 * stores each view in a final field. The click proxy and the state each have an abstract setter
 * that a concrete subclass implements.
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
public abstract class MinePersonalUserLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView aIvBgCover;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView bIvAvatar;

    @NonNull
    public final android.widget.ImageView cIvGender;

    @NonNull
    public final com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView dIvNickName;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView eIvVip;

    @NonNull
    public final android.widget.LinearLayout fIvVipAccount;

    @NonNull
    public final android.widget.LinearLayout gIvVipAccountBottom;

    @NonNull
    public final android.widget.LinearLayout llLike;

    @NonNull
    public final android.widget.LinearLayout llReadTime;

    @NonNull
    public final android.widget.TextView tvIntro;

    @NonNull
    public final android.widget.TextView tvEdit;

    @NonNull
    public final android.widget.TextView tvFollow;

    @Bindable
    public com.zennora.reader.jinshu.lib_common.utils.DecoratorHelper mDecorator;

    @Bindable
    public com.zennora.reader.jinshu.lib_common.bind.ClickProxy mClickProxy;

    /**
     * It has the same nested type as mViewState in MineFragmentPersonalWsBinding.
     */
    @Bindable
    public com.zennora.reader.wangshu.ui.fragment.MinePersonalCenterFragment.PersonalCenterFragmentState mPersonalState;

    /**
     * Arguments are positional. fIvVipAccount through llReadTime are four consecutive
     * LinearLayouts, and tvIntro through tvFollow are three consecutive TextViews, so reordering
     * within either run compiles yet stores the wrong views.
     */
    public MinePersonalUserLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView aIvBgCover,
            com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView bIvAvatar,
            android.widget.ImageView cIvGender,
            com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView dIvNickName,
            androidx.appcompat.widget.AppCompatImageView eIvVip,
            android.widget.LinearLayout fIvVipAccount,
            android.widget.LinearLayout gIvVipAccountBottom,
            android.widget.LinearLayout llLike,
            android.widget.LinearLayout llReadTime,
            android.widget.TextView tvIntro,
            android.widget.TextView tvEdit,
            android.widget.TextView tvFollow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aIvBgCover = aIvBgCover;
        this.bIvAvatar = bIvAvatar;
        this.cIvGender = cIvGender;
        this.dIvNickName = dIvNickName;
        this.eIvVip = eIvVip;
        this.fIvVipAccount = fIvVipAccount;
        this.gIvVipAccountBottom = gIvVipAccountBottom;
        this.llLike = llLike;
        this.llReadTime = llReadTime;
        this.tvIntro = tvIntro;
        this.tvEdit = tvEdit;
        this.tvFollow = tvFollow;
    }

    /**
     * Accepts null; the implementing subclass decides what a null proxy means for the bound views.
     */
    public abstract void setClickProxy(@Nullable com.zennora.reader.jinshu.lib_common.bind.ClickProxy clickProxy);

    /**
     * Like setClickProxy, this accepts null, and the subclass decides how a null state is shown.
     */
    public abstract void setPersonalState(@Nullable com.zennora.reader.wangshu.ui.fragment.MinePersonalCenterFragment.PersonalCenterFragmentState personalState);
}
