/*
 * Contract the reader module offers through ARouter. It covers chapter download and text access,
 * helpers that turn id lists into strings or request parameters, reading-session control,
 * listen-time reporting and history deletion. Most calls are synchronous; only checkBookStatus
 * answers through a DataResult.Result callback.
 */
package com.zennora.reader.jinshu.lib_common.router.moduleApi;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;

import java.util.List;

public interface ReaderApi extends IProvider {

    public void downloadChapters(List<Integer> ids, int audioFlag);

    public void updateBatchStatus(List<Integer> ids, int status);

    /**
     * buildIdsString takes only ids, while buildIdsParams also takes audioFlag; both return text
     * built from the list.
     */
    public String buildIdsString(List<Integer> ids);

    public String getChapterText(int bookId, int chapterId);

    /**
     * Writes into the caller's StringBuilder instead of returning a string, so the caller owns the
     * buffer and its contents.
     */
    public void appendChapterTitle(StringBuilder stringBuilder, int bookId, String chapterTitle, int seqId);

    /** The file a split chapter of a local txt book is kept in. */
    public String getLocalChapterPath(int bookId, int chapterId);

    public void checkBookStatus(int bookId, DataResult.Result<Boolean> result);

    public View getReaderView(FragmentActivity activity);


    public void setForeground(boolean isForeground);

    public void resetReader();

    public BackgroundColorBean getBackgroundColor();

    public boolean isReading();

    public void stopReader();

    public void reportListenTime();

    public void pauseReader();

    public void clearReaderCache();

    public String getPageJson(int page, int limite, int audioFlag);

    public String buildIdsParams(List<Integer> ids, int audioFlag);

    public void deleteHistory(List<Integer> ids, int audioFlag);
}
