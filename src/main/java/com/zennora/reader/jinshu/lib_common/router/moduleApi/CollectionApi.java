/*
 * Contract the collection module offers through ARouter. It mixes storage calls that save
 * collection and history records, asynchronous queries that answer through DataResult.Result, and
 * actions bound to a Fragment. It depends on CollectionApiUtil.RefreshCallback, so the interface
 * and its util class refer to each other.
 */
package com.zennora.reader.jinshu.lib_common.router.moduleApi;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.HistoryComicInfoBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;

import java.util.List;

/**
 * Description: 收藏历史相关暴露接口
 * <p>
 */
public interface CollectionApi extends IProvider {
    void saveCollectionInfo(int collectionId, String collectionTitle, String collectionCover, long feedId, int episodeTotalNumber,
                            int positionOrder, int isCollect, int providerId, int thirdId);

    void saveHistoryComic(HistoryComicInfoBean comicInfoBean);

    void recordComic(HistoryComicInfoBean comicInfoBean);

    void checkCollected(int id, DataResult.Result<Boolean> result);

    void clearCollection();

    boolean hasCollectionFragment(Fragment fragment);

    void refreshCollection();

    /**
     * Tab loading reports through CollectionApiUtil.RefreshCallback, not
     * HomePageApiUtil.RefreshCallback; the two have the same methods but are distinct types.
     */
    void loadCollectionTab(String tabKey, int channelKey, int page, int limit, int tagsId, int rankId, CollectionApiUtil.RefreshCallback callback);

    void fetchCollectionDetail(int id, DataResult.Result<HistoryComicInfoBean> result);

    void fetchCollectionCount(DataResult.Result<Integer> result);

    void fetchHistoryList(DataResult.Result<List<HistoryComicInfoBean>> result);

    void openCollectionPage(Fragment fragment, int index);

    void dismissPayDialog(Fragment fragment, boolean isPayDialogDismiss);

    void openCollectionDialog(Fragment fragment, int index);
}
