/*
 * Backs the comic reading-history list: it pages local history entries from the comic history
 * repository, tags each entry as the first of its group or a follower, and posts the list to
 * refreshResult or loadMoreResult. Grouping depends on state shared by refresh and loadMore, the
 * page counter and orderKeys, so refresh must run first to start a new list. It also adds single
 * or many entries to the bookshelf and marks them locally, and deletes entries both in the comic
 * repository and through the history repository.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.repository.HistoryComicRepository;
import com.zennora.reader.wangshu.data.repository.HistoryRepository;
import com.zennora.reader.wangshu.database.entities.HistoryComicEntity;

import java.util.ArrayList;
import java.util.List;

public class HistoryComicRequest extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<DataResult<Boolean>> deleteResult = new MutableResult<>();
    public final MutableResult<DataResult<List<HistoryComicEntity>>> refreshResult = new MutableResult<>();
    public final MutableResult<DataResult<List<HistoryComicEntity>>> loadMoreResult = new MutableResult<>();
    /**
     * Page last requested; refresh sets it to 1 and loadMore increments it before loading, so the
     * first loadMore asks for page 2.
     */
    public int page = 1;
    public int pageSize = 20;
    /**
     * Group keys already seen across all pages since the last refresh; it is a List, so contains
     * is a linear scan.
     */
    public List<String> orderKeys = new ArrayList<>();

    public void reset() {

    }

    public void addToShelf(HistoryComicEntity entity) {
        // Null entries and ids of zero or below are ignored.
        if (entity == null) return;
        if (entity.id <= 0) return;
        ShelfInfoBean build = new ShelfInfoBean.Builder(6, entity.id, entity.name, entity.cover)
                .setChapterId(entity.chapter_id)
                .setChapterNo(entity.getChapterNo())
                .setChapterCount(entity.chapter_count)
                .build();
        BookShelfApiUtil.collectShelfItem(build, true);
        // Status 1 is written locally right after the shelf call, without waiting for any result
        // from it.
        HistoryComicRepository.getInstance().updateComicStatus(entity.id, 1);
    }

    /**
     * Builds an id list and a comma-joined string from the same ids, e.g. ids 3, 7 and 9 give the
     * list [3, 7, 9] and the string "3,7,9"; a comma goes before every id except the first.
     */
    public void deleteHistory(List<HistoryComicEntity> items) {
        List<Integer> ids = new ArrayList<>();
        StringBuilder comicIds = new StringBuilder();
        for (int i = 0; i < items.size(); i++) {
            ids.add(items.get(i).id);
            if (i == 0) {
                comicIds.append(items.get(i).id);
            } else {
                comicIds.append(",").append(items.get(i).id);
            }
        }
        // Only the comic repository's outcome reaches deleteResult; the second deletion, passed
        // the same 6 used for shelf entries here, reports nothing back.
        HistoryComicRepository.getInstance().deleteHistory(ids, new DataResult.Result<Boolean>() {
            @Override
            public void onResult(DataResult<Boolean> result) {
                deleteResult.postValue(result);
            }
        });
        HistoryRepository.getInstance().deleteUcHistory(6, comicIds.toString());
    }

    public Result<DataResult<Boolean>> getDeleteResult() {
        return deleteResult;
    }

    public Result<DataResult<List<HistoryComicEntity>>> getLoadMoreResult() {
        return loadMoreResult;
    }

    public Result<DataResult<List<HistoryComicEntity>>> getRefreshResult() {
        return refreshResult;
    }

    /**
     * Filters out null entries and non-positive ids; when nothing is left it returns before
     * touching the shelf or local status.
     */
    public void addAllToShelf(List<HistoryComicEntity> items) {
        if (CollectionUtils.isEmpty(items)) return;
        List<ShelfInfoBean> shelfInfoBeans = new ArrayList<>();
        for (HistoryComicEntity entity : items) {
            if (entity == null) continue;
            if (entity.id <= 0) continue;
            shelfInfoBeans.add(new ShelfInfoBean.Builder(6, entity.id, entity.name, entity.cover)
                    .setChapterId(entity.chapter_id)
                    .setChapterNo(entity.getChapterNo())
                    .setChapterCount(entity.chapter_count)
                    .build());
        }
        if (CollectionUtils.isEmpty(shelfInfoBeans)) return;
        // One batch shelf call for all kept entries, then one local status update to 1.
        BookShelfApiUtil.batchCollectShelfItems(shelfInfoBeans, true);
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ids.add(items.get(i).id);
        }
        HistoryComicRepository.getInstance().updateLocalStatus(ids, 1);
    }

    public void loadMore() {
        page += 1;
        HistoryComicRepository.getInstance().loadLocalList(page, pageSize, new DataResult.Result<List<HistoryComicEntity>>() {
            @Override
            public void onResult(DataResult<List<HistoryComicEntity>> result) {
                // 判断同一组的数据
                List<HistoryComicEntity> entities = result.getResult();
                // Entries get type 1 when their group key is new and type 2 when already seen,
                // e.g. keys A, A, B give 1, 2, 1, and a later page starting with B gives 2, since
                // orderKeys survives between pages.
                for (HistoryComicEntity entity : entities) {
                    entity.setOrderData(entity.handleOrderData());
                    if (orderKeys.contains(entity.getOrderData())) {
                        entity.setItemType(2);
                    } else {
                        orderKeys.add(entity.getOrderData());
                        entity.setItemType(1);
                    }
                }
                loadMoreResult.postValue(result);
            }
        });
    }

    public void refresh() {
        // Clearing keys first makes the first entry of each group on page 1 type 1 again.
        orderKeys.clear();
        page = 1;
        HistoryComicRepository.getInstance().loadLocalList(page, pageSize, new DataResult.Result<List<HistoryComicEntity>>() {
            @Override
            public void onResult(DataResult<List<HistoryComicEntity>> result) {
                // 判断同一组的数据
                List<HistoryComicEntity> entities = result.getResult();
                // Same tagging as loadMore; the order of entries decides which one in a group
                // becomes type 1.
                for (HistoryComicEntity entity : entities) {
                    entity.setOrderData(entity.handleOrderData());
                    if (orderKeys.contains(entity.getOrderData())) {
                        entity.setItemType(2);
                    } else {
                        orderKeys.add(entity.getOrderData());
                        entity.setItemType(1);
                    }
                }
                refreshResult.postValue(result);
            }
        });
    }
}
