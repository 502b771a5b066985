/*
 * Pages a locally stored history list out of HistoryStoreRepository and tags each entry as a first
 * or repeated order key before posting it on the refresh or load-more result. refreshStores clears
 * the shared page number and key set and loads page 1 through handleRefreshedStores. Each later
 * loadMoreStores call moves one page further and tags against the keys gathered so far. The
 * remaining methods add entries to the shelf with type 4 through BookShelfApiUtil and delete
 * history entries, posting the delete outcome on deleteStoreResult.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.repository.HistoryRepository;
import com.zennora.reader.wangshu.data.repository.HistoryStoreRepository;
import com.zennora.reader.wangshu.database.entities.HistoryStoreEntity;

import java.util.ArrayList;
import java.util.List;

public class HistoryStoreRequest extends ViewModel implements DefaultLifecycleObserver {

    /**
     * Last page requested. loadMoreStores adds one before asking and takes it back if the load
     * fails, and refreshStores sets it to 1.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Order keys tagged since the last refresh. An entry whose key is already here gets item type
     * 2; otherwise it gets type 1 and its key is added.
     */
    public List<String> loadedOrderKeys = new ArrayList<>();

    public final MutableResult<DataResult<List<HistoryStoreEntity>>> refreshStoreResult = new MutableResult<>();
    public final MutableResult<DataResult<Integer>> storeCountResult = new MutableResult<>();
    public final MutableResult<DataResult<List<HistoryStoreEntity>>> loadMoreStoreResult = new MutableResult<>();

    public final MutableResult<DataResult<Boolean>> deleteStoreResult = new MutableResult<>();

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    public Result<DataResult<List<HistoryStoreEntity>>> getRefreshStoreResult() {
        return refreshStoreResult;
    }

    public Result<DataResult<List<HistoryStoreEntity>>> getLoadMoreStoreResult() {
        return loadMoreStoreResult;
    }

    public Result<DataResult<Boolean>> getDeleteStoreResult() {
        return deleteStoreResult;
    }

    /**
     * 加载更多历史
     */
    public void loadMoreStores() {
        // Advancing first means page 2 is requested right after a refresh; on failure the old
        // value is restored so the same page is asked for next time.
        pageIndex = pageIndex + 1;
        HistoryStoreRepository.getInstance().loadLocalList(pageIndex, pageSize, new DataResult.Result<List<HistoryStoreEntity>>() {
            @Override
            public void onResult(DataResult<List<HistoryStoreEntity>> dataResult) {
                if (!dataResult.getResponseStatus().isSuccess()) {
                    pageIndex = pageIndex - 1;
                }
                // Failed or empty pages are posted unchanged, without tagging.
                if (dataResult.getResponseStatus().isSuccess() && CollectionUtils.isNotEmpty(dataResult.getResult())) {
                    for (HistoryStoreEntity historyStoreEntity : dataResult.getResult()) {
                        historyStoreEntity.setOrderData(historyStoreEntity.handleOrderData());
                        if (loadedOrderKeys.contains(historyStoreEntity.getOrderData())) {
                            historyStoreEntity.setItemType(2);
                        } else {
                            loadedOrderKeys.add(historyStoreEntity.getOrderData());
                            historyStoreEntity.setItemType(1);
                        }
                    }
                }
                loadMoreStoreResult.postValue(dataResult);
            }
        });
    }

    /**
     * 刷新历史
     */
    public void refreshStores() {
        // Cleared before the request because handleRefreshedStores tags page 1 against this set.
        loadedOrderKeys.clear();
        pageIndex = 1;
        HistoryStoreRepository.getInstance().loadLocalList(pageIndex, pageSize, new DataResult.Result<List<HistoryStoreEntity>>() {
            @Override
            public void onResult(DataResult<List<HistoryStoreEntity>> dataResult) {
                handleRefreshedStores(dataResult);
            }
        });
    }

    /**
     * Tags each entry of the first page and posts the whole result on refreshStoreResult; keys X,
     * Y, X give types 1, 1, 2.
     */
    private void handleRefreshedStores(DataResult<List<HistoryStoreEntity>> dataResult) {
        for (HistoryStoreEntity storeEntity : dataResult.getResult()) {
            storeEntity.setOrderData(storeEntity.handleOrderData());
            if (loadedOrderKeys.contains(storeEntity.getOrderData())) {
                storeEntity.setItemType(2);
            } else {
                loadedOrderKeys.add(storeEntity.getOrderData());
                storeEntity.setItemType(1);
            }
        }
        refreshStoreResult.postValue(dataResult);
    }

    /**
     * 放入书架
     */
    public void addStoreItemsToShelf(List<HistoryStoreEntity> historyRadioEntities) {
        // Returns at once on an empty list, and again below if every entry was null.
        if (CollectionUtils.isEmpty(historyRadioEntities)) {
            return;
        }
        List<ShelfInfoBean> shelfInfoBeans = new ArrayList<>();
        for (int i = 0; i < historyRadioEntities.size(); i++) {
            if (historyRadioEntities.get(i) == null) {
                continue;
            }
            // Shelf type 4, with id, name and cover taken from the entity and no chapter count.
            ShelfInfoBean shelfInfoBean = new ShelfInfoBean.Builder(4, historyRadioEntities.get(i).id, historyRadioEntities.get(i).name, historyRadioEntities.get(i).cover).build();
            shelfInfoBeans.add(shelfInfoBean);
        }
        if (CollectionUtils.isEmpty(shelfInfoBeans)) {
            return;
        }
        BookShelfApiUtil.batchCollectShelfItems(shelfInfoBeans, true);
    }

    /**
     * 放入书架
     */
    public void addStoreItemToShelf(HistoryStoreEntity historyStoreEntity) {
        // Ids of zero or below are rejected along with null.
        if (historyStoreEntity == null || historyStoreEntity.id <= 0) {
            return;
        }
        ShelfInfoBean shelfInfoBean = new ShelfInfoBean.Builder(4, historyStoreEntity.id, historyStoreEntity.name, historyStoreEntity.cover).build();
        BookShelfApiUtil.collectShelfItem(shelfInfoBean, true);
        // After the shelf call, the local record for this id is updated with status 1.
        HistoryStoreRepository.getInstance().updateLocalStatus(historyStoreEntity.id, 1);
    }

    /**
     * 删除历史
     */
    public void deleteStoreHistory(List<HistoryStoreEntity> historyStoreEntities) {
        // Ids go into a list for the local delete and a comma-joined string for deleteUcHistory;
        // ids 3 and 8 give [3, 8] and "3,8".
        List<Integer> deleteStoreIdList = new ArrayList<>();
        StringBuilder storeIds = new StringBuilder();
        for (int i = 0; i < historyStoreEntities.size(); i++) {
            deleteStoreIdList.add(historyStoreEntities.get(i).id);
            if (i == 0) {
                storeIds.append(historyStoreEntities.get(i).id);
            } else {
                storeIds.append(",").append(historyStoreEntities.get(i).id);
            }
        }
        // Only this local delete reports back, through deleteStoreResult.
        HistoryStoreRepository.getInstance().deleteHistory(deleteStoreIdList, new DataResult.Result<Boolean>() {
            @Override
            public void onResult(DataResult<Boolean> dataResult) {
                deleteStoreResult.postValue(dataResult);
            }
        });
        // Started alongside the local delete rather than after it, with type 4 to match the shelf
        // type used above.
        HistoryRepository.getInstance().deleteUcHistory(4, storeIds.toString());
    }

    // No-op.
    public void init() {}
}
