/*
 * Exposes the views of a rank row that shows a header title and four cover entries. Each entry is
 * a click view, a cover image, a title, an episode text and a MarkTypeView, suffixed 0 to 3. The
 * static inflate overloads build R.layout.ws_rank_type_four_cover, and bind wraps a tree that is
 * already inflated. Each returns the concrete subclass, whose constructor locates the 21 views and
 * passes them here in a fixed order. The class holds no data variables, so callers fill the views
 * themselves.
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
 * One rank row of four covers, each with its title, episode count and mark.
 */
public abstract class WsRankTypeFourCoverBinding extends ViewDataBinding {
    /**
     * It comes before the four entries, so it is the first view argument and is taken from slot 1.
     */
    @NonNull
    public final android.widget.TextView headerTitle;

    /**
     * Typed as a plain View, so without a cast only View-level calls such as setOnClickListener
     * apply.
     */
    @NonNull
    public final android.view.View click0;

    @NonNull
    public final android.widget.ImageView cover0;

    @NonNull
    public final android.widget.TextView title0;

    @NonNull
    public final android.widget.TextView episode0;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.MarkTypeView markType0;

    /**
     * Entry 1 starts at slot 7. Each entry takes five consecutive slots, so entry n begins at 2 +
     * 5n.
     */
    @NonNull
    public final android.view.View click1;

    @NonNull
    public final android.widget.ImageView cover1;

    @NonNull
    public final android.widget.TextView title1;

    @NonNull
    public final android.widget.TextView episode1;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.MarkTypeView markType1;

    @NonNull
    public final android.view.View click2;

    @NonNull
    public final android.widget.ImageView cover2;

    @NonNull
    public final android.widget.TextView title2;

    @NonNull
    public final android.widget.TextView episode2;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.MarkTypeView markType2;

    @NonNull
    public final android.view.View click3;

    @NonNull
    public final android.widget.ImageView cover3;

    @NonNull
    public final android.widget.TextView title3;

    @NonNull
    public final android.widget.TextView episode3;

    @NonNull
    public final com.zennora.reader.jinshu.lib_common.view.MarkTypeView markType3;

    /**
     * The parameter order is the header first, then the click, cover, title, episode and mark
     * views of each of entries 0 to 3. The subclass must call it in exactly this order, because
     * neighbouring title and episode parameters are both TextViews, so a swap would still compile.
     */
    public WsRankTypeFourCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView headerTitle,
            android.view.View click0,
            android.widget.ImageView cover0,
            android.widget.TextView title0,
            android.widget.TextView episode0,
            com.zennora.reader.jinshu.lib_common.view.MarkTypeView markType0,
            android.view.View click1,
            android.widget.ImageView cover1,
            android.widget.TextView title1,
            android.widget.TextView episode1,
            com.zennora.reader.jinshu.lib_common.view.MarkTypeView markType1,
            android.view.View click2,
            android.widget.ImageView cover2,
            android.widget.TextView title2,
            android.widget.TextView episode2,
            com.zennora.reader.jinshu.lib_common.view.MarkTypeView markType2,
            android.view.View click3,
            android.widget.ImageView cover3,
            android.widget.TextView title3,
            android.widget.TextView episode3,
            com.zennora.reader.jinshu.lib_common.view.MarkTypeView markType3) {
        // Java requires the super call first; the 21 assignments that follow only copy references.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerTitle = headerTitle;
        this.click0 = click0;
        this.cover0 = cover0;
        this.title0 = title0;
        this.episode0 = episode0;
        this.markType0 = markType0;
        this.click1 = click1;
        this.cover1 = cover1;
        this.title1 = title1;
        this.episode1 = episode1;
        this.markType1 = markType1;
        this.click2 = click2;
        this.cover2 = cover2;
        this.title2 = title2;
        this.episode2 = episode2;
        this.markType2 = markType2;
        this.click3 = click3;
        this.cover3 = cover3;
        this.title3 = title3;
        this.episode3 = episode3;
        this.markType3 = markType3;
    }

    @NonNull
    public static WsRankTypeFourCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one was set through DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsRankTypeFourCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsRankTypeFourCoverBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_rank_type_four_cover, root, attachToRoot, component);
    }

    @NonNull
    public static WsRankTypeFourCoverBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root element's layout_ attributes are ignored, and the view comes
        // back detached.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsRankTypeFourCoverBinding bind(@NonNull View view) {
        // Works only on a view inflated from this layout, and the cast assumes the binding built
        // for it is of this class.
        return (WsRankTypeFourCoverBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_rank_type_four_cover);
    }
}
