package com.zennora.reader.wangshu.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.HistoryComicInfoBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.CollectionApi;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.CollectionApiUtil;
import com.zennora.reader.wangshu.data.repository.MainDataRepository;
import com.zennora.reader.wangshu.utils.SaveFavoriteDetailUtils;

import java.util.List;

/**
 * Callers find this class through this ARouter path string, so it must match the path they look
 * up.
 */
@Route(path = "/collection/moduleApiImpl")
public class CollectionApiImpl implements CollectionApi {

    @Override
    public void init(Context context) {

    }

    @Override
    public void loadCollectionRefresh(String type, int random, int currentIndex, int relaxMore, int change, int categoryId, CollectionApiUtil.RefreshCallback callback) {
        // Passes every argument and the callback to the repository unchanged.
        MainDataRepository.getInstance().loadCollectionRefreshWithCallback(type, random, currentIndex, relaxMore, change, categoryId, callback);
    }

    @Override
    public void saveHistoryComic(HistoryComicInfoBean historyComicInfoBean) {
        SaveFavoriteDetailUtils.saveHistoryComic(historyComicInfoBean);
    }

    @Override
    public void loadHistoryComicDetail(int id, DataResult.Result<HistoryComicInfoBean> result) {
        SaveFavoriteDetailUtils.loadHistoryComicDetail(id, result);
    }

    @Override
    public void loadShelfHistoryComics(DataResult.Result<List<HistoryComicInfoBean>> result) {
        SaveFavoriteDetailUtils.loadShelfHistoryComics(result);
    }

    @Override
    public void addComicToShelf(HistoryComicInfoBean shelfInfoBean) {
        // Only a non-null item with a positive id is added; anything else is ignored.
        if (shelfInfoBean != null && shelfInfoBean.getId() > 0) {
            // Type 6 is the code removeShelfItems in ShelfInternalApiImpl uses for comics, so the
            // two must stay in step. Chapter fields come from the history item.
            ShelfInfoBean shelfBean = new ShelfInfoBean.Builder(
                    6,
                    shelfInfoBean.getId(), shelfInfoBean.getName(), shelfInfoBean.getCover())
                    .setChapterNo(shelfInfoBean.getChapterNo())
                    .setChapterId(shelfInfoBean.getChapterId())
                    .setChapterCount(shelfInfoBean.getChapterCount())
                    .build();

            // This two-argument call passes hint as false and gives no result callback.
            BookShelfApiUtil.addShelfItem(shelfBean, false);
        }
    }

    @Override
    public void checkInShelf(int id, DataResult.Result<Boolean> result) {
        SaveFavoriteDetailUtils.checkInShelf(id, result);
    }

    @Override
    public void countShelfItems(DataResult.Result<Integer> result) {
        SaveFavoriteDetailUtils.countShelfItems(result);
    }
}
