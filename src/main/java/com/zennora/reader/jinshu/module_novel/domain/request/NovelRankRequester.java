package com.zennora.reader.jinshu.module_novel.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_novel.data.bean.BookMallRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelRankPageBean;
import com.zennora.reader.jinshu.module_novel.data.repository.NovelRankRepository;

/**
 * ViewModel for the rank page and the bookstore feed. Every result is delivered with postValue.
 */
public class NovelRankRequester extends ViewModel implements DefaultLifecycleObserver {

    public Result<DataResult<NovelRankPageBean>> getRankPageResult() {
        return rankPageResult;
    }

    public final MutableResult<DataResult<BookMallRespBean.DataBean>> bookMallResult = new MutableResult<>();

    public Result<DataResult<BookMallRespBean.DataBean>> getBookMallResult() {
        return bookMallResult;
    }

    public final MutableResult<DataResult<NovelRankPageBean>> rankPageResult = new MutableResult<>();

    public Result<DataResult<BookMallRespBean.DataBean>> getBookMallPageResult() {
        return bookMallPageResult;
    }

    public final MutableResult<DataResult<BookMallRespBean.DataBean>> bookMallPageResult = new MutableResult<>();

    public void loadRankPage(String tabKey, int channelKey, int tagsId) {
        // Both rank-page loaders post to rankPageResult. This one asks for page 0 with limit 8, and
        // the filtered variant for page 0 with limit 16.
        NovelRankRepository.getInstance().fetchRankPage(tabKey, channelKey, 0, 8, tagsId, rankPageResult::postValue);
    }

    public void loadRankPageWithFilter(int rankId, String tabKey, int channelKey, int tagsId) {
        NovelRankRepository.getInstance().fetchRankPageByTag(rankId, tabKey, channelKey, 0, 16, tagsId, rankPageResult::postValue);
    }

    public void loadBookMall(int channelId) {
        // Channel 19 stores the time this bookstore request started
        if (channelId == 19) {
            // The stamp is written before the request starts, so it records when the request
            // began, not when the response arrived.
            MMKVUtils.getInstance().setLong("mmkv_common_bookstore_start_request_stamp", System.currentTimeMillis());
        }
        // The first page is always page 0 and goes to bookMallResult. Later pages come from
        // loadBookMallPage into bookMallPageResult, so the two can be observed separately.
        NovelRankRepository.getInstance().getBookMall(channelId, 0, bookMallResult::postValue);
    }

    public void loadBookMallPage(int channelId, int page) {
        NovelRankRepository.getInstance().getBookMall(channelId, page, bookMallPageResult::postValue);
    }
}
