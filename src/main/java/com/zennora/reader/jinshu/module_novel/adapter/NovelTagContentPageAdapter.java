/*
 * Feeds ViewPager2 one tag page per option item, passing each page its item id together with the
 * selectedId and sexType shared by all pages. updateItems replaces the items and those two values
 * without notifying the adapter, so the caller refreshes the pager afterwards.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelTagListBean;
import com.zennora.reader.jinshu.module_novel.fragment.NovelTagPageFragment;

import java.util.ArrayList;
import java.util.List;

public class NovelTagContentPageAdapter extends FragmentStateAdapter {
  public final List<NovelTagListBean.OptionsDTO.ItemsDTO> optionItems = new ArrayList<>();
  public int selectedId = 0;
  public int sexType = 3;

  public NovelTagContentPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
    super(fragmentManager, lifecycle);
  }

  public void updateItems(List<NovelTagListBean.OptionsDTO.ItemsDTO> items, int curSelectedId, int sexType) {
    if (!CollectionUtils.isEmpty(optionItems)) {
      optionItems.clear();
    }
    optionItems.addAll(items);
    selectedId = curSelectedId;
    this.sexType = sexType;
  }

  @NonNull
  @Override
  public Fragment createFragment(int position) {
    // selectedId and sexType are read at page creation, so pages already built keep the earlier
    // values.
    return NovelTagPageFragment.newInstance(optionItems.get(position).getId(), selectedId, sexType);
  }

  @Override
  public int getItemCount() {
    return optionItems.size();
  }
}
