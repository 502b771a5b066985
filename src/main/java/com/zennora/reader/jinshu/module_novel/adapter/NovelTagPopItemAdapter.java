/*
 * Shows tag options as a selectable list in which exactly one row is highlighted, tracked by an
 * index rather than by the items. Taps go through handleItemClick: it asks the adapter to refresh
 * the old row with a payload, which the four-argument bind turns into an un-highlight of that row
 * alone. It then highlights the tapped row in place and reports a click event carrying the tag's
 * id and name. Full binds re-derive each row's highlight from the same index.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;
import com.zennora.reader.jinshu.module_novel.databinding.NovelTagBottomPopItemBinding;

import java.util.List;

import org.json.JSONObject;

public class NovelTagPopItemAdapter extends BaseQuickAdapter<NovelTagListBean.OptionsDTO.ItemsDTO, DataBindingHolder<NovelTagBottomPopItemBinding>> {


    /**
     * Index of the highlighted row. It starts at 0, so the first tag is highlighted on first bind
     * until a caller or a tap changes it.
     */
    public int selectedPosition = 0;
    public String sourcePage;

    public NovelTagPopItemAdapter(String sourcePage) {
        this.sourcePage = sourcePage;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Only stores the index. Rows already on screen keep their current highlight until they are
     * rebound.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }


    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<NovelTagBottomPopItemBinding> holder, int position, NovelTagListBean.OptionsDTO.ItemsDTO item) {
        NovelTagBottomPopItemBinding binding = holder.getBinding();
        binding.tvTagName.setText(item.getName());
        // Recomputed on every full bind, so a recycled holder never keeps another row's highlight.
        binding.tvTagName.setSelected(position == selectedPosition);
        binding.tvTagName.setOnClickListener(v -> {
            handleItemClick(holder, binding, position, v);
        });
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<NovelTagBottomPopItemBinding> holder, int position, @Nullable NovelTagListBean.OptionsDTO.ItemsDTO item, @NonNull List<?> payloads) {
        // Returns without change on an empty payload list. This overload only acts on the partial
        // update sent by handleItemClick.
        if (CollectionUtils.isEmpty(payloads)) {
            return;
        }
        // Only clears the selection state of the previously selected item
        if (payloads.contains("PAYLOAD_SET_UNSELECTED")) {
            holder.getBinding().tvTagName.setSelected(false);
        }
    }

    private void handleItemClick(DataBindingHolder<NovelTagBottomPopItemBinding> holder, NovelTagBottomPopItemBinding binding, int position, View v) {
        // Tapping the row that is already highlighted does nothing and reports no click.
        if (holder.getAbsoluteAdapterPosition() == selectedPosition) {
            return;
        }
        // The old index must be notified before it is overwritten. For example, with row 0
        // highlighted and row 3 tapped, row 0 receives the payload, the index becomes 3, and row 3
        // is highlighted directly without a rebind.
        notifyItemChanged(selectedPosition, "PAYLOAD_SET_UNSELECTED");
        selectedPosition = holder.getAbsoluteAdapterPosition();
        binding.tvTagName.setSelected(true);

        // The id and name are read from the position captured at bind time. If building the JSON
        // fails, the click is still reported with whatever fields were set.
        JSONObject extPassThrough = new JSONObject();
        try {
            extPassThrough.put("tag_id", getItems().get(position).getId());
            extPassThrough.put("tag_name", getItems().get(position).getName());
        } catch (Exception e) {
        }
        NewStat.getInstance().reportClick(null, sourcePage, "wkr34402", "wkr3440202", null, System.currentTimeMillis(), extPassThrough);
    }

    @NonNull
    @Override
    public DataBindingHolder<NovelTagBottomPopItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        return new DataBindingHolder<>(R.layout.novel_tag_bottom_pop_item, viewGroup);
    }
}
