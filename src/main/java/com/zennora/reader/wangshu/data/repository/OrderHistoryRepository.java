/*
 * loadOrderHistory asks the order history service for one page and unwraps the response through
 * RxAdapter on its schedulers. It reports a DataResult: the page with status "0", or null with the
 * code errorCode picks. Every request's subscription is stored under one key.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.OrderHistoryService;
import com.zennora.reader.wangshu.data.bean.OrderHistoryParentBean;

import io.reactivex.disposables.Disposable;

/**
 * The user's charge orders, one page at a time.
 */
public class OrderHistoryRepository extends DataRepository {

    public static final OrderHistoryRepository instance = new OrderHistoryRepository();

    public static OrderHistoryRepository getInstance() {
        return instance;
    }

    /**
     * page and pageSize are not checked; zero or negative values go to the server as given.
     */
    public void loadOrderHistory(int page, int pageSize, DataResult.Result<OrderHistoryParentBean> result) {
        Disposable disposable = RetrofitClient.getInstance()
                .create(OrderHistoryService.class)
                .fetchOrderHistory(page, pageSize)
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(
                        data -> result.onResult(new DataResult<>(data, new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, new ResponseStatus(errorCode(throwable), false, ResultSource.NETWORK)))
                );
        // All pages share "key_tag_order_history", whatever page was asked for.
        addDisposable("key_tag_order_history", disposable);
    }

    /**
     * A ResponseThrowable gives its code as text, e.g. 1001 gives "1001"; otherwise the message,
     * which can be null.
     */
    public static String errorCode(Throwable throwable) {
        if (throwable instanceof ResponseThrowable) {
            return String.valueOf(((ResponseThrowable) throwable).code);
        }
        return throwable.getMessage();
    }
}
