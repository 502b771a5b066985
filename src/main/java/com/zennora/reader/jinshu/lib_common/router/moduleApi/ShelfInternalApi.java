/*
 * Lower-level shelf storage contract reached through ARouter, for shelf data kept as JSON objects
 * and for collect-status records. All eight methods are marked WorkerThread, so each is meant to
 * run on a background thread.
 */
package com.zennora.reader.jinshu.lib_common.router.moduleApi;

import androidx.annotation.WorkerThread;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.HistoryComicInfoBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Description: 书架内部接口
 * <p>
 */
public interface ShelfInternalApi extends IProvider {
    @WorkerThread
    List<HistoryComicInfoBean> getCollectedComics(int collectStatus);

    /**
     * One collectStatus value goes with the whole id list for one shelf type.
     */
    @WorkerThread
    void updateCollectStatus(int shelfType, List<Integer> ids, int collectStatus);

    @WorkerThread
    void saveShelfJson(List<JSONObject> jsonObjects);

    @WorkerThread
    List<JSONObject> getShelfBackup();

    @WorkerThread
    List<JSONObject> getSyncShelf();

    @WorkerThread
    List<JSONObject> getUnsyncedShelf();

    @WorkerThread
    List<JSONObject> getLocalShelf();

    @WorkerThread
    List<JSONObject> getPendingShelf();
}
