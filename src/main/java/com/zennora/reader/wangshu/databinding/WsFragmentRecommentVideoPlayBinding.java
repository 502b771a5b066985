/*
 * Declares the views of the single-drama play layout and the factories that inflate or bind it.
 * Each inflate overload ends in inflateInternal with ws_fragment_recomment_video_play. Where the
 * caller gives no value, it fills in the default binding component, a null parent or no
 * attachment. bind wraps a view already inflated from that layout. The subclass supplies the six
 * view references through the constructor, and they stay fixed once set.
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
 * One recommended drama playing.
 */
public abstract class WsFragmentRecommentVideoPlayBinding extends ViewDataBinding {
    /**
     * The player view is mapped by id, not through a binding tag, and no binding expression writes
     * to it.
     */
    @NonNull
    public final com.zennora.reader.jinshu.module_video.home.player.ShortVideoView svvHomepageVideo;

    @NonNull
    public final android.widget.ImageView ivRecommentCover;

    @NonNull
    public final android.widget.FrameLayout clCenterViewPositive;

    @NonNull
    public final android.widget.ImageView ivRecommentPlayer;

    /**
     * Mapped by id like the player; no expression sets its state.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView lavVideoLoading;

    @NonNull
    public final com.zennora.reader.wangshu.view.RecommentBottomViewNew recommentBottomView;

    public WsFragmentRecommentVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
            com.zennora.reader.jinshu.module_video.home.player.ShortVideoView svvHomepageVideo,
            android.widget.ImageView ivRecommentCover,
            android.widget.FrameLayout clCenterViewPositive,
            android.widget.ImageView ivRecommentPlayer,
            com.airbnb.lottie.LottieAnimationView lavVideoLoading,
            com.zennora.reader.wangshu.view.RecommentBottomViewNew recommentBottomView) {
        // _localFieldCount is the number of observable slots the subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.svvHomepageVideo = svvHomepageVideo;
        this.ivRecommentCover = ivRecommentCover;
        this.clCenterViewPositive = clCenterViewPositive;
        this.ivRecommentPlayer = ivRecommentPlayer;
        this.lavVideoLoading = lavVideoLoading;
        this.recommentBottomView = recommentBottomView;
    }

    @NonNull
    public static WsFragmentRecommentVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WsFragmentRecommentVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WsFragmentRecommentVideoPlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ws_fragment_recomment_video_play, root, attachToRoot, component);
    }

    @NonNull
    public static WsFragmentRecommentVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment: the caller adds the returned root view itself.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static WsFragmentRecommentVideoPlayBinding bind(@NonNull View view) {
        // The view must come from this layout; the default binding component is used.
        return (WsFragmentRecommentVideoPlayBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.ws_fragment_recomment_video_play);
    }
}
