/*
 * Shows a category grid of two kinds of rows: section titles that span two columns and cover tiles
 * that take one. setItems supplies the rows and a style number. Each row's isTitle flag chooses
 * the view type, which in turn picks the holder, the layout and, in a GridLayoutManager, the span
 * size. A tile click first sends a click report whose page, block and item keys are chosen by the
 * style, then calls the listener with the category and its position. Tiles get a tinted decoration
 * whose colour repeats every seven positions.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_ui.data.bean.CategoryBean;
import com.zennora.reader.jinshu.module_novel.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until the first setItems, which is why the count and the lookup check for null.
     */
    private List<CategoryBean> items;
    private final LayoutInflater inflater;

    /**
     * Used only to choose the click report keys; values outside 1 to 5 give null keys.
     */
    private int style;

    private OnCategoryItemClickListener onCategoryItemClickListener;

    public CategoryListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public CategoryBean getItem(int position) {
        if (items != null && items.size() > 0 && position >= 0 && position < getItemCount()) {
            return items.get(position);
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 marks a title row and 1 a tile; onCreateViewHolder and the span lookup both
        // depend on these two values.
        return items.get(position).isTitle() ? 2 : 1;
    }

    /**
     * The list argument must not be null, because ArrayList.addAll throws on null. The style is
     * stored before the refresh, so any click after this call reports under the new style.
     */
    public void setItems(List<CategoryBean> items, int style) {
        this.style = style;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Span sizes are set only when the adapter is attached and only if the layout manager is a
        // GridLayoutManager, so the manager must be set on the RecyclerView before the adapter. A
        // title fills a whole row only when the grid has two columns.
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;

            // 标题item占两列，普通item占一列
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == 2) {
                        return 2;
                    } else {
                        // 普通item占据一个位置
                        return 1;
                    }
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is picked by holder class, which matches the view type handed to
        // onCreateViewHolder.
        if (holder instanceof OtherHolder) {
            ((OtherHolder) holder).bind(position, this.items.get(position));
        } else if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).bind(position, this.items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 builds a title holder.
        if (viewType == 1) {
            return new OtherHolder(inflater.inflate(R.layout.novel_category_list_item_other, parent, false));
        } else {
            return new TitleHolder(inflater.inflate(R.layout.novel_category_list_item_title, parent, false));
        }
    }

    public void setOnCategoryItemClickListener(OnCategoryItemClickListener onCategoryItemClickListener) {
        this.onCategoryItemClickListener = onCategoryItemClickListener;
    }

    public class OtherHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private ImageView picView;

        View decorationView;

        public OtherHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_other_type);
            picView = itemView.findViewById(R.id.tv_other_type_pic);
            decorationView = itemView.findViewById(R.id.tv_other_type_pic_decoration);
        }

        public void bind(int position, CategoryBean tagsBean) {
            itemView.setTag(position);

            // A null entry hides the tile and binds nothing else.
            if (null == tagsBean) {
                itemView.setVisibility(View.GONE);
                return;
            }


            titleView.setText(tagsBean.getName());

            // The cover URL is passed through ImageUrlUtils with a width of 26 dp converted to
            // pixels, a height argument of 0 and a quality of 75 before loading.
            String url = new ImageUrlUtils(tagsBean.getCover()).resize(ScreenUtils.dpToPx(26), 0).quality(75).build();
            // Glide shows the default cover while loading and when the URL is null, then
            // center-crops the picture into the view.
            Glide.with(itemView)
                    .load(url)
                    .fallback(R.mipmap.js_default_book_cover)
                    .placeholder(R.mipmap.js_default_book_cover)
                    .transform(new MultiTransformation(new CenterCrop()))
                    .into(picView);

            // The tint follows the position, not the category, so a category changes colour when
            // the list order changes.
            decorationView.setBackgroundColor(getBackgroundColor(position));

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nothing is reported when no listener is set. The JSON carries the category
                    // id and name; an exception while filling it is swallowed and the report is
                    // still sent with whatever was added.
                    if (onCategoryItemClickListener != null) {

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("tag_id", tagsBean.getId());
                            jsonObject.put("tag_name", tagsBean.getName());
                        } catch (Exception e) {
                        }
                        // The report is sent before the listener runs, using keys picked by the
                        // current style.
                        NewStat.getInstance().reportClick(null, getPageKey(), getBlockKey(), getItemKey(), null, System.currentTimeMillis(), jsonObject);
                        onCategoryItemClickListener.onItemClick(tagsBean, position);
                    }
                }
            });
        }

        /**
         * Picks one of seven colours from position modulo 7; for example position 9 gives 9 % 7 =
         * 2 and so the third colour.
         */
        @ColorInt
        private int getBackgroundColor(int position) {
            // 定义几种颜色值，根据position循环使用
            switch (position % 7) {
                case 0:
                    return Color.parseColor("#4DF67C5C");
                case 1:
                    return Color.parseColor("#4D9FCEF3");
                case 2:
                    return Color.parseColor("#4D8BE7DB");
                case 3:
                    return Color.parseColor("#4D94E791");
                case 4:
                    return Color.parseColor("#4DE9EB79");
                case 5:
                    return Color.parseColor("#4DF884BE");
                case 6:
                    return Color.parseColor("#4DD696E4");
                default:
                    return Color.BLUE;
            }
        }
    }

    /**
     * Binds only the section name; title rows get no click handling.
     */
    public class TitleHolder extends RecyclerView.ViewHolder {

        private TextView titleView;

        public TitleHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_type_title);
        }

        public void bind(int position, CategoryBean tagsBean) {
            itemView.setTag(position);

            if (null == tagsBean) {
                itemView.setVisibility(View.GONE);
                return;
            }
            titleView.setText(tagsBean.getName());
        }
    }

    public interface OnCategoryItemClickListener {

        void onItemClick(CategoryBean tagsBean, int position);
    }


    /**
     * Maps styles 1 to 5 to a page key for the click report and returns null for any other style;
     * getBlockKey and getItemKey below follow the same style mapping.
     */
    private String getPageKey() {
        if (style == 1) {
            return "wkr339";
        } else if (style == 2) {
            return "wkr343";
        } else if (style == 3) {
            return "wkr353";
        } else if (style == 4) {
            return "wkr354";
        } else if (style == 5) {
            return "wkr355";
        }
        return null;
    }

    private String getBlockKey() {
        if (style == 1) {
            return "wkr33901";
        } else if (style == 2) {
            return "wkr34301";
        } else if (style == 3) {
            return "wkr35301";
        } else if (style == 4) {
            return "wkr35401";
        } else if (style == 5) {
            return "wkr35501";
        }
        return null;

    }

    private String getItemKey() {
        if (style == 1) {
            return "wkr3390102";
        } else if (style == 2) {
            return "wkr3430102";
        } else if (style == 3) {
            return "wkr3530102";
        } else if (style == 4) {
            return "wkr3540102";
        } else if (style == 5) {
            return "wkr3550102";
        }
        return null;
    }
}
