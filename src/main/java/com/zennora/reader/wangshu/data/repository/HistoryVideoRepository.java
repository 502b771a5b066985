/*
 * Keeps a video watch history on the device and reports it to a server. fetchHistoryList reads a
 * page of local history through observeHistoryVideos, which runs loadHistoryVideos on an IO thread
 * and delivers the list on the main thread. saveHistoryVideo writes the entry locally and sends it
 * to the server as two separate background jobs, and deleteHistory removes entries by id. Each job
 * is registered with addDisposable under a fixed key, and one shared instance is exposed through
 * getInstance.
 */
package com.zennora.reader.wangshu.data.repository;

import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.api.HistoryService;
import com.zennora.reader.wangshu.database.entities.HistoryVideoEntity;
import com.zennora.reader.wangshu.database.repository.HistoryDbRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HistoryVideoRepository extends DataRepository {
    public final static HistoryVideoRepository instance = new HistoryVideoRepository();
    /**
     * Replaced with a new empty list on each fetchHistoryList call; query results go to the
     * callback rather than into this field.
     */
    public List<HistoryVideoEntity> historyVideos;

    public HistoryVideoRepository() {

    }

    public static HistoryVideoRepository getInstance() {
        return instance;
    }

    public void fetchHistoryList(int limit, int page, DataResult.Result<List<HistoryVideoEntity>> result) {
        historyVideos = new ArrayList<>();
        // The query runs on an IO thread and the callback fires on the main thread, so code in
        // result.onResult may touch the UI.
        addDisposable("key_tag_history_novel_local_list", observeHistoryVideos(limit, page)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(entities -> {
                    //查询成功返回本地数据
                    ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.DATABASE);
                    // Success carries code "0" with source DATABASE; an empty history still
                    // arrives here as an empty list, not through the error branch.
                    result.onResult(new DataResult(entities, status));
                }, throwable -> {
                    //查询失败返回-1
                    result.onResult(new DataResult(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
                }));
    }

    /**
     * The two calls are not chained: the server request does not wait for the local insert, and a
     * failure in one does not stop the other.
     */
    public void saveHistoryVideo(HistoryVideoEntity historyVideoEntity){
        //插入本地历史记录
        insertHistoryVideo(historyVideoEntity);
        //向服务器发送历史记录
        requestHistoryVideo(historyVideoEntity);
    }

    /**
     * 本地添加视频历史记录
     */
    public final void insertHistoryVideo(HistoryVideoEntity entity) {
        // Observable.just(true) only serves to move the database write onto an IO thread; any
        // exception from saveVideo is caught and dropped.
        addDisposable("key_tag_insert_history_video", Observable.just(true)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(s -> {
                    HistoryDbRepository.getInstance().saveVideo(entity);
                }, throwable -> {

                }));
    }

    /**
     * 服务器发送历史记录
     */
    public final void requestHistoryVideo(HistoryVideoEntity entity) {
        JSONObject jsonObject = new JSONObject();
        // If a put throws, the request is still sent with whichever fields were added before the
        // exception.
        try {
            jsonObject.put("subject_type", 3);
            jsonObject.put("subject_id", entity.videoId);
            // A feedId of zero or below is sent as 1, so feedId -5 gives addition_id 1 while
            // feedId 42 stays 42.
            long feedId = entity.feedId <= 0 ? 1 : entity.feedId;
            jsonObject.put("addition_id", feedId);
        } catch (Exception e) {

        }

        // Both the response and any error are ignored, so a failed upload leaves only the local
        // record and is not retried.
        addDisposable("key_tag_request_history_video", RetrofitClient.getInstance()
                .create(HistoryService.class)
                .addHistory(getRequestBody(jsonObject))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.exceptionTransformer())
                .subscribe(result -> {

                }, throwable -> {

                }));
    }

    /**
     * Nothing is read until subscription, and each new subscription queries the database again.
     */
    public final Observable<List<HistoryVideoEntity>> observeHistoryVideos(int limit, int page) {
        return Observable.create(subscriber -> loadHistoryVideos(limit, page, subscriber));
    }

    /**
     * Emits exactly one list and then completes; when isNotEmpty rejects the query result a fresh
     * empty list is emitted instead, and an exception from listVideoHistory ends the stream with
     * an error.
     */
    public static void loadHistoryVideos(int limit, int page, ObservableEmitter<List<HistoryVideoEntity>> emitter) throws Exception {
        List<HistoryVideoEntity> histories = HistoryDbRepository.getInstance().listVideoHistory(limit, page);
        if (CollectionUtils.isNotEmpty(histories)) {
            emitter.onNext(histories);
        } else {
            List<HistoryVideoEntity> list = new ArrayList<>();
            emitter.onNext(list);
        }
        emitter.onComplete();
    }

    /**
     * 删除本地视频短剧历史记录
     */
    public void deleteHistory(List<Integer> ids, DataResult.Result<Boolean> result) {
        // Both the deletion and the callback run on an IO thread, unlike fetchHistoryList, so
        // callers must switch threads before touching the UI.
        addDisposable("key_tag_delete_history", Observable.just(true)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .subscribe(s -> {
                    // If this throws, the success callback is skipped and the error branch below
                    // reports the failure instead.
                    HistoryDbRepository.getInstance().removeComicsByIds(ids);

                    ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                    DataResult<Boolean> dataResult = new DataResult<>(true, status);
                    result.onResult(dataResult);
                }, throwable -> {
                    // Uses the ResponseThrowable code when present, otherwise -1; a plain database
                    // exception thus yields false with code "-1".
                    DataResult<Boolean> dataResult = new DataResult<>(false, new ResponseStatus(String.valueOf(throwable instanceof ResponseThrowable ? ((ResponseThrowable) throwable).code : -1), false, ResultSource.NETWORK));
                    result.onResult(dataResult);
                }));
    }
}
