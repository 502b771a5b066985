/*
 * Binds book history rows, and tabId chooses which chapter fields feed the chapter line: 11 uses
 * the reading chapter and 14 uses the listening chapter together with an audio icon. The cover,
 * name and collect state come from the item's book detail copy, and rows without a copy fall back
 * to defaults. Edit mode, set through setEditMode and read by the full bind, hides the collect
 * label and audio icon and shows a select mark. The payload bind makes the same swaps and single
 * updates by string constant, then applies the tab-11 rule for the audio icon again.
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
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.HistoryBookReadStatusEntity;
import com.zennora.reader.wangshu.databinding.WsLayoutItemHistoryNovelBinding;

import java.util.List;

public class HistoryNovelAdapter extends BaseQuickAdapter<HistoryBookReadStatusEntity, DataBindingHolder<WsLayoutItemHistoryNovelBinding>> {
    public boolean editMode;
    public static String openEditPayload = "openEdit";
    public static String closedEditPayload = "closedEdit";
    public static String selectStatusPayload = "select_status";
    public static String addCollectedPayload = "add_collected";
    /**
     * The bind handles only 11 and 14. For any other value neither tab branch runs, so the chapter
     * line keeps whatever a recycled holder had and the audio icon keeps the state the edit-mode
     * block gave it.
     */
    public final int tabId;

    public HistoryNovelAdapter(int tabId) {
        this.tabId = tabId;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemHistoryNovelBinding> holder, int position, @Nullable HistoryBookReadStatusEntity item) {
        if (item == null) {
            return;
        }
        // Runs before the tab block below, which can override the audio icon visibility set here.
        if (editMode) {
            holder.getBinding().tvCollect.setVisibility(View.GONE);
            holder.getBinding().ivAudioSign.setVisibility(View.GONE);
            holder.getBinding().ivSelect.setVisibility(View.VISIBLE);
            holder.getBinding().ivSelect.setSelected(item.isSelected());
        } else {
            holder.getBinding().ivSelect.setSelected(false);
            holder.getBinding().ivSelect.setVisibility(View.GONE);
            holder.getBinding().ivAudioSign.setVisibility(View.VISIBLE);
            holder.getBinding().tvCollect.setVisibility(View.VISIBLE);
        }

        // Items of type 1 show the order-data text. The else branch hides it so that recycled
        // holders do not keep it.
        if (item.getItemType() == 1) {
            holder.getBinding().tvOrderData.setVisibility(View.VISIBLE);
            holder.getBinding().tvOrderData.setText(item.getOrderData());
        } else {
            holder.getBinding().tvOrderData.setVisibility(View.GONE);
        }

        if (tabId == 11) {
            // With no chapter name, an id of 0 shows a fixed label and any other id hides the
            // line. For example, an empty chapter_name with chapter_id 0 shows the label, while
            // chapter_id 5 hides the line.
            if (StringUtils.isEmpty(item.chapter_name)) {
                if (item.chapter_id == 0) {
                    holder.getBinding().tvChapter.setText("未读");
                    holder.getBinding().tvChapter.setVisibility(View.VISIBLE);
                } else {
                    holder.getBinding().tvChapter.setVisibility(View.GONE);
                }
            } else {
                holder.getBinding().tvChapter.setText(item.chapter_name);
                holder.getBinding().tvChapter.setVisibility(View.VISIBLE);
            }
            // Tab 11 always hides the audio icon, which overrides the visible state the non-edit
            // branch set above.
            holder.getBinding().ivAudioSign.setVisibility(View.GONE);
        } else if (tabId == 14) {
            // Same rule as the reading tab, applied to the listening chapter name and id.
            if (StringUtils.isEmpty(item.ting_chapter_name)) {
                if (item.ting_chapter_id == 0) {
                    holder.getBinding().tvChapter.setText("未听");
                    holder.getBinding().tvChapter.setVisibility(View.VISIBLE);
                } else {
                    holder.getBinding().tvChapter.setVisibility(View.GONE);
                }
            } else {
                holder.getBinding().tvChapter.setText(item.ting_chapter_name);
                holder.getBinding().tvChapter.setVisibility(View.VISIBLE);
            }
            // The icon image is set on every bind here rather than being left to the layout.
            holder.getBinding().ivAudioSign.setVisibility(View.VISIBLE);
            holder.getBinding().ivAudioSign.setImageResource(R.mipmap.novel_icon_favorite_audio_sign);
        }

        // When the copy is null, the cover, name and collect label are reset to their defaults.
        if (item.getBookDetailEntityCopy() != null) {
            String url = new ImageUrlUtils(item.getBookDetailEntityCopy().cover).withSize(150, 0).build();
            Glide.with(getContext())
                    .load(url)
                    .transform(new MultiTransformation<Bitmap>(new CenterCrop()))
                    .fallback(R.mipmap.js_default_book_cover)
                    .placeholder(R.mipmap.js_default_book_cover)
                    .into(holder.getBinding().ivCover);
            holder.getBinding().tvName.setText(item.getBookDetailEntityCopy().name);
            holder.getBinding().tvCollect.setText(item.getBookDetailEntityCopy().is_collect_book == 0 ? getContext().getResources().getString(R.string.common_uncollect_text) :
                    getContext().getResources().getString(R.string.common_collected_text));
            holder.getBinding().tvCollect.setSelected(item.getBookDetailEntityCopy().is_collect_book == 1);
        } else {
            // Clearing the Glide request first stops a pending load for the holder's previous item
            // from replacing the default cover set on the next line.
            Glide.with(getContext()).clear(holder.getBinding().ivCover);
            holder.getBinding().ivCover.setImageResource(R.mipmap.js_default_book_cover);
            holder.getBinding().tvName.setText("");
            holder.getBinding().tvCollect.setText(getContext().getResources().getString(R.string.common_uncollect_text));
            holder.getBinding().tvCollect.setSelected(false);
        }
    }

    @Override
    @NonNull
    public DataBindingHolder<WsLayoutItemHistoryNovelBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        DataBindingHolder<WsLayoutItemHistoryNovelBinding> dataBindingHolder = new DataBindingHolder<>(R.layout.ws_layout_item_history_novel, parent);
        return dataBindingHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemHistoryNovelBinding> holder, int position, @Nullable HistoryBookReadStatusEntity item, @NonNull List<?> payloads) {
        // Every payload must be a String. A null item on the select or collect payload returns
        // from the method and skips any later payloads.
        for (String payloadItem : (List<String>) (List) payloads) {
            if (payloadItem.equals(openEditPayload)) {
                holder.getBinding().ivSelect.setVisibility(View.VISIBLE);
                holder.getBinding().tvCollect.setVisibility(View.GONE);
                holder.getBinding().ivAudioSign.setVisibility(View.GONE);
            } else if (payloadItem.equals(closedEditPayload)) {
                holder.getBinding().ivSelect.setVisibility(View.GONE);
                holder.getBinding().tvCollect.setVisibility(View.VISIBLE);
                holder.getBinding().ivAudioSign.setVisibility(View.VISIBLE);
            } else if (payloadItem.equals(selectStatusPayload)) {
                if (item == null) {
                    return;
                }
                holder.getBinding().ivSelect.setSelected(item.isSelected());
            } else if (payloadItem.equals(addCollectedPayload)) {
                if (item == null) {
                    return;
                }
                // Without a detail copy this payload changes nothing, which matches the
                // uncollected label the full bind shows in that case.
                if (item.getBookDetailEntityCopy() != null) {
                    // Written into the copy so that a later full bind shows the same collected
                    // label.
                    item.getBookDetailEntityCopy().is_collect_book = 1;
                    holder.getBinding().tvCollect.setText(item.getBookDetailEntityCopy().is_collect_book == 0 ? getContext().getResources().getString(R.string.common_uncollect_text) :
                            getContext().getResources().getString(R.string.common_collected_text));
                    holder.getBinding().tvCollect.setSelected(item.getBookDetailEntityCopy().is_collect_book == 1);
                }
            }
            // Runs after each payload and undoes the closed-edit step that made the audio icon
            // visible, so tab 11 rows never show it.
            if (tabId == 11) {
                holder.getBinding().ivAudioSign.setVisibility(View.GONE);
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
