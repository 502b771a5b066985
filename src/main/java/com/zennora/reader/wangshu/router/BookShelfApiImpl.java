package com.zennora.reader.wangshu.router;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.WorkerThread;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.data.bean.CollectionBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApi;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_shelf.data.repository.BookShelfRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Callers find this class through this ARouter path string, so it must match the path they look
 * up.
 */
@Route(path = "/bookShelf/moduleApiImpl")
public class BookShelfApiImpl implements BookShelfApi {

    /**
     * One repository per instance; every method below delegates to it.
     */
    public final BookShelfRepository bookShelfRepository = new BookShelfRepository();

    @Override
    public void init(Context context) {

    }

    /**
     * Marked for worker threads only; keep callers off the main thread.
     */
    @WorkerThread
    @Override
    public boolean isInShelf(int type, int id) {
        return bookShelfRepository.isInShelf(type, id);
    }

    @Override
    public void addShelfList(List<ShelfInfoBean> shelfInfoBeans, boolean isHint, DataResult.Result<CollectionBean> result) {
        // An empty list returns before the repository call, so result is never invoked.
        if (CollectionUtils.isEmpty(shelfInfoBeans)) {
            return;
        }
        bookShelfRepository.addShelfList(shelfInfoBeans, isHint,  result);
    }

    @Override
    public void addShelfItem(ShelfInfoBean shelfInfoBean, boolean isHint, DataResult.Result<CollectionBean> result) {
        // A null item, an id of zero or less, or an empty name is dropped silently and result is
        // not called.
        if (shelfInfoBean == null || shelfInfoBean.getId() <= 0 || TextUtils.isEmpty(shelfInfoBean.getName())) {
            return;
        }

        // Wraps the one item so it takes the same path as a batch add, including the empty check.
        List<ShelfInfoBean> shelfInfoBeans = new ArrayList<>();
        shelfInfoBeans.add(shelfInfoBean);

        addShelfList(shelfInfoBeans, isHint, result);
    }

    @WorkerThread
    @Override
    public List<ShelfInfoBean> getShelfItems(int source) {
        return bookShelfRepository.getShelfItems(source);
    }

    @Override
    public void markShelfItem(int source, int id) {
        bookShelfRepository.markShelfItem(source, id);
    }

    @Override
    public void updateShelfItem(int source, int id) {
        bookShelfRepository.updateShelfItem(source, id);
    }

    @Override
    public ShelfInfoBean getShelfItem(int source, int id) {
        return bookShelfRepository.getShelfItem(source, id);
    }
}
