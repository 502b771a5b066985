/*
 * Turns a book into a shelf entry and hands it to the bookshelf module, through an instance
 * created on first getInstance call and reused after.
 */
package com.zennora.reader.wangshu.domain.request;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;

public class CollectRequest {

    public static CollectRequest instance;

    public static CollectRequest getInstance() {
        if (instance == null) {
            instance = new CollectRequest();
        }
        return instance;
    }

    /**
     * Books with an empty or null id are skipped; the id must parse as an int, since
     * Integer.parseInt throws NumberFormatException otherwise, and the entry carries the book's
     * chapter count.
     */
    public void addToBookShelf(BookBean data) {
        if (TextUtils.isEmpty(data.getBookId())) {
            return;
        }
        ShelfInfoBean build = new ShelfInfoBean.Builder(2, Integer.parseInt(data.getBookId()), data.getBookName(), data.getCover()).setChapterCount(data.getChapterCount()).build();
        BookShelfApiUtil.collectShelfItem(build, true);
    }
}
