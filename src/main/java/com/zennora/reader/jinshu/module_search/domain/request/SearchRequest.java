/*
 * Issues the search page's network calls made before a search and posts each outcome into its own
 * MutableResult, which the page reads through the getters. Every call goes through the static
 * request helper, which SearchResultRequest also uses. Suggestions for the typed text run as one
 * cancellable request. Hot words, rank cards and later suggestion pages are pooled in a
 * CompositeDisposable, and onCleared ends both kinds.
 */
package com.zennora.reader.jinshu.module_search.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_search.data.SearchHotWordBean;
import com.zennora.reader.jinshu.module_search.data.api.SearchService;
import com.zennora.reader.jinshu.module_search.data.bean.AssociateDataBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchRankRecommendResp;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The search page's requests before a search: hot words, rank cards, and the suggestions for the
 * typed text (a first page, then more collected items from an offset). Each result carries the data,
 * or on failure no data and the failure's code.
 */
public class SearchRequest extends ViewModel {

    private final MutableResult<DataResult<List<SearchHotWordBean>>> hotWordResult = new MutableResult<>();
    private final MutableResult<DataResult<List<SearchRankRecommendResp>>> rankRecommendResult = new MutableResult<>();
    private final MutableResult<DataResult<AssociateDataBean>> associateResult = new MutableResult<>();
    private final MutableResult<DataResult<AssociateDataBean>> collectMoreResult = new MutableResult<>();
    /**
     * Holds the requests that are never cancelled one by one. The first suggestion page is kept
     * apart, in associateRequest, so it can be dropped on its own.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /** The suggestion request in flight; a newer text or a search drops it. */
    private Disposable associateRequest;

    public MutableResult<DataResult<List<SearchHotWordBean>>> getHotWordResult() {
        return hotWordResult;
    }

    public MutableResult<DataResult<List<SearchRankRecommendResp>>> getRankRecommendResult() {
        return rankRecommendResult;
    }

    public MutableResult<DataResult<AssociateDataBean>> getAssociateResult() {
        return associateResult;
    }

    public MutableResult<DataResult<AssociateDataBean>> getCollectMoreResult() {
        return collectMoreResult;
    }

    public void fetchHotWords() {
        disposables.add(request(service().getHotWords(), hotWordResult));
    }

    public void fetchRankRecommend() {
        disposables.add(request(service().getRankRecommend(), rankRecommendResult));
    }

    public void requestAssociate(String keyword) {
        clearAssociate();
        // The first page is always offset 0 with 10 items. The previous request was disposed just
        // above, so only the latest keyword's reply can post to associateResult.
        associateRequest = request(service().getAssociate(keyword, 0, 10), associateResult);
    }

    public void requestCollectMore(String keyword, int offset, int pageSize) {
        // Unlike requestAssociate, this neither cancels an earlier page nor is cancelled by a new
        // keyword, so every page requested posts its outcome to collectMoreResult.
        disposables.add(request(service().getAssociate(keyword, offset, pageSize), collectMoreResult));
    }

    public void clearAssociate() {
        // With nothing in flight this does nothing. Nulling the field stops a second call from
        // disposing the same request again.
        if (associateRequest != null) {
            associateRequest.dispose();
            associateRequest = null;
        }
    }

    static SearchService service() {
        // Builds a new SearchService from the shared client on each call. It is package-visible so
        // SearchResultRequest can reuse it.
        return RetrofitClient.getInstance().create(SearchService.class);
    }

    static <T> Disposable request(Observable<BaseResponse<T>> call, MutableResult<DataResult<T>> target) {
        // resultTransformer must turn each BaseResponse<T> into its T, since success puts data
        // straight into a DataResult<T>. The success status is code "0", flagged true, with source
        // NETWORK.
        return call.compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(data -> target.postValue(new DataResult<>(data, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> {
                            // Only a ResponseThrowable carries a code. For example, one with code
                            // 401 posts "401", while any other throwable, such as a timeout, posts
                            // "-1".
                            String code = throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : "-1";
                            target.postValue(new DataResult<>(null, new ResponseStatus(code, false, ResultSource.NETWORK)));
                        });
    }

    @Override
    protected void onCleared() {
        // associateRequest is not in the composite, so it must be disposed separately here.
        clearAssociate();
        disposables.dispose();
    }
}
