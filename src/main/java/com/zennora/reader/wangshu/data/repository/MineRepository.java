/*
 * Both loaders build their Retrofit call and hand it to load. load adds threading and result
 * unwrapping, subscribes, and files the subscription under a key per list; release disposes
 * everything held. Results come back as data with status "0", or null with the server's code or
 * the error message.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.MineService;
import com.zennora.reader.wangshu.data.bean.CommonCardDataBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * The mine page's two card lists, paged by the last id seen: the collected dramas (cards) and the
 * watch history (feed).
 */
public class MineRepository extends DataRepository {

    public static final MineRepository instance = new MineRepository();

    public static MineRepository getInstance() {
        return instance;
    }

    /**
     * lastId and size go unchanged into the query. The separate keys "key_tag_mine_cards" and
     * "key_tag_mine_feed" keep the two lists' requests apart.
     */
    public void loadCards(int lastId, int size, DataResult.Result<CommonCardDataBean> result) {
        load("key_tag_mine_cards", RetrofitClient.getInstance().create(MineService.class).fetchFavorites(lastId, size), result);
    }

    public void loadFeed(int lastId, int size, DataResult.Result<CommonCardDataBean> result) {
        load("key_tag_mine_feed", RetrofitClient.getInstance().create(MineService.class).fetchWatchHistory(lastId, size), result);
    }

    /**
     * Final and shared by both lists. On failure a ResponseThrowable with code 500 gives status
     * "500"; any other throwable gives its message.
     */
    public final void load(String key, Observable<BaseResponse<CommonCardDataBean>> request,
                           DataResult.Result<CommonCardDataBean> result) {
        Disposable disposable = request
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(
                        data -> result.onResult(new DataResult<>(data, new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(
                                throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : throwable.getMessage(),
                                false, ResultSource.NETWORK)))
                );
        // The subscription is filed only after subscribe returns it, under the key chosen by the
        // caller.
        addDisposable(key, disposable);
    }

    /**
     * Passes to DataRepository.disposeAll, which holds the keyed subscriptions added by load for
     * both lists.
     */
    public void release() {
        disposeAll();
    }
}
