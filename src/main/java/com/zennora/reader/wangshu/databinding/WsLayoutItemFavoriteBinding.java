/*
 * Declares the abstract binding for a favorite-list item: final references to nine child views,
 * namely two QMUIRadiusImageView images, three AppCompatImageView icons, the ConstraintLayout root
 * and three text views. The constructor passes the binding component, root and local field count
 * to ViewDataBinding and then stores each view as given. There are no bindable variables.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

public abstract class WsLayoutItemFavoriteBinding extends ViewDataBinding {
    @NonNull
    public final QMUIRadiusImageView coverImage;
    @NonNull
    public final AppCompatImageView deleteIcon;
    @NonNull
    public final AppCompatImageView checkIcon;
    @NonNull
    public final QMUIRadiusImageView badgeImage;
    @NonNull
    public final AppCompatImageView playIcon;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ExcludeFontPaddingTextView titleText;
    @NonNull
    public final ExcludeFontPaddingTextView subtitleText;
    @NonNull
    public final TextView statusText;
    public WsLayoutItemFavoriteBinding(Object _bindingComponent, View _root,
        int _localFieldCount, QMUIRadiusImageView coverImage, AppCompatImageView deleteIcon,
        AppCompatImageView checkIcon, QMUIRadiusImageView badgeImage, AppCompatImageView playIcon,
        ConstraintLayout rootLayout, ExcludeFontPaddingTextView titleText,
        ExcludeFontPaddingTextView subtitleText, TextView statusText) {

        // The super call comes first, as Java requires; every field is final, so these assignments
        // are the only place the view references are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.deleteIcon = deleteIcon;
        this.checkIcon = checkIcon;
        this.badgeImage = badgeImage;
        this.playIcon = playIcon;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

}
