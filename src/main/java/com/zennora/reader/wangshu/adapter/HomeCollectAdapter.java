/*
 * Binds collection cards: each row's data binding receives its CommonCardBean for the layout's
 * expressions, and the cover is loaded with Glide from an ImageUrlUtils URL cropped to 128x172 at
 * quality 75, center-cropped, with the default preview shown while loading or for a null URL.
 * Unlike the home card adapter, the cover view keeps its layout size.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.CommonCardBean;
import com.zennora.reader.wangshu.databinding.WsLayoutItemHomeCollectBinding;

public class HomeCollectAdapter extends BaseQuickAdapter<CommonCardBean, DataBindingHolder<WsLayoutItemHomeCollectBinding>> {

    /**
     * Overwritten on each bind with that row's binding, so it refers to the last row bound.
     */
    public WsLayoutItemHomeCollectBinding binding;

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutItemHomeCollectBinding> holder, int position, @Nullable CommonCardBean item) {
        binding = DataBindingUtil.getBinding(holder.itemView);
        // Nothing is bound for a null item or for a view without a data binding.
        if (item == null || binding == null) {
            return;
        }
        binding.setBean(item);
        String url = new ImageUrlUtils(item.collectionCover).setCropSize(128, 172).setQuality(75).build();
        Glide.with(getContext()).load(url).transform(new MultiTransformation<>(new CenterCrop())).fallback(R.mipmap.ws_icon_default_preview).placeholder(R.mipmap.ws_icon_default_preview).into(holder.getBinding().ivCover);
    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutItemHomeCollectBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_item_home_collect, parent);
    }
}
