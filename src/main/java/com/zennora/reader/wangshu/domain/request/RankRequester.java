/*
 * Forwards three book-mall requests to the MainDataRepository singleton and posts each callback
 * result unchanged into its own MutableResult: the first page, a later page, and a collection rank
 * refresh. The first and later pages use the same repository method but land in separate results,
 * so observers can tell an initial load from paging. No paging state is held in this class.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.BookMallRespBean;
import com.zennora.reader.wangshu.data.bean.CollectionRankRefreshBean;
import com.zennora.reader.wangshu.data.repository.MainDataRepository;

public class RankRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<DataResult<BookMallRespBean.DataBean>> firstPageResult = new MutableResult<>();
    public final MutableResult<DataResult<BookMallRespBean.DataBean>> pageResult = new MutableResult<>();
    public final MutableResult<DataResult<CollectionRankRefreshBean>> refreshResult = new MutableResult<>();

    public Result<DataResult<BookMallRespBean.DataBean>> getFirstPageResult() {
        return firstPageResult;
    }

    public Result<DataResult<BookMallRespBean.DataBean>> getPageResult() {
        return pageResult;
    }

    public Result<DataResult<CollectionRankRefreshBean>> getRefreshResult() {
        return refreshResult;
    }

    public void refreshCollectionRank(String tabId, int collectionId, int page, int page_size, int type, int collectionType){
        // All six arguments pass straight through to the repository, and this class adds no
        // checks.
        MainDataRepository.getInstance().fetchCollectionRefresh(tabId, collectionId, page, page_size, type, collectionType, refreshResult::postValue);
    }

    public void loadFirstPage(int tabId) {
        // The first page is page index 0, sent through the same loadBookMall call that loadPage
        // uses.
        MainDataRepository.getInstance().loadBookMall(0, tabId, firstPageResult::postValue);
    }

    public void loadPage(int pageIndex, int tabId) {
        MainDataRepository.getInstance().loadBookMall(pageIndex, tabId, pageResult::postValue);
    }
}
