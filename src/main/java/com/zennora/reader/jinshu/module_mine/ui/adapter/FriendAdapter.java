package com.zennora.reader.jinshu.module_mine.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.QuickViewHolder;
import com.zennora.reader.jinshu.module_mine.R;
import com.zennora.reader.jinshu.module_mine.data.bean.FriendBean;

/**
 * A friends list's rows: avatar, name and the follow button, which tells whether the user follows
 * the row (已关注), both follow each other (互相关注), only the row follows the user (回关) or
 * neither (关注).
 */
public class FriendAdapter extends BaseQuickAdapter<FriendBean.UserFanItem, QuickViewHolder> {

    @Override
    protected void onBindViewHolder(@NonNull QuickViewHolder holder, int position, @Nullable FriendBean.UserFanItem item) {
        if (item == null) {
            return;
        }
        holder.setText(R.id.tv_item_friend_name, item.getNickname());
        FriendBean.UserFollow follow = item.getUserFollow();
        boolean following = follow != null && follow.isFollow() == 1;
        boolean fan = follow != null && follow.isFans() == 1;
        holder.setText(R.id.tv_item_friend_follow, following ? (fan ? "互相关注" : "已关注") : (fan ? "回关" : "关注"));
        Glide.with(holder.itemView).load(item.getAvatar()).into((ImageView) holder.getView(R.id.iv_item_friend_avatar));
    }

    @NonNull
    @Override
    protected QuickViewHolder onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new QuickViewHolder(R.layout.item_friend_layout, parent);
    }
}
