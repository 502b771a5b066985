/*
 * Feeds ViewPager2 one ranking page per tab, creating each page from its tab plus the shared
 * bookType and sexType. Pages are identified by the tab's channel id through getItemId and
 * containsItem. getCurrentFragment finds the page at selectedPosition through the tag
 * FragmentStateAdapter gives it. setData replaces the tab list and refreshes all pages.
 */
package com.zennora.reader.jinshu.module_novel.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.data.bean.RankCompleteTabBean;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankCompleteFragment;

import java.util.ArrayList;
import java.util.List;

public class NovelRankPageAdapter extends FragmentStateAdapter {
  public final List<RankCompleteTabBean> tabs = new ArrayList<>();
  public final FragmentManager fragmentManager;
  /**
   * A value of -1 means no selection. The caller keeps this field up to date, and
   * getCurrentFragment returns null while it is -1.
   */
  public int selectedPosition = -1;
  public int bookType;
  public int sexType;

  public NovelRankPageAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
    super(fragmentManager, lifecycle);
    this.fragmentManager = fragmentManager;
  }

  public NovelRankCompleteFragment getCurrentFragment() {
    if (selectedPosition != -1) {
      // FragmentStateAdapter tags each page "f" plus its item id, so channel id 12 gives "f12".
      // The lookup yields null if that page has not been created yet or was removed.
      return (NovelRankCompleteFragment) fragmentManager.findFragmentByTag("f" + getItemId(selectedPosition));
    }
    return null;
  }

  public void setBookType(int bookType) {
    this.bookType = bookType;
  }

  public void setSexType(int sexType) {
    this.sexType = sexType;
  }

  @NonNull
  @Override
  public Fragment createFragment(int position) {
    // bookType and sexType are read only when a page is created, so pages built earlier keep the
    // values they had then.
    return NovelRankCompleteFragment.newInstance(tabs.get(position), bookType, sexType);
  }

  @SuppressLint("NotifyDataSetChanged")
  public void setData(List<RankCompleteTabBean> tabs) {
    if (!CollectionUtils.isEmpty(this.tabs)) {
      this.tabs.clear();
    }
    this.tabs.addAll(tabs);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return tabs.size();
  }

  /**
   * A page is keyed by its tab's channel id, so a page built for a tab is kept only while that
   * tab is in the list.
   */
  @Override
  public long getItemId(int position) {
    return tabs.get(position).channelId;
  }

  /**
   * Must agree with getItemId. ViewPager2 asks this whether a kept page still belongs to a listed
   * tab, and drops pages whose channel id is gone.
   */
  @Override
  public boolean containsItem(long itemId) {
    for (RankCompleteTabBean tab : tabs) {
      if (tab.channelId == itemId) {
        return true;
      }
    }
    return false;
  }
}
