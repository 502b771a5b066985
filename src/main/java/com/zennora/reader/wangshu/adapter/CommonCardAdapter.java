/*
 * Binds CommonCardBean items into grid cards through data binding. Each cover is sized from the
 * screen width, span count and spacing, and a scaled cover is loaded with Glide.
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
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.data.bean.CommonCardBean;
import com.zennora.reader.wangshu.databinding.WsLayoutCommonCardItemBinding;

public class CommonCardAdapter extends BaseQuickAdapter<CommonCardBean, DataBindingHolder<WsLayoutCommonCardItemBinding>> {

    public int spanCount;
    public int spacing;
    public int cardHeight;


    /**
     * spacing and cardHeight are given in dp and stored in px; cardHeight is not read during
     * binding.
     */
    public CommonCardAdapter(int spanCount, int spacing, int cardHeight) {
        this.spanCount = spanCount;
        this.spacing = ScreenUtils.dp2px(spacing);
        this.cardHeight = ScreenUtils.dp2px(cardHeight);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutCommonCardItemBinding> holder, int position, @Nullable CommonCardBean item) {
        // The binding is looked up from the item view; if none exists, or the item is null, the
        // bind is skipped.
        WsLayoutCommonCardItemBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (item == null || binding == null){
            return;
        }
        binding.setCardBean(item);
        // Example: a 1080 px screen, 3 spans and 30 px spacing give (1080 - 6*30)/3 = 300 px wide.
        // The height is 300*166/104 = 478 px in integer math.
        int width = (ScreenUtils.getScreenWidth() - (spanCount + 3) * spacing) / spanCount;
        ViewGroup.LayoutParams params = holder.getBinding().ivCover.getLayoutParams();
        params.width = width;
        params.height = width * 166 / 104;
        holder.getBinding().ivCover.setLayoutParams(params);

        // Requests a 208 px wide image (height 0) at quality 75.
        String imageUrl = new ImageUrlUtils(item.collectionCover).scale(208, 0).quality(75).build();

        // The default preview shows while the image loads and when the url is null.
        Glide.with(getContext())
                .load(imageUrl)
                .transform(new MultiTransformation<>(new CenterCrop()))
                .fallback(R.mipmap.ws_icon_default_preview)
                .placeholder(R.mipmap.ws_icon_default_preview)
                .into(holder.getBinding().ivCover);
    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutCommonCardItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_common_card_item, parent);
    }

}
