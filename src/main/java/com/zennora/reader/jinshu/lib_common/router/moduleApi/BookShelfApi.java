/*
 * Declares the shelf operations one module offers to others through ARouter; callers reach an
 * implementation only by route lookup, usually through BookShelfApiUtil. Methods marked
 * WorkerThread return data synchronously and are meant to be called off the main thread. The rest
 * return nothing or report through a DataResult.Result callback.
 */
package com.zennora.reader.jinshu.lib_common.router.moduleApi;

import androidx.annotation.WorkerThread;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zennora.reader.jinshu.lib_common.data.bean.CollectionBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;

import java.util.List;

import org.json.JSONObject;

public interface BookShelfApi extends IProvider {

    public void refreshShelf();

    public void addToShelf(int shelfType, int id);

    public void removeFromShelf(int shelfType, int id);

    public void updateShelfItem(int shelfType, int id);

    @WorkerThread
    public boolean isInShelf(int shelfType, int id);

    @WorkerThread
    public ShelfInfoBean getShelfInfo(int shelfType, int id);

    @WorkerThread
    public List<ShelfInfoBean> getShelfList(int shelfType);

    public void addChapters(int id, List<JSONObject> chapters);

    /**
     * result may be null, because the util wrappers pass null when no callback is wanted, so
     * implementations have to allow it.
     */
    public void collectShelfItem(ShelfInfoBean shelfInfoBean, boolean userClick, DataResult.Result<CollectionBean> result);

    public void batchCollectShelfItems(List<ShelfInfoBean> shelfInfoBeans, boolean userClick, DataResult.Result<CollectionBean> result);

    public void removeBook(int bookId);

    public void updateIndex(int collectionId, int index);

}
