/*
 * Sends one gold exchange for an item id and turns the outcome into a Boolean result. It reports
 * true with status "0" when the chain emits, and false with the throwable's message when it
 * errors.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.MainService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The gold download of the download pop: the server takes the gold for the book or comic (id);
 * the answer says whether it did.
 */
public class DownLoadDataRepository extends DataRepository {

    private static final DownLoadDataRepository instance = new DownLoadDataRepository();

    public static DownLoadDataRepository getInstance() {
        return instance;
    }

    public void exchangeGold(long id, DataResult.Result<Boolean> result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
        } catch (JSONException ignored) {
        }
        // Unlike the other repositories here, data unwrapping comes before the scheduler switch,
        // and nullableDataTransformer stands in for resultTransformer. The emitted value is
        // ignored, so success means only that the chain reached onNext rather than onError.
        addDisposable("key_download_exchange_gold", RetrofitClient.getInstance().create(MainService.class)
                .exchangeGold(toRequestBody(jsonObject))
                .compose(RxAdapter.nullableDataTransformer())
                .compose(RxAdapter.schedulersTransformer())
                .subscribe(ok -> result.onResult(new DataResult<>(true, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(false, new ResponseStatus(throwable.getMessage(), false, ResultSource.NETWORK)))));
    }
}
