package com.zennora.reader.jinshu.module_reader.view;

import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_reader.data.bean.ChapterEndRecommendBean;

import java.lang.ref.WeakReference;

/**
 * The answer of a chapter-end recommendation request: when books came back (CERecommendUtil keeps
 * them) the recommendation view, if still there, shows the next one. Held weakly so a pending
 * request does not keep a closed reader's view.
 */
public class ChapterEndRecommendListener implements DataResult.Result<ChapterEndRecommendBean> {
    private final WeakReference<ReaderChapterEndRecommendView> viewRef;

    public ChapterEndRecommendListener(WeakReference<ReaderChapterEndRecommendView> viewRef) {
        this.viewRef = viewRef;
    }

    @Override
    public void onResult(DataResult<ChapterEndRecommendBean> dataResult) {
        ReaderChapterEndRecommendView view = viewRef.get();
        if (view == null || !view.isViewAlive() || dataResult == null || dataResult.getResult() == null
                || !CollectionUtils.isNotEmpty(dataResult.getResult().getList())) {
            return;
        }
        view.post(() -> view.refreshRecommendBook(false));
    }
}
