/*
 * Binds recommended content cards in a grid, sizing each cover from the screen width and column
 * count and loading a cropped cover with Glide. Spacing passed in dp is converted to pixels once
 * in the constructor. Each bind fetches the row's data binding, hands it the bean for the layout's
 * expressions, then sets the cover size and image.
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
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.databinding.WsLayoutHomeCardItemBinding;

public class HomeCardAdapter extends BaseQuickAdapter<RecommentContentBean, DataBindingHolder<WsLayoutHomeCardItemBinding>> {

    public int columnCount;
    public int horizontalSpacing, verticalSpacing;

    /**
     * Holds the binding of the most recently bound row; every bind replaces it.
     */
    public WsLayoutHomeCardItemBinding binding;

    public HomeCardAdapter(int columnCount,int horizontalSpacing,int verticalSpacing) {
        this.columnCount = columnCount;
        // Spacing is stored in pixels, so the width formula below can subtract it directly from
        // the screen width.
        this.horizontalSpacing = ScreenUtils.dp2px(horizontalSpacing);
        this.verticalSpacing = ScreenUtils.dp2px(verticalSpacing);

    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutHomeCardItemBinding> holder, int position, @Nullable RecommentContentBean item) {
        binding = DataBindingUtil.getBinding(holder.itemView);
        // Skips rows whose item is null or whose view carries no data binding.
        if (item == null || binding == null) {
            return;
        }
        binding.setContentBean(item);
        // Example: screen 1080 px, horizontalSpacing 30 px and 3 columns give (1080 - 30*6)/3 =
        // 300 px wide; height is 300*166/104 = 478 px, multiplied before dividing so only one
        // truncation happens.
        int itemWidth = (ScreenUtils.getScreenWidth() - horizontalSpacing * (columnCount+3)) / columnCount;
        ViewGroup.LayoutParams layoutParams = holder.getBinding().ivCover.getLayoutParams();
        layoutParams.width = itemWidth;
        layoutParams.height = itemWidth*166/104;
        holder.getBinding().ivCover.setLayoutParams(layoutParams);

        // The 208x332 crop has the same 104:166 ratio as the cover view, at twice those units,
        // with quality 75.
        String url = new ImageUrlUtils(item.collectionCover).setCropSize(208, 332).setQuality(75).build();
        Glide.with(getContext()).load(url).transform(new MultiTransformation<>(new CenterCrop())).fallback(R.mipmap.ws_icon_default_preview).placeholder(R.mipmap.ws_icon_default_preview).into(holder.getBinding().ivCover);

    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutHomeCardItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_home_card_item, parent);
    }
}
