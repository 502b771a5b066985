/*
 * ViewPager2 adapter that builds one rank-select page per tag of the current rank object. Each
 * fragment is fetched through ARouter, with its arguments packed into a Bundle. The caller sets
 * the rank object and the keys, then calls refresh. Item ids combine a generation counter with the
 * position. Setting a different rank object therefore gives every page a new id, and
 * FragmentStateAdapter replaces the old fragments instead of reusing them.
 */
package com.zennora.reader.jinshu.lib_ui.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;

/**
 * The pages of a rank block: one rank-select page (route /novel/rankSelectV1) per tag of the rank.
 * The first tab gets the books that came with the block; the others load their own.
 */
public class NovelRankRankSelectAdapter extends FragmentStateAdapter {

    public static final String PATH_RANK_SELECT = "/novel/rankSelectV1";

    public CommonRankItemBean.RankObject rankObject;
    public String classicSelectKey = "";
    public int channelKey;
    public String itemType;
    public int selectedPosition;
    /**
     * Raised each time a different rank object is set, and stored in the high 32 bits of every
     * item id.
     */
    private int rankGeneration;

    public NovelRankRankSelectAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public void setRankObject(CommonRankItemBean.RankObject rankObject) {
        if (this.rankObject != rankObject) {
            // Objects are compared by reference. Setting the same object again keeps the ids, and
            // with them the existing pages.
            rankGeneration++;
        }
        this.rankObject = rankObject;
    }

    public void setClassicSelectKey(String classicSelectKey) {
        this.classicSelectKey = classicSelectKey;
    }

    public void setChannelKey(int channelKey) {
        this.channelKey = channelKey;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    /**
     * Asks the pager to bind its pages again after the tabs or the data changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle args = new Bundle();
        args.putParcelable("novel_tag_bean", rankObject.tags_list.get(position));
        // The books are passed as a JSON string made by Gson. When the list is null the key is
        // left out entirely.
        if (position == 0 && rankObject.list != null) {
            args.putString("novel_rank_select_books", new Gson().toJson(rankObject.list));
        }
        args.putString("novel_classic_select_key", classicSelectKey);
        args.putInt("novel_classic_select_rank_id", rankObject.rank_id);
        args.putInt("novel_rank_channel_key", channelKey);
        args.putString("novel_rank_item_type", itemType);
        // The route is expected to resolve to a Fragment. The cast throws if it yields anything
        // else.
        return (Fragment) ARouter.getInstance().build(PATH_RANK_SELECT).with(args).navigation();
    }

    @Override
    public long getItemId(int position) {
        // For example, generation 2 and position 3 give (2 << 32) | 3 = 8589934595.
        return ((long) rankGeneration << 32) | position;
    }

    @Override
    public boolean containsItem(long itemId) {
        int position = (int) (itemId & 0xFFFFFFFFL);
        // Decodes both halves of the id. An id from an older generation, or one whose position is
        // past the current tag count, is reported as absent so its fragment is dropped.
        return (int) (itemId >>> 32) == rankGeneration && position >= 0 && position < getItemCount();
    }

    @Override
    public int getItemCount() {
        // With no rank object or no tag list, the pager has no pages.
        return rankObject == null || rankObject.tags_list == null ? 0 : rankObject.tags_list.size();
    }
}
