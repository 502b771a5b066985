/*
 * Binds history video rows to a data-bound item layout and switches each row between a normal look
 * (collect label and sign icon) and an edit look (selection checkbox). A full bind draws the whole
 * row from editMode, collectType and the entity. The payload bind repaints only the part named by
 * each string key, so callers can flip edit mode, selection or collected state without reloading
 * the cover. The public editMode flag is read only by the full bind, and setEditMode does not
 * refresh any row by itself.
 */
package com.zennora.reader.wangshu.adapter;

import android.graphics.Bitmap;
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
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.database.entities.HistoryVideoEntity;
import com.zennora.reader.wangshu.databinding.WsLayoutItemHistoryVideoBinding;

import java.util.List;

public class HistoryVideoAdapter extends BaseQuickAdapter<HistoryVideoEntity, DataBindingHolder<WsLayoutItemHistoryVideoBinding>> {


    /**
     * Read by the full bind only; the payload keys set the same visibilities without consulting
     * it, so the flag and the payload a caller sends should agree.
     */
    public boolean editMode = false;

    /**
     * These four strings are the payloads the partial bind recognizes; any other string is passed
     * over.
     */
    public static String OPEN_EDIT_KEY = "openEdit";
    public static String CLOSED_EDIT_KEY = "closedEdit";
    public static String SELECT_STATUS_KEY = "select_status";
    public static String ADD_COLLECTED_KEY = "add_collected";
    /**
     * Picks the sign icon in the full bind: 11 gives the novel sign, 14 the audio sign, and any
     * other value leaves ivSign's current image unchanged.
     */
    public int collectType;

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemHistoryVideoBinding> holder, int position, @Nullable HistoryVideoEntity item) {
        // A null item draws nothing and leaves the recycled row as it was.
        if (item == null) {
            return;
        }
        // Both branches set all three views, so a recycled row never keeps the previous mode's
        // visibility; in edit mode the checkbox's selected state follows isFinished().
        if (editMode) {
            holder.getBinding().tvCollect.setVisibility(View.GONE);
            holder.getBinding().ivSign.setVisibility(View.GONE);
            holder.getBinding().ivSelect.setVisibility(View.VISIBLE);
            holder.getBinding().ivSelect.setSelected(item.isFinished());
        } else {
            holder.getBinding().ivSelect.setSelected(false);
            holder.getBinding().ivSelect.setVisibility(View.GONE);
            holder.getBinding().ivSign.setVisibility(View.VISIBLE);
            holder.getBinding().tvCollect.setVisibility(View.VISIBLE);
        }
        // The tag shows only when getDuration() is exactly 1, and then its text is the entity's
        // videoUrl value.
        if (item.getDuration() == 1) {
            holder.getBinding().tvTag.setVisibility(View.VISIBLE);
            holder.getBinding().tvTag.setText(item.getVideoUrl());
        } else {
            holder.getBinding().tvTag.setVisibility(View.GONE);
        }
        if (collectType == 11) {
            holder.getBinding().ivSign.setImageResource(R.mipmap.novel_icon_favorite_novel_sign);
        } else if (collectType == 14) {
            holder.getBinding().ivSign.setImageResource(R.mipmap.novel_icon_favorite_audio_sign);
        }
        // The URL comes from ImageUrlUtils with setSize(150, 0); Glide center-crops it and shows
        // ws_icon_default_preview while loading and when the model is null.
        String url = new ImageUrlUtils(item.cover).setSize(150, 0).build();
        Glide.with(getContext()).load(url).transform(new MultiTransformation<Bitmap>(new CenterCrop())).fallback(R.mipmap.ws_icon_default_preview).placeholder(R.mipmap.ws_icon_default_preview).into(holder.getBinding().ivCover);
        holder.getBinding().tvTitle.setText(item.title);
        // tvDesc fills the ws_recomment_bottom_decs_tips format with getProgress().
        holder.getBinding().tvDesc.setText(getContext().getResources().getString(R.string.ws_recomment_bottom_decs_tips, item.getProgress()));
        //0：无状态  1：已领藏
        holder.getBinding().tvCollect.setText(item.getPosition() == 0 ? getContext().getResources().getString(R.string.common_uncollect_text) : getContext().getResources().getString(R.string.common_collected_text));
        // Only position 1 marks the collect label selected; 0 shows the uncollected text, and any
        // other value shows the collected text without the selected state.
        holder.getBinding().tvCollect.setSelected(item.getPosition() == 1);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemHistoryVideoBinding> holder, int position, @Nullable HistoryVideoEntity item, @NonNull List<?> payloads) {
        // Payloads are applied in list order, and each element is cast to String, so every payload
        // must be a String.
        for (String payload : (List<String>) payloads) {
            if (payload.equals(OPEN_EDIT_KEY)) {
                holder.getBinding().ivSelect.setVisibility(View.VISIBLE);
                holder.getBinding().tvCollect.setVisibility(View.GONE);
                holder.getBinding().ivSign.setVisibility(View.GONE);
            } else if (payload.equals(CLOSED_EDIT_KEY)) {
                holder.getBinding().ivSelect.setVisibility(View.GONE);
                holder.getBinding().tvCollect.setVisibility(View.VISIBLE);
                holder.getBinding().ivSign.setVisibility(View.VISIBLE);
            } else if (payload.equals(SELECT_STATUS_KEY)) {
                // A null item ends the whole loop, so any payloads after this one are skipped too.
                if (item == null) {
                    return;
                }
                holder.getBinding().ivSelect.setSelected(item.isFinished());
            } else if (payload.equals(ADD_COLLECTED_KEY)) {
                if (item == null) {
                    return;
                }
                //0：无状态  1：已领藏
                item.setPosition(1);
                // The entity is set to position 1 in place first, so a later full bind of the same
                // item also shows it collected; the ternary therefore always picks the collected
                // text here.
                holder.getBinding().tvCollect.setText(item.getPosition() == 0 ? getContext().getResources().getString(R.string.common_uncollect_text) : getContext().getResources().getString(R.string.common_collected_text));
                holder.getBinding().tvCollect.setSelected(item.getPosition() == 1);
            }

        }
    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutItemHistoryVideoBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_item_history_video, parent);
    }

    /**
     * Only stores the flag; rows change once they are rebound, either fully or with OPEN_EDIT_KEY
     * or CLOSED_EDIT_KEY.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }
}
