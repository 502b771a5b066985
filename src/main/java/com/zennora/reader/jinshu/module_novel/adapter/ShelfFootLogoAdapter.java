/*
 * Recycler adapter that shows each shelf-footer entry as an icon and a title through data binding,
 * and can empty its list in place.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelShelfFootData;
import com.zennora.reader.jinshu.lib_common.databinding.NovelItemBookShelfFootBinding;

public class ShelfFootLogoAdapter extends BaseQuickAdapter<NovelShelfFootData, DataBindingHolder<NovelItemBookShelfFootBinding>> {

    @NonNull
    @Override
    public DataBindingHolder<NovelItemBookShelfFootBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
        return new DataBindingHolder(R.layout.novel_item_book_shelf_foot,parent);
    }

    @Override
    public void onBindViewHolder(@NonNull DataBindingHolder<NovelItemBookShelfFootBinding> holder, int position, @Nullable NovelShelfFootData item) {
       // iconSrc is used as a drawable resource id and title as the label text.
       holder.getBinding().iconBookShelfFoot.setImageResource(item.iconSrc);
       holder.getBinding().tvBookShelfFoot.setText(item.title);
    }

    public void clearItems(){
        // Refreshes only when there were items, so clearing an already empty list triggers no
        // redraw; the backing list is cleared directly, then notifyDataSetChanged rebinds
        // everything.
        if(getItemCount()>0){
            getItems().clear();
            notifyDataSetChanged();
        }
    }
}
