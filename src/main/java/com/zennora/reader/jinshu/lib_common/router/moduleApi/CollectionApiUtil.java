/*
 * Static forwarders to the CollectionApi provider found at the collection route. Each method does
 * its own ARouter lookup, casts, and passes its arguments through untouched, with no null check
 * and no state of its own. The class also defines RefreshCallback, the listener type that the
 * tab-loading call takes. Asynchronous results arrive only through the DataResult.Result or
 * RefreshCallback the caller supplies, and hasCollectionFragment is the one wrapper that returns a
 * value directly.
 */
package com.zennora.reader.jinshu.lib_common.router.moduleApi;

import androidx.fragment.app.Fragment;

import com.zennora.reader.jinshu.lib_common.data.bean.shelf.HistoryComicInfoBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Description: 收藏历史相关暴露接口
 * <p>
 */
public class CollectionApiUtil {
    public static void saveCollectionInfo(int collectionId, String collectionTitle, String collectionCover, long feedId,
                                          int episodeTotalNumber, int positionOrder, int isCollect, int providerId, int thirdId) {
        // Nine values pass through by position; several int parameters sit side by side, so
        // swapping two of them still compiles.
        final CollectionApi collectionApi = (CollectionApi) ARouter.getInstance().build("/collection/moduleApiImpl").navigation();
        collectionApi.saveCollectionInfo(collectionId, collectionTitle, collectionCover, feedId, episodeTotalNumber, positionOrder, isCollect,providerId,thirdId);
    }

    public static void saveHistoryComic(HistoryComicInfoBean comicInfoBean) {
        final CollectionApi collectionApi = (CollectionApi) ARouter.getInstance().build("/collection/moduleApiImpl").navigation();
        collectionApi.saveHistoryComic(comicInfoBean);
    }

    public static void recordComic(HistoryComicInfoBean comicInfoBean) {
        final CollectionApi collectionApi = (CollectionApi) ARouter.getInstance().build("/collection/moduleApiImpl").navigation();
        collectionApi.recordComic(comicInfoBean);
    }

    /**
     * The answer comes back through result, not through a return value.
     */
    public static void checkCollected(int id, DataResult.Result<Boolean> result) {
        final CollectionApi collectionApi = (CollectionApi) ARouter.getInstance().build("/collection/moduleApiImpl").navigation();
        collectionApi.checkCollected(id, result);
    }

    public static void clearCollection() {
        final CollectionApi collectionApi = (CollectionApi) ARouter.getInstance().build("/collection/moduleApiImpl").navigation();
        collectionApi.clearCollection();
    }

    public static boolean hasCollectionFragment(Fragment fragment) {
        final CollectionApi collectionApi = (CollectionApi) ARouter.getInstance().build("/collection/moduleApiImpl").navigation();
        // The only wrapper here that returns a value; the boolean comes straight from the
        // implementation.
        return collectionApi.hasCollectionFragment(fragment);
    }

    public static void refreshCollection() {
        final CollectionApi collectionApi = (CollectionApi) ARouter.getInstance().build("/collection/moduleApiImpl").navigation();
        collectionApi.refreshCollection();
    }

    /**
     * callback is typed as this class's RefreshCallback, matching CollectionApi.loadCollectionTab.
     */
    public static void loadCollectionTab(String tabKey, int channelKey, int page, int limit, int tagsId, int rankId, RefreshCallback callback) {
        final CollectionApi collectionApi = (CollectionApi) ARouter.getInstance().build("/collection/moduleApiImpl").navigation();
        collectionApi.loadCollectionTab(tabKey, channelKey, page, limit, tagsId, rankId, callback);
    }

    public static void fetchCollectionDetail(int id, DataResult.Result<HistoryComicInfoBean> result) {
        final CollectionApi collectionApi = (CollectionApi) ARouter.getInstance().build("/collection/moduleApiImpl").navigation();
        collectionApi.fetchCollectionDetail(id, result);
    }

    /**
     * The count is delivered asynchronously through result.
     */
    public static void fetchCollectionCount(DataResult.Result<Integer> result) {
        final CollectionApi collectionApi = (CollectionApi) ARouter.getInstance().build("/collection/moduleApiImpl").navigation();
        collectionApi.fetchCollectionCount(result);
    }

    public static void fetchHistoryList(DataResult.Result<List<HistoryComicInfoBean>> result) {
        final CollectionApi collectionApi = (CollectionApi) ARouter.getInstance().build("/collection/moduleApiImpl").navigation();
        collectionApi.fetchHistoryList(result);
    }

    /**
     * fragment and index go straight to the implementation, which decides what to open.
     */
    public static void openCollectionPage(Fragment fragment, int index) {
        final CollectionApi collectionApi = (CollectionApi) ARouter.getInstance().build("/collection/moduleApiImpl").navigation();
        collectionApi.openCollectionPage(fragment, index);
    }

    public static void dismissPayDialog(Fragment fragment, boolean isPayDialogDismiss) {
        final CollectionApi collectionApi = (CollectionApi) ARouter.getInstance().build("/collection/moduleApiImpl").navigation();
        collectionApi.dismissPayDialog(fragment, isPayDialogDismiss);
    }

    public static void openCollectionDialog(Fragment fragment, int index) {
        final CollectionApi collectionApi = (CollectionApi) ARouter.getInstance().build("/collection/moduleApiImpl").navigation();
        collectionApi.openCollectionDialog(fragment, index);
    }

    /**
     * Listener with a start notice and a result notice. The result is typed Object, so receivers
     * must cast it to the type the implementation delivers.
     */
    public interface RefreshCallback {
        void onRefreshStart();

        void onRefreshResult(Object collections);
    }
}
