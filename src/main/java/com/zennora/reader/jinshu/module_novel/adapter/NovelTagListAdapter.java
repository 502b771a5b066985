/*
 * Binds tag-list entries through data binding: the item is handed to the layout, the cover is
 * loaded at an exact 128 by 200 size, and up to two tag labels are rebuilt in llTags. The tag
 * matching selectedTagId goes first when the item has it, followed by the first tag that does not
 * match. Partial rebinds with collect payloads only change the item's collect flag and swap which
 * of the two collect views is visible.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.DataBindingHolder;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUrlUtils;
import com.zennora.reader.jinshu.lib_common.utils.ImageUtils;
import com.zennora.reader.jinshu.module_novel.R;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagContentBean;
import com.zennora.reader.jinshu.module_novel.databinding.NovelLayoutTagListItemBinding;

import java.util.List;

public class NovelTagListAdapter extends BaseQuickAdapter<NovelTagContentBean.ItemsDTO, DataBindingHolder<NovelLayoutTagListItemBinding>> {

  /**
   * Read on every full bind, so rows bound before setSelectedTagId keep their old label order
   * until rebound.
   */
  public int selectedTagId = -1;

  @Override
  public void onBindViewHolder(@NonNull DataBindingHolder<NovelLayoutTagListItemBinding> vh, int position, @Nullable NovelTagContentBean.ItemsDTO item) {
    NovelLayoutTagListItemBinding binding = vh.getBinding();
    binding.setItem(item);

    String coverUrl = new ImageUrlUtils(item.getCover()).resizeExact(128, 200).build();
    ImageUtils.loadImage(getContext(), coverUrl, binding.ivCover);

    LayoutInflater inflater = LayoutInflater.from(getContext());

    // The holder may be recycled, so labels from its previous item are removed before new ones are
    // added.
    binding.llTags.removeAllViews();
    if (!CollectionUtils.isEmpty(item.getTags())) {
      for (NovelTagContentBean.ItemsDTO.TagsDTO tag : item.getTags()) {
        // Each loop adds at most one label. Tags with ids 3, 7 and 9 and a selected id of 7 give
        // labels for 7 then 3, and with no matching id only tag 3 is shown.
        if (tag.getId() == selectedTagId) {
          //补在第一位
          View view = inflater.inflate(R.layout.novel_layout_tag_lable_item, binding.llTags, false);
          TextView tv = view.findViewById(R.id.novel_tag_label_tv_name);
          tv.setText(tag.getTagName());
          binding.llTags.addView(view);
          break;
        }
      }
      for (NovelTagContentBean.ItemsDTO.TagsDTO tag : item.getTags()) {
        if (tag.getId() == selectedTagId) continue;
        View view = inflater.inflate(R.layout.novel_layout_tag_lable_item, binding.llTags, false);
        TextView tv = view.findViewById(R.id.novel_tag_label_tv_name);
        tv.setText(tag.getTagName());
        binding.llTags.addView(view);
        break;
      }
    }
  }

  @Override
  public void onBindViewHolder(@NonNull DataBindingHolder<NovelLayoutTagListItemBinding> vh, int position, @Nullable NovelTagContentBean.ItemsDTO item, @NonNull List<?> payloads) {
    if (payloads.isEmpty()) return;

    // Collect is checked first, so a payload list holding both keys is handled as collect. It
    // changes nothing when the item is already collected.
    if (payloads.contains("PAYLOAD_COLLECT")) {
      if (getItem(position) != null && !getItem(position).isCollect()) {
        getItem(position).setIsCollect(1);
        vh.getBinding().collectView.setVisibility(View.GONE);
        vh.getBinding().collectedView.setVisibility(View.VISIBLE);
      }
    } else if (payloads.contains("PAYLOAD_UNCOLLECT")) {
      // Uncollect always sets the flag to 0 and shows collectView, whatever the current state.
      getItem(position).setIsCollect(0);
      vh.getBinding().collectView.setVisibility(View.VISIBLE);
      vh.getBinding().collectedView.setVisibility(View.GONE);
    }
  }

  @NonNull
  @Override
  public DataBindingHolder<NovelLayoutTagListItemBinding> onCreateViewHolder(@NonNull Context context, @NonNull ViewGroup parent, int viewType) {
    return new DataBindingHolder<>(R.layout.novel_layout_tag_list_item, parent);
  }

  public void setSelectedTagId(int selectedTagId) {
    this.selectedTagId = selectedTagId;
  }
}
