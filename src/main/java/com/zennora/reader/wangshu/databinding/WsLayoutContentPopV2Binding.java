/*
 * Declares the abstract binding for the second content pop layout: thirteen final references to
 * child views, each typed as its layout class, and no bindable variables. The concrete Impl
 * subclass resolves those views from the inflated root and hands them to the constructor. The
 * constructor passes the binding component, root and local field count up to ViewDataBinding and
 * then stores each view.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;

public abstract class WsLayoutContentPopV2Binding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout firstTag;
    @NonNull
    public final ExcludeFontPaddingTextView firstTagName;
    /**
     * Typed as plain View, so callers get only View methods here; the Impl fills it from the
     * iv_lock_close id.
     */
    @NonNull
    public final View lockClose;
    @NonNull
    public final CardView novelCard;
    @NonNull
    public final AppCompatImageView novelCardPic;
    @NonNull
    public final ExcludeFontPaddingTextView percentWhole;
    /**
     * Also a plain View, filled by the Impl from the recommend_panel_bg id.
     */
    @NonNull
    public final View recommendPanelBg;
    @NonNull
    public final RelativeLayout secondTag;
    @NonNull
    public final ExcludeFontPaddingTextView secondTagName;
    @NonNull
    public final TextView tvAuthorName;
    @NonNull
    public final ExcludeFontPaddingTextView tvBookStatus;
    /**
     * Also a plain View, filled by the Impl from the tv_lock_button id.
     */
    @NonNull
    public final View lockButton;
    @NonNull
    public final ExcludeFontPaddingTextView tvTitle;
    public WsLayoutContentPopV2Binding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout firstTag, ExcludeFontPaddingTextView firstTagName,
        View lockClose, CardView novelCard, AppCompatImageView novelCardPic,
        ExcludeFontPaddingTextView percentWhole, View recommendPanelBg,
        RelativeLayout secondTag, ExcludeFontPaddingTextView secondTagName,
        TextView tvAuthorName, ExcludeFontPaddingTextView tvBookStatus, View lockButton,
        ExcludeFontPaddingTextView tvTitle) {

        // The super call must come first, and every field is final, so these assignments are the
        // only place the view references are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTag = firstTag;
        this.firstTagName = firstTagName;
        this.lockClose = lockClose;
        this.novelCard = novelCard;
        this.novelCardPic = novelCardPic;
        this.percentWhole = percentWhole;
        this.recommendPanelBg = recommendPanelBg;
        this.secondTag = secondTag;
        this.secondTagName = secondTagName;
        this.tvAuthorName = tvAuthorName;
        this.tvBookStatus = tvBookStatus;
        this.lockButton = lockButton;
        this.tvTitle = tvTitle;
    }

}
