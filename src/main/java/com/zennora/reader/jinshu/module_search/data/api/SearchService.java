/*
 * Declares the search page's Retrofit calls under v3/search. Each returns an RxJava Observable of
 * a BaseResponse: a paged search, the hot words, the rank cards, and suggestions for a keyword.
 */
package com.zennora.reader.jinshu.module_search.data.api;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.module_search.data.SearchHotWordBean;
import com.zennora.reader.jinshu.module_search.data.bean.AssociateDataBean;
import com.zennora.reader.jinshu.module_search.data.bean.SearchRankRecommendResp;
import com.zennora.reader.jinshu.module_search.data.bean.SearchResultData;

import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The search page's requests.
 */
public interface SearchService {

    /**
     * Retrofit leaves out a query whose value is null, so a null keyword sends no keyword
     * parameter; the int parameters are always sent.
     */
    @GET("v3/search")
    Observable<BaseResponse<SearchResultData>> search(@Query("keyword") String keyword, @Query("type") int type,
                                                      @Query("source") int source, @Query("page") int page,
                                                      @Query("limit") int limit);

    @GET("v3/search/hot_words")
    Observable<BaseResponse<List<SearchHotWordBean>>> getHotWords();

    @GET("v3/search/rank_recommend")
    Observable<BaseResponse<List<SearchRankRecommendResp>>> getRankRecommend();

    /**
     * Suggestions are paged by offset and limit, where search uses a page number.
     */
    @GET("v3/search/associate")
    Observable<BaseResponse<AssociateDataBean>> getAssociate(@Query("keyword") String keyword,
                                                             @Query("offset") int offset, @Query("limit") int limit);
}
