/*
 * Shows a channel's labels as a row of selectable filters and keeps track of one selected
 * position. setChannel loads the labels and sets the channel id that picks the click report keys.
 * Tapping a label reports the click, calls the listener, then moves the selection and refreshes
 * every item so that the old and new labels both redraw. updateSelectedPosition moves the
 * selection without any refresh.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.ChannelBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CategoryListFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setChannel. The selected position below starts at 0, so the first label shows as
     * selected before any tap.
     */
    private List<ChannelBean.LabelBean> labels;
    private final LayoutInflater inflater;
    // 记录选中项的位置
    private int selectedPosition;

    /**
     * Set by setChannel; ids 1 to 5 select the report keys and any other id gives null keys.
     */
    private int channelId;


    private OnFilterItemClickListener onFilterItemClickListener;

    /**
     * Stored by onAttachedToRecyclerView for getRecyclerView; null until the adapter is attached.
     */
    private RecyclerView recyclerView;

    public CategoryListFilterAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns null for a position out of range or before any labels are set.
     */
    public ChannelBean.LabelBean getLabel(int position) {
        if (labels != null && labels.size() > 0 && position >= 0 && position < getItemCount()) {
            return labels.get(position);
        }
        return null;
    }

    /**
     * Returns the adapter's own list, not a copy, and null before setChannel.
     */
    public List<ChannelBean.LabelBean> getData() {
        return labels;
    }

    @Override
    public int getItemCount() {
        return labels == null ? 0 : labels.size();
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * The bean and its labels must not be null, because getId and ArrayList.addAll would throw.
     * The selected position is not reset here, so it keeps pointing at the same index in the new
     * labels.
     */
    public void setChannel(ChannelBean bean) {
        this.channelId = bean.getId();
        if (labels == null) {
            labels = new ArrayList<>();
        }
        labels.clear();
        labels.addAll(bean.getLabels());
        notifyDataSetChanged();
    }

    /**
     * Does not refresh; the new selection shows on the next bind, so a caller that needs it drawn
     * at once must notify the adapter itself.
     */
    public void updateSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CateGoryHolder) {
            ((CateGoryHolder) holder).bind(position, labels.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CateGoryHolder(inflater.inflate(R.layout.novel_category_list_filter_item, parent, false));
    }

    public void setFilterItemClickListener(OnFilterItemClickListener filterItemClickListener) {
        this.onFilterItemClickListener = filterItemClickListener;
    }

    public class CateGoryHolder extends RecyclerView.ViewHolder {

        private LinearLayout rootView;

        private TextView nameView;

        public CateGoryHolder(View view) {
            super(view);
            rootView = view.findViewById(R.id.root_view);
            nameView = view.findViewById(R.id.tv_filter_name);
        }

        public void bind(int position, ChannelBean.LabelBean labelBean) {
            itemView.setTag(position);

            if (null == labelBean) {
                itemView.setVisibility(View.GONE);
                return;
            }
            // Both the container and the text carry the selected state and the text turns bold;
            // the else branch clears all three because a reused view may come from the selected
            // item.
            if (selectedPosition == position) {
                // 选中状态
                rootView.setSelected(true);
                nameView.setSelected(true);
                nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                nameView.setSelected(false);
                rootView.setSelected(false);
                nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            // A label with no name is hidden but still takes its position, so positions keep
            // matching the labels list.
            if (!TextUtils.isEmpty(labelBean.getName())) {
                nameView.setText(labelBean.getName());
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener nothing happens, not even the change of selection.
                    if (onFilterItemClickListener != null) {

                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("tag_id", labelBean.getId());
                            jsonObject.put("tag_name", labelBean.getName());
                        } catch (Exception e) {
                        }
                        NewStat.getInstance().reportClick(null, getPageKey(), getBlockKey(), getItemKey(), null, System.currentTimeMillis(), jsonObject);
                        onFilterItemClickListener.onFilterItemClick(labelBean, position);

                        // Updated after the listener runs; the whole list is then refreshed
                        // because the previously selected position is not kept to refresh on its
                        // own.
                        selectedPosition = position;
                        notifyDataSetChanged();

                    }
                }
            });
        }
    }

    public interface OnFilterItemClickListener {

        void onFilterItemClick(ChannelBean.LabelBean labelBean, int position);
    }

    /**
     * Maps channel ids 1 to 5 to page keys and returns null otherwise; getBlockKey and getItemKey
     * use the same id mapping.
     */
    private String getPageKey() {
        if (channelId == 1) {
            return "wkr339";
        } else if (channelId == 2) {
            return "wkr343";
        } else if (channelId == 3) {
            return "wkr353";
        } else if (channelId == 4) {
            return "wkr354";
        } else if (channelId == 5) {
            return "wkr355";
        }
        return null;
    }

    private String getBlockKey() {
        if (channelId == 1) {
            return "wkr33901";
        } else if (channelId == 2) {
            return "wkr34301";
        } else if (channelId == 3) {
            return "wkr35301";
        } else if (channelId == 4) {
            return "wkr35401";
        } else if (channelId == 5) {
            return "wkr35501";
        }
        return null;

    }

    private String getItemKey() {
        if (channelId == 1) {
            return "wkr3390101";
        } else if (channelId == 2) {
            return "wkr3430101";
        } else if (channelId == 3) {
            return "wkr3530101";
        } else if (channelId == 4) {
            return "wkr3540101";
        } else if (channelId == 5) {
            return "wkr3550101";
        }
        return null;
    }
}
