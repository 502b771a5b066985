/*
 * Shows a list of titles as RecyclerView rows, each with a cover, name, description, score, a
 * corner icon, a mark badge and a line of tags. The style given to the constructor stays fixed for
 * the adapter's life and picks both the row layout and which corner icon and score appear. Callers
 * fill the list with setItems or grow it with addItems, and each of these refreshes the whole
 * list. A click on a row is passed to the listener together with its position and item.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.Glide;

import com.zennora.reader.jinshu.lib_common.constant.MarkType;
import com.zennora.reader.jinshu.lib_common.utils.StringUtils;
import com.zennora.reader.jinshu.lib_common.view.MarkTypeView;
import com.zennora.reader.jinshu.lib_ui.adapter.RecyclerViewHolder;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

    /**
     * Created empty in the constructor and never replaced, so it is never null; setItems and
     * addItems only change its contents.
     */
    private List<NovelTagContentBean.ItemsDTO> items;

    private Context context;

    private OnItemClickListener onItemClickListener;

    /**
     * Style 3 selects the second row layout, its own corner icon and a hidden score; style 4 shows
     * a different corner icon; any other value hides the icon.
     */
    private int style;

    public CategoryDetailAdapter(Context context, int style) {
        this.context = context;
        this.style = style;
        items = new ArrayList<>();
    }

    /**
     * Appends a page of items; a null or empty page is ignored and causes no refresh.
     */
    public void addItems(List<NovelTagContentBean.ItemsDTO> tempItems) {
        if (tempItems == null || tempItems.isEmpty()) {
            return;
        }
        items.addAll(tempItems);
        notifyDataSetChanged();
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen here; null leaves the list empty.
     */
    public void setItems(List<NovelTagContentBean.ItemsDTO> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns null for any position outside 0 to size minus one instead of throwing.
     */
    public NovelTagContentBean.ItemsDTO getItem(int position) {
        if (items != null && items.size() > 0 && position >= 0 && position < getItemCount()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is ignored, so every row in one adapter uses the same layout.
        if (style == 3) {
            //区分俩竖向的的版型
            return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(R.layout.novel_item_book_list_tomato_category_2, parent, false));

        } else {
            return new RecyclerViewHolder(context, LayoutInflater.from(context).inflate(R.layout.novel_item_book_list_tomato_category_1, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // A null entry returns early and leaves the recycled row showing whatever was last bound
        // to it.
        if (items == null || items.get(position) == null) {
            return;
        }
        NovelTagContentBean.ItemsDTO itemsDTO = items.get(position);
        if (!TextUtils.isEmpty(itemsDTO.getCover())) {
            holder.setImageUrl(R.id.img_view_book_bg, itemsDTO.getCover());
        } else {
            // Without a cover, any pending Glide load is cancelled and the image emptied, so a
            // reused row does not keep the previous item's cover.
            ImageView imgViewBookBg = holder.getView(R.id.img_view_book_bg);
            Glide.with(context).clear(imgViewBookBg);
            imgViewBookBg.setImageDrawable(null);
        }
        //标题
        holder.setText(R.id.tv_book_name, itemsDTO.getName());
        // 描述
        holder.setText(R.id.tv_content, itemsDTO.getDescription() + " ");
        // 评分
        holder.setText(R.id.tv_score, itemsDTO.getGradeStr());
        ImageView imgViewCornerIndicator = holder.getView(R.id.corner_indicator);
        // Made visible again on every bind because the default branch below hides it.
        imgViewCornerIndicator.setVisibility(View.VISIBLE);
        if (style == 4) {
            //听书
            imgViewCornerIndicator.setImageResource(R.mipmap.novel_icon_ear);
        } else if (style == 3) {
            // 漫剧
            imgViewCornerIndicator.setImageResource(R.mipmap.novel_icon_close_book);
            holder.setVisibility(R.id.tv_score, View.GONE);
        } else {
            //书籍
            imgViewCornerIndicator.setVisibility(View.GONE);
        }
        // 标签
        TextView bookInfo = holder.getView(R.id.tv_book_info);
        bookInfo.setVisibility(View.VISIBLE);
        // Joins the non-empty first category, second category, finish state and read count with "
        // · "; for example an empty first category followed by "A" and "B" gives "A · B".
        StringBuilder stringBuilder = new StringBuilder();
        if (!StringUtils.isEmpty(itemsDTO.getCate1Name())) {
            stringBuilder.append(itemsDTO.getCate1Name());
        }
        if (!StringUtils.isEmpty(itemsDTO.getCate2Name())) {
            appendSeparator(stringBuilder);
            stringBuilder.append(itemsDTO.getCate2Name());
        }
        // 完结状态
        if (!StringUtils.isEmpty(itemsDTO.getFinishCn())) {
            appendSeparator(stringBuilder);
            stringBuilder.append(itemsDTO.getFinishCn());
        }
        //人气
        if (!StringUtils.isEmpty(itemsDTO.getReadCountCnV2())) {
            appendSeparator(stringBuilder);
            stringBuilder.append(itemsDTO.getReadCountCnV2());
        }

        bookInfo.setText(stringBuilder.toString());
        ((MarkTypeView) holder.getView(R.id.mtv_nibltc)).setMarkType(MarkType.convert(itemsDTO.getMarkType()));
        // The listener receives the position and item captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, holder.itemView, itemsDTO);
                }
            }
        });
    }

    private void appendSeparator(StringBuilder stringBuilder) {
        if (null == stringBuilder) {
            return;
        }
        // Adds a separator only after some text, so the joined line never starts with one.
        if (stringBuilder.length() > 0) {
            stringBuilder.append(" · ");
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view, NovelTagContentBean.ItemsDTO itemsDTO);
    }

}
