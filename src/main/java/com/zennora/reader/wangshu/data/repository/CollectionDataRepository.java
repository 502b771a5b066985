/*
 * Singleton repository that runs collection requests through RetrofitClient services and RxJava
 * and hands each outcome to a DataResult.Result callback; it also keeps a per-collection pop state
 * in the local database. Each request builds its call, applies RxAdapter transformers, subscribes,
 * and passes the subscription to addDisposable under a string tag, and release() calls disposeAll.
 * Success paths wrap the payload in a ResponseStatus marked successful with a network source,
 * while most error paths report the ResponseThrowable code with a null payload. Only the
 * collection list request feeds responses to syncFreeVipState, and only the video pop methods
 * touch the database, on an io thread.
 */
package com.zennora.reader.wangshu.data.repository;

import android.util.Log;

import com.zennora.reader.jinshu.homepage.data.bean.CollectionHeightLossBean;
import com.zennora.reader.jinshu.lib_common.ReaderApplication;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.api.CollectionService;
import com.zennora.reader.wangshu.data.api.RecommentService;
import com.zennora.reader.wangshu.data.bean.CollectionFrontBean;
import com.zennora.reader.wangshu.data.bean.CollectionParentBean;
import com.zennora.reader.wangshu.data.bean.CollectionVideoMoreBean;
import com.zennora.reader.wangshu.data.bean.QuitRecommendVideoBean;
import com.zennora.reader.wangshu.database.entities.VideoPopEntity;
import com.zennora.reader.wangshu.database.repository.VideoPopDbRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONObject;

public class CollectionDataRepository extends DataRepository {
    /**
     * Created eagerly when the class loads; getInstance returns this same object, so every caller
     * shares one instance, including whatever addDisposable registers on it.
     */
    public static final CollectionDataRepository INSTANCE = new CollectionDataRepository();

    public static CollectionDataRepository getInstance() {
        return INSTANCE;
    }

    /**
     * 请求合集播放列表数据
     */
    public void requestCollectionList(long positionOrder, long collectionId, long feedId, int action, DataResult.Result<CollectionParentBean> result) {
        // The body carries the four arguments under snake_case keys; if a put throws, the empty
        // catch lets the request go out with the keys added so far.
        JSONObject json = new JSONObject();
        try {
            json.put("position_order", positionOrder);
            json.put("collection_id", collectionId);
            json.put("feed_id", feedId);
            json.put("action", action);
        } catch (Exception e) {
        }
        this.addDisposable("key_tag_ws_collection_list",
                RetrofitClient.getInstance().create(CollectionService.class)
                        .fetchCollectionDetail(buildRequestBody(json))
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.responseTransformer(mPlayletWatchResultBean -> syncFreeVipState(mPlayletWatchResultBean)))
                        .subscribe(collectionParentBean -> {
                            // If the response has no payload, getCode throws inside
                            // postCollectionParent; RxJava then routes that exception to the error
                            // consumer below, which ignores anything that is not a
                            // ResponseThrowable.
                            CollectionDataRepository.postCollectionParent(result, collectionParentBean.getResult());
                        }, throwable -> {
                            CollectionDataRepository.postParentError(result, throwable);
                        }));
    }

    // Ends the free VIP once the server time has passed the stored finish time, otherwise passes on the time left in milliseconds
    public static void syncFreeVipState(BaseResponse response) {
        long now = response.getServer_time();
        // The comparison is strict: when the server time equals the stored finish time, the else
        // branch runs with leftTime 0.
        if (now > MMKVUtils.getInstance().getLong("mmkv_free_ad_draw_finish_time")) {
            MMKVUtils.getInstance().setBoolean("mmkv_key_is_free_vip", false);
        } else {
            // The difference is multiplied by 1000 before scheduling, so the stored times are in
            // seconds and the delay is in milliseconds; for example, server time 1000 and finish
            // time 1600 give 600, scheduled as 600000 ms.
            long leftTime = MMKVUtils.getInstance().getLong("mmkv_free_ad_draw_finish_time") - response.getServer_time();
            ReaderApplication.getInstance().scheduleFreeVipReset(leftTime * 1000);
        }
    }

    public static void postCollectionParent(DataResult.Result<CollectionParentBean> result, CollectionParentBean bean) throws Exception {
        // The status code is the payload's own code, as in postCollectionFront, while the list,
        // recommend, height-loss and quit success paths use a fixed 0.
        ResponseStatus status = new ResponseStatus(String.valueOf(bean.getCode()), true, ResultSource.NETWORK);
        result.onResult(new DataResult<CollectionParentBean>(bean, status));
    }

    public static void postParentError(DataResult.Result<CollectionParentBean> result, Throwable e) throws Exception {
        // Only ResponseThrowable errors reach the callback; any other throwable, including one
        // thrown by postCollectionParent, ends the subscription without a result being delivered.
        if (e instanceof ResponseThrowable) {
            ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) e).code), false, ResultSource.NETWORK);
            result.onResult(new DataResult<CollectionParentBean>(null, status));
        }
    }

    /**
     * 请求合集基本信息
     */
    public void requestCollectionBasicInfo(long collectionId, long feedId, DataResult.Result<CollectionFrontBean> result) {
        JSONObject json = new JSONObject();
        try {
            json.put("collection_id", collectionId);
            json.put("feed_id", feedId);
        } catch (Exception e) {
        }
        this.addDisposable("key_tag_ws_collection_basic_info",
                RetrofitClient.getInstance().create(CollectionService.class)
                        .fetchCollectionFront(buildRequestBody(json))
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.exceptionTransformer())
                        .subscribe(collectionParentBean -> {
                            CollectionDataRepository.postCollectionFront(result, collectionParentBean.getResult());
                        }, throwable -> {
                            CollectionDataRepository.postFrontError(result, throwable);
                        }));
    }

    public static void postCollectionFront(DataResult.Result<CollectionFrontBean> result, CollectionFrontBean bean) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(bean.getCode()), true, ResultSource.NETWORK);
        result.onResult(new DataResult<CollectionFrontBean>(bean, status));
    }

    public static void postFrontError(DataResult.Result<CollectionFrontBean> result, Throwable e) throws Exception {
        if (e instanceof ResponseThrowable) {
            ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) e).code), false, ResultSource.NETWORK);
            result.onResult(new DataResult<CollectionFrontBean>(null, status));
        }
    }

    public void requestRecommendVideos(long collectionId, int feedId, int index, DataResult.Result<List<CollectionVideoMoreBean>> result) {
        this.addDisposable("key_tag_ws_add_favorite",
                RetrofitClient.getInstance().create(RecommentService.class).fetchCollectionMore(collectionId, feedId, index)
                        .map(BaseResponse::getResult)
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.exceptionTransformer())
                        .subscribe(new Consumer<List<CollectionVideoMoreBean>>() {
                            @Override
                            public void accept(List<CollectionVideoMoreBean> response) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                result.onResult(new DataResult<List<CollectionVideoMoreBean>>(response, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) e).code), false, ResultSource.NETWORK);
                                result.onResult(new DataResult<List<CollectionVideoMoreBean>>(null, status));
                            }
                        }));
    }

    public void requestCollectionHeightLoss(long collectionId, long feedId, DataResult.Result<List<CollectionHeightLossBean>> result) {
        this.addDisposable("key_tag_ws_collection_height_loss",
                RetrofitClient.getInstance().create(CollectionService.class).fetchCollectionFinish(collectionId, feedId)
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.exceptionTransformer())
                        .subscribe(list -> {
                            CollectionDataRepository.postHeightLossList(result, list.getResult());
                        }, throwable -> {
                            CollectionDataRepository.postHeightLossError(result, throwable);
                        }));
    }

    /**
     * list is a raw List, so it goes into the typed DataResult unchecked; the element type is not
     * verified here.
     */
    public static void postHeightLossList(DataResult.Result<List<CollectionHeightLossBean>> result, List list) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
        result.onResult(new DataResult<List<CollectionHeightLossBean>>(list, status));
    }

    public static void postHeightLossError(DataResult.Result<List<CollectionHeightLossBean>> result, Throwable t) throws Exception {
        if (t instanceof ResponseThrowable) {
            ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) t).code), false, ResultSource.NETWORK);
            result.onResult(new DataResult<List<CollectionHeightLossBean>>(null, status));
        }
    }

    public void requestQuitRecommend(long collectionId, long feedId, int index, int pagesize, DataResult.Result<List<QuitRecommendVideoBean>> result) {
        this.addDisposable("key_tag_request_quit_read",
                RetrofitClient.getInstance().create(CollectionService.class).fetchCollectionQuit(collectionId, feedId, index, pagesize)
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.exceptionTransformer())
                        .subscribe(list -> postQuitRecommendList(result, list.getResult()), throwable -> postQuitRecommendError(result, throwable)));
    }

    public final Observable<VideoPopEntity> createVideoPopObservable(final long collectionId) {
        // Observable.create defers the work, so the database is not read until subscription, and
        // the subscriber's scheduler decides which thread does the lookup.
        return Observable.create(e -> loadVideoPop(collectionId, e));
    }

    // Emits the stored pop state, or a fresh default one when nothing is stored yet
    public static void loadVideoPop(long collectionId, ObservableEmitter<VideoPopEntity> emitter) throws Exception {
        // This lookup sits outside the try, so an exception from it escapes the create lambda and
        // reaches the subscriber's error handler, which in fetchVideoPop is postUnknownError.
        VideoPopEntity mPop = VideoPopDbRepository.getInstance().getVideoPop(collectionId);
        // Throwables from onNext are swallowed here so that onComplete below still runs.
        try {
            if (mPop != null) {
                emitter.onNext(mPop);
            } else {
                // The default entity is only emitted, not stored; it stays unsaved until
                // insertVideoPop is called with it.
                emitter.onNext(new VideoPopEntity(collectionId, 0, 0L, true, 0));
            }
        } catch (Throwable tr) {
        }
        emitter.onComplete();
    }

    public void fetchVideoPop(final long collectionId, DataResult.Result<VideoPopEntity> result) {
        this.addDisposable("key_tag_video_pop",
                createVideoPopObservable(collectionId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(entity -> {
                            CollectionDataRepository.postVideoPop(result, entity);
                        }, throwable -> {
                            CollectionDataRepository.postUnknownError(result, throwable);
                        }));
    }

    public static void postVideoPop(DataResult.Result<VideoPopEntity> result, VideoPopEntity data) throws Exception {
        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.DATABASE);
        result.onResult(new DataResult<VideoPopEntity>(data, status));
    }

    public void insertVideoPop(final VideoPopEntity entity) {
        this.addDisposable("key_tag_insert_video_pop",
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(aBoolean -> saveVideoPop(entity, aBoolean), throwable -> logInsertError(throwable)));
    }

    public static void saveVideoPop(VideoPopEntity entity, Object object) throws Exception {
        VideoPopDbRepository.getInstance().saveVideoPop(entity);
    }

    public static void postUnknownError(DataResult.Result<VideoPopEntity> result, Throwable throwable) throws Exception {
        // Failures report code -1 with ResultSource.NETWORK, while a successful read reports
        // ResultSource.DATABASE.
        result.onResult(new DataResult<VideoPopEntity>(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
    }

    public static void logInsertError(Throwable throwable) throws Exception {
        Log.e("insertVideoPop", "fail");
    }

    public static void postQuitRecommendList(DataResult.Result<List<QuitRecommendVideoBean>> result, List<QuitRecommendVideoBean> list) throws Exception {
        ResponseStatus status = new ResponseStatus("0", true, ResultSource.NETWORK);
        result.onResult(new DataResult<List<QuitRecommendVideoBean>>(list, status));
    }

    public static void postQuitRecommendError(DataResult.Result<List<QuitRecommendVideoBean>> result, Throwable t) throws Exception {
        // Unlike the other error handlers in this class, this one calls back for every throwable,
        // using -1 when it is not a ResponseThrowable.
        if (t instanceof ResponseThrowable) {
            ResponseStatus status = new ResponseStatus(String.valueOf(((ResponseThrowable) t).code), false, ResultSource.NETWORK);
            result.onResult(new DataResult<List<QuitRecommendVideoBean>>(null, status));
        } else {
            result.onResult(new DataResult<List<QuitRecommendVideoBean>>(null, new ResponseStatus("-1", false, ResultSource.NETWORK)));
        }
    }

    /**
     * Runs disposeAll on the shared INSTANCE that every caller of getInstance uses.
     */
    public void release() {
        this.disposeAll();
    }
}
