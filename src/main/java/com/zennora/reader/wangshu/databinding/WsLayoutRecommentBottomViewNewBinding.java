/*
 * Declares fifteen view handles of the playing drama's bottom bar. They are: a collection entry
 * with its title; the next-episode label, arrow and button; a collect area with an icon and text;
 * two plain View groups; a guide pop-up with a cover and text; and a seek touch area next to a
 * SeekBar. All are final and set once by the constructor, in the same order as its parameters. The
 * inflate overloads lead to the four-argument one, which inflates
 * R.layout.ws_layout_recomment_bottom_view_new through inflateInternal and casts the result. bind
 * wraps a view already inflated from that layout.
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
 * The bottom bar of a playing drama: its collection, next episode, collect button, guide and seek bar.
 */
public abstract class WsLayoutRecommentBottomViewNewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout collectionEntry;

    @NonNull
    public final android.widget.TextView tvCollectionTitle;

    @NonNull
    public final android.widget.TextView nextLabel;

    @NonNull
    public final android.widget.ImageView nextArrow;

    @NonNull
    public final android.widget.TextView btnNext;

    @NonNull
    public final android.widget.FrameLayout collectArea;

    @NonNull
    public final android.widget.ImageView ivCollect;

    @NonNull
    public final android.widget.TextView tvCollect;

    /**
     * Typed as plain View, like bottomGroup, so only the methods of View are available on it
     * without a cast.
     */
    @NonNull
    public final android.view.View collectionGroup;

    @NonNull
    public final android.view.View bottomGroup;

    @NonNull
    public final android.widget.FrameLayout guidePopLayout;

    @NonNull
    public final android.widget.ImageView ivGuideCover;

    @NonNull
    public final android.widget.TextView tvGuideText;

    @NonNull
    public final android.widget.FrameLayout seekTouchArea;

    @NonNull
    public final android.widget.SeekBar seekBar;

    /**
     * The argument order has to match the slot order the concrete binding reads, from 1 for
     * collectionEntry to 15 for seekBar. Swapping two arguments of the same type, such as two
     * TextViews, compiles but binds the wrong view.
     */
    public WsLayoutRecommentBottomViewNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.FrameLayout collectionEntry,
            android.widget.TextView tvCollectionTitle,
            android.widget.TextView nextLabel,
            android.widget.ImageView nextArrow,
            android.widget.TextView btnNext,
            android.widget.FrameLayout collectArea,
            android.widget.ImageView ivCollect,
            android.widget.TextView tvCollect,
            android.view.View collectionGroup,
            android.view.View bottomGroup,
            android.widget.FrameLayout guidePopLayout,
            android.widget.ImageView ivGuideCover,
            android.widget.TextView tvGuideText,
            android.widget.FrameLayout seekTouchArea,
            android.widget.SeekBar seekBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.collectionEntry = collectionEntry;
        this.tvCollectionTitle = tvCollectionTitle;
        this.nextLabel = nextLabel;
        this.nextArrow = nextArrow;
        this.btnNext = btnNext;
        this.collectArea = collectArea;
        this.ivCollect = ivCollect;
        this.tvCollect = tvCollect;
        this.collectionGroup = collectionGroup;
        this.bottomGroup = bottomGroup;
        this.guidePopLayout = guidePopLayout;
        this.ivGuideCover = ivGuideCover;
        this.tvGuideText = tvGuideText;
        this.seekTouchArea = seekTouchArea;
        this.seekBar = seekBar;
    }

    @NonNull
    public static WsLayoutRecommentBottomViewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsLayoutRecommentBottomViewNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The default-component overloads reach this one; a non-null component is passed on to the
        // new binding.
        return (WsLayoutRecommentBottomViewNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_layout_recomment_bottom_view_new, root, attachToRoot, component);
    }

    @NonNull
    public static WsLayoutRecommentBottomViewNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root unattached, without layout params from any parent.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsLayoutRecommentBottomViewNewBinding bind(@NonNull View view) {
        return (WsLayoutRecommentBottomViewNewBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_layout_recomment_bottom_view_new);
    }
}
