/*
 * Static forwarders to the ReaderApi provider at the reader route, each performing its own ARouter
 * lookup. When no provider is found, most methods return a fallback: null for objects, an empty
 * string for text, false for isReading, and nothing at all for void calls. As a result, callers
 * can't tell an empty result from an absent reader module.
 */
package com.zennora.reader.jinshu.lib_common.router.moduleApi;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;

public class ReaderApiUtil {
    public static View getReaderView(FragmentActivity activity) {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            // A null here means no reader module, so callers must check before adding the View to
            // a layout.
            return null;
        }
        return readerApi.getReaderView(activity);
    }

    public static void downloadChapters(List<Integer> ids, int audioFlag) {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            return;
        }
        // ids and audioFlag go to the implementation unchanged.
        readerApi.downloadChapters(ids, audioFlag);
    }

    public static String buildIdsString(List<Integer> ids) {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            // Returns an empty string when no provider is found, so an id string built from a
            // non-empty list can still come back empty.
            return "";
        }
        return readerApi.buildIdsString(ids);
    }

    public static String getChapterText(int bookId, int chapterId) {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            // Returns empty text, not null, when no reader module is present. The same value could
            // also stand for a chapter with no text.
            return "";
        }
        return readerApi.getChapterText(bookId, chapterId);
    }

    public static String getLocalChapterPath(int bookId, int chapterId) {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            // Returns an empty path when no provider is found, so callers that open it as a file
            // should check its length first.
            return "";
        }
        return readerApi.getLocalChapterPath(bookId, chapterId);
    }

    public static void checkBookStatus(int bookId, DataResult.Result<Boolean> result) {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        // The reply arrives only through result, which the implementation invokes.
        readerApi.checkBookStatus(bookId, result);
    }

    public static BackgroundColorBean getBackgroundColor() {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            // Returns null without a provider, so callers need a null check before reading colour
            // fields.
            return null;
        }
        return readerApi.getBackgroundColor();
    }

    public static String getPageJson(int page, int limite, int audioFlag) {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            // page and limite are forwarded as written. The empty fallback is not valid JSON, so
            // parsers must handle it.
            return "";
        }
        return readerApi.getPageJson(page, limite, audioFlag);
    }

    public static String buildIdsParams(List<Integer> ids, int audioFlag) {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            // Empty-string fallback, as in buildIdsString.
            return "";
        }
        return readerApi.buildIdsParams(ids, audioFlag);
    }

    public static void deleteHistory(List<Integer> ids, int audioFlag) {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            return;
        }
        readerApi.deleteHistory(ids, audioFlag);
    }

    public static boolean isReading() {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            // Reports not reading when the reader module is absent.
            return false;
        }
        return readerApi.isReading();
    }

    public static void setForeground(boolean isForeground) {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            // The foreground flag is dropped when no provider exists.
            return;
        }
        readerApi.setForeground(isForeground);
    }

    /** Reports the listening time kept since the last report (the free-time rules count it). */
    public static void reportListenTime() {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            return;
        }
        // Forwards the request only; counting and sending happen in the implementation.
        readerApi.reportListenTime();
    }

    public static void stopReader() {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            return;
        }
        // stopReader, pauseReader and resetReader are separate calls. Each wrapper forwards only
        // its own, and none implies another.
        readerApi.stopReader();
    }

    public static void pauseReader() {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            return;
        }
        readerApi.pauseReader();
    }

    public static void clearReaderCache() {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            return;
        }
        readerApi.clearReaderCache();
    }

    public static void appendChapterTitle(StringBuilder stringBuilder, int bookId, String chapterTitle, int seqId) {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            return;
        }
        // The builder is changed in place; when no provider exists, it is left exactly as passed
        // in.
        readerApi.appendChapterTitle(stringBuilder, bookId, chapterTitle, seqId);
    }

    public static void resetReader() {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            return;
        }
        readerApi.resetReader();
    }

    public static void updateBatchStatus(List<Integer> ids, int status) {
        final ReaderApi readerApi = (ReaderApi) ARouter.getInstance().build("/reader/moduleApiImpl").navigation();
        if (readerApi == null) {
            return;
        }
        // The whole id list and one status value go over in a single call.
        readerApi.updateBatchStatus(ids, status);
    }
}
