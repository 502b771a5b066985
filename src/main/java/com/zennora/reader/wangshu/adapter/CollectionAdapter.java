/*
 * Feeds a ViewPager2 with one fragment per RecommentContentBean, choosing an ad page, a collection
 * video page or a default page by itemType. The list can be replaced, prepended, appended or
 * extended after a given index, and each change is followed by the matching RecyclerView notify
 * call. Item ids come from each bean's hashCode, and containsItem scans the list for that hash so
 * ViewPager2 can keep or drop existing fragments after the list changes. Lookup helpers map a
 * bean's positionOrder or ad draw index back to its current index.
 */
package com.zennora.reader.wangshu.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.adapter.FragmentViewHolder;

import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.ui.fragment.AdDrawFragment;
import com.zennora.reader.wangshu.ui.fragment.CollectionVideoPlayFragment;
import com.zennora.reader.wangshu.ui.fragment.WsDefaultFragment;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends FragmentStateAdapter {
    /**
     * getItemList and getItems return this list directly, so changes made through them bypass the
     * notify calls.
     */
    public final List<RecommentContentBean> items = new ArrayList<>();

    /**
     * Both values are handed to each ad fragment when it is created, so they need to be set before
     * those pages are built.
     */
    public String sourceKey, sourceExtra;

    public CollectionAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public void prependItems(List<RecommentContentBean> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        this.items.addAll(0, items);
        // Prepending shifts every existing position; the new items are reported as inserted.
        notifyItemRangeInserted(0, items.size());
    }

    /**
     * afterIndex + 1 must lie in 0..size, or List.add throws IndexOutOfBoundsException; an
     * afterIndex of -1 inserts at the front.
     */
    public void insertItemAfter(RecommentContentBean item, int afterIndex) {
        items.add(afterIndex + 1, item);
        notifyItemInserted(afterIndex + 1);
    }

    public void appendItems(List<RecommentContentBean> items) {
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        int startIndex = this.items.size();
        this.items.addAll(items);
        // New items occupy startIndex onward; for example, with 5 existing items and 3 added,
        // positions 5 to 7 are reported as inserted.
        notifyItemRangeInserted(startIndex, items.size());
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // itemType 0 gives an ad page, 4 gives a video page, and any other value gives the default
        // page.
        switch (items.get(position).itemType) {
            // 广告位
            case 0:
                // The ad page receives its position, the bean's ad scene source and insert index,
                // and the shared sourceKey and sourceExtra.
                return AdDrawFragment.newInstance(position,
                        items.get(position).getAdSceneSource(),
                        items.get(position).getInsertAdDrawIndex(),
                        sourceKey, sourceExtra);

            // 视频播放
            case 4:
                return CollectionVideoPlayFragment.newInstance(items.get(position), position);

            default:
                return WsDefaultFragment.newInstance(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean containsItem(long itemID) {
        // A linear scan that compares each bean's hashCode with the id; ViewPager2 uses the result
        // to decide whether a fragment it holds still belongs to the list.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).hashCode() == itemID) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getItemId(int position) {
        // A negative or out-of-range position gives -1 instead of throwing.
        if (position < 0) {
            return -1;
        }
        // The int hashCode is widened to long and must agree with the comparison in containsItem,
        // or existing fragments are not kept.
        return (CollectionUtils.isNotEmpty(items) && position < items.size()) ? items.get(position).hashCode() : -1;
    }

    //find last index by item positionOrder
    public int findLastIndexByPositionOrder(int positionOrder) {
        // Each match overwrites the result, so the last index is returned; for positionOrders [3,
        // 5, 5] and input 5 this gives 2, while findIndexByPositionOrder gives 1, and both give -1
        // when there is no match.
        int targetIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (positionOrder == items.get(i).positionOrder) {
                targetIndex = i;
            }
        }
        return targetIndex;
    }

    public List<RecommentContentBean> getItemList() {
        return items;
    }

    //find index by item positionOrder
    public int findIndexByPositionOrder(int positionOrder) {
        int targetIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            if (positionOrder == items.get(i).positionOrder) {
                targetIndex = i;
                break;
            }
        }
        return targetIndex;
    }

    //find index by item top ad insertIndex
    public int findIndexByInsertAdDrawIndex(int insertAdDrawIndex) {
        int targetIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            // A non-positive insertAdDrawIndex never matches, so the result for it is -1.
            if (insertAdDrawIndex > 0 && items.get(i).getInsertAdDrawIndex() == insertAdDrawIndex) {
                targetIndex = i;
                break;
            }
        }
        return targetIndex;
    }

    /**
     * Both position-order getters return -1 for an empty list.
     */
    public int getFirstPositionOrder() {
        if (CollectionUtils.isNotEmpty(items)) {
            return items.get(0).positionOrder;
        }
        return -1;
    }

    public int getLastPositionOrder() {
        if (CollectionUtils.isNotEmpty(items)) {
            return items.get(items.size() - 1).positionOrder;
        }
        return -1;

    }

    @Override
    public void onViewDetachedFromWindow(@NonNull FragmentViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull FragmentViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<RecommentContentBean> items) {
        // Null or empty input is ignored, so this method cannot clear the pager and the old list
        // stays.
        if (CollectionUtils.isEmpty(items)) {
            return;
        }
        if (CollectionUtils.isNotEmpty(this.items)) {
            this.items.clear();
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public List<RecommentContentBean> getItems() {
        return items;
    }

    public void setSourceKey(String sourceKey) {
        this.sourceKey = sourceKey;
    }

    public void setSourceExtra(String sourceExtra) {
        this.sourceExtra = sourceExtra;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
    }
}
