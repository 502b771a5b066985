/*
 * Binds favorited collections into a grid. An item flagged isLastItem renders as a badge, check
 * and status tile instead of a cover, and editMode swaps the play icon for a selectable delete
 * icon. The last-watched episode order is read from MMKV under a key built from the collection and
 * the user, and is seeded from the item's sort index when none is stored. Payload binds toggle the
 * edit icons, refresh selection or re-read the episode order without a full rebind. The full bind
 * reads editMode, so it must be set before notifying full rebinds.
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
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.databinding.WsLayoutItemFavoriteBinding;

import java.util.List;

public class FavoriteAdapter extends BaseQuickAdapter<CollectionDetailEntity, DataBindingHolder<WsLayoutItemFavoriteBinding>> {
    public int spanCount;
    public int spacing;
    /**
     * Payloads are matched with equals, so callers must pass these exact string values.
     */
    public static String PAYLOAD_OPEN_EDIT = "openEdit";// 进入编辑状态
    public static String PAYLOAD_CLOSE_EDIT = "closedEdit";// 退出编辑状态
    public static String PAYLOAD_SELECT_STATUS = "select_status";//选中状态变化
    public static String PAYLOAD_SYNC_ORDER = "sync_collection_ordewr";//同步最新观看剧集
    /**
     * Consulted only by the full bind; the open and close edit payloads set icons without reading
     * it.
     */
    public boolean editMode;

    public FavoriteAdapter(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** The position of the collection, -1 when it is not listed. */
    public int indexOf(long collectionId) {
        for (int i = 0; i < getItems().size(); i++) {
            // Matches on detailId and returns the first hit when ids repeat.
            if (getItems().get(i).detailId == collectionId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemFavoriteBinding> holder, int position, @Nullable CollectionDetailEntity item) {
        if(item == null){
            return;
        }
        if (item.isLastItem()){
            //显示最后一个元素
            holder.getBinding().badgeImage.setVisibility(View.VISIBLE);
            holder.getBinding().checkIcon.setVisibility(View.VISIBLE);
            holder.getBinding().statusText.setVisibility(View.VISIBLE);
            holder.getBinding().coverImage.setVisibility(View.GONE);
            holder.getBinding().subtitleText.setVisibility(View.GONE);
            holder.getBinding().titleText.setVisibility(View.GONE);
            holder.getBinding().playIcon.setVisibility(View.GONE);
        }else{
            holder.getBinding().badgeImage.setVisibility(View.GONE);
            holder.getBinding().checkIcon.setVisibility(View.GONE);
            holder.getBinding().statusText.setVisibility(View.GONE);
            holder.getBinding().coverImage.setVisibility(View.VISIBLE);
            holder.getBinding().subtitleText.setVisibility(View.VISIBLE);
            holder.getBinding().titleText.setVisibility(View.VISIBLE);
            holder.getBinding().playIcon.setVisibility(View.VISIBLE);

            //正常元素处理
            int width = (ScreenUtils.getScreenWidth() - (spacing * (spanCount + 1))) / spanCount;
            ViewGroup.LayoutParams params = holder.getBinding().coverImage.getLayoutParams();
            params.width = width;
            params.height = width * 136 / 86;
            holder.getBinding().coverImage.setLayoutParams(params);

            // Requests a 258 px wide cover; the height is left to scale.
            String imageUrl = new ImageUrlUtils(item.cover).scale(258, 0).build();
            Glide.with(getContext())
                    .load(imageUrl)
                    .transform(new MultiTransformation<>(new CenterCrop()))
                    .fallback(R.mipmap.ws_icon_default_preview)
                    .placeholder(R.mipmap.ws_icon_default_preview)
                    .into(holder.getBinding().coverImage);

            holder.getBinding().subtitleText.setText(item.title);
            // The key combines the collection id and the user id, so each account tracks its own
            // episode per collection.
            String key = "mmvk_key_ws_lastplayorder_"+item.detailId+"_"+UserAccountUtils.getUserId();
            int lastOrder = MMKVUtils.getInstance().getInt(key);
            // With no positive stored order, the item's sort index is shown and written back (1
            // when the index is not positive), so later binds read the stored value.
            if (lastOrder > 0){
                holder.getBinding().titleText.setText(getContext().getResources().getString(R.string.ws_favorite_item_decs_tips,lastOrder));
            }else{
                holder.getBinding().titleText.setText(getContext().getResources().getString(R.string.ws_favorite_item_decs_tips,item.getSortIndex() > 0 ? item.getSortIndex() : 1));
                MMKVUtils.getInstance().putInt(key, item.getSortIndex() > 0 ? item.getSortIndex() : 1);
            }
        }

        // Runs after the branch above, so its playIcon setting wins for every item; the last item
        // keeps its play and delete icons hidden.
        if (editMode){
            holder.getBinding().deleteIcon.setVisibility(item.isLastItem() ? View.GONE : View.VISIBLE);
            holder.getBinding().playIcon.setVisibility(View.GONE);
            holder.getBinding().deleteIcon.setSelected(item.isSelected());
        }else{
            holder.getBinding().deleteIcon.setSelected(false);
            holder.getBinding().deleteIcon.setVisibility(View.GONE);
            holder.getBinding().playIcon.setVisibility(item.isLastItem() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemFavoriteBinding> holder, int position, @Nullable CollectionDetailEntity item, @NonNull List<?> payloads) {
        for (Object object : payloads) {
            String payload = (String) object;
            // These two branches set the icons for every notified item without checking isLastItem
            // or selection.
            if (payload.equals(PAYLOAD_OPEN_EDIT)){
                holder.getBinding().deleteIcon.setVisibility(View.VISIBLE);
                holder.getBinding().playIcon.setVisibility(View.GONE);
            }else if (payload.equals(PAYLOAD_CLOSE_EDIT)){
                holder.getBinding().deleteIcon.setVisibility(View.GONE);
                holder.getBinding().playIcon.setVisibility(View.VISIBLE);
            }else if (payload.equals(PAYLOAD_SELECT_STATUS)){
                if (item == null){
                    // Returning here also skips any payloads after this one in the list.
                    return;
                }
                holder.getBinding().deleteIcon.setSelected(item.isSelected());
            }else if (payload.equals(PAYLOAD_SYNC_ORDER)){
                if (item == null){
                    return;
                }
                // Repeats the full bind's lookup, so an order stored elsewhere since the last bind
                // shows up without a full rebind.
                String key = "mmvk_key_ws_lastplayorder_"+item.detailId+"_"+UserAccountUtils.getUserId();
                int lastOrder = MMKVUtils.getInstance().getInt(key);
                if (lastOrder > 0){
                    holder.getBinding().titleText.setText(getContext().getResources().getString(R.string.ws_favorite_item_decs_tips,lastOrder));
                }else{
                    holder.getBinding().titleText.setText(getContext().getResources().getString(R.string.ws_favorite_item_decs_tips,item.getSortIndex() > 0 ? item.getSortIndex() : 1));
                    MMKVUtils.getInstance().putInt(key, item.getSortIndex() > 0 ? item.getSortIndex() : 1);
                }
            }
        }
    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutItemFavoriteBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_item_favorite, parent);
    }
}
