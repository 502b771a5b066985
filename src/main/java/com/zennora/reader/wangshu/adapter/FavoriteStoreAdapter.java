/*
 * Binds favorite story entries into a grid in which an item flagged by isLastItem swaps the cover,
 * name and more icon for its own set of views. The cover size is worked out on every full bind
 * from the screen width and the span count and spacing given to the constructor. The public
 * editMode flag decides, in the full bind, whether the select mark or the more icon shows. The
 * payload bind applies only the change named by one of the string constants. Callers set editMode
 * before asking for a refresh so that both binds agree.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.database.entities.FavoriteStoreDetailEntity;
import com.zennora.reader.wangshu.databinding.WsLayoutItemFavoriteStoreBinding;

import java.util.List;

public class FavoriteStoreAdapter extends BaseQuickAdapter<FavoriteStoreDetailEntity, DataBindingHolder<WsLayoutItemFavoriteStoreBinding>> {
    /**
     * Read only by the full bind. Changing it redraws nothing, so callers must also notify the
     * adapter, either fully or with the open or closed payload.
     */
    public boolean editMode;
    /**
     * Payload strings are matched with equals in the payload bind, and any string that matches
     * none of the constants is ignored.
     */
    public static String openEditPayload = "openEdit";
    public static String closedEditPayload = "closedEdit";
    public static String selectStatusPayload = "select_status";
    /**
     * This and itemSpacing feed the cover width on every full bind, so spanCount must not be zero.
     */
    public int spanCount;
    public int itemSpacing;

    /**
     * padding is the grid's outer padding, which the item decoration applies, not the adapter.
     */
    public FavoriteStoreAdapter(int spanCount, int itemSpacing, int padding) {
        this.spanCount = spanCount;
        this.itemSpacing = itemSpacing;
    }

    /** The position of the story whose id the collect broadcast carries, or -1. */
    public int getPositionByCollectId(long collectId) {
        // Scans the list in order and compares each entity's id, so the first match wins when ids
        // repeat, and an empty list returns -1.
        for (int i = 0; i < getItems().size(); i++) {
            if (getItems().get(i).id == collectId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemFavoriteStoreBinding> holder, int position, @Nullable FavoriteStoreDetailEntity item) {
        if (item == null) {
            return;
        }
        // Both branches set every view's visibility because holders are recycled and would
        // otherwise keep the state of the other kind of item.
        if (item.isLastItem()) {
            holder.getBinding().lastItemBackground.setVisibility(View.VISIBLE);
            holder.getBinding().lastItemIcon.setVisibility(View.VISIBLE);
            holder.getBinding().lastItemText.setVisibility(View.VISIBLE);

            holder.getBinding().ivCover.setVisibility(View.GONE);
            holder.getBinding().tvName.setVisibility(View.GONE);
            holder.getBinding().ivMore.setVisibility(View.GONE);
        } else {
            holder.getBinding().lastItemBackground.setVisibility(View.GONE);
            holder.getBinding().lastItemIcon.setVisibility(View.GONE);
            holder.getBinding().lastItemText.setVisibility(View.GONE);

            holder.getBinding().ivCover.setVisibility(View.VISIBLE);
            holder.getBinding().tvName.setVisibility(View.VISIBLE);
            holder.getBinding().ivMore.setVisibility(View.VISIBLE);


            // Subtracts the spacing on both outer edges and between the columns. For example,
            // width 1080, spacing 30 and span 3 give (1080 - 30 * 4) / 3 = 320.
            int itemWidth = (ScreenUtils.getScreenWidth() - itemSpacing * (spanCount + 1)) / spanCount; // 每个item的宽度
            ViewGroup.LayoutParams layoutParams = holder.getBinding().ivCover.getLayoutParams();
            layoutParams.width = itemWidth;
            // Keeps an 86:114 shape with integer math. Multiplying first stops the ratio being cut
            // down to 1, so 320 gives 36480 / 86 = 424.
            layoutParams.height = itemWidth * 114 / 86;
            holder.getBinding().ivCover.setLayoutParams(layoutParams);

            String url = new ImageUrlUtils(item.cover).withSize(258, 0).build();

            Glide.with(getContext())
                    .load(url)
                    .transform(new MultiTransformation<Bitmap>(new CenterCrop()))
                    .fallback(R.mipmap.ws_icon_default_preview)
                    .placeholder(R.mipmap.ws_icon_default_preview)
                    .into(holder.getBinding().ivCover);
            holder.getBinding().tvName.setText(item.name);
        }

        // Runs after the branch above, so it overrides the ivMore visibility set there. A last
        // item never shows a select mark or a more icon.
        if (editMode) {
            holder.getBinding().ivSelect.setVisibility(item.isLastItem() ? View.GONE : View.VISIBLE);
            holder.getBinding().ivMore.setVisibility(View.GONE);
            holder.getBinding().ivSelect.setSelected(item.isSelected());
        } else {
            // Clearing the selection outside edit mode stops a recycled holder from showing a
            // leftover check.
            holder.getBinding().ivSelect.setSelected(false);
            holder.getBinding().ivSelect.setVisibility(View.GONE);
            holder.getBinding().ivMore.setVisibility(item.isLastItem() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    @NonNull
    public DataBindingHolder<WsLayoutItemFavoriteStoreBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        DataBindingHolder<WsLayoutItemFavoriteStoreBinding> dataBindingHolder = new DataBindingHolder<>(R.layout.ws_layout_item_favorite_store, parent);
        return dataBindingHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemFavoriteStoreBinding> holder, int position, @Nullable FavoriteStoreDetailEntity item, @NonNull List<?> payloads) {
        // Every payload must be a String, because the unchecked cast throws when anything else is
        // iterated. A null item returns from the whole method, so payloads after it in the list
        // are skipped.
        for (String payloadItem : (List<String>) (List) payloads) {
            if (payloadItem.equals(openEditPayload)) {
                holder.getBinding().ivSelect.setVisibility(View.VISIBLE);
                holder.getBinding().ivMore.setVisibility(View.GONE);
            } else if (payloadItem.equals(closedEditPayload)) {
                holder.getBinding().ivSelect.setVisibility(View.GONE);
                holder.getBinding().ivMore.setVisibility(View.VISIBLE);
            } else if (payloadItem.equals(selectStatusPayload)) {
                if (item == null) {
                    return;
                }
                // Shows the selection already stored on the item, so callers update isSelected
                // before sending this payload.
                holder.getBinding().ivSelect.setSelected(item.isSelected());
            }
        }
    }


}
