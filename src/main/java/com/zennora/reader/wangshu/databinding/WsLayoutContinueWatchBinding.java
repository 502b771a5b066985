/*
 * Declares the abstract binding for the continue-watch layout: eight final view references plus
 * two @Bindable variables, a MainFragment.MainFragmentStates object and a ClickProxy. The
 * constructor stores the views resolved by the concrete subclass. The abstract setters let callers
 * assign the two variables, after which the subclass marks them dirty and schedules a rebind.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.bind.ClickProxy;
import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.wangshu.ui.fragment.MainFragment;

public abstract class WsLayoutContinueWatchBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeIcon;
    @NonNull
    public final ImageView playIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final ExcludeFontPaddingTextView episodeText;
    @NonNull
    public final ExcludeFontPaddingTextView subtitleText;
    @NonNull
    public final ExcludeFontPaddingTextView nameText;
    @NonNull
    public final QMUIRadiusImageView coverImage;
    /**
     * Read on each rebind: the subclass pulls the observable states for the cover, texts and
     * visibility out of this object, and a null object leaves the views with null texts and false
     * flags.
     */
    @Bindable
    public MainFragment.MainFragmentStates mFragmentStates;
    /**
     * Source of click handling for the close, play, title and root views.
     */
    @Bindable
    public ClickProxy mClickProxy;
    public WsLayoutContinueWatchBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView closeIcon, ImageView playIcon, TextView titleText,
        ConstraintLayout rootLayout, ExcludeFontPaddingTextView episodeText,
        ExcludeFontPaddingTextView subtitleText, ExcludeFontPaddingTextView nameText,
        QMUIRadiusImageView coverImage) {

        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.playIcon = playIcon;
        this.titleText = titleText;
        this.rootLayout = rootLayout;
        this.episodeText = episodeText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.coverImage = coverImage;
    }
    public abstract void setFragmentStates(@Nullable MainFragment.MainFragmentStates fragmentStates);
    public abstract void setClickProxy(@Nullable ClickProxy clickProxy);
}
