/*
 * Loads novel and audiobook history pages through ReaderApiUtil, pairs each entry with parsed book
 * details and delivers only the entries that got details. It also deletes history locally and on
 * the server. A load runs in stages: fetchHistoryBooks parses a page of history JSON on the io
 * scheduler, and buildBookIdsObservable turns it into an id string. applyBookDetails then parses
 * that string on the main thread and filters the list. The other operations are one-shot RxJava
 * streams on the io scheduler, registered through addDisposable.
 */
package com.zennora.reader.wangshu.data.repository;

import android.os.Build;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.api.HistoryService;
import com.zennora.reader.wangshu.data.bean.BookDetailEntityCopy;
import com.zennora.reader.wangshu.data.bean.HistoryBookReadStatusEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;

import com.google.gson.reflect.TypeToken;

public class HistoryRepository extends DataRepository {

    /**
     * Shared state of the load pipeline. It is replaced on each load, then set to the list of the
     * load being delivered and filtered and replaced in applyBookDetails on the main thread.
     */
    public List<HistoryBookReadStatusEntity> historyList;
    /**
     * Eager singleton; every caller shares this one instance and its historyList field.
     */
    public static final HistoryRepository instance = new HistoryRepository();

    public static HistoryRepository getInstance() {
        return instance;
    }

    /**
     * platform and offset are forwarded unchanged as the page and size arguments of
     * fetchHistoryBooks. loaded is local to this call, so each load keeps its own entities until
     * historyList is pointed at them on the main thread.
     */
    public void loadNovelHistory(int platform, int offset, int subjectType, final DataResult.Result<List<HistoryBookReadStatusEntity>> result) {
        historyList = new ArrayList<>();
        final List<HistoryBookReadStatusEntity> loaded = new ArrayList<>();

        Observable<List<HistoryBookReadStatusEntity>> observable = createHistoryObservable(platform, offset, subjectType);

        addDisposable("key_tag_history_novel_local_list", observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())//添加订阅事件在子线程
                .flatMap(entities -> {
                    // The entities are kept aside here because past this point the stream carries
                    // only the string built from them.
                    loaded.addAll(entities);
                    return buildBookIdsObservable(subjectType, entities);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bookDetailsJson -> {
                            // Assigned before applyBookDetails runs, because that method reads and
                            // filters historyList instead of taking the list as an argument.
                            historyList = loaded;
                            applyBookDetails(result, subjectType, bookDetailsJson);
                        },
                        throwable -> onLoadError(result, throwable)));
    }

    public final Observable<List<HistoryBookReadStatusEntity>> createHistoryObservable(int platform, int offset, int subjectType) {
        // Deferred: the ReaderApiUtil call and the JSON parse run only when subscribed, which in
        // loadNovelHistory is on the io scheduler.
        return Observable.create(emitter -> fetchHistoryBooks(platform, offset, subjectType, emitter));
    }

    private void fetchHistoryBooks(int page, int size, int subjectType, ObservableEmitter<List<HistoryBookReadStatusEntity>> emitter) throws Exception {
        Gson gson = new Gson();
        // Gson turns the page JSON into entities. A null or empty result is replaced by an empty
        // list, so exactly one list is emitted before completion.
        String result = ReaderApiUtil.getPageJson(page, size, subjectType);
        List<HistoryBookReadStatusEntity> entities = gson.fromJson(result, new TypeToken<List<HistoryBookReadStatusEntity>>() {
        }.getType());

        if (CollectionUtils.isNotEmpty(entities)) {
            emitter.onNext(entities);
        } else {
            emitter.onNext(new ArrayList<>());
        }
        emitter.onComplete();
    }

    /**
     * subjectType 1 collects ting_book_id, cast to int, and every other type collects book_id. The
     * ids are joined by buildIdsString, and an empty page yields an empty string instead.
     */
    private ObservableSource<String> buildBookIdsObservable(int subjectType, List<HistoryBookReadStatusEntity> entities) throws Exception {
        if (CollectionUtils.isNotEmpty(entities)) {
            List<Integer> bookIds = new ArrayList<>();
            for (HistoryBookReadStatusEntity entity : entities) {
                if (subjectType == 1) {
                    bookIds.add((int) entity.ting_book_id);
                } else {
                    bookIds.add(entity.book_id);
                }
            }
            return Observable.just(ReaderApiUtil.buildIdsString(bookIds));
        }
        return Observable.just("");
    }

    private void applyBookDetails(final DataResult.Result<List<HistoryBookReadStatusEntity>> result, int subjectType, String bookDetailsJson) throws Exception {
        Gson gson = new Gson();
        // The string emitted by buildBookIdsObservable is parsed here as a JSON array of
        // BookDetailEntityCopy. A parse exception goes through RxJava to onLoadError.
        List<BookDetailEntityCopy> list = gson.fromJson(bookDetailsJson, new TypeToken<List<BookDetailEntityCopy>>() {
        }.getType());
        ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        // When there are no details, the list is delivered as loaded, without filtering.
        if (CollectionUtils.isEmpty(list)) {
            result.onResult(new DataResult<>(historyList, responseStatus));
        } else {
            // For each history entry, the first matching non-null detail is attached and the inner
            // loop stops. subjectType 0 matches on book_id and sets audio_flag 0; any other type
            // matches on ting_book_id and sets audio_flag 1. For example, history ids [5, 7, 9]
            // with details for 7 and 5 end as [5, 7], in history order.
            for (int i = 0; i < historyList.size(); i++) {
                for (BookDetailEntityCopy item : list) {
                    if (item == null) continue;
                    if (subjectType == 0) {  //小说
                        if (historyList.get(i).book_id == item.id) {
                            item.audio_flag = 0;
                            historyList.get(i).setBookDetailEntityCopy(item);
                            break;
                        }
                    } else {//听书
                        if (historyList.get(i).ting_book_id == item.id) {
                            item.audio_flag = 1;
                            historyList.get(i).setBookDetailEntityCopy(item);
                            break;
                        }
                    }
                }
            }
            // Entries left without a detail are dropped. Android N and later build a new list with
            // a stream. Older versions remove in place, walking backwards so that removals do not
            // shift indices still to be visited.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                historyList = historyList.stream().filter(e -> hasBookDetail(e)).collect(Collectors.toList());
            } else {
                for (int i = historyList.size() - 1; i >= 0; i--) {
                    if (historyList.get(i).getBookDetailEntityCopy() == null) {
                        historyList.remove(i);
                    }
                }
            }

            result.onResult(new DataResult<>(historyList, responseStatus));
        }
    }

    /**
     * Reports a ResponseThrowable's numeric code, or "-1" for any other failure such as a Gson
     * parse error. The data is null either way.
     */
    public static void onLoadError(DataResult.Result<List<HistoryBookReadStatusEntity>> result, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
        } else {
            result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
        }
    }

    public static boolean hasBookDetail(HistoryBookReadStatusEntity e) {
        return e.getBookDetailEntityCopy() != null;
    }

    /**
     * Runs on the io scheduler; the emitted true only triggers onCollectSuccess.
     */
    public void updateCollectedStatus(List<Integer> bookIds, int type) {
        Observable<Boolean> observable = Observable.just(true);
        addDisposable("key_tag_update_book_detail_collected_status",
                observable.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(s -> onCollectSuccess(bookIds, s), HistoryRepository::onCollectError));
    }

    public static void onCollectSuccess(List<Integer> bookIds, Object ids) throws Exception {
        // Every id in the list gets status 1 in a single batch call.
        ReaderApiUtil.updateBatchStatus(bookIds, 1);
    }

    public static void onCollectError(Throwable throwable) throws Exception {
    }

    /**
     * The callback runs on the io thread, not the main thread. An exception from
     * ReaderApiUtil.deleteHistory is routed by RxJava to the error consumer, which reports false.
     */
    public void deleteHistory(List<Integer> bookIds, int type, final DataResult.Result<Boolean> result) {
        Observable<Boolean> observable = Observable.just(true);
        addDisposable("key_tag_delete_history", observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   ReaderApiUtil.deleteHistory(bookIds, type);
                                   ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                   result.onResult(new DataResult<>(true, responseStatus));
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // A ResponseThrowable keeps its numeric code; any other failure
                                // becomes "-1".
                                String code = throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : String.valueOf(-1);
                                result.onResult(new DataResult<>(false, new ResponseStatus(code, false, ResultSource.NETWORK)));
                            }
                        }));
    }

    /**
     * Sends subject_type and the ids string, as given, to the history service's delete endpoint.
     * The outcome goes to empty handlers, so the caller learns nothing of it.
     */
    public void deleteUcHistory(int subject_type, String subject_ids) {
        JSONObject data = new JSONObject();
        try {
            data.put("subject_type", subject_type);
            data.put("subject_ids", subject_ids);
        } catch (Exception e) {

        }
        Observable<Boolean> observable = RetrofitClient.getInstance().createService(HistoryService.class)
                .deleteHistory(createRequestBody(data))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.dataTransformer());
        addDisposable("key_tag_delete_uc_history", observable.subscribe(
                HistoryRepository::onDeleteSuccess, HistoryRepository::onDeleteError));
    }


    public static void onDeleteSuccess(Boolean value) throws Exception {

    }

    public static void onDeleteError(Throwable throwable) throws Exception {

    }
}
