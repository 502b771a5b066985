/*
 * Binds MessageItemBean rows into the single mine_message_item layout; for a non-null item every
 * view in the row is set on each bind, so a recycled view carries nothing over from its last item.
 */
package com.zennora.reader.jinshu.module_mine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.zennora.reader.jinshu.lib_common.utils.UnitUtils;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.MessageItemBean;

/**
 * A message list's rows: the sender's avatar and name, the message, its time, a dot while it is
 * unread, and the end line under the last row.
 */
public class MessageItemAdapter extends BaseQuickAdapter<MessageItemBean, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable MessageItemBean item) {
        if (item == null) {
            return;
        }
        // A missing sender gives an empty name here and a null avatar load below instead of a
        // crash.
        holder.setText(R.id.comment_user_name, item.sender == null ? "" : item.sender.nickname);
        holder.setText(R.id.tv_message_content, item.content);
        // createdAt is formatted to minute precision with the fixed year-month-day hour:minute
        // pattern.
        holder.setText(R.id.tv_message_time, UnitUtils.formatTime("yyyy-MM-dd HH:mm", item.createdAt));
        // readState 0 means unread and shows the dot; any other value hides it.
        holder.getView(R.id.v_message_unread).setVisibility(item.readState == 0 ? View.VISIBLE : View.GONE);
        // Only isLast == 1 shows the end line; every other value sets it GONE, so a reused row
        // never keeps it.
        holder.getView(R.id.last_indicator).setVisibility(item.isLast == 1 ? View.VISIBLE : View.GONE);
        // Glide ties the load to the row's view and replaces any earlier request on that
        // ImageView, so a fast-scrolled row doesn't keep the previous sender's avatar.
        Glide.with(holder.itemView).load(item.sender == null ? null : item.sender.avatar)
                .into((ImageView) holder.getView(R.id.iv_comment_avatar));
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        // Every viewType gets the same layout, because the adapter has a single row kind.
        return new QuickViewHolder(R.layout.mine_message_item, parent);
    }
}
