/*
 * Binds favorited collections in a grid: each row's cover is sized from the screen width, loaded
 * with Glide, and labelled with an episode number kept in MMKV per item and per user. A stored
 * number wins when it is above 0. Otherwise the entity's sort index, or 1, is shown and written
 * back, so later binds read it from storage.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.databinding.WsLayoutMineFavoriteItemBinding;

public class MineFavoriteAdapter extends BaseQuickAdapter<CollectionDetailEntity, DataBindingHolder<WsLayoutMineFavoriteItemBinding>> {

    /**
     * Used as a pixel value exactly as passed in, with no dp conversion.
     */
    public int itemSpacing;
    public int columnCount;

    public MineFavoriteAdapter(int columnCount, int itemSpacing) {
        this.columnCount = columnCount;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutMineFavoriteItemBinding> holder, int position, @Nullable CollectionDetailEntity item) {
        if (item == null) {
            return;
        }

        // Example: screen 1080 px, dp2px(32) = 96 px, itemSpacing 24 and 3 columns give (1080 - 96
        // - 24*4)/3 = 296 px; height is 296*166/104 = 472 px.
        int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(32f) - itemSpacing * (columnCount + 1)) / columnCount;
        ViewGroup.LayoutParams params = holder.getBinding().ivCover.getLayoutParams();
        params.width = width;
        params.height = width * 166 / 104;
        holder.getBinding().ivCover.setLayoutParams(params);

        // Requests size (208, 0) at quality 75 from ImageUrlUtils; Glide center-crops it and uses
        // the default preview as placeholder and fallback.
        String url = new ImageUrlUtils(item.cover).setSize(208, 0).setQuality(75).build();
        Glide.with(getContext()).load(url)
                .transform(new MultiTransformation<>(new CenterCrop()))
                .fallback(R.mipmap.ws_icon_default_preview).placeholder(R.mipmap.ws_icon_default_preview).into(holder.getBinding().ivCover);

        // The key joins detailId and the current user id, so the same collection keeps a separate
        // number for each account.
        int mLastPlayOrderNum = MMKVUtils.getInstance().getInt("mmvk_key_ws_lastplayorder_" + item.detailId + "_" + UserAccountUtils.getUserId());
        if (mLastPlayOrderNum > 0) {
            holder.getBinding().tvNumber.setText(getContext().getResources().getString(R.string.ws_mine_theater_favorite_number, mLastPlayOrderNum));
        } else {
            // A sort index of 0 or below shows as 1; the same value is stored, so this branch
            // isn't taken again for the key while the stored value stays above 0.
            holder.getBinding().tvNumber.setText(getContext().getResources().getString(R.string.ws_mine_theater_favorite_number, item.getSortIndex() > 0 ? item.getSortIndex() : 1));
            MMKVUtils.getInstance().putInt("mmvk_key_ws_lastplayorder_" + item.detailId + "_" + UserAccountUtils.getUserId(), item.getSortIndex() > 0 ? item.getSortIndex() : 1);
        }
        holder.getBinding().tvTitle.setText(item.title);
    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutMineFavoriteItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_mine_favorite_item, parent);
    }
}
