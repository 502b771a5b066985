/*
 * Fills the book-mall block holders. showBlock puts a block's entries into an inner RecyclerView
 * through CellAdapter. showRanks and showClassicSelect turn a block's ranks or tags into tab names
 * plus a PageFactory and pass both to showPager. showPager owns the holder's mediator: it detaches
 * the one from the previous bind, installs a new FragmentStateAdapter and attaches a fresh
 * mediator. Each page is a Fragment taken from an ARouter route with its arguments in a Bundle,
 * and a tap on a cell goes to RankStylesKt.openItem.
 */
package com.zennora.reader.jinshu.lib_ui.ui.view.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zennora.reader.jinshu.lib_ui.R;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankItemBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.NovelTagBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankClassicSelectBean;
import com.zennora.reader.jinshu.lib_ui.data.bean.RankRankWrapperBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What the book-mall block holders (RankStyles.kt) show: a block's entries in an inner list, or a
 * block's tabs with one page each.
 */
public final class RankBlocks {

    /**
     * Route built once per rank tab; the result is cast to Fragment, so the route must lead to
     * one.
     */
    public static final String PATH_RANKS = "/novel/ranks";
    public static final String PATH_CLASSIC_SELECT = "/novel/classicSelectV2";

    /**
     * Shapes a block's entries take: a cover with its name, a numbered row, or an icon entry
     * (lantern tab, banner).
     */
    public enum CellStyle { COVER, ROW, ENTRY }

    /**
     * Called from createFragment with a position below the size of the names list that was passed
     * with it.
     */
    public interface PageFactory {
        Fragment create(int position);
    }

    private RankBlocks() {
    }

    /**
     * Shows the block's title and entries; spanCount columns, or one scrolling row when 0.
     */
    public static void showBlock(TextView title, RecyclerView list, CommonRankBean data, CellStyle style, int spanCount) {
        String text = data == null ? null : data.title;
        title.setText(text == null ? "" : text);
        // The title is hidden when the block has no title or an empty one; a null block shows an
        // empty, hidden title.
        title.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        // The layout manager is set only on the first bind of this list. A recycled holder keeps
        // it, which holds because spanCount comes from the holder's class and does not change
        // between binds.
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(spanCount > 0
                    ? new GridLayoutManager(list.getContext(), spanCount)
                    : new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
        // A null block or a null list gives an empty adapter, not an exception.
        List<CommonRankItemBean> items = data == null || data.list == null ? Collections.emptyList() : data.list;
        list.setAdapter(new CellAdapter(items, style));
    }

    /**
     * The rank block: one page (route /novel/ranks) per rank, its tabs named after the ranks.
     */
    public static void showRanks(RankPagerVH holder, RankRankWrapperBean wrapper) {
        // The activity in the wrapper wins. Otherwise the holder's context is used; if that is not
        // a FragmentActivity either, the method returns and the pager keeps whatever an earlier
        // bind left.
        FragmentActivity activity = wrapper.fragmentActivity != null ? wrapper.fragmentActivity : activityOf(holder);
        if (activity == null) {
            return;
        }
        // names follows ranks in size and order, so page position n is rank n. A rank without a
        // name gets an empty tab.
        List<CommonRankItemBean> ranks = wrapper.data == null || wrapper.data.list == null ? Collections.emptyList() : wrapper.data.list;
        List<String> names = new ArrayList<>();
        for (CommonRankItemBean rank : ranks) {
            names.add(rank.rankObject == null || rank.rankObject.rank_name == null ? "" : rank.rankObject.rank_name);
        }
        // wrapper.data is read only inside the factory, which runs only when there is a page, and
        // a page needs wrapper.data to be non-null.
        showPager(activity, holder, wrapper.data, names, position -> {
            Bundle args = new Bundle();
            args.putSerializable("novel_item_rank_bean", ranks.get(position));
            args.putString("novel_classic_select_key", wrapper.data.key);
            args.putInt("novel_rank_channel_key", wrapper.channelKey);
            return (Fragment) ARouter.getInstance().build(PATH_RANKS).with(args).navigation();
        });
    }

    /**
     * The classic-select block: one page (route /novel/classicSelectV2) per tag; the first page
     * gets the books that came with the block.
     */
    public static void showClassicSelect(RankPagerVH holder, RankClassicSelectBean wrapper) {
        FragmentActivity activity = activityOf(holder);
        if (activity == null) {
            return;
        }
        // Same shape as showRanks: one page per tag, with null data or a null tag list giving no
        // pages.
        List<NovelTagBean> tags = wrapper.data == null || wrapper.data.tagList == null ? Collections.emptyList() : wrapper.data.tagList;
        List<String> names = new ArrayList<>();
        for (NovelTagBean tag : tags) {
            names.add(tag.tagName == null ? "" : tag.tagName);
        }
        showPager(activity, holder, wrapper.data, names, position -> {
            Bundle args = new Bundle();
            args.putParcelable("novel_tag_bean", tags.get(position));
            // Only the first tab gets the block's books. Entries without a bookObject are dropped,
            // so [book A, video V, book B] is sent as a JSON array of two books.
            if (position == 0 && wrapper.data.list != null) {
                List<CommonRankItemBean.BookObject> books = new ArrayList<>();
                for (CommonRankItemBean item : wrapper.data.list) {
                    if (item.bookObject != null) {
                        books.add(item.bookObject);
                    }
                }
                args.putString("novel_classic_select_books", new Gson().toJson(books));
            }
            args.putString("novel_classic_select_key", wrapper.data.key);
            args.putInt("novel_rank_channel_key", wrapper.channelKey);
            return (Fragment) ARouter.getInstance().build(PATH_CLASSIC_SELECT).with(args).navigation();
        });
    }

    /**
     * Only a context that is itself a FragmentActivity counts; any other context gives null.
     */
    public static FragmentActivity activityOf(RecyclerView.ViewHolder holder) {
        return holder.itemView.getContext() instanceof FragmentActivity ? (FragmentActivity) holder.itemView.getContext() : null;
    }

    /**
     * Shows the block's title and one page per name, the tabs following the pager.
     */
    public static void showPager(FragmentActivity activity, RankPagerVH holder, CommonRankBean data, List<String> names, PageFactory pages) {
        holder.title.setText(data == null || data.title == null ? "" : data.title);
        // Detaching removes the old mediator's links, so a recycled holder's tabs no longer track
        // the previous adapter before the new mediator is attached.
        if (holder.mediator != null) {
            holder.mediator.detach();
        }
        ViewPager2 pager = holder.pager;
        // A new adapter on each bind, with page fragments hosted by the activity, so pages from
        // the previous bind are replaced.
        pager.setAdapter(new FragmentStateAdapter(activity) {
            @Override
            public int getItemCount() {
                return names.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return pages.create(position);
            }
        });
        // Tab n is named names[n], the same index the factory uses for page n.
        holder.mediator = new TabLayoutMediator(holder.tabs, pager, (tab, position) -> tab.setText(names.get(position)));
        holder.mediator.attach();
    }

    /**
     * The text a cell shows for an entry at position.
     */
    public static String cellName(CommonRankItemBean item, CellStyle style, int position) {
        String name;
        // ENTRY cells read the lantern tab first, then the banner. Other styles read the book
        // first, then the video. If neither is present, the name is empty.
        if (style == CellStyle.ENTRY) {
            name = item.tabObject != null ? item.tabObject.title : item.bannerObject != null ? item.bannerObject.title : null;
        } else {
            name = item.bookObject != null ? item.bookObject.name : item.videoObject != null ? item.videoObject.title : null;
        }
        if (name == null) {
            name = "";
        }
        // ROW adds a 1-based rank number and two spaces: position 2 with name "X" gives "3  X".
        return style == CellStyle.ROW ? (position + 1) + "  " + name : name;
    }

    /**
     * The same order of fallbacks as cellName. The result is null when the entry has neither
     * object, and that null is passed to Glide as is.
     */
    public static String cellImage(CommonRankItemBean item, CellStyle style) {
        if (style == CellStyle.ENTRY) {
            return item.tabObject != null ? item.tabObject.icon : item.bannerObject != null ? item.bannerObject.image : null;
        }
        return item.bookObject != null ? item.bookObject.cover : item.videoObject != null ? item.videoObject.cover : null;
    }

    /**
     * Binds the list it is given directly; showBlock supplies an empty list in place of null.
     */
    public static class CellAdapter extends RecyclerView.Adapter<CellAdapter.CellVH> {
        public final List<CommonRankItemBean> items;
        public final CellStyle style;

        public CellAdapter(List<CommonRankItemBean> items, CellStyle style) {
            this.items = items;
            this.style = style;
        }

        public static class CellVH extends RecyclerView.ViewHolder {
            public final ImageView image;
            public final TextView name;

            public CellVH(@NonNull View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.rank_cover_image);
                name = itemView.findViewById(R.id.rank_cover_name);
            }
        }

        @NonNull
        @Override
        public CellVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // ROW uses the row layout, while COVER and ENTRY share the cover layout. Both layouts
            // must contain rank_cover_image and rank_cover_name.
            int layout = style == CellStyle.ROW ? R.layout.lib_ui_item_rank_row_cell : R.layout.lib_ui_item_rank_cover;
            return new CellVH(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull CellVH holder, int position) {
            CommonRankItemBean item = items.get(position);
            Glide.with(holder.image).load(cellImage(item, style)).into(holder.image);
            holder.name.setText(cellName(item, style, position));
            // The listener captures the item of this bind, so a recycled cell opens its current
            // entry.
            holder.itemView.setOnClickListener(v -> RankStylesKt.openItem(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
