package com.zennora.reader.jinshu.module_share.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.module_share.callback.BindViewCallBack;
import com.zennora.reader.jinshu.module_share.ui.ShareMainActivity;

/**
 * Binding of layout share_main_activity (generated form): the dim background, the shared item's
 * card and the share panel.
 */
public abstract class ShareMainActivityBinding extends ViewDataBinding {
    @NonNull
    public final View viewTopBg;
    @NonNull
    public final ImageView ivCover;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final TextView tvNickName;
    @NonNull
    public final TextView tvFollowStatus;
    @NonNull
    public final LinearLayout llSharePanel;
    @NonNull
    public final View[] shareButtons;

    @Bindable
    protected ShareMainActivity.ShareMainActivityStates mVm;
    @Bindable
    protected ClickProxy mClick;
    @Bindable
    protected BindViewCallBack mBindViewCallBack;

    protected ShareMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, View viewTopBg,
                                       ImageView ivCover, TextView tvTitle, ImageView ivAvatar, TextView tvNickName,
                                       TextView tvFollowStatus, LinearLayout llSharePanel, View[] shareButtons) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewTopBg = viewTopBg;
        this.ivCover = ivCover;
        this.tvTitle = tvTitle;
        this.ivAvatar = ivAvatar;
        this.tvNickName = tvNickName;
        this.tvFollowStatus = tvFollowStatus;
        this.llSharePanel = llSharePanel;
        this.shareButtons = shareButtons;
    }

    public abstract void setVm(@Nullable ShareMainActivity.ShareMainActivityStates vm);

    public abstract void setClick(@Nullable ClickProxy click);

    public abstract void setBindViewCallBack(@Nullable BindViewCallBack bindViewCallBack);
}
