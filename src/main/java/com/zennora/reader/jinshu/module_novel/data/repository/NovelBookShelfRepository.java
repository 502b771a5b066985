/*
 * Keeps one shared instance that issues the reading-preference requests and a shelf-time update,
 * registering each subscription through addDisposable under a fixed key. The two network methods
 * wrap their outcome in a DataResult whose ResponseStatus is marked NETWORK. On success it carries
 * code "0" or the server's code. Failures go through failure, which takes the code from a
 * ResponseThrowable or uses -1. updateShelf writes to the local database instead and reports
 * nothing.
 */
package com.zennora.reader.jinshu.module_novel.data.repository;

import com.zennora.reader.jinshu.lib_common.data.bean.CommonPreferenceBean;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.module_novel.data.api.NovelShelfService;

import com.zennora.reader.jinshu.module_novel.database.repository.NovelBookShelfDbRepository;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The novel pages' reading preference: the channels with their topics, and saving the chosen
 * channel (1 male, 2 female, 99 both) and topics. Answers arrive on the main thread.
 */
public class NovelBookShelfRepository extends DataRepository {

    /**
     * Created eagerly with the class; getInstance returns this same object.
     */
    public static final NovelBookShelfRepository instance = new NovelBookShelfRepository();

    public static NovelBookShelfRepository getInstance() {
        return instance;
    }

    /** The channels and their topics; a failed request answers null with the error code. */
    public void requestPreferenceList(DataResult.Result<List<CommonPreferenceBean>> result) {
        // resultTransformer hands the subscriber the response's data, here the list, so the
        // success status is built here with code "0".
        addDisposable("key_novel_preference_list", RetrofitClient.getInstance().create(NovelShelfService.class)
                .fetchPreferenceCategories()
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.resultTransformer())
                .subscribe(list -> result.onResult(new DataResult<>(list, new ResponseStatus("0", true, ResultSource.NETWORK))),
                        throwable -> result.onResult(new DataResult<>(null, failure(throwable)))));
    }

    /** Saves the channel and topics; answers the server's code (0: saved). */
    public void savePreference(int type, List<CommonPreferenceBean.TopicsDTO> topics, DataResult.Result<Integer> result) {
        JSONObject body = new JSONObject();
        try {
            JSONArray ids = new JSONArray();
            // A null topics list throws here, and the catch swallows it, so an empty object is
            // sent. An empty list sends "topics": [].
            for (CommonPreferenceBean.TopicsDTO topic : topics) {
                ids.put(topic.id);
            }
            body.put("channel", type).put("topics", ids);
        } catch (Exception ignored) {
        }
        // exceptionTransformer keeps the whole response so its code can be read. Code 0 means
        // saved; any other code, say 1001, still reaches onResult as 1001 with success false.
        addDisposable("key_novel_preference_save", RetrofitClient.getInstance().create(NovelShelfService.class)
                .setPreference(toRequestBody(body))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(response -> result.onResult(new DataResult<>(response.getCode(), new ResponseStatus(String.valueOf(response.getCode()), response.getCode() == 0, ResultSource.NETWORK))),
                        throwable -> {
                            ResponseStatus status = failure(throwable);
                            // The code string from failure is parsed back to an Integer so the
                            // failure case answers the same type as success. A
                            // non-ResponseThrowable error answers -1.
                            result.onResult(new DataResult<>(Integer.valueOf(status.getResponseCode()), status));
                        }));
    }

    private static ResponseStatus failure(Throwable throwable) {
        int code = throwable instanceof ResponseThrowable ? ((ResponseThrowable) throwable).code : -1;
        return new ResponseStatus(String.valueOf(code), false, ResultSource.NETWORK);
    }

    /** Puts the book at the front of the phone's novel shelf (it is being read now). */
    public void updateShelf(int bookId) {
        // The database write runs on the io scheduler, off the calling thread. Both callbacks are
        // empty, so the caller learns neither when it finishes nor whether it fails.
        addDisposable("key_novel_shelf_update_time", Observable.fromCallable(() -> {
            NovelBookShelfDbRepository.getInstance().updateShelfTime(bookId);
            return true;
        }).subscribeOn(Schedulers.io()).subscribe(done -> {
        }, throwable -> {
        }));
    }
}
