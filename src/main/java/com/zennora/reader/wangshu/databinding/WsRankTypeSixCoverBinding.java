/*
 * Holds typed references to the 36 views of the ws_rank_type_six_cover layout. These are two
 * ConstraintLayout layers; six MarkTypeView instances; six cover groups, each a LinearLayout with
 * an ImageView and two TextViews; and a type title, a change-more text with its icon, and a more
 * view. The constructor stores, in a fixed positional order, whatever views the concrete binding
 * passes in. The static inflate methods obtain that concrete binding through
 * ViewDataBinding.inflateInternal for this layout. Nothing here sets text or images, so callers
 * fill the views after inflating.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.wangshu.R;

/**
 * Views and bindable variables of this layout; the generated Impl binds them.
 */
public abstract class WsRankTypeSixCoverBinding extends ViewDataBinding {
    /**
     * Paired by type with secondLayer; the two ConstraintLayouts are the only layer views held.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstLayer;

    /**
     * Icon kept alongside tvChangeMore, each looked up by its own id.
     */
    @NonNull
    public final android.widget.ImageView ivChangeMoreTip;

    /**
     * First of six MarkTypeView fields whose suffixes 11, 12, 13, 21, 22 and 23 match the sixCover
     * groups below.
     */
    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.MarkTypeView mtvVideo11;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.MarkTypeView mtvVideo12;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.MarkTypeView mtvVideo13;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.MarkTypeView mtvVideo21;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.MarkTypeView mtvVideo22;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.MarkTypeView mtvVideo23;

    /**
     * Typed only as View, so callers can use View methods such as visibility or click listeners
     * without a cast.
     */
    @NonNull
    public final android.view.View rankLayoutMoreView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondLayer;

    /**
     * Container of cover group 11. Each of the six groups has the same four fields: the
     * LinearLayout, a Collection TextView, a Pic ImageView and a Title TextView.
     */
    @NonNull
    public final android.widget.LinearLayout sixCover11;

    /**
     * Collection and Title are both TextViews, so mixing them up at a call site still compiles.
     */
    @NonNull
    public final android.widget.TextView sixCover11Collection;

    @NonNull
    public final android.widget.ImageView sixCover11Pic;

    @NonNull
    public final android.widget.TextView sixCover11Title;

    /**
     * Group 12 follows the same four-field pattern as group 11.
     */
    @NonNull
    public final android.widget.LinearLayout sixCover12;

    @NonNull
    public final android.widget.TextView sixCover12Collection;

    @NonNull
    public final android.widget.ImageView sixCover12Pic;

    @NonNull
    public final android.widget.TextView sixCover12Title;

    /**
     * Group 13 has the same shape, and the three groups with suffixes 1x make up one set of three.
     */
    @NonNull
    public final android.widget.LinearLayout sixCover13;

    @NonNull
    public final android.widget.TextView sixCover13Collection;

    @NonNull
    public final android.widget.ImageView sixCover13Pic;

    @NonNull
    public final android.widget.TextView sixCover13Title;

    /**
     * Group 21 starts the second set of three, with the same four views per group.
     */
    @NonNull
    public final android.widget.LinearLayout sixCover21;

    @NonNull
    public final android.widget.TextView sixCover21Collection;

    @NonNull
    public final android.widget.ImageView sixCover21Pic;

    @NonNull
    public final android.widget.TextView sixCover21Title;

    /**
     * Group 22 has the same container, collection, picture and title fields.
     */
    @NonNull
    public final android.widget.LinearLayout sixCover22;

    @NonNull
    public final android.widget.TextView sixCover22Collection;

    @NonNull
    public final android.widget.ImageView sixCover22Pic;

    @NonNull
    public final android.widget.TextView sixCover22Title;

    /**
     * Group 23 is the last of the six cover groups.
     */
    @NonNull
    public final android.widget.LinearLayout sixCover23;

    @NonNull
    public final android.widget.TextView sixCover23Collection;

    @NonNull
    public final android.widget.ImageView sixCover23Pic;

    @NonNull
    public final android.widget.TextView sixCover23Title;

    /**
     * Text of the change-more control, separate from its ivChangeMoreTip icon.
     */
    @NonNull
    public final android.widget.TextView tvChangeMore;

    /**
     * Heading text of the whole block, separate from the per-cover titles.
     */
    @NonNull
    public final android.widget.TextView viewTypeTitle;

    /**
     * Takes all 36 views positionally, in the same order as the fields: layers, icon, six
     * MarkTypeViews, more view, second layer, 24 cover views in group order, then the two texts.
     * Many neighbours share a type, so the concrete binding's casts must keep this order exactly
     * or fields will hold the wrong views without any error.
     */
    public WsRankTypeSixCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
            androidx.constraintlayout.widget.ConstraintLayout firstLayer,
            android.widget.ImageView ivChangeMoreTip,
            com.zennora.reader.jinshu.lib_common.view.MarkTypeView mtvVideo11,
            com.zennora.reader.jinshu.lib_common.view.MarkTypeView mtvVideo12,
            com.zennora.reader.jinshu.lib_common.view.MarkTypeView mtvVideo13,
            com.zennora.reader.jinshu.lib_common.view.MarkTypeView mtvVideo21,
            com.zennora.reader.jinshu.lib_common.view.MarkTypeView mtvVideo22,
            com.zennora.reader.jinshu.lib_common.view.MarkTypeView mtvVideo23,
            android.view.View rankLayoutMoreView,
            androidx.constraintlayout.widget.ConstraintLayout secondLayer,
            android.widget.LinearLayout sixCover11,
            android.widget.TextView sixCover11Collection,
            android.widget.ImageView sixCover11Pic,
            android.widget.TextView sixCover11Title,
            android.widget.LinearLayout sixCover12,
            android.widget.TextView sixCover12Collection,
            android.widget.ImageView sixCover12Pic,
            android.widget.TextView sixCover12Title,
            android.widget.LinearLayout sixCover13,
            android.widget.TextView sixCover13Collection,
            android.widget.ImageView sixCover13Pic,
            android.widget.TextView sixCover13Title,
            android.widget.LinearLayout sixCover21,
            android.widget.TextView sixCover21Collection,
            android.widget.ImageView sixCover21Pic,
            android.widget.TextView sixCover21Title,
            android.widget.LinearLayout sixCover22,
            android.widget.TextView sixCover22Collection,
            android.widget.ImageView sixCover22Pic,
            android.widget.TextView sixCover22Title,
            android.widget.LinearLayout sixCover23,
            android.widget.TextView sixCover23Collection,
            android.widget.ImageView sixCover23Pic,
            android.widget.TextView sixCover23Title,
            android.widget.TextView tvChangeMore,
            android.widget.TextView viewTypeTitle) {
        // The local field count is passed through to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayer = firstLayer;
        this.ivChangeMoreTip = ivChangeMoreTip;
        this.mtvVideo11 = mtvVideo11;
        this.mtvVideo12 = mtvVideo12;
        this.mtvVideo13 = mtvVideo13;
        this.mtvVideo21 = mtvVideo21;
        this.mtvVideo22 = mtvVideo22;
        this.mtvVideo23 = mtvVideo23;
        this.rankLayoutMoreView = rankLayoutMoreView;
        this.secondLayer = secondLayer;
        // Each group is assigned in the same order: container, collection, picture, title.
        this.sixCover11 = sixCover11;
        this.sixCover11Collection = sixCover11Collection;
        this.sixCover11Pic = sixCover11Pic;
        this.sixCover11Title = sixCover11Title;
        this.sixCover12 = sixCover12;
        this.sixCover12Collection = sixCover12Collection;
        this.sixCover12Pic = sixCover12Pic;
        this.sixCover12Title = sixCover12Title;
        this.sixCover13 = sixCover13;
        this.sixCover13Collection = sixCover13Collection;
        this.sixCover13Pic = sixCover13Pic;
        this.sixCover13Title = sixCover13Title;
        this.sixCover21 = sixCover21;
        this.sixCover21Collection = sixCover21Collection;
        this.sixCover21Pic = sixCover21Pic;
        this.sixCover21Title = sixCover21Title;
        this.sixCover22 = sixCover22;
        this.sixCover22Collection = sixCover22Collection;
        this.sixCover22Pic = sixCover22Pic;
        this.sixCover22Title = sixCover22Title;
        this.sixCover23 = sixCover23;
        this.sixCover23Collection = sixCover23Collection;
        this.sixCover23Pic = sixCover23Pic;
        this.sixCover23Title = sixCover23Title;
        this.tvChangeMore = tvChangeMore;
        this.viewTypeTitle = viewTypeTitle;
    }

    @NonNull
    public static WsRankTypeSixCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with DataBindingUtil's default component, which
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Marked deprecated, but the three-argument overload calls it, so changing or removing it
     * changes that overload as well.
     */
    @NonNull
    @Deprecated
    public static WsRankTypeSixCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on ViewDataBinding creating the concrete binding registered for
        // ws_rank_type_six_cover.
        return (WsRankTypeSixCoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_rank_type_six_cover, root, attachToRoot, component);
    }
}
