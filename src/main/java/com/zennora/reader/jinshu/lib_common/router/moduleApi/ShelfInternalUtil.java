/*
 * Static forwarders to the ShelfInternalApi provider at the favorite-internal route, each doing a
 * fresh ARouter lookup with no null check. The wrappers drop the interface's WorkerThread marks,
 * but that rule still holds for their callers. Shelf data crosses this boundary as lists of
 * org.json JSONObject.
 */
package com.zennora.reader.jinshu.lib_common.router.moduleApi;

import com.zennora.reader.jinshu.lib_common.data.bean.shelf.HistoryComicInfoBean;

import java.util.List;

import org.json.JSONObject;

import com.alibaba.android.arouter.launcher.ARouter;

public class ShelfInternalUtil {
    public static List<JSONObject> getPendingShelf() {
        // This path is distinct from the shelf route used in BookShelfApiUtil, so the two lookups
        // are independent.
        final ShelfInternalApi shelfInternalApi = (ShelfInternalApi) ARouter.getInstance().build("/favoriteInternal/moduleApiImpl").navigation();
        return shelfInternalApi.getPendingShelf();
    }

    public static List<HistoryComicInfoBean> getCollectedComics(int collectStatus) {
        final ShelfInternalApi shelfInternalApi = (ShelfInternalApi) ARouter.getInstance().build("/favoriteInternal/moduleApiImpl").navigation();
        // collectStatus selects which records come back; its meaning is set by the implementation.
        return shelfInternalApi.getCollectedComics(collectStatus);

    }

    public static void saveShelfJson(List<JSONObject> jsonObjects) {
        final ShelfInternalApi shelfInternalApi = (ShelfInternalApi) ARouter.getInstance().build("/favoriteInternal/moduleApiImpl").navigation();
        // The list is handed over as is; how it is stored is up to the implementation.
        shelfInternalApi.saveShelfJson(jsonObjects);
    }

    public static List<JSONObject> getShelfBackup() {
        final ShelfInternalApi shelfInternalApi = (ShelfInternalApi) ARouter.getInstance().build("/favoriteInternal/moduleApiImpl").navigation();
        // getShelfBackup, getSyncShelf, getUnsyncedShelf, getLocalShelf and getPendingShelf each
        // return their own list from the provider, and these wrappers add no filtering.
        return shelfInternalApi.getShelfBackup();
    }

    public static void updateCollectStatus(int shelfType, List<Integer> ids, int collectStatus) {
        final ShelfInternalApi shelfInternalApi = (ShelfInternalApi) ARouter.getInstance().build("/favoriteInternal/moduleApiImpl").navigation();
        shelfInternalApi.updateCollectStatus(shelfType, ids, collectStatus);
    }

    public static List<JSONObject> getSyncShelf() {
        final ShelfInternalApi shelfInternalApi = (ShelfInternalApi) ARouter.getInstance().build("/favoriteInternal/moduleApiImpl").navigation();
        return shelfInternalApi.getSyncShelf();
    }

    public static List<JSONObject> getUnsyncedShelf() {
        final ShelfInternalApi shelfInternalApi = (ShelfInternalApi) ARouter.getInstance().build("/favoriteInternal/moduleApiImpl").navigation();
        return shelfInternalApi.getUnsyncedShelf();
    }

    public static List<JSONObject> getLocalShelf() {
        final ShelfInternalApi shelfInternalApi = (ShelfInternalApi) ARouter.getInstance().build("/favoriteInternal/moduleApiImpl").navigation();
        return shelfInternalApi.getLocalShelf();
    }
}
