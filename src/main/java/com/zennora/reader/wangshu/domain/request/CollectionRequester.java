/*
 * Serves a collection screen: each load method asks the collection repository singleton for one
 * kind of data and routes the callback into its own MutableResult, which the UI observes through
 * getters typed as read-only Result or as MutableResult. loadParent, loadFront and loadHeightLoss
 * publish with setValue, the rest with postValue. Paging state lives in the fields: offset
 * advances by pageSize for quit recommendations, while page is reset to 1 for each more-videos
 * load. Video pop entries can be saved and fetched, and clearCache releases the repository.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.homepage.data.bean.CollectionHeightLossBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.CollectionFrontBean;
import com.zennora.reader.wangshu.data.bean.CollectionParentBean;
import com.zennora.reader.wangshu.data.bean.CollectionVideoMoreBean;
import com.zennora.reader.wangshu.data.bean.QuitRecommendVideoBean;
import com.zennora.reader.wangshu.data.repository.CollectionDataRepository;
import com.zennora.reader.wangshu.database.entities.VideoPopEntity;

import java.util.List;

public class CollectionRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<DataResult<CollectionParentBean>> parentResult = new MutableResult<>();
    public final MutableResult<DataResult<CollectionFrontBean>> frontResult = new MutableResult<>();
    public final MutableResult<DataResult<List<CollectionHeightLossBean>>> heightLossResult = new MutableResult<>();
    public final MutableResult<DataResult<List<QuitRecommendVideoBean>>> quitRecommendResult = new MutableResult<>();
    public final MutableResult<DataResult<List<CollectionVideoMoreBean>>> videoMoreResult = new MutableResult<>();
    public final MutableResult<DataResult<VideoPopEntity>> videoPopResult = new MutableResult<>();
    /**
     * Set only by loadVideoMore, always to 1.
     */
    public int page;
    public final int pageSize = 3;
    /**
     * Next offset for loadQuitRecommend; advanced when a request is sent, not when its result
     * comes back.
     */
    public int offset = 0;

    /**
     * collectionId is posted on the general key and again on the key with that id appended, so
     * both broad and per-collection listeners fire.
     */
    public void notifyCollectedSuccess(long collectionId, long collectionFeedsId, int chapterOrder) {
        LiveDataBus.get().with("collection_feed_collected_success").postValue(collectionId);
        LiveDataBus.get().with("collection_feed_collected_success" + collectionId).postValue(collectionId);
    }

    public void clearCache() {
        CollectionDataRepository.getInstance().release();
    }

    public Result<DataResult<CollectionParentBean>> getParentResult() {
        return parentResult;
    }

    public Result<DataResult<CollectionFrontBean>> getFrontResult() {
        return frontResult;
    }

    public Result<DataResult<List<CollectionHeightLossBean>>> getHeightLossResult() {
        return heightLossResult;
    }

    public Result<DataResult<List<CollectionVideoMoreBean>>> getVideoMoreResult() {
        return videoMoreResult;
    }

    public MutableResult<DataResult<List<QuitRecommendVideoBean>>> getQuitRecommendResult() {
        return quitRecommendResult;
    }

    public MutableResult<DataResult<VideoPopEntity>> getVideoPopResult() {
        return videoPopResult;
    }

    public void saveVideoPop(VideoPopEntity entity) {
        CollectionDataRepository.getInstance().insertVideoPop(entity);
    }

    public void loadParent(long collectionId, long feedsId, long requestId, int chaperNo) {
        // chaperNo goes first in the repository call, and requestId is cast to int, keeping only
        // its low 32 bits; setValue needs the callback on the main thread.
        CollectionDataRepository.getInstance().requestCollectionList(chaperNo, collectionId, feedsId, (int) requestId, parentResult::setValue);
    }

    public void loadFront(long collectionId, long feedsId) {
        CollectionDataRepository.getInstance().requestCollectionBasicInfo(collectionId, feedsId, frontResult::setValue);

    }

    public void loadVideoMore(long collectionid) {
        page = 1;
        // Always requests page 1 with a page size of 20, independent of pageSize.
        CollectionDataRepository.getInstance().requestRecommendVideos(collectionid, page, 20, videoMoreResult::postValue);
    }

    public void loadHeightLoss(long collectionId, long feedsId) {
        CollectionDataRepository.getInstance().requestCollectionHeightLoss(collectionId, feedsId, heightLossResult::setValue);
    }

    /**
     * Example: a refresh sends offset 0 and leaves offset at 3; the next non-refresh call sends 3
     * and leaves 6. A second call made before the first returns still gets the next offset.
     */
    public void loadQuitRecommend(long collectionid, long chapterId, boolean isRefresh) {
        if (isRefresh) {
            offset = 0;
        }
        CollectionDataRepository.getInstance().requestQuitRecommend(collectionid, chapterId, offset, pageSize, quitRecommendResult::postValue);
        offset += pageSize;
    }

    public void loadVideoPop(long collectionId) {
        CollectionDataRepository.getInstance().fetchVideoPop(collectionId, videoPopResult::postValue);
    }

    @Override
    public void onCleared() {
        super.onCleared();
    }
}
