/*
 * Pages the video history from HistoryVideoRepository, tags each entry by whether its order key
 * already appeared in the list, and posts pages on separate refresh and load-more results.
 * refreshVideos clears the shared key set and resets pageIndex to 1. loadMoreVideos then moves
 * forward one page per call and tags against every key seen since that refresh. The shelf methods
 * turn entries into type 3 shelf entries for BookShelfApiUtil, and deleteVideoHistory removes
 * entries through the repository and posts the outcome on deleteVideoResult.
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
import com.zennora.reader.wangshu.data.repository.HistoryVideoRepository;
import com.zennora.reader.wangshu.database.entities.HistoryVideoEntity;

import java.util.ArrayList;
import java.util.List;

public class HistoryVideoRequest extends ViewModel implements DefaultLifecycleObserver {

    /**
     * Last page requested: 1 after a refresh, plus one for each successful load-more.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Order keys seen since the last refresh. A key's first entry gets item type 1 and any later
     * entry with the same key gets 2, across pages.
     */
    public List<String> loadedOrderKeys = new ArrayList<>();

    public final MutableResult<DataResult<List<HistoryVideoEntity>>> refreshVideoResult = new MutableResult<>();
    public final MutableResult<DataResult<List<HistoryVideoEntity>>> loadMoreVideoResult = new MutableResult<>();

    public final MutableResult<DataResult<Boolean>> deleteVideoResult = new MutableResult<>();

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

    public Result<DataResult<List<HistoryVideoEntity>>> getRefreshVideoResult() {
        return refreshVideoResult;
    }

    public Result<DataResult<List<HistoryVideoEntity>>> getLoadMoreVideoResult() {
        return loadMoreVideoResult;
    }

    public Result<DataResult<Boolean>> getDeleteVideoResult() {
        return deleteVideoResult;
    }

    /**
     * 加载更多视频历史
     */
    public void loadMoreVideos() {
        // Incremented before fetching and decremented on failure, so pageIndex 2 followed by a
        // failed fetch of page 3 stays at 2.
        pageIndex = pageIndex + 1;
        HistoryVideoRepository.getInstance().fetchHistoryList(pageIndex, pageSize, new DataResult.Result<List<HistoryVideoEntity>>() {
            @Override
            public void onResult(DataResult<List<HistoryVideoEntity>> dataResult) {
                if (!dataResult.getResponseStatus().isSuccess()) {
                    pageIndex = pageIndex - 1;
                }
                // Only a successful, non-empty page is tagged; every result is posted either way.
                if (dataResult.getResponseStatus().isSuccess() && CollectionUtils.isNotEmpty(dataResult.getResult())) {
                    for (HistoryVideoEntity historyVideoEntity : dataResult.getResult()) {
                        // The key is computed and stored on the entity first, since both the
                        // lookup and the set use getOrderData.
                        historyVideoEntity.setOrderData(historyVideoEntity.handleOrderData());
                        if (loadedOrderKeys.contains(historyVideoEntity.getOrderData())) {
                            historyVideoEntity.setItemType(2);
                        } else {
                            loadedOrderKeys.add(historyVideoEntity.getOrderData());
                            historyVideoEntity.setItemType(1);
                        }
                    }
                }
                loadMoreVideoResult.postValue(dataResult);
            }
        });
    }

    /**
     * 刷新视频历史
     */
    public void refreshVideos() {
        // Reset before the fetch so that page 1 is tagged against an empty key set.
        loadedOrderKeys.clear();
        pageIndex = 1;
        HistoryVideoRepository.getInstance().fetchHistoryList(pageIndex, pageSize, new DataResult.Result<List<HistoryVideoEntity>>() {
            @Override
            public void onResult(DataResult<List<HistoryVideoEntity>> dataResult) {
                // Keys V, V, W give types 1, 2, 1, and W stays in the set for later load-more
                // pages.
                for (HistoryVideoEntity historyVideoEntity : dataResult.getResult()) {
                    historyVideoEntity.setOrderData(historyVideoEntity.handleOrderData());
                    if (loadedOrderKeys.contains(historyVideoEntity.getOrderData())) {
                        historyVideoEntity.setItemType(2);
                    } else {
                        loadedOrderKeys.add(historyVideoEntity.getOrderData());
                        historyVideoEntity.setItemType(1);
                    }
                }
                refreshVideoResult.postValue(dataResult);
            }
        });
    }

    /**
     * 放入书架
     */
    public void addVideosToShelf(List<HistoryVideoEntity> historyVideoEntities) {
        // Nothing is sent for an empty list, nor for a list holding only nulls.
        if (CollectionUtils.isEmpty(historyVideoEntities)) {
            return;
        }
        List<ShelfInfoBean> shelfInfoBeans = new ArrayList<>();
        for (HistoryVideoEntity historyVideoEntity : historyVideoEntities) {
            if (historyVideoEntity == null) {
                continue;
            }
            // Batch entries carry episodeNumber as the chapter count and the entity's progress as
            // the chapter number.
            ShelfInfoBean shelfInfoBean = new ShelfInfoBean.Builder(3, historyVideoEntity.videoId, historyVideoEntity.title, historyVideoEntity.cover)
                    .setChapterCount(historyVideoEntity.episodeNumber)
                    .setChapterNo(historyVideoEntity.getProgress()).build();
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
    public void addVideoToShelf(HistoryVideoEntity historyVideoEntity) {
        // Null entities and a videoId of zero or below are ignored.
        if (historyVideoEntity == null || historyVideoEntity.videoId <= 0) {
            return;
        }
        // The single-item path sets the chapter count but not the chapter number.
        ShelfInfoBean shelfInfoBean = new ShelfInfoBean.Builder(3, historyVideoEntity.videoId, historyVideoEntity.title, historyVideoEntity.cover).setChapterCount(historyVideoEntity.episodeNumber).build();
        BookShelfApiUtil.collectShelfItem(shelfInfoBean, true);
    }

    /**
     * 删除视频历史
     */
    public void deleteVideoHistory(List<HistoryVideoEntity> historyVideoEntities) {
        // Builds an id list and a comma-joined id string in one pass; videoIds 5 and 6 give [5, 6]
        // and "5,6".
        List<Integer> deleteVideoIdList = new ArrayList<>();
        StringBuilder videoIds = new StringBuilder();
        for (int i = 0; i < historyVideoEntities.size(); i++) {
            deleteVideoIdList.add(historyVideoEntities.get(i).videoId);
            if (i == 0) {
                videoIds.append(historyVideoEntities.get(i).videoId);
            } else {
                videoIds.append(",").append(historyVideoEntities.get(i).videoId);
            }
        }
        // The delete outcome reaches observers only through deleteVideoResult.
        HistoryVideoRepository.getInstance().deleteHistory(deleteVideoIdList, new DataResult.Result<Boolean>() {
            @Override
            public void onResult(DataResult<Boolean> dataResult) {
                deleteVideoResult.postValue(dataResult);
            }
        });
        // Sent with type 3, the same code used for video shelf entries, without waiting for the
        // repository delete.
        HistoryRepository.getInstance().deleteUcHistory(3, videoIds.toString());
    }

    // No-op.
    public void init() {}

}
