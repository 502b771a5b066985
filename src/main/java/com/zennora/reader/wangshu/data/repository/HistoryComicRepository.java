/*
 * Keeps comic reading history. A local database, reached through HistoryDbRepository, is paged,
 * written, updated and pruned, and each save is also posted to the history service. Every
 * operation wraps its work in an RxJava stream and registers the subscription with addDisposable
 * under a fixed key, with database work on the io scheduler. Only loadLocalList switches back to
 * the Android main thread, so the callbacks of deleteHistory run on a background thread.
 * saveHistory pairs the local write with the network sync.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.api.HistoryService;
import com.zennora.reader.wangshu.database.entities.HistoryComicEntity;
import com.zennora.reader.wangshu.database.repository.HistoryDbRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HistoryComicRepository extends DataRepository {


    /**
     * Delegates to RepositoryHolder, whose static instance is created when that nested class is
     * first initialized.
     */
    public static HistoryComicRepository getInstance() {
        return RepositoryHolder.getInstance();
    }

    public static final class RepositoryHolder {
        public static final HistoryComicRepository instance = new HistoryComicRepository();

        public static HistoryComicRepository getInstance() {
            return instance;
        }
    }

    public final Observable<List<HistoryComicEntity>> createHistoryObservable(int page, int size) {
        // Deferred: the database query runs only when a subscriber attaches, on whatever scheduler
        // subscribeOn sets.
        return Observable.create(emitter -> queryLocalHistory(page, size, emitter));
    }

    /**
     * When the query returns, this emits exactly one list and then completes. A null or empty page
     * becomes a new empty list, so subscribers never see null. An exception from listComicPage
     * escapes the lambda, and Observable.create turns it into onError.
     */
    public static void queryLocalHistory(int page, int size, ObservableEmitter<List<HistoryComicEntity>> emitter)
            throws Exception {
        List<HistoryComicEntity> entities = HistoryDbRepository.getInstance().listComicPage(page, size);
        if (CollectionUtils.isNotEmpty(entities)) {
            emitter.onNext(entities);
        } else {
            emitter.onNext(new ArrayList<HistoryComicEntity>());
        }
        emitter.onComplete();
    }

    public void loadLocalList(int page, int size, final DataResult.Result<List<HistoryComicEntity>> result) {
        Observable<List<HistoryComicEntity>> observable = createHistoryObservable(page, size);
        // The query runs on the io scheduler and the callback on the main thread. Success is
        // tagged DATABASE, while any failure reports code "-1" tagged NETWORK with null data.
        addDisposable("keyTagHistoryComicLocalList", observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<HistoryComicEntity>>() {
                    @Override
                    public void accept(List<HistoryComicEntity> historyComicEntities) throws Exception {
                        ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.DATABASE);
                        result.onResult(new DataResult<>(historyComicEntities, responseStatus));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
                    }
                }));
    }

    public void deleteHistory(List<Integer> historyIds, final DataResult.Result<Boolean> result) {
        // Observable.just(true) serves only as a trigger that moves the deletion onto the io
        // scheduler; the emitted value plays no part.
        Observable<Object> observable = Observable.just(true);
        addDisposable("keyTagDeleteComicHistory", observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //删除本地
                        HistoryDbRepository.getInstance().deleteComics(historyIds);
                         // If deleteComics throws, this success report is skipped and RxJava
                         // routes the exception to the error consumer below, which reports false.
                         // Either callback runs on the io thread.
                         ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                         result.onResult(new DataResult<>(true, responseStatus));

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A ResponseThrowable keeps its numeric code, so a code of 404 becomes
                        // "404". Any other throwable, such as a database exception, becomes "-1".
                        String code = throwable instanceof ResponseThrowable ? String.valueOf(((ResponseThrowable) throwable).code) : String.valueOf(-1);
                        result.onResult(new DataResult<>(false, new ResponseStatus(code, false, ResultSource.NETWORK)));
                    }
                }));
    }

    public void saveHistory(HistoryComicEntity entity) {
        // The null and id checks in saveLocally gate only the local write; syncHistoryNetwork runs
        // for the same entity regardless.
        saveLocally(entity);
        syncHistoryNetwork(entity);
    }

    public void updateComicStatus(int book_id, int status) {
        Observable<Boolean> observable = Observable.just(true);
        addDisposable("keyTagUpdateComicStatus", observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Runs on the io scheduler. Any failure lands in the empty error consumer,
                        // and this method has no callback, so the caller gets no signal either
                        // way.
                        HistoryDbRepository.getInstance().resetComicProgress(book_id, status);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    public void updateLocalStatus(List<Integer> book_ids, int status) {
        Observable<Boolean> observable = Observable.just(true);
        addDisposable("keyTagUpdateLocalComicStatus", observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Passes the whole id list and status to removeComicsBySource in one call.
                        // Errors go to onStatusError, which does nothing.
                        HistoryDbRepository.getInstance().removeComicsBySource(book_ids, status);
                    }
                }, HistoryComicRepository::onStatusError));
    }

    public final void saveLocally(final HistoryComicEntity entity) {
        // A null entity, or one with an id of zero or below, is never written locally.
        if (entity == null) return;
        if (entity.id <= 0) return;
        Observable<Boolean> observable = Observable.just(true);
        addDisposable("keyTagInsertHistoryComic", observable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        HistoryDbRepository.getInstance().saveComic(entity);
                        // After the history row is saved, the shelf entry for the same id under
                        // subject 6 is refreshed, but only when getShelfInfo finds one.
                        if(BookShelfApiUtil.getShelfInfo(6, entity.id) != null) {
                             BookShelfApiUtil.updateShelfItem(6, entity.id);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    public final void syncHistoryNetwork(final HistoryComicEntity book) {
        JSONObject data = new JSONObject();
        try {
            data.put("subject_type", 6);
            data.put("subject_id", book.id);
            // addition_id falls back to 1 when chapter_id is zero or negative. For example,
            // chapter_id 42 is sent as 42 and chapter_id 0 is sent as 1.
            data.put("addition_id", book.chapter_id > 0 ? book.chapter_id : 1);
        } catch (Exception e) {

        }
        // Fire-and-forget: the service's Boolean answer and any error reach the empty static
        // handlers below. A failed sync is not retried and leaves the local row as it is.
        Observable<Boolean> observable = RetrofitClient.getInstance().createService(HistoryService.class)
                .addHistory(createRequestBody(data))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.dataTransformer());
        addDisposable("keyTagInsertHistoryComicNetwork", observable.subscribe(
                HistoryComicRepository::onSyncSuccess,
                HistoryComicRepository::onSyncError
        ));
    }

    public static void onSyncSuccess(Boolean value) throws Exception {

    }

    public static void onSyncError(Throwable throwable) throws Exception {
    }

    public static void onStatusError(Throwable throwable) throws Exception {
    }

}
