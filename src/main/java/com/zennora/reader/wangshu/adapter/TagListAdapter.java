/*
 * Lists a tag's dramas; each row shows the cover, title, episode count, collect state, mute icon
 * and an inline SuperPlayerView for its feed video. A full bind sets every view, resets the row's
 * player, stores a SuperPlayerModel for the position in playModels and starts playback only for
 * position 0. The player's callbacks hide the cover once it is playing and pass prepare, start,
 * pause and end events, as well as feedback clicks, to the AdapterPlayListener. A bind with
 * payloads refreshes only the collect button and mute icon, so the page can change those without
 * restarting the video.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerDef;
import com.zennora.reader.jinshu.module_video.superplayer.SuperPlayerModel;
import com.zennora.reader.jinshu.module_video.superplayer.ui.player.SuperPlayerView;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The dramas of a tag, each a muted preview of its feed video that plays in its row, its title,
 * episode count, collect button and "not interested". Rows tell the page how their player goes.
 */
public class TagListAdapter extends BaseQuickAdapter<TagCollectListBean.CollectItem, QuickViewHolder> {

    /**
     * Each method gets the row's adapter position, read when the event fires so it follows moves.
     * It may be -1 (NO_POSITION) if the row is no longer bound.
     */
    public interface AdapterPlayListener {
        void onPrepared(int position);

        void onPause(int position);

        void onFeedback(int position);

        void onPlayStart(int position);

        void onPlayComplete(int position);

        /**
         * progress is player.getProgress() at pause or end.
         */
        void onPlayDuration(int position, long progress);
    }

    /** The player model of each bound position, which the page plays when its row is the tallest shown. */
    public final Map<Integer, SuperPlayerModel> playModels = new HashMap<>();
    /**
     * Read by bindMute, so a change shows on a row only when that row is bound again, for example
     * with a payload.
     */
    public boolean mute;
    public AdapterPlayListener adapterPlayListener;

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    /**
     * May stay null; every event checks for it, so rows work without a listener.
     */
    public void setAdapterPlayListener(AdapterPlayListener adapterPlayListener) {
        this.adapterPlayListener = adapterPlayListener;
    }

    @NonNull
    @Override
    public QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.ws_layout_tag_list_item, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TagCollectListBean.CollectItem item, @NonNull List<?> payloads) {
        // Any payload takes the partial path, and the payload's contents are never read.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position, item);
        } else if (item != null) {
            bindCollect(holder, item);
            bindMute(holder);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable TagCollectListBean.CollectItem item) {
        if (item == null) {
            return;
        }
        ImageView preview = holder.getView(R.id.ws_tag_iv_preview);
        // The cover is requested at 468x832 and stays shown until the player reports that it is
        // playing.
        ImageUtils.loadImage(getContext(), new ImageUrlUtils(item.getCollectionCover()).resize(468, 832).build(), preview);
        preview.setVisibility(View.VISIBLE);
        holder.setText(R.id.tv_collection_title, item.getCollectionTitle());
        // For example, an episode number of 24 is formatted as "24" into ws_tag_page_total.
        holder.setText(R.id.tv_episode_number, getContext().getString(R.string.ws_tag_page_total, String.valueOf(item.getEpisodeNumber())));
        bindCollect(holder, item);
        bindMute(holder);
        // The position is read at click time, not at bind time, so it stays right after inserts or
        // removals above the row.
        holder.getView(R.id.ws_tag_feedback).setOnClickListener(v -> {
            if (adapterPlayListener != null) {
                adapterPlayListener.onFeedback(holder.getBindingAdapterPosition());
            }
        });

        SuperPlayerView player = holder.getView(R.id.ws_tag_video);
        // View holders are reused, so the previous item's video is reset before a new model is set
        // up.
        player.resetPlayer();
        player.setLoop(false);
        player.setFloatWindowEnabled(false);
        player.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        player.controlView.setClickBlankToClose(false);
        SuperPlayerModel model = new SuperPlayerModel();
        model.url = item.getFeedVideo();
        model.coverUrl = item.getCollectionCover();
        // The first row plays at once; the others wait until the page plays them.
        model.playAction = position == 0 ? 0 : 2;
        // A rebind of the same position replaces its model; the adapter itself only adds to this
        // map.
        playModels.put(position, model);
        if (position == 0) {
            // Only position 0 starts at bind time, so that row starts again from a reset player
            // whenever it is bound.
            player.playWithModel(model);
        }
        // Each bind sets a fresh callback, replacing the one left from the row's earlier item.
        player.setPlayerViewCallback(new SuperPlayerView.OnSuperPlayerViewCallback() {
            @Override
            public void onStartFullScreenPlay() {
            }

            @Override
            public void onStopFullScreenPlay() {
            }

            @Override
            public void onClickFloatCloseBtn() {
            }

            @Override
            public void onClickSmallReturnBtn() {
            }

            @Override
            public void onStartFloatWindowPlay() {
            }

            @Override
            public void onPlaying() {
                // The cover is hidden only once frames play, so it covers the loading time.
                preview.setVisibility(View.GONE);
                if (adapterPlayListener != null) {
                    adapterPlayListener.onPlayStart(holder.getBindingAdapterPosition());
                }
            }

            @Override
            public void onPlayPrepare() {
                if (adapterPlayListener != null) {
                    adapterPlayListener.onPrepared(holder.getBindingAdapterPosition());
                }
            }

            @Override
            public void onPlayLoading() {
            }

            @Override
            public void onPlayEnd() {
                if (adapterPlayListener != null) {
                    // The watched time is reported before completion, so the listener already has
                    // it when it handles the end.
                    adapterPlayListener.onPlayDuration(holder.getBindingAdapterPosition(), player.getProgress());
                    adapterPlayListener.onPlayComplete(holder.getBindingAdapterPosition());
                }
            }

            @Override
            public void onPlayProgress(long current, long duration, long playable) {
            }

            @Override
            public void onError(int code) {
            }

            @Override
            public void onPause() {
                if (adapterPlayListener != null) {
                    adapterPlayListener.onPause(holder.getBindingAdapterPosition());
                    // On pause the order is reversed: onPause first, then the watched time.
                    adapterPlayListener.onPlayDuration(holder.getBindingAdapterPosition(), player.getProgress());
                }
            }
        });
    }

    private void bindCollect(QuickViewHolder holder, TagCollectListBean.CollectItem item) {
        // isCollected is a nullable number, and only the value 1 counts as collected; null or any
        // other value shows the add-to-shelf text.
        boolean collected = item.isCollected() != null && item.isCollected() == 1;
        TextView collect = holder.getView(R.id.ws_tag_frame_icon_collect);
        collect.setSelected(collected);
        collect.setText(collected ? R.string.has_add_shelf : R.string.add_book_shelf);
    }

    private void bindMute(QuickViewHolder holder) {
        // The icon follows the adapter-wide mute flag rather than any per-row value.
        holder.<ImageView>getView(R.id.ws_tag_iv_mute).setImageResource(mute ? R.mipmap.common_ic_voice_white_mute : R.mipmap.common_ic_voice_white);
    }
}
