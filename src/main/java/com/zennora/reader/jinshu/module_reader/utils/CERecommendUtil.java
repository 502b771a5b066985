package com.zennora.reader.jinshu.module_reader.utils;

import android.util.SparseArray;

import com.zennora.reader.jinshu.lib_common.data.bean.ChapterEndRecommendConfigNew;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_reader.data.ReaderRepository;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterEndRecommendBean;
import com.zennora.reader.jinshu.module_reader.database.entities.BookDetailEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Chapter-end recommendations: the config of which chapters end with a recommended book (kept
 * under {@link #KEY_CONFIG}; none kept means none are shown), and per reading book (source id)
 * the books fetched from the server, handed out one at a time and remembered per chapter.
 */
public class CERecommendUtil {
    public static final String KEY_CONFIG = "mmkv_chapter_end_recommend_config";
    public static final int PAGE_SIZE = 10;
    private static final CERecommendUtil INSTANCE = new CERecommendUtil();
    private final SparseArray<List<BookDetailEntity>> books = new SparseArray<>();
    private final SparseArray<Map<Integer, BookDetailEntity>> chapterBooks = new SparseArray<>();
    private int closeReason;

    public static CERecommendUtil getInstance() {
        return INSTANCE;
    }

    public ChapterEndRecommendConfigNew getConfig() {
        return MMKVUtils.getInstance().getObject(KEY_CONFIG, ChapterEndRecommendConfigNew.class);
    }

    public boolean isEnabled() {
        return getConfig() != null;
    }

    public synchronized BookDetailEntity getChapterBook(int sourceId, int chapterId) {
        Map<Integer, BookDetailEntity> map = chapterBooks.get(sourceId);
        return map == null ? null : map.get(chapterId);
    }

    public synchronized void putChapterBook(int sourceId, int chapterId, BookDetailEntity book) {
        Map<Integer, BookDetailEntity> map = chapterBooks.get(sourceId);
        if (map == null) {
            map = new HashMap<>();
            chapterBooks.put(sourceId, map);
        }
        map.put(chapterId, book);
    }

    /** The next fetched book not shown yet; null when all were handed out. */
    public synchronized BookDetailEntity nextBook(int sourceId) {
        List<BookDetailEntity> list = books.get(sourceId);
        return list == null || list.isEmpty() ? null : list.remove(0);
    }

    /** Fetches the book's recommendations and keeps them for nextBook before passing the answer on. */
    public void requestBooks(final int sourceId, final DataResult.Result<ChapterEndRecommendBean> callback) {
        ReaderRepository.getInstance().fetchChapterEndRecommend(sourceId, PAGE_SIZE, dataResult -> {
            ChapterEndRecommendBean bean = dataResult.getResult();
            if (bean != null && bean.getList() != null) {
                synchronized (CERecommendUtil.this) {
                    books.put(sourceId, new ArrayList<>(bean.getList()));
                }
            }
            if (callback != null) {
                callback.onResult(dataResult);
            }
        });
    }

    /** Forgets the books handed out, so the next request starts over. */
    public synchronized void reset(int sourceId) {
        books.remove(sourceId);
    }

    public synchronized void release(int sourceId) {
        books.remove(sourceId);
        chapterBooks.remove(sourceId);
    }

    /** Why the last recommendation closed (1 by the user, 7 by the reader leaving). */
    public void setCloseReason(int closeReason) {
        this.closeReason = closeReason;
    }
}
