/*
 * Serves the shelf module's API, registered with ARouter under a path, by passing each call to one
 * BookShelfRepository or, for chapter counts, to the shelf database. Single and batch collecting
 * share one path: collectShelfItem checks its item, wraps it in a list and hands it to
 * batchCollectShelfItems. Reads marked WorkerThread block on storage and must run off the main
 * thread, while addChapters moves its own work to the RxJava io scheduler.
 */
package com.zennora.reader.wangshu.router;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.data.bean.CollectionBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApi;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_shelf.data.repository.BookShelfRepository;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;
import com.zennora.reader.jinshu.module_shelf.database.repository.ShelfDBRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

import io.reactivex.schedulers.Schedulers;

@Route(path = "/bookShelf/moduleApiImpl")
public class BookShelfApiImpl implements BookShelfApi {

    /**
     * Created with the object and used by every shelf call here; public and final, so it cannot be
     * swapped.
     */
    public final BookShelfRepository bookShelfRepository = new BookShelfRepository();

    @Override
    public void init(Context context) {

    }

    @Override
    public void refreshShelf() {
        // The shelf page reloads its tab when it hears of a change.
        LiveDataBus.get().with("key_shelf_change").postValue(true);
    }

    @Override
    public void addToShelf(int shelfType, int id) {
        // Builds a bean with no name or cover and calls the repository directly, so the empty-name
        // check in collectShelfItem does not apply here; false and null go as the hint flag and
        // the callback.
        bookShelfRepository.collectShelfItem(new ShelfInfoBean.Builder(shelfType, id, null, null).build(), false, null);
    }

    @Override
    public void removeFromShelf(int shelfType, int id) {
        bookShelfRepository.removeFromShelf(shelfType, id);
    }

    @WorkerThread
    @Override
    public boolean isInShelf(int type, int id) {
        return bookShelfRepository.isInShelf(type, id);
    }

    @Override
    public void batchCollectShelfItems(List<ShelfInfoBean> shelfInfoBeans, boolean isHint, DataResult.Result<CollectionBean> result) {
        // A null or empty list returns at once and the callback is never invoked, so callers must
        // not wait on it in that case.
        if (CollectionUtils.isEmpty(shelfInfoBeans)) {
            return;
        }
        bookShelfRepository.batchCollectShelfItems(shelfInfoBeans, isHint,  result);
    }

    @Override
    public void collectShelfItem(ShelfInfoBean shelfInfoBean, boolean isHint, DataResult.Result<CollectionBean> result) {
        // Drops the item without calling back when it is null, its id is zero or less, or its name
        // is null or empty; for example an id of 0 or a name of "" is ignored.
        if (shelfInfoBean == null || shelfInfoBean.getId() <= 0 || TextUtils.isEmpty(shelfInfoBean.getName())) {
            return;
        }

        // A one-item list lets the single case reuse the batch path and its empty-list guard.
        List<ShelfInfoBean> shelfInfoBeans = new ArrayList<>();
        shelfInfoBeans.add(shelfInfoBean);

        batchCollectShelfItems(shelfInfoBeans, isHint, result);
    }

    @WorkerThread
    @Override
    public List<ShelfInfoBean> getShelfList(int source) {
        return bookShelfRepository.getShelfList(source);
    }

    @Override
    public void updateShelfItem(int source, int id) {
        bookShelfRepository.updateShelfItem(source, id);
    }

    @WorkerThread
    @Override
    public ShelfInfoBean getShelfInfo(int source, int id) {
        return bookShelfRepository.getShelfInfo(source, id);
    }

    @Override
    public void addChapters(int id, List<JSONObject> chapters) {
        // The novel's shelf entry learns how many chapters it has.
        Schedulers.io().scheduleDirect(() -> {
            // Runs later on an io thread, so the count is the list size at that moment; a novel
            // with no row here saves nothing.
            ShelfNovelBean novel = ShelfDBRepository.getInstance().getNovelById(id);
            if (novel != null) {
                novel.chapterCount = chapters.size();
                ShelfDBRepository.getInstance().saveNovelBeans(Collections.singletonList(novel));
            }
        });
    }

    @Override
    public void removeBook(int bookId) {
        bookShelfRepository.removeBook(bookId);
    }

    @Override
    public void updateIndex(int collectionId, int index) {
        bookShelfRepository.updateIndex(collectionId, index);
    }
}
