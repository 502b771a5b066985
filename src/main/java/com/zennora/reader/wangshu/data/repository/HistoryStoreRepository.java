/*
 * Keeps store history. Database pages are read through HistoryDbRepository, entries parsed from
 * JSON are saved locally and posted to the history service, and rows are deleted or updated by id.
 * Each operation is an RxJava stream registered with addDisposable under a fixed key, with
 * database work on the io scheduler. Only loadLocalList switches back to the main thread. The
 * save, sync and update paths end failures in empty handlers, so only loadLocalList and
 * deleteHistory report to a caller.
 */
package com.zennora.reader.wangshu.data.repository;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.api.HistoryService;
import com.zennora.reader.wangshu.database.entities.HistoryStoreEntity;
import com.zennora.reader.wangshu.database.entities.HistoryVideoEntity;
import com.zennora.reader.wangshu.database.repository.HistoryDbRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HistoryStoreRepository extends DataRepository {

    public List<HistoryVideoEntity> historyList;
    /**
     * Eager singleton shared by all callers.
     */
    public static final HistoryStoreRepository instance = new HistoryStoreRepository();
    public static HistoryStoreRepository getInstance() {
        return instance;
    }

    /**
     * offset and platform reach listStoreHistory as its page and size arguments, in that order.
     */
    public void loadLocalList(int offset, int platform, final DataResult.Result<List<HistoryStoreEntity>> result) {
        historyList = new ArrayList<>();
        Observable<List<HistoryStoreEntity>> observable = createHistoryObservable(offset, platform);
        addDisposable("key_tag_history_novel_local_list",
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<HistoryStoreEntity>>() {
                            @Override
                            public void accept(List<HistoryStoreEntity> bookDetail) throws Exception {
                                // Success is tagged DATABASE. Failure sends code "-1" tagged
                                // NETWORK, with null data.
                                ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.DATABASE);
                                result.onResult(new DataResult<>(bookDetail, responseStatus));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
                            }
                        }));
    }

    public void deleteHistory(List<Integer> ids, final DataResult.Result<Boolean> result) {
        Observable<Boolean> observable = Observable.just(true);
        // The deletion and its callback both run on the io scheduler, so result is invoked off the
        // main thread.
        addDisposable("key_tag_delete_history", observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(e -> handleDeleteSuccess(ids, result, e), e -> handleDeleteError(result, e)));
    }


    public static void handleDeleteSuccess(List<Integer> ids, DataResult.Result<Boolean> result, Object e) throws Exception {
        // If this throws, the success report is skipped and RxJava hands the exception to
        // handleDeleteError, which reports false.
        HistoryDbRepository.getInstance().removeComicsFromHistory(ids);
        ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        result.onResult(new DataResult<>(true, responseStatus));
    }

    public static void handleDeleteError(DataResult.Result<Boolean> result, Throwable throwable) throws Exception {
        // A ResponseThrowable keeps its numeric code; any other failure, including a database
        // exception, maps to "-1".
        String code = throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : String.valueOf(-1);
        result.onResult(new DataResult<>(false, new ResponseStatus(code, false, ResultSource.NETWORK)));
    }



    public final Observable<List<HistoryStoreEntity>> createHistoryObservable(int page, int size) {
        // Deferred: the database query runs only once something subscribes.
        return Observable.create(emitter -> queryLocalHistory(page, size, emitter));
    }

    public static void queryLocalHistory(int page, int size, ObservableEmitter<List<HistoryStoreEntity>> emitter)
            throws Exception {
        // A null or empty page is replaced with a new empty list, so one non-null list is emitted
        // before completion.
        List<HistoryStoreEntity> entities = HistoryDbRepository.getInstance().listStoreHistory(page, size);
        if (CollectionUtils.isNotEmpty(entities)) {
            emitter.onNext(entities);
        } else {
            emitter.onNext(new ArrayList<HistoryStoreEntity>());
        }
        emitter.onComplete();
    }

    public void saveFromJson(String json) {
        Gson gson = new Gson();
        // The parsed object is shared by the local write and the network sync; the sync reads only
        // its id.
        HistoryStoreEntity entity = gson.fromJson(json, HistoryStoreEntity.class);
        saveLocally(entity);
        syncHistoryNetwork(entity);
    }

    public final void saveLocally(final HistoryStoreEntity entity) {
        Observable<Boolean> observable = Observable.just(true);
        addDisposable("key_tag_insert_history_store_local", observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        // Only an entry with a zero timestamp is stamped. It gets the current time
                        // in seconds, so 1234567 ms becomes 1234, and the current user id. An
                        // entry with a nonzero timestamp keeps both its time and its user id.
                        if(entity.last_update_timestamp == 0) {
                            entity.last_update_timestamp = System.currentTimeMillis()/1000;
                            entity.setUser_id(UserAccountUtils.getUserId());
                        }
                        HistoryDbRepository.getInstance().saveStore(entity);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    public final void syncHistoryNetwork(final HistoryStoreEntity book) {
        JSONObject data = new JSONObject();
        try {
            data.put("subject_type", 2);
            data.put("subject_id", book.id);
            // For store history, subject_type is fixed at 2 and addition_id is always 1, whatever
            // the entity holds.
            data.put("addition_id", 1);
        } catch (Exception e) {

        }
        // Fire-and-forget: both consumers below are empty, so neither the answer nor a failure
        // reaches any caller or the local row.
        Observable<Boolean> observable = RetrofitClient.getInstance().createService(HistoryService.class)
                .addHistory(createRequestBody(data))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.dataTransformer());
        addDisposable("key_tag_insert_history_store_network", observable.subscribe(
                new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean value) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }
        ));
    }

    public void updateLocalCollected(List<Integer> book_ids, int status) {
        Observable<Boolean> observable = Observable.just(true);
        addDisposable("key_tag_update_local_collected_status", observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Hands the whole id list and the status to removeVideosBySource in one
                        // call. Failures go to onStatusError, which does nothing.
                        HistoryDbRepository.getInstance().removeVideosBySource(book_ids, status);
                    }
                }, HistoryStoreRepository::onStatusError));
    }

    public static void onStatusError(Throwable throwable) throws Exception {
    }

    public void updateLocalStatus(int id, int status) {
        Observable<Boolean> observable = Observable.just(true);
        addDisposable("key_tag_update_local_collected_status", observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Single-id counterpart of updateLocalCollected, calling
                        // removeVideoHistory on the io scheduler. Errors are discarded by the
                        // empty consumer.
                        HistoryDbRepository.getInstance().removeVideoHistory(id, status);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }

}
