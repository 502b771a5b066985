/*
 * Typed holder for a video entry in a collection list. Its views are a card that holds a
 * SuperPlayerView, preview images, a mute icon, a time label, a title, tags, an episode number and
 * an add-to-collected text. The constructor passes the component, the root and the field count to
 * ViewDataBinding and stores each view as given. The views are supplied by
 * WsLayoutCollectionVideoMoreItemBindingImpl.
 */
package com.zennora.reader.wangshu.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.zennora.reader.jinshu.lib_common.view.QMUIRadiusImageView;
import com.zennora.reader.jinshu.lib_ui.ui.view.ExcludeFontPaddingTextView;
import com.zennora.reader.jinshu.module_video.superplayer.ui.player.SuperPlayerView;

public abstract class WsLayoutCollectionVideoMoreItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ivAddCollected;

  @NonNull
  public final ExcludeFontPaddingTextView tvCollectionTitle;

  @NonNull
  public final TextView tvEpisodeNumber;

  @NonNull
  public final ExcludeFontPaddingTextView tvTags;

  /**
   * wsTagCardClickView is a plain View. Only the properties of a base View are set through it.
   */
  @NonNull
  public final View wsTagCardClickView;

  @NonNull
  public final ImageView wsTagIvMute;

  @NonNull
  public final QMUIRadiusImageView wsTagIvPreview;

  @NonNull
  public final QMUIRadiusImageView wsTagIvPreviewLittle;

  @NonNull
  public final TextView wsTagTvTime;

  /**
   * The player view is held as a field like the other views, so callers reach it without looking
   * it up by id.
   */
  @NonNull
  public final SuperPlayerView wsTagVideo;

  @NonNull
  public final CardView wsTagVideoCard;

  public WsLayoutCollectionVideoMoreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView ivAddCollected,
      ExcludeFontPaddingTextView tvCollectionTitle, TextView tvEpisodeNumber,
      ExcludeFontPaddingTextView tvTags, View wsTagCardClickView, ImageView wsTagIvMute,
      QMUIRadiusImageView wsTagIvPreview, QMUIRadiusImageView wsTagIvPreviewLittle,
      TextView wsTagTvTime, SuperPlayerView wsTagVideo, CardView wsTagVideoCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddCollected = ivAddCollected;
    this.tvCollectionTitle = tvCollectionTitle;
    this.tvEpisodeNumber = tvEpisodeNumber;
    this.tvTags = tvTags;
    this.wsTagCardClickView = wsTagCardClickView;
    this.wsTagIvMute = wsTagIvMute;
    this.wsTagIvPreview = wsTagIvPreview;
    this.wsTagIvPreviewLittle = wsTagIvPreviewLittle;
    this.wsTagTvTime = wsTagTvTime;
    this.wsTagVideo = wsTagVideo;
    this.wsTagVideoCard = wsTagVideoCard;
  }
}
