/*
 * Binds a book-shelf grid in which each NovelBookDetailEntity cell gets a cover, loaded through
 * Glide and sized to the column width, plus a progress label. The cover size is recomputed on
 * every bind from the screen width, a fixed 32dp of side padding, and the spacing and column count
 * given to the constructor. Entries with audio_flag 1 show an audio icon and use listening
 * wording; all others hide the icon and use reading wording.
 */
package com.zennora.reader.wangshu.adapter;

import android.content.Context;
import android.view.View;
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
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.wangshu.R;
import com.zennora.reader.wangshu.databinding.WsLayoutBookMineCollectionItemBinding;

public class BookMineCollectionAdapter extends BaseQuickAdapter<NovelBookDetailEntity, DataBindingHolder<WsLayoutBookMineCollectionItemBinding>> {

    /**
     * Divides the content width, so it must not be 0.
     */
    public int columnCount;
    /**
     * The gap in pixels is counted columnCount + 1 times across a row, once for each outer edge
     * and once between each pair of cells.
     */
    public int itemSpacing;

    public BookMineCollectionAdapter(int columnCount, int itemSpacing) {
        this.columnCount = columnCount;
        this.itemSpacing = itemSpacing;
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<WsLayoutBookMineCollectionItemBinding> itemViewHolder, int position, @Nullable NovelBookDetailEntity novelBookDetailEntity) {
        WsLayoutBookMineCollectionItemBinding binding = DataBindingUtil.getBinding(itemViewHolder.itemView);
        // DataBindingUtil.getBinding returns null for a view with no binding attached, and the
        // cell is then left unbound.
        if (novelBookDetailEntity == null || binding == null) {
            return;
        }

        binding.setBookDetail(novelBookDetailEntity);
        int screenWidth = ScreenUtils.getScreenWidth();
        int paddHorizontal = ScreenUtils.dp2px(32.0F);
        // Example: a 1080px screen, 32dp at density 3 (96px), spacing 12 and 3 columns give 1080 -
        // 96 - 12*4 = 936.
        int contentWidth = screenWidth - paddHorizontal - (itemSpacing * (columnCount + 1));
        // Integer division drops any remainder: 936 / 3 = 312.
        int bookWidth = contentWidth / columnCount;
        // Keeps a 104:166 aspect ratio, so 312 * 166 / 104 = 498; multiplying first avoids losing
        // precision to integer division.
        int bookHeight = bookWidth * 166 / 104;

        ViewGroup.LayoutParams layoutParams = itemViewHolder.getBinding().ivCover.getLayoutParams();
        layoutParams.width = bookWidth;
        layoutParams.height = bookHeight;
        itemViewHolder.getBinding().ivCover.setLayoutParams(layoutParams);

        // ImageUrlUtils rebuilds the cover URL with size and quality parameters before it is
        // loaded.
        String url = new ImageUrlUtils(novelBookDetailEntity.cover).setSize(208, 0).setQuality(75).build();
        // Glide shows the default preview while loading, and also as the fallback when the URL is
        // null.
        Glide.with(getContext()).load(url)
                .transform(new MultiTransformation<>(new CenterCrop()))
                .fallback(R.mipmap.ws_icon_default_preview)
                .placeholder(R.mipmap.ws_icon_default_preview)
                .into(itemViewHolder.getBinding().ivCover);

        // 听书部分
        if (novelBookDetailEntity.audio_flag == 1) {
            itemViewHolder.getBinding().ivAudio.setVisibility(View.VISIBLE);
            // A chapter number of 0 means no progress yet, so a fixed label replaces the
            // chapter-formatted string.
            if (novelBookDetailEntity.getCurrentChapterNo() == 0)
                itemViewHolder.getBinding().tvProgress.setText("未听");
            else
                itemViewHolder.getBinding().tvProgress.setText(getContext().getResources().getString(R.string.ws_mine_book_chapter_audio, novelBookDetailEntity.getCurrentChapterNo()));
        } else {
            itemViewHolder.getBinding().ivAudio.setVisibility(View.GONE);
            if (novelBookDetailEntity.getCurrentChapterNo() == 0)
                itemViewHolder.getBinding().tvProgress.setText("未读");
            else
                itemViewHolder.getBinding().tvProgress.setText(getContext().getResources().getString(R.string.ws_mine_book_chapter, novelBookDetailEntity.getCurrentChapterNo()));
        }
    }

    @NonNull
    @Override
    public DataBindingHolder<WsLayoutBookMineCollectionItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup viewGroup, int viewType) {
        return new DataBindingHolder<>(R.layout.ws_layout_book_mine_collection_item, viewGroup);
    }

    @Override
    public long getItemId(int position) {
        // The id is the adapter position, so it identifies a slot rather than a particular book.
        return position;
    }
}
