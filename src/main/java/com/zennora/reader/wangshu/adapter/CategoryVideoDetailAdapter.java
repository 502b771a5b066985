/*
 * Lists tagged video collections, with each row showing a cover, title, description, score,
 * episode count and a mark badge. Items live in a mutable list that callers extend with addItems
 * or swap with replaceItems, and both refresh the whole list. Clicks go to an optional
 * OnItemClickListener together with the row position and its item.
 */
package com.zennora.reader.wangshu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.constant.MarkType;
import com.zennora.reader.jinshu.lib_common.view.MarkTypeView;
import com.zennora.reader.jinshu.lib_ui.adapter.RecyclerViewHolder;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryVideoDetailAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    public OnItemClickListener onItemClickListener;
    public Context context;
    public List<TagCollectListBean.CollectItem> items;

    public CategoryVideoDetailAdapter(Context context) {
        this.context = context;
        items = new ArrayList<>();
    }

    /**
     * Appends to the end; null or empty input is ignored and triggers no refresh.
     */
    public void addItems(List<TagCollectListBean.CollectItem> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * The list is cleared first, so passing null leaves it empty.
     */
    public void replaceItems(List<TagCollectListBean.CollectItem> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing for any position outside 0..size-1.
     */
    public TagCollectListBean.CollectItem getItem(int position) {
        if (items == null || items.size() <= 0 || position < 0 || position >= getItemCount())
            return null;
        return items.get(position);
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int posotion) {
        if (items == null || items.get(posotion) == null) {
            return;
        }
        TagCollectListBean.CollectItem collectItem = items.get(posotion);

        // With an empty cover URL the image view is not touched and keeps whatever it already
        // shows.
        if (!TextUtils.isEmpty(collectItem.getCollectionCover())) {
            holder.setImageUrl(R.id.img_view_book_bg, collectItem.getCollectionCover());
        }
        holder.setText(R.id.tv_book_name, collectItem.getCollectionTitle());
        holder.setText(R.id.tv_content, collectItem.getDescription());
        // The score is followed by the "分" suffix, so a score of 9 is shown as "9分".
        holder.setText(R.id.tv_score, collectItem.getScore() + "分");

        TextView tv_book_info = (TextView) holder.getView(R.id.tv_book_info);
        ImageView corner_indicator = (ImageView) holder.getView(R.id.corner_indicator);
        corner_indicator.setImageResource(R.mipmap.ws_play_icon);
        tv_book_info.setVisibility(View.VISIBLE);
        // Shows "更新至·N集" with N as the episode number; the info view is made visible on every
        // bind.
        tv_book_info.setText("更新至·" + collectItem.getEpisodeNumber() + "集");
        MarkTypeView markTypeView = (MarkTypeView) holder.getView(R.id.mtv_nibltc);
        // The bean's markType is converted through MarkType.convert before it is set on the badge
        // view.
        markTypeView.setMarkType(MarkType.convert(collectItem.markType));

        // A new listener is set on every bind and captures the bound position and item. It reads
        // onItemClickListener only at click time, so a listener registered later still receives
        // clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(posotion, holder.itemView, collectItem);
                }
            }
        });
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.novel_item_book_list_tomato_category_1, parent, false);
        RecyclerViewHolder holder = new RecyclerViewHolder(context, view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view, TagCollectListBean.CollectItem collectItem);
    }
}
