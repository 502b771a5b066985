/*
 * Binds visited store entries into rows that show a cover, a name, a collect label, a more icon
 * and, for some items, an order-data line. Full binds read the editMode flag, set through
 * setEditMode, and show either a select mark or the collect label and more icon. Payload binds
 * apply single changes named by the string constants without reloading the cover. The
 * add-collected payload stores the new state on the item, so a later full bind agrees with what
 * the payload drew.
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
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.database.entities.HistoryStoreEntity;
import com.zennora.reader.wangshu.databinding.WsLayoutItemHistoryStoreBinding;

import java.util.List;

public class HistoryStoreAdapter extends BaseQuickAdapter<HistoryStoreEntity, DataBindingHolder<WsLayoutItemHistoryStoreBinding>> {
    /**
     * Read only by the full bind, so pair setEditMode with a full notify or with the open or
     * closed payload.
     */
    public boolean editMode;
    public static String openEditPayload = "openEdit";
    public static String closedEditPayload = "closedEdit";
    public static String selectStatusPayload = "select_status";
    /**
     * Holds the same text as the matching constants in the other history adapters, and is compared
     * with equals.
     */
    public static String addCollectedPayload = "add_collected";

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemHistoryStoreBinding> holder, int position, @Nullable HistoryStoreEntity item) {
        if (item == null) {
            return;
        }
        // Edit mode hides both the collect label and the more icon. Leaving it clears the
        // selection so that recycled holders show no leftover check.
        if (editMode) {
            holder.getBinding().tvCollect.setVisibility(View.GONE);
            holder.getBinding().ivMore.setVisibility(View.GONE);
            holder.getBinding().ivSelect.setVisibility(View.VISIBLE);
            holder.getBinding().ivSelect.setSelected(item.isSelected());
        } else {
            holder.getBinding().ivSelect.setSelected(false);
            holder.getBinding().ivSelect.setVisibility(View.GONE);
            holder.getBinding().ivMore.setVisibility(View.VISIBLE);
            holder.getBinding().tvCollect.setVisibility(View.VISIBLE);
        }

        // Items of type 1 show the order-data text. The else branch hides it so that a recycled
        // holder does not keep it.
        if (item.getItemType() == 1) {
            holder.getBinding().tvOrderData.setVisibility(View.VISIBLE);
            holder.getBinding().tvOrderData.setText(item.getOrderData());
        } else {
            holder.getBinding().tvOrderData.setVisibility(View.GONE);
        }

        String url = new ImageUrlUtils(item.cover).withSize(150, 0).build();
        Glide.with(getContext())
                .load(url)
                .transform(new MultiTransformation<Bitmap>(new CenterCrop()))
                .fallback(R.mipmap.ws_icon_default_preview)
                .placeholder(R.mipmap.ws_icon_default_preview)
                .into(holder.getBinding().ivCover);
        holder.getBinding().tvName.setText(item.name);
        // Only 0 gives the uncollect label, while the selected state is true only for exactly 1.
        // Any other value therefore shows the collected text but stays unselected.
        holder.getBinding().tvCollect.setText(item.is_collect_book == 0 ? getContext().getResources().getString(R.string.common_uncollect_text) :
                getContext().getResources().getString(R.string.common_collected_text));
        holder.getBinding().tvCollect.setSelected(item.is_collect_book == 1);
    }

    @Override
    @NonNull
    public DataBindingHolder<WsLayoutItemHistoryStoreBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        DataBindingHolder<WsLayoutItemHistoryStoreBinding> dataBindingHolder = new DataBindingHolder<>(R.layout.ws_layout_item_history_store, parent);
        return dataBindingHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemHistoryStoreBinding> holder, int position, @Nullable HistoryStoreEntity item, @NonNull List<?> payloads) {
        // Every payload must be a String because of the unchecked cast. A null item on the select
        // or collect payload returns from the method and skips later payloads.
        for (String payloadItem : (List<String>) (List) payloads) {
            if (payloadItem.equals(openEditPayload)) {
                holder.getBinding().ivSelect.setVisibility(View.VISIBLE);
                holder.getBinding().tvCollect.setVisibility(View.GONE);
                holder.getBinding().ivMore.setVisibility(View.GONE);
            } else if (payloadItem.equals(closedEditPayload)) {
                holder.getBinding().ivSelect.setVisibility(View.GONE);
                holder.getBinding().tvCollect.setVisibility(View.VISIBLE);
                holder.getBinding().ivMore.setVisibility(View.VISIBLE);
            } else if (payloadItem.equals(selectStatusPayload)) {
                if (item == null) {
                    return;
                }
                holder.getBinding().ivSelect.setSelected(item.isSelected());
            } else if (payloadItem.equals(addCollectedPayload)) {
                if (item == null) {
                    return;
                }
                // Setting the field before the view means a later full bind shows the same
                // collected label and selected state that this payload draws.
                item.is_collect_book = 1;
                holder.getBinding().tvCollect.setText(getContext().getResources().getString(R.string.common_collected_text));
                holder.getBinding().tvCollect.setSelected(true);
            }
        }
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
