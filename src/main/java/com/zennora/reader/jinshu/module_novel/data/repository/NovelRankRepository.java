/*
 * Fetches book-mall pages and rank pages through BookMallService, with a one-shot preload cache
 * kept in MMKV for book-mall channels 19 and 25. preLoadBookMall fetches a page ahead of time and,
 * for those two channels when its list is non-empty, stores it as JSON under a key for each
 * channel. A later getBookMall for either channel reads that JSON and clears both entries. It
 * returns the cached data with source LOCAL_FILE when it holds a non-empty list; otherwise it
 * requests the page from the network. For channel 19, getBookMall also reports a timing event
 * measured from a start timestamp read from MMKV. The three rank methods share one key.
 */
package com.zennora.reader.jinshu.module_novel.data.repository;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.report.NewStat;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.router.novelapi.NovelApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_novel.data.api.BookMallService;
import com.zennora.reader.jinshu.module_novel.data.bean.BookMallReqBean;
import com.zennora.reader.jinshu.module_novel.data.bean.BookMallRespBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelRankPageBean;

import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class NovelRankRepository extends DataRepository {

    public static final NovelRankRepository instance = new NovelRankRepository();

    public static NovelRankRepository getInstance() {
        return instance;
    }

    /**
     * 获取书城数据，频道 19 和 25 优先使用预加载的缓存
     *
     * @param resultCallBack 回调
     */

    public void getBookMall(int channelKey, int page, DataResult.Result<BookMallRespBean.DataBean> resultCallBack) {
        LogUtils.info("书城优化", "bookMall调用，page=" + page + ";channelKey=" + channelKey);
        // preLoadBookMall writes only these two channels, so every other channel skips the cache
        // and goes straight to the network.
        if (channelKey == 19 || channelKey == 25) {
            String mallData = MMKVUtils.getInstance().getString("mmkv_key_novell_book_store_data" + channelKey);
            LogUtils.info("书城优化", "bookMall调用，获取存储的缓存=" + mallData);
            // When the stored string yields no bean, or a bean whose list is empty, the check
            // below falls through to the network request.
            BookMallRespBean.DataBean dataBean = new Gson().fromJson(mallData, BookMallRespBean.DataBean.class);
            // Both channels' entries are removed whichever channel is asked for, and before the
            // check, so a preload is used at most once. For example, after preloading 19 and 25,
            // getBookMall(19) is served from the cache and a following getBookMall(25) goes to the
            // network.
            MMKVUtils.getInstance().remove("mmkv_key_novell_book_store_data" + 19);
            MMKVUtils.getInstance().remove("mmkv_key_novell_book_store_data" + 25);

            if (dataBean != null && CollectionUtils.isNotEmpty(dataBean.list)) {
                LogUtils.info("书城优化", "bookMall调用，使用缓存数据返回");
                // LOCAL_FILE marks that the data came from the preload; the early return skips the
                // request, so no disposable is registered.
                ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.LOCAL_FILE);
                DataResult dataResult = new DataResult(dataBean, status);
                resultCallBack.onResult(dataResult);
                return;
            }
        }
        // Only the network path registers a disposable, under this fixed key.
        String key = "key_tag_rank";
        // The request body is built from this bean by the inherited getRequestBody and carries the
        // channel key and the page.
        BookMallReqBean reqBean = new BookMallReqBean();
        reqBean.setChannel_key(channelKey);
        reqBean.setPage(page);
        Disposable disposable = RetrofitClient.getInstance()
                .create(BookMallService.class)
                .getBookMall(getRequestBody(reqBean))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(bookMallData -> {
                    ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                    String s = new Gson().toJson(bookMallData);
                    DataResult dataResult = new DataResult(bookMallData, status);
                    resultCallBack.onResult(dataResult);
                    // Timing is reported only for channel 19, and only after the caller's callback
                    // has already run.
                    if (channelKey == 19) {
                        try {
                            long start = MMKVUtils.getInstance().getLong("mmkv_common_bookstore_start_request_stamp");
                            // A start of zero or below gives nothing to measure from, so no event
                            // is reported.
                            if (start > 0) {
                                JSONObject json = new JSONObject();
                                long req_status_time = System.currentTimeMillis();
                                // consume_time is left out when the clock has not passed start;
                                // for example, start 1,000 and now 1,350 give consume_time 350.
                                if (req_status_time > start) {
                                    json.put("consume_time", req_status_time - start);
                                }
                                // request_status 0 marks a successful request; the failure path
                                // sends 1.
                                json.put("request_status", 0);
                                NewStat.getInstance().reportEvent(null, null, null, "wkr27010888", req_status_time, json);

                                LogUtils.debug("书城优化", "返回请求成功时间:" + (req_status_time - start));
                                // Removing the timestamp after success stops a later channel-19
                                // response from reporting against the same start; the failure path
                                // below leaves it in place.
                                MMKVUtils.getInstance().remove("mmkv_common_bookstore_start_request_stamp");
                            }


                        } catch (Exception e) {

                        }
                    }
                }, e -> {
                    // Errors other than ResponseThrowable deliver no callback and send no timing
                    // report.
                    if (e instanceof ResponseThrowable) {
                        DataResult dataResult = new DataResult(null,
                                new ResponseStatus(e.getMessage(), false, ResultSource.NETWORK));
                        resultCallBack.onResult(dataResult);
                        if (channelKey == 19) {
                            try {
                                long start = MMKVUtils.getInstance().getLong("mmkv_common_bookstore_start_request_stamp");
                                if (start > 0) {
                                    JSONObject json = new JSONObject();
                                    long req_status_time = System.currentTimeMillis();
                                    if (req_status_time > start) {
                                        json.put("consume_time", req_status_time - start);
                                    }
                                    json.put("request_status", 1);
                                    NewStat.getInstance().reportEvent(null, null, null, "wkr27010888", req_status_time, json);

                                    LogUtils.debug("书城优化", "返回请求失败时间:" + (System.currentTimeMillis() - start));
                                }


                            } catch (Exception ex) {

                            }
                        }
                    }
                });
        addDisposable(key, disposable);
    }

    /**
     * 预加载书城数据
     */
    public void preLoadBookMall(int page, int channelKey) {
        // Registers no disposable and notifies no caller; its only output is the MMKV entry
        // written on success.
        LogUtils.info("书城优化", "preLoadBookMallData调用，channelKey=" + channelKey);
        BookMallReqBean reqBean = new BookMallReqBean();
        reqBean.setChannel_key(channelKey);
        reqBean.setPage(page);
        RetrofitClient.getInstance()
                .create(BookMallService.class)
                .getBookMall(getRequestBody(reqBean))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(bookMallData -> {
                    // The channel check comes after the request, so a preload for any other
                    // channel still goes to the network but stores nothing.
                    if (bookMallData != null && CollectionUtils.isNotEmpty(bookMallData.list)
                            && (channelKey == 19 || channelKey == 25)
                    ) {
                        LogUtils.info("书城优化", "preLoadBookMallData调用，接口成功,准备缓存数据");
                        // Serializing with the explicit DataBean type matches the type getBookMall
                        // parses the string back into.
                        String s = new Gson().toJson(bookMallData, BookMallRespBean.DataBean.class);
                        LogUtils.info("书城优化", "preLoadBookMallData调用，缓存数据=" + s);
                        MMKVUtils.getInstance().putString("mmkv_key_novell_book_store_data" + channelKey, s);
                    }
                }, e -> {
                    // On error it only logs, and the stored entry is not written.
                    LogUtils.info("书城优化", "preLoadBookMallData调用，接口异常");
                });
    }

    /**
     * 书籍排行榜
     */
    public void fetchRankPage(String tabKey, int channelKey,
                              int page,
                              int limit,
                              int tagsId,
                              final DataResult.Result<NovelRankPageBean> resultCallBack) {
        // fetchRankPage, fetchRankPageByTag and refreshRankPage all register under "key_tag_page".
        String key = "key_tag_page";
        Disposable disposable = RetrofitClient.getInstance()
                .create(BookMallService.class)
                .getRankPage(tabKey, channelKey, page, limit, tagsId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(pageBean -> {
                    ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                    DataResult dataResult = new DataResult(pageBean, status);
                    resultCallBack.onResult(dataResult);
                }, e -> {
                    if (e instanceof ResponseThrowable) {
                        DataResult dataResult = new DataResult(null,
                                new ResponseStatus(e.getMessage(), false, ResultSource.NETWORK));
                        resultCallBack.onResult(dataResult);
                    }
                });
        addDisposable(key, disposable);
    }

    /**
     * 根据tag查看排行榜列表
     */
    public void fetchRankPageByTag(int rankId,
                                   String tabKey,
                                   int channelKey,
                                   int page,
                                   int limit,
                                   int tagsId,
                                   final DataResult.Result<NovelRankPageBean> resultCallBack) {
        String key = "key_tag_page";
        // Same flow as fetchRankPage, with rankId passed as the last argument of the service call.
        Disposable disposable = RetrofitClient.getInstance()
                .create(BookMallService.class)
                .getRankPageByTag(tabKey, channelKey, page, limit, tagsId, rankId)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(pageBean -> {
                    ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                    DataResult dataResult = new DataResult(pageBean, status);
                    resultCallBack.onResult(dataResult);
                }, e -> {
                    if (e instanceof ResponseThrowable) {
                        DataResult dataResult = new DataResult(null,
                                new ResponseStatus(e.getMessage(), false, ResultSource.NETWORK));
                        resultCallBack.onResult(dataResult);
                    }
                });
        addDisposable(key, disposable);
    }

    /**
     * Reports through RefreshCallback instead of DataResult: onSuccess gets only the page's list,
     * and onFail is called for every error type, unlike the methods above, which react only to
     * ResponseThrowable.
     */
    public void refreshRankPage(String tabKey,
                                int channelKey,
                                int page,
                                int limit,
                                NovelApiUtil.RefreshCallback refreshCallback) {
        String key = "key_tag_page";
        Disposable disposable = RetrofitClient.getInstance()
                .create(BookMallService.class)
                .getRefreshRankPage(tabKey, channelKey, page, limit)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(pageBean -> {
                    // pageBean must be non-null here; the value of getList is forwarded as it is.
                    refreshCallback.onSuccess(pageBean.getList());
                }, e -> {
                    refreshCallback.onFail();
                });
        addDisposable(key, disposable);
    }
}
