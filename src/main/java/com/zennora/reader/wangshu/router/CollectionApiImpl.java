/*
 * Serves the collection API, registered with ARouter, for the drama, comic and collection pages.
 * Watch and reading history go to SaveFavoriteDetailUtils, shelf entries go through
 * BookShelfApiUtil, tab paging goes to the MainDataRepository singleton, and page actions are
 * forwarded to a CollectionFragment. Each fragment method first checks the fragment's type and
 * does nothing for any other fragment or for null.
 */
package com.zennora.reader.wangshu.router;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.HistoryComicInfoBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.CollectionApi;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.CollectionApiUtil;
import com.zennora.reader.jinshu.module_shelf.database.repository.ShelfDBRepository;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.data.repository.MainDataRepository;
import com.zennora.reader.wangshu.ui.fragment.CollectionFragment;
import com.zennora.reader.wangshu.utils.SaveFavoriteDetailUtils;

import java.util.List;

import io.reactivex.schedulers.Schedulers;

@Route(path = "/collection/moduleApiImpl")
public class CollectionApiImpl implements CollectionApi {

    @Override
    public void init(Context context) {

    }

    @Override
    public void saveCollectionInfo(int collectionId, String collectionTitle, String collectionCover, long feedId, int episodeTotalNumber,
                                   int positionOrder, int isCollect, int providerId, int thirdId) {
        // The episode watched goes into the drama watch history.
        RecommentContentBean content = new RecommentContentBean();
        content.collectionId = collectionId;
        content.collectionTitle = collectionTitle;
        content.collectionCover = collectionCover;
        content.feedId = feedId;
        content.episodeTotalNumber = episodeTotalNumber;
        content.positionOrder = positionOrder;
        content.isCollect = isCollect;
        // The bean is built fresh on each call, so nothing from an earlier episode carries over.
        SaveFavoriteDetailUtils.saveHistoryVideo(content);
    }

    @Override
    public void saveHistoryComic(HistoryComicInfoBean historyComicInfoBean) {
        SaveFavoriteDetailUtils.saveHistoryComic(historyComicInfoBean);
    }

    @Override
    public void recordComic(HistoryComicInfoBean shelfInfoBean) {
        // Null beans and ids of zero or less are skipped; the name is not checked at this point,
        // so a nameless bean still goes on to BookShelfApiUtil.
        if (shelfInfoBean != null && shelfInfoBean.getId() > 0) {
            // Shelf type 6 is the same type that ShelfInternalApiImpl.removeShelfItems sends to
            // HistoryDbRepository.removeComicsBySource; the chapter number, id and count carry
            // over from the history bean.
            ShelfInfoBean shelfBean = new ShelfInfoBean.Builder(
                    6,
                    shelfInfoBean.getId(), shelfInfoBean.getName(), shelfInfoBean.getCover())
                    .setChapterNo(shelfInfoBean.getChapterNo())
                    .setChapterId(shelfInfoBean.getChapterId())
                    .setChapterCount(shelfInfoBean.getChapterCount())
                    .build();

            // False is passed as the hint flag, the same value addToShelf uses.
            BookShelfApiUtil.collectShelfItem(shelfBean, false);
        }
    }

    @Override
    public void checkCollected(int id, DataResult.Result<Boolean> result) {
        SaveFavoriteDetailUtils.checkInShelf(id, result);
    }

    @Override
    public void clearCollection() {
        // The drama collections leave the device's shelf.
        Schedulers.io().scheduleDirect(() -> {
            // getShelfList is a blocking read, so the loop runs on the io scheduler; each entry of
            // type 3 is removed for the signed-in user id, and an empty list removes nothing.
            for (ShelfInfoBean info : BookShelfApiUtil.getShelfList(3)) {
                ShelfDBRepository.getInstance().dataBase.shelfDao().removeVideo(info.getId(), UserAccountUtils.getUserId());
            }
        });
    }

    @Override
    public boolean hasCollectionFragment(Fragment fragment) {
        // A null fragment fails instanceof and gives false.
        return fragment instanceof CollectionFragment;
    }

    @Override
    public void refreshCollection() {
        BookShelfApiUtil.refreshShelf();
    }

    @Override
    public void loadCollectionTab(String tabKey, int channelKey, int page, int limit, int tagsId, int rankId, CollectionApiUtil.RefreshCallback callback) {
        // All paging and filter values pass through unchanged; results arrive on the callback.
        MainDataRepository.getInstance().loadCollectionRefreshWithCallback(tabKey, channelKey, page, limit, tagsId, rankId, callback);
    }

    @Override
    public void fetchCollectionDetail(int id, DataResult.Result<HistoryComicInfoBean> result) {
        SaveFavoriteDetailUtils.loadHistoryComicDetail(id, result);
    }

    @Override
    public void fetchCollectionCount(DataResult.Result<Integer> result) {
        SaveFavoriteDetailUtils.countShelfItems(result);
    }

    @Override
    public void fetchHistoryList(DataResult.Result<List<HistoryComicInfoBean>> result) {
        SaveFavoriteDetailUtils.loadShelfHistoryComics(result);
    }

    @Override
    public void openCollectionPage(Fragment fragment, int index) {
        if (fragment instanceof CollectionFragment) {
            ((CollectionFragment) fragment).jumpToPosition(index);
        }
    }

    @Override
    public void dismissPayDialog(Fragment fragment, boolean isPayDialogDismiss) {
        // Once the unlock pop is gone, the page showing plays on.
        if (fragment instanceof CollectionFragment) {
            ((CollectionFragment) fragment).isUnlockPopShowing = !isPayDialogDismiss;
            // For example, false sets isUnlockPopShowing to true and leaves playback as it is,
            // while true clears the flag and then resumes the current page.
            if (isPayDialogDismiss) {
                ((CollectionFragment) fragment).resumeCurrentPage();
            }
        }
    }

    @Override
    public void openCollectionDialog(Fragment fragment, int index) {
        // Episode index picked in the episode sheet: it opens when it is unlocked.
        if (fragment instanceof CollectionFragment) {
            ((CollectionFragment) fragment).showUnlockPop(null, 0, index, true);
        }
    }
}
