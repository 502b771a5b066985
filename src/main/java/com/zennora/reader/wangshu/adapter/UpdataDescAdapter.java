/*
 * Binds each upgrade advice to one row of the upgrade pop. The holder inflates
 * ws_layout_item_updata_desc, and binding sets the row's text first, then its colour when one is
 * given.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.databinding.WsLayoutItemUpdataDescBinding;

/**
 * The lines of the upgrade pop: each advice's text, in its own colour when the server gives one.
 */
public class UpdataDescAdapter extends BaseQuickAdapter<SwitcherConfigBean.UpgradeAdviseBean, DataBindingHolder<WsLayoutItemUpdataDescBinding>> {

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemUpdataDescBinding> holder, int position, @Nullable SwitcherConfigBean.UpgradeAdviseBean item) {
        // A null item binds nothing and leaves the row as it was.
        if (item == null) {
            return;
        }
        holder.getBinding().tvInfo.setText(item.info);
        // A null or empty colour skips parsing and keeps the text colour the row already has.
        if (!TextUtils.isEmpty(item.color)) {
            // Color.parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and throws
            // IllegalArgumentException on anything else, such as "#12G"; the catch keeps the text
            // and drops only the colour.
            try {
                holder.getBinding().tvInfo.setTextColor(Color.parseColor(item.color));
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutItemUpdataDescBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_item_updata_desc, parent);
    }
}
