/*
 * Binds collection cards that each show a cover preview, title, joined tags, episode count, shelf
 * button, mute icon and an embedded video player. A full bind resets the player, builds a
 * SuperPlayerModel from the item, stores it in playerModels at the bound position, and starts
 * playback only for position 0. Player callbacks forward events to the AdapterPlayListener using
 * the holder's position at event time. progressMap holds the last nonzero progress until a pause
 * or end flushes it, and reportedPositions lets the report fire once per position. The payload
 * bind refreshes only the mute icon or the shelf button.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerDef;
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerModel;
import com.zennora.reader.jinshu.module_video.superplayer.ui.player.SuperPlayerView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.CollectionVideoMoreBean;
import com.zennora.reader.wangshu.databinding.WsLayoutCollectionVideoMoreItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class CollectionVideoMoreAdapter extends BaseQuickAdapter<CollectionVideoMoreBean, DataBindingHolder<WsLayoutCollectionVideoMoreItemBinding>> {

    /**
     * Read by the full bind and by the "PAYLOAD_MUTE" payload; changing it alone does not touch
     * rows already on screen until one of those binds runs.
     */
    public boolean muted;

    /**
     * One model per bound position, replaced on rebind; when the position is beyond the current
     * size the model is appended, so the index equals the position only when positions first bind
     * in order from 0.
     */
    public List<SuperPlayerModel> playerModels = new ArrayList<>();
    public AdapterPlayListener playListener;
    /**
     * Positions already passed to onPlayReport; nothing in this adapter removes entries, so each
     * position reports at most once while this list lives.
     */
    public final List<Integer> reportedPositions = new ArrayList<>();
    /**
     * Last nonzero progress per position, written by progress callbacks, then sent and removed on
     * pause or end.
     */
    public final ConcurrentHashMap<Integer, Long> progressMap = new ConcurrentHashMap<>();


    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setPlayListener(AdapterPlayListener playListener) {
        this.playListener = playListener;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutCollectionVideoMoreItemBinding> holder, int position, @Nullable CollectionVideoMoreBean item) {
        if (item == null) {
            return;
        }
        // The same cover is loaded at two sizes, 104x156 and 468x832. The large preview is made
        // visible again because onPlaying hides it and a recycled holder may still have it GONE.
        String littleImageUrl = new ImageUrlUtils(item.collectionCover).resize(104, 156).build();
        ImageUtils.loadImage(getContext(), littleImageUrl, holder.getBinding().wsTagIvPreviewLittle);

        String imageUrl = new ImageUrlUtils(item.collectionCover).resize(468, 832).build();
        ImageUtils.loadImage(getContext(), imageUrl, holder.getBinding().wsTagIvPreview);
        holder.getBinding().wsTagIvPreview.setVisibility(View.VISIBLE);

        holder.getBinding().tvCollectionTitle.setText(item.collectionTitle);
        // Joins tag names with "·", so tags A, B, C become "A·B·C"; an empty tag list leaves the
        // text empty.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < item.mTags.size(); i++) {
            String tagName = item.mTags.get(i).tagName;
            if (i == 0) {
                sb.append(tagName);
            } else {
                sb.append("·").append(tagName);
            }
        }
        holder.getBinding().tvTags.setText(sb);
        holder.getBinding().tvEpisodeNumber.setText(getContext().getResources().getString(R.string.ws_tag_page_total, String.valueOf(item.episodeNumber)));

        // Only isCollected == 1 counts as on the shelf; any other value shows the add-to-shelf
        // label.
        holder.getBinding().ivAddCollected.setSelected(item.isCollected == 1);
        holder.getBinding().ivAddCollected.setText(item.isCollected == 1 ? getContext().getString(R.string.has_add_shelf) : getContext().getString(R.string.add_book_shelf));


        if (muted) {
            holder.getBinding().wsTagIvMute.setImageResource(R.mipmap.common_ic_voice_white_mute);
        } else {
            holder.getBinding().wsTagIvMute.setImageResource(R.mipmap.common_ic_voice_white);
        }
        // Resets before reconfiguring, so a recycled player view does not carry on with the
        // previous item's video.
        holder.getBinding().wsTagVideo.resetPlayer();
        holder.getBinding().wsTagVideo.setLoop(true);
        holder.getBinding().wsTagVideo.setFloatWindowEnabled(false);
        //设置播放器模式
        holder.getBinding().wsTagVideo.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);//小窗模式

        holder.getBinding().wsTagVideo.controlView.setClickBlankToClose(false);

        //设置屏幕常亮
        holder.getBinding().wsTagVideo.setKeepScreenOn(true);

        SuperPlayerModel model = new SuperPlayerModel();
        model.url = item.feedVideo;
        model.coverUrl = item.collectionCover;
        // Position 0 gets playAction 0 and every other position 2, and only position 0 is told to
        // play here; other rows get a stored model but no play call from this adapter.
        if (position == 0) {
            model.playAction = 0;
        } else {
            model.playAction = 2;
        }
        if (position < playerModels.size()) {
            playerModels.set(position, model);
        } else {
            playerModels.add(model);
        }
        if (position == 0) {
            holder.getBinding().wsTagVideo.playWithModel(model);
        }

        // The callback captures the holder, so every position it reports is read when the event
        // fires. After inserts or moves this can differ from the bind-time position, and it is
        // NO_POSITION (-1) once the holder is detached.
        holder.getBinding().wsTagVideo.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {
                LogUtils.debug("CollectionVideoMoreAdapter", "onStartFullScreenPlay");
            }

            @Override
            public void onStopFullScreenPlay() {
                LogUtils.debug("CollectionVideoMoreAdapter", "onStopFullScreenPlay");
            }

            @Override
            public void onClickFloatCloseBtn() {
                LogUtils.debug("CollectionVideoMoreAdapter", "onClickFloatCloseBtn");
            }

            @Override
            public void onClickSmallReturnBtn() {
                LogUtils.debug("CollectionVideoMoreAdapter", "onClickSmallReturnBtn");
            }

            @Override
            public void onStartFloatWindowPlay() {
                LogUtils.debug("CollectionVideoMoreAdapter", "onStartFloatWindowPlay");
            }

            @Override
            public void onPlaying() {
                LogUtils.debug("CollectionVideoMoreAdapter", "onPlaying" + holder.getAbsoluteAdapterPosition());
                if (playListener != null) {
                    playListener.onPlaying(holder.getAbsoluteAdapterPosition());
                }
                // Hiding the large preview uncovers the video once frames are playing.
                holder.getBinding().wsTagIvPreview.setVisibility(View.GONE);
            }

            @Override
            public void onPlayPrepare() {
                LogUtils.debug("CollectionVideoMoreAdapter", "onPlayPrepare" + holder.getAbsoluteAdapterPosition());
                if (playListener != null) {
                    playListener.onPrepared(holder.getAbsoluteAdapterPosition());
                }
            }

            @Override
            public void onPlayLoading() {
                LogUtils.debug("CollectionVideoMoreAdapter", "onPlayLoading" + holder.getAbsoluteAdapterPosition());
            }

            @Override
            public void onPlayEnd() {
                LogUtils.debug("CollectionVideoMoreAdapter", "onPlayEnd" + holder.getAbsoluteAdapterPosition());
                // Notifies only if progress was recorded for this position. It sends the end, then
                // the last progress, then drops the entry so a later pause does not resend it.
                // Listener exceptions are caught; one thrown before the remove leaves the entry in
                // place.
                if (playListener != null && progressMap.containsKey(holder.getAbsoluteAdapterPosition())) {
                    try {
                        playListener.onPlayEnd(holder.getAbsoluteAdapterPosition());
                        playListener.onPlayProgress(holder.getAbsoluteAdapterPosition(), progressMap.get(holder.getAbsoluteAdapterPosition()));
                        progressMap.remove(holder.getAbsoluteAdapterPosition());
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onPlayProgress(long current, long duration, long playable) {
                LogUtils.debug("CollectionVideoMoreAdapter", "current:" + current + " duration:" + duration + " playable:" + playable);
                // A zero reading is not stored, so it never replaces a real progress value.
                if (current != 0) {
                    progressMap.put(holder.getAbsoluteAdapterPosition(), current);
                }

                StringBuilder sb = new StringBuilder();
                // Treats the values as seconds and formats the remaining time as mm:ss. For
                // example, duration 125 and current 20 leave 105, shown as "01:45". Minutes are
                // not capped, so 3700 left shows "61:40".
                long leftTime = duration - current;
                long minutes = leftTime / 60;
                sb.append(minutes < 10 ? "0" : "").append(minutes).append(":");
                long seconds = leftTime % 60;
                sb.append(seconds < 10 ? "0" : "").append(seconds);
                holder.getBinding().wsTagTvTime.setText(sb.toString());

                // Reports once progress passes 3. With no listener set, the position is not
                // recorded, so the report can still fire later once a listener exists.
                if (!reportedPositions.contains(holder.getAbsoluteAdapterPosition()) && current > 3) {
                    if (playListener != null) {
                        playListener.onPlayReport(holder.getAbsoluteAdapterPosition());
                        reportedPositions.add(holder.getAbsoluteAdapterPosition());
                    }
                }
            }

            @Override
            public void onError(int code) {
                LogUtils.debug("CollectionVideoMoreAdapter", "onError" + code);
            }

            @Override
            public void onPause() {
                LogUtils.debug("CollectionVideoMoreAdapter", "onPause" + holder.getAbsoluteAdapterPosition());
                // The pause is always forwarded, then any stored progress is flushed the same way
                // as in onPlayEnd.
                if (playListener != null) {
                    playListener.onPause(holder.getAbsoluteAdapterPosition());
                }
                if (playListener != null && progressMap.containsKey(holder.getAbsoluteAdapterPosition())) {
                    try {
                        playListener.onPlayProgress(holder.getAbsoluteAdapterPosition(), progressMap.get(holder.getAbsoluteAdapterPosition()));
                        progressMap.remove(holder.getAbsoluteAdapterPosition());
                    } catch (Exception e) {

                    }
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutCollectionVideoMoreItemBinding> holder, int position, @Nullable CollectionVideoMoreBean item, @NonNull List<?> payloads) {
        // Every payload is cast to String, so a non-String payload throws ClassCastException; an
        // empty list changes nothing here.
        for (Object object : payloads) {
            String payload = (String) object;
            if (payload.equals("PAYLOAD_MUTE")) {
                if (muted) {
                    holder.getBinding().wsTagIvMute.setImageResource(R.mipmap.common_ic_voice_white_mute);
                } else {
                    holder.getBinding().wsTagIvMute.setImageResource(R.mipmap.common_ic_voice_white);
                }
            } else if (payload.equals("PAYLOAD_COLLECT")) {
                if (item == null) {
                    // Returning here also skips any payloads after this one in the list.
                    return;
                }
                holder.getBinding().ivAddCollected.setSelected(item.isCollected == 1);
                holder.getBinding().ivAddCollected.setText(item.isCollected == 1 ? getContext().getString(R.string.has_add_shelf) : getContext().getString(R.string.add_book_shelf));
            }
        }

    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutCollectionVideoMoreItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_collection_video_more_item, parent);
    }

    /**
     * Every position passed to these methods comes from getAbsoluteAdapterPosition at event time.
     */
    public interface AdapterPlayListener {
        void onPlaying(int position);

        void onPlayReport(int position);

        void onPlayEnd(int position);


        /**
         * current is the value last stored in progressMap for that position.
         */
        void onPlayProgress(int position, long current);

        void onPause(int position);

        void onPrepared(int position);
    }
}
