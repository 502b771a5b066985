/*
 * Binds the episode cells of one collection, giving each CollectionExpisoBean a cover sized from
 * the screen width, its episode number and a set of status icons. The icons shown depend on
 * whether the episode is playing, whether it is locked, and whether UserAccountUtils reports the
 * current user as VIP. Spacing is passed in dp and converted to pixels once, in the constructor.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.CollectionExpisoBean;
import com.zennora.reader.wangshu.databinding.WsLayoutItemCollectionExposodesBinding;

public class CollectionExpisodesAdapter extends BaseQuickAdapter<CollectionExpisoBean, DataBindingHolder<WsLayoutItemCollectionExposodesBinding>> {

    public int columnCount;
    public int itemSpacing;
    public int sectionType;

    public CollectionExpisodesAdapter(int columnCount, int itemSpacing, int sectionType) {
        this.columnCount = columnCount;
        // Stored in pixels, because the width formula in onBindViewHolder uses it directly.
        this.itemSpacing = ScreenUtils.dp2px ( itemSpacing);
        this.sectionType = sectionType;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemCollectionExposodesBinding> holder, int position, @Nullable CollectionExpisoBean collectionExpisoBean) {
        if (collectionExpisoBean == null) {
            return;
        }
        int screenWidth = ScreenUtils.getScreenWidth();
        // Subtracts columnCount + 3 spacings; for example, a 1080px screen with 10dp at density 3
        // (30px) and 3 columns gives 1080 - 30*6 = 900.
        int contentWidth = screenWidth - (itemSpacing * (columnCount + 3));
        // 900 / 3 = 300 by integer division; columnCount must not be 0.
        int bookWidth = contentWidth / columnCount;
        // 300 * 166 / 104 truncates to 478, giving a 104:166 cover.
        int bookHeight = bookWidth * 166 / 104;

        ViewGroup.LayoutParams layoutParams = holder.getBinding().ivCover.getLayoutParams();
        layoutParams.width = bookWidth;
        layoutParams.height = bookHeight;
        holder.getBinding().ivCover.setLayoutParams(layoutParams);


            //封面
            String url = new ImageUrlUtils(collectionExpisoBean.getCoverUrl())
                    .setSize(208, 0)
                    .setQuality(75).build();
            // The placeholder shows during loading and the fallback shows for a null URL; the
            // image is center-cropped into the sized view.
            Glide.with(getContext()).load(url)
                    .transform(new MultiTransformation<>(new CenterCrop()))
                    .fallback(R.mipmap.ws_icon_default_preview)
                    .placeholder(R.mipmap.ws_icon_default_preview)
                    .into(holder.getBinding().ivCover);


            //第几集
            holder.getBinding().tvEpisode.setText(getContext().getResources().getString(R.string.ws_collection_list_item_numberr, collectionExpisoBean.getExpisoNumber()));
            //是否正在播放
            if (collectionExpisoBean.isPlay()) {
                // While playing, the animation shows, the play, lock and unlocked icons are
                // hidden, and the VIP lock appears only for a locked episode.
                holder.getBinding().lavPlaying.setVisibility(View.VISIBLE);
                holder.getBinding().ivPlay.setVisibility(View.GONE);
                holder.getBinding().ivLock.setVisibility(View.GONE);
                holder.getBinding().ivVipLock.setVisibility(collectionExpisoBean.isLock() ? View.VISIBLE : View.GONE);
                holder.getBinding().ivUnlocked.setVisibility(View.GONE);

            } else {
                // When not playing, the animation is hidden and reset to its first frame so a
                // recycled cell does not show a stale state.
                holder.getBinding().lavPlaying.setVisibility(View.GONE);
                holder.getBinding().lavPlaying.clearAnimation();
                holder.getBinding().lavPlaying.setProgress(0);

                //vip状态判断
                if (UserAccountUtils.isVip()) {
                    //未读是播放图标
                    holder.getBinding().ivPlay.setVisibility(View.GONE);
                    // For VIP users the play icon is hidden, the VIP lock shows only on locked
                    // episodes, and the unlocked icon is always shown.
                    holder.getBinding().ivVipLock.setVisibility(collectionExpisoBean.isLock()? View.VISIBLE : View.GONE);
                    //vip 免费
                    holder.getBinding().ivUnlocked.setVisibility(View.VISIBLE);
                } else {
                    //未读是播放图标
                    holder.getBinding().ivPlay.setVisibility(collectionExpisoBean.isLock() ? View.VISIBLE : View.GONE);
                    //锁
                    holder.getBinding().ivLock.setVisibility(collectionExpisoBean.isLock() ? View.VISIBLE : View.GONE);
                    // For non-VIP users the play and lock icons follow isLock, the VIP lock is
                    // hidden, and the unlocked icon shows only when the episode is not locked.
                    holder.getBinding().ivVipLock.setVisibility(View.GONE);
                    //解锁
                    holder.getBinding().ivUnlocked.setVisibility(collectionExpisoBean.isLock() ? View.GONE : View.VISIBLE);

                }

            }

    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutItemCollectionExposodesBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_item_collection_exposodes, viewGroup);
    }
}
