/*
 * Static shortcuts over BookShelfApi: each method looks up the provider registered at the shelf
 * route with ARouter, casts it, and forwards its arguments unchanged. No state is held here, and
 * every call repeats the lookup, so the route string in each method must match the path the
 * implementation registers under. None of these checks the lookup result, so each assumes the
 * shelf provider is registered. Callback-free variants pass null as the result listener.
 */
package com.zennora.reader.jinshu.lib_common.router.moduleApi;

import com.zennora.reader.jinshu.lib_common.data.bean.CollectionBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;

import java.util.List;

import org.json.JSONObject;

import com.alibaba.android.arouter.launcher.ARouter;

public class BookShelfApiUtil {
    /**
     * Public constant holding this key string, so code that needs it can reference it here instead
     * of repeating the literal.
     */
    public static final String SHELF_CHANGE_LIVE_KEY = "live_key_shelf_change";

    public static void addToShelf(int shelfType, int id) {
        // Route lookup and cast; the object registered at this path has to implement BookShelfApi
        // or the cast throws ClassCastException.
        final BookShelfApi bookShelfApi = (BookShelfApi) ARouter.getInstance()
                .build("/bookShelf/moduleApiImpl")
                .navigation();
        bookShelfApi.addToShelf(shelfType, id);
    }

    public static ShelfInfoBean getShelfInfo(int shelfType, int id) {
        // Synchronous read. The WorkerThread rule on the interface method applies to callers of
        // this wrapper too, though the wrapper carries no annotation itself.
        final BookShelfApi bookShelfApi = (BookShelfApi) ARouter.getInstance()
                .build("/bookShelf/moduleApiImpl")
                .navigation();
        return bookShelfApi.getShelfInfo(shelfType, id);
    }

    /**
     * Same threading rule as getShelfInfo: the list is returned synchronously from the provider.
     */
    public static List<ShelfInfoBean> getShelfList(int shelfType) {
        final BookShelfApi bookShelfApi = (BookShelfApi) ARouter.getInstance()
                .build("/bookShelf/moduleApiImpl")
                .navigation();
        return bookShelfApi.getShelfList(shelfType);
    }

    public static void addChapters(int id, List<JSONObject> chapters) {
        final BookShelfApi bookShelfApi = (BookShelfApi) ARouter.getInstance()
                .build("/bookShelf/moduleApiImpl")
                .navigation();
        bookShelfApi.addChapters(id, chapters);
    }

    /** The same as collectShelfItem: puts the item on the shelf. */
    public static void addToShelf(ShelfInfoBean shelfInfoBean, boolean userClick) {
        // Overloads addToShelf(int, int) by argument type: this form hands over a whole bean with
        // the userClick flag, while the int form passes only a shelf type and id.
        collectShelfItem(shelfInfoBean, userClick);
    }

    public static void collectShelfItem(ShelfInfoBean shelfInfoBean, boolean userClick) {
        final BookShelfApi bookShelfApi = (BookShelfApi) ARouter.getInstance()
                .build("/bookShelf/moduleApiImpl")
                .navigation();
        // With a null result, the caller gets no completion or error notice.
        bookShelfApi.collectShelfItem(shelfInfoBean, userClick, null);
    }

    public static void collectShelfItemWithCallback(ShelfInfoBean shelfInfoBean,
                                                    boolean userClick,
                                                    DataResult.Result<CollectionBean> result) {
        final BookShelfApi bookShelfApi = (BookShelfApi) ARouter.getInstance()
                .build("/bookShelf/moduleApiImpl")
                .navigation();
        // Same call as collectShelfItem but with the caller's listener, for code that needs the
        // outcome.
        bookShelfApi.collectShelfItem(shelfInfoBean, userClick, result);
    }

    public static void batchCollectShelfItems(List<ShelfInfoBean> shelfInfoBeans,
                                              boolean userClick) {
        final BookShelfApi bookShelfApi = (BookShelfApi) ARouter.getInstance()
                .build("/bookShelf/moduleApiImpl")
                .navigation();
        // Batch form of collectShelfItem: the whole list goes to the implementation in one call,
        // again without a callback.
        bookShelfApi.batchCollectShelfItems(shelfInfoBeans, userClick, null);
    }

    public static void batchCollectShelfItemsWithCallback(List<ShelfInfoBean> shelfInfoBeans,
                                                          boolean userClick,
                                                          DataResult.Result<CollectionBean> result) {
        final BookShelfApi bookShelfApi = (BookShelfApi) ARouter.getInstance()
                .build("/bookShelf/moduleApiImpl")
                .navigation();
        bookShelfApi.batchCollectShelfItems(shelfInfoBeans, userClick, result);
    }

    public static boolean isInShelf(int shelfType, int id) {
        // Blocking check; per the interface's WorkerThread mark, call it from a background thread.
        final BookShelfApi bookShelfApi = (BookShelfApi) ARouter.getInstance()
                .build("/bookShelf/moduleApiImpl")
                .navigation();
        return bookShelfApi.isInShelf(shelfType, id);
    }


    public static void refreshShelf() {
        final BookShelfApi bookShelfApi = (BookShelfApi) ARouter.getInstance()
                .build("/bookShelf/moduleApiImpl")
                .navigation();
        bookShelfApi.refreshShelf();

    }

    public static void removeBook(int id) {
        final BookShelfApi bookShelfApi = (BookShelfApi) ARouter.getInstance()
                .build("/bookShelf/moduleApiImpl")
                .navigation();
        // Takes only a book id, with no shelf type, unlike removeFromShelf.
        bookShelfApi.removeBook(id);
    }

    public static void removeFromShelf(int shelfType, int id) {
        final BookShelfApi bookShelfApi = (BookShelfApi) ARouter.getInstance()
                .build("/bookShelf/moduleApiImpl")
                .navigation();
        bookShelfApi.removeFromShelf(shelfType, id);
    }

    public static void updateShelfItem(int shelfType, int id) {
        final BookShelfApi bookShelfApi = (BookShelfApi) ARouter.getInstance()
                .build("/bookShelf/moduleApiImpl")
                .navigation();
        bookShelfApi.updateShelfItem(shelfType, id);
    }

    public static void updateIndex(int collectionId, int index) {
        final BookShelfApi bookShelfApi = (BookShelfApi) ARouter.getInstance()
                .build("/bookShelf/moduleApiImpl")
                .navigation();
        // collectionId and index are passed through as given, so any range check lies with the
        // implementation.
        bookShelfApi.updateIndex(collectionId, index);
    }
}
