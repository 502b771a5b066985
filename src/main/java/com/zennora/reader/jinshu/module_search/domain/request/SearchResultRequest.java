/*
 * Runs the search and posts each outcome to searchResult through SearchRequest's shared helper, so
 * statuses match those of the calls made before a search. onCleared disposes any search still
 * running.
 */
package com.zennora.reader.jinshu.module_search.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultData;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The search itself: a keyword, the type searched and the source that started it, from an offset.
 */
public class SearchResultRequest extends ViewModel {

    private final MutableResult<DataResult<SearchResultData>> searchResult = new MutableResult<>();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MutableResult<DataResult<SearchResultData>> getSearchResult() {
        return searchResult;
    }

    public void search(String keyword, int type, int source, int offset, int limit) {
        // The offset becomes a 1-based page: with limit 20, offset 0 asks for page 1, offset 40
        // for page 3, and offset 30 rounds down to page 2. A limit of 0 throws ArithmeticException
        // before any request is made.
        disposables.add(SearchRequest.request(SearchRequest.service().search(keyword, type, source, offset / limit + 1, limit), searchResult));
    }

    @Override
    protected void onCleared() {
        disposables.dispose();
    }
}
