/*
 * Feeds a RecyclerView from a list of summary beans that the caller passes in, picking each row's
 * layout from the bean's type: type 2 inflates the more layout, and every other type inflates the
 * content layout. The list is kept by reference, so addItem appends to the caller's own list and
 * notifies only the new position. Text is bound only when the holder found a text view and the
 * bean has data; otherwise the row is left untouched.
 */
package com.zennora.reader.jinshu.module_mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.MineSummaryBean;

import java.util.List;

/**
 * The mine page's horizontal summary row over the page's own list: a summary's text per item, and
 * a "more" item (type 2) at the end.
 */
public class MineSummaryAdapter extends RecyclerView.Adapter<MineSummaryAdapter.ViewHolder> {

    private final List<MineSummaryBean> items;

    public MineSummaryAdapter(List<MineSummaryBean> items) {
        this.items = items;
    }

    /** Appends an item and shows it. */
    public void addItem(MineSummaryBean item) {
        items.add(item);
        // Notifies only the last index; with 4 items already shown, the new one is at position 4.
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the bean's own type, so onCreateViewHolder receives 2 for more items.
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == 2 ? R.layout.mine_summary_more_item : R.layout.mine_summary_content_item;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MineSummaryBean item = items.get(position);
        if (holder.text != null && item.getData() != null) {
            holder.text.setText(item.getData().content);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            // Null when the inflated layout has no tv_summary_content, which is the case
            // onBindViewHolder checks for.
            text = itemView.findViewById(R.id.tv_summary_content);
        }
    }
}
