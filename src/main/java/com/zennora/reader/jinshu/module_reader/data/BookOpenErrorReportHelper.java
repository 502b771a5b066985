package com.zennora.reader.jinshu.module_reader.data;

import com.zennora.reader.jinshu.lib_common.report.NewStat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a book or chapter the reader could not open (page wkr25, position wkr25099): the
 * chapter's fail type, a book that is gone, or a chapter whose text came empty.
 */
public class BookOpenErrorReportHelper {
    private static final BookOpenErrorReportHelper INSTANCE = new BookOpenErrorReportHelper();

    public static BookOpenErrorReportHelper getInstance() {
        return INSTANCE;
    }

    private void report(String extSourceId, String itemCode, int bookId, int chapterId, int code, String message) {
        JSONObject ext = new JSONObject();
        try {
            ext.put("book_id", bookId);
            ext.put("chapter_id", chapterId);
            ext.put("code", code);
            ext.put("message", message == null ? "" : message);
        } catch (JSONException ignored) {
        }
        NewStat.getInstance().onCustomEvent(extSourceId, "wkr25", "wkr25099", itemCode, System.currentTimeMillis(), ext);
    }

    public void reportChapterFail(String extSourceId, int bookId, int chapterId, int failType) {
        report(extSourceId, "wkr2509901", bookId, chapterId, failType, null);
    }

    public void reportBookNotFound(String extSourceId, int bookId, int chapterId) {
        report(extSourceId, "wkr2509902", bookId, chapterId, 1, null);
    }

    public void reportEmptyContent(String sessionId, int bookId, int chapterId, int code, String message) {
        report(sessionId, "wkr2509903", bookId, chapterId, code, message);
    }
}
