/*
 * Binds reading-history comic entries into rows that show a cover, a name, a chapter line, a
 * collect label and, for some items, an order-data line. The editMode flag, set through
 * setEditMode, swaps the collect label for a select mark in the full bind. Payload binds apply
 * single changes named by the string constants without reloading the cover. The add-collected
 * payload writes the collected state into the item as well as the view, so a later full bind shows
 * the same label.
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
import com.zennora.reader.wangshu.database.entities.HistoryComicEntity;
import com.zennora.reader.wangshu.databinding.WsLayoutItemHistoryComicBinding;

import java.util.List;

public class HistoryComicAdapter extends BaseQuickAdapter<HistoryComicEntity, DataBindingHolder<WsLayoutItemHistoryComicBinding>> {
    /**
     * Read only by the full bind. The payload bind uses the open or closed payload instead, so
     * callers pair setEditMode with a matching notify.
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
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemHistoryComicBinding> holder, int position, @Nullable HistoryComicEntity item) {
        if (item == null) {
            return;
        }
        // Edit mode hides the collect label and shows the select mark. Leaving edit mode also
        // clears the selection so that a recycled holder shows no leftover check.
        if (editMode) {
            holder.getBinding().tvCollect.setVisibility(View.GONE);
            holder.getBinding().ivSelect.setVisibility(View.VISIBLE);
            holder.getBinding().ivSelect.setSelected(item.isSelected());
        } else {
            holder.getBinding().ivSelect.setSelected(false);
            holder.getBinding().ivSelect.setVisibility(View.GONE);
            holder.getBinding().tvCollect.setVisibility(View.VISIBLE);
        }

        // Items of type 1 show the order-data text. The else branch hides it, so a holder recycled
        // from a type-1 item does not keep it.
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
        // The chapter number is formatted into a string resource rather than set as raw text.
        holder.getBinding().tvChapter.setText(getContext().getResources().getString(R.string.ws_recomment_bottom_decs_tips_comic, item.getChapterNo()));
        // Only 0 gives the uncollect label and any other value gives the collected text, while the
        // selected state below is true only for exactly 1.
        holder.getBinding().tvCollect.setText(item.getIs_collected() == 0 ? getContext().getResources().getString(R.string.common_uncollect_text) :
                getContext().getResources().getString(R.string.common_collected_text));
        holder.getBinding().tvCollect.setSelected(item.getIs_collected() == 1);
    }

    @Override
    @NonNull
    public DataBindingHolder<WsLayoutItemHistoryComicBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        DataBindingHolder<WsLayoutItemHistoryComicBinding> dataBindingHolder = new DataBindingHolder<>(R.layout.ws_layout_item_history_comic, parent);
        return dataBindingHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemHistoryComicBinding> holder, int position, @Nullable HistoryComicEntity item, @NonNull List<?> payloads) {
        // Every payload must be a String because of the unchecked cast. A null item on the select
        // or collect payload returns from the method and skips any later payloads.
        for (String payloadItem : (List<String>) (List) payloads) {
            if (payloadItem.equals(openEditPayload)) {
                holder.getBinding().ivSelect.setVisibility(View.VISIBLE);
                holder.getBinding().tvCollect.setVisibility(View.GONE);
            } else if (payloadItem.equals(closedEditPayload)) {
                holder.getBinding().ivSelect.setVisibility(View.GONE);
                holder.getBinding().tvCollect.setVisibility(View.VISIBLE);
            } else if (payloadItem.equals(selectStatusPayload)) {
                if (item == null) {
                    return;
                }
                holder.getBinding().ivSelect.setSelected(item.isSelected());
            } else if (payloadItem.equals(addCollectedPayload)) {
                if (item == null) {
                    return;
                }
                // Writing 1 into the item before updating the view keeps the model and the label
                // in step, so the ternary below always picks the collected text.
                item.setIs_collected(1);
                holder.getBinding().tvCollect.setText(item.getIs_collected() == 0 ? getContext().getResources().getString(R.string.common_uncollect_text) :
                        getContext().getResources().getString(R.string.common_collected_text));
                holder.getBinding().tvCollect.setSelected(item.getIs_collected() == 1);
            }
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }
}
