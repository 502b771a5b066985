/*
 * Keeps the signed-in user's favorite books in a local database through
 * TheaterFavriteDbRepository, and syncs them from and to the server through MineService and
 * HistoryService. Each operation builds an RxJava chain and registers its subscription with
 * addDispose under a string key. Callers get results through a DataResult.Result callback whose
 * ResponseStatus holds "0" for success and, on failure, the ResponseThrowable code or "-1". Local
 * inserts and deletes post true on the LiveDataBus channel "key_story_shelf_change", may recompute
 * an MMKV flag saying whether any favorites exist, and update the collected state in
 * HistoryStoreRepository. All callers share one eagerly built INSTANCE and its lastCollectId
 * field.
 */
package com.zennora.reader.wangshu.data.repository;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelBookShelfBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelBookShelfParentBean;
import com.zennora.reader.wangshu.data.api.HistoryService;
import com.zennora.reader.wangshu.data.api.MineService;
import com.zennora.reader.wangshu.database.entities.FavoriteStoreDetailEntity;
import com.zennora.reader.wangshu.database.repository.TheaterFavriteDbRepository;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Gets addDispose, getRequestBody and their bookkeeping from DataRepository, so every subscription
 * below belongs to that shared instance.
 */
public class FavoriteStoreRepository extends DataRepository {

    /**
     * Created when the class loads; getInstance hands out this same object, so lastCollectId is
     * shared by all callers.
     */
    public static final FavoriteStoreRepository INSTANCE = new FavoriteStoreRepository();

    /**
     * Book id of the last broadcast sent by updateLocalCollectTime, starting at 0; it is written
     * on an io thread inside that method.
     */
    public int lastCollectId;

    public static FavoriteStoreRepository getInstance() {
        return INSTANCE;
    }

    /**
     * 加载本地收藏列表（收藏夹内容）。
     */
    public void loadLocalFavoriteList(final DataResult.Result<List<FavoriteStoreDetailEntity>> result) {
        // Results arrive on the main thread. An error that is not a ResponseThrowable is reported
        // with code -1.
        addDispose("key_tag_collection_favorite_local_list",
                observeFirstPage().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> emitDatabaseList(result, list), e -> emitDatabaseError(result, e))
        );
    }

    /**
     * 加载本地收藏列表（收藏夹内容）。
     */
    public void loadLocalFavoritePage(int page, int pageSize, final DataResult.Result<List<FavoriteStoreDetailEntity>> result) {

        // Runs the page query on an io thread and delivers it on the main thread. It registers
        // under the same key as loadLocalFavoriteList and fetchLocalFavorites.
        addDispose("key_tag_collection_favorite_local_list",
                observePage(page, pageSize).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<FavoriteStoreDetailEntity>>() {
                            @Override
                            public void accept(List<FavoriteStoreDetailEntity> list) throws Exception {
                                // Success is tagged as coming from the DATABASE, with code "0";
                                // the list is never null because queryPage replaces an empty or
                                // null result with a new list.
                                ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.DATABASE);
                                result.onResult(new DataResult<>(list, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Errors are tagged as NETWORK. Any error other than a
                                // ResponseThrowable is reported with code -1.
                                if (throwable instanceof ResponseThrowable) {
                                    result.onResult(new DataResult<>(null,
                                            new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false,
                                                    ResultSource.NETWORK)));
                                } else {
                                    result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
                                }
                            }
                        })
        );
    }

    /**
     * 分页加载本地收藏列表，空结果时返回空列表。
     */
    public void fetchLocalFavorites(int page, int pageSize, int from, int type, final DataResult.Result<List<FavoriteStoreDetailEntity>> result) {

        // Runs the page query and the wrapList step on io threads and delivers on the main thread.
        // Only page and pageSize reach the query.
        addDispose("key_tag_collection_favorite_local_list",
                observePage(page, pageSize).subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .flatMap(list -> wrapList(list))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(list -> emitLocalList(result, list), e -> emitNetworkError(result, e))
        );
    }

    /**
     * 云端同步收藏列表，按最后一条的id继续拉取下一批，直到没有数据
     */
    public void syncCollectFavorites(final int startId, final DataResult.Result<Boolean> result) {

        // Requests one batch of up to 500 shelf entries of kind "5", starting after startId. Both
        // subscribe and observe use io threads, so the result callback runs on a background
        // thread, not the main thread.
        addDispose("key_tag_collection_favorite_collect_list",
                RetrofitClient.getInstance().create(MineService.class)
                        .getShelfList("5", startId, 500)
                        .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                        .subscribe(new Consumer<BaseResponse<NovelBookShelfParentBean>>() {
                            @Override
                            public void accept(BaseResponse<NovelBookShelfParentBean> response) throws Exception {
                                // Built before the branch, but used only when the batch comes back
                                // empty and the sync ends.
                                ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);

                                // A null getResult() throws inside this consumer; RxJava routes
                                // that to the error consumer below, which reports it as code -1.
                                if (response != null && CollectionUtils.isNotEmpty(response.getResult().list)) {
                                    List<FavoriteStoreDetailEntity> list = new ArrayList<>();
                                    for (NovelBookShelfBean item : response.getResult().list) {
                                        FavoriteStoreDetailEntity entity = new FavoriteStoreDetailEntity();
                                        // Copies the nested book detail field by field into a new
                                        // local entity, so fields not listed here keep their
                                        // defaults.
                                        entity.id = item.mBookDetailEntity.id;
                                        entity.name = item.mBookDetailEntity.name;
                                        entity.description = item.mBookDetailEntity.description;
                                        entity.cover = item.mBookDetailEntity.cover;
                                        entity.chapter_count = item.mBookDetailEntity.chapter_count;
                                        entity.audio_flag = item.mBookDetailEntity.audio_flag;
                                        entity.audio_book_id = item.mBookDetailEntity.audio_book_id;
                                        entity.author_name = item.mBookDetailEntity.author_name;
                                        entity.author_avatar = item.mBookDetailEntity.author_avatar;
                                        entity.finish = item.mBookDetailEntity.finish;
                                        // Forced to 1 for every synced entry whatever the server
                                        // sent, and each row is tagged with the current account's
                                        // user id.
                                        entity.is_collect_book = 1;
                                        entity.read_count = item.mBookDetailEntity.read_count;
                                        entity.word_count = item.mBookDetailEntity.word_count;
                                        entity.grade = item.mBookDetailEntity.grade;
                                        entity.mark_count = item.mBookDetailEntity.mark_count;
                                        entity.last_update_timestamp = item.mBookDetailEntity.last_update_timestamp;
                                        entity.setUser_id(UserAccountUtils.getUserId());
                                        list.add(entity);
                                    }


                                    // The batch is written to the database before the next
                                    // request, so each batch is stored even if a later request
                                    // fails.
                                    TheaterFavriteDbRepository.getInstance().insertStoreBooks(list);
                                    // Cannot be empty here because of the isNotEmpty check. The id
                                    // of the last item becomes the cursor for the next batch.
                                    FavoriteStoreDetailEntity lastItem = list.get(list.size() - 1);
                                    // Recursive paging: each non-empty batch starts a new request,
                                    // and result is called once only, when a batch comes back
                                    // empty or any request fails. Example: startId 0 returns 500
                                    // items ending in id 812, so the next call asks from 812, and
                                    // so on until an empty list ends it.
                                    syncCollectFavorites(lastItem.id, result);
                                } else {
                                    //  吐出
                                    result.onResult(new DataResult<>(true, status));
                                }
                            }

                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Failure on any batch stops the chain there; batches already
                                // inserted stay in the database.
                                if (throwable instanceof ResponseThrowable) {
                                    result.onResult(new DataResult<>(null,
                                            new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false,
                                                    ResultSource.NETWORK)));
                                } else {
                                    result.onResult(new DataResult<>(null,
                                            new ResponseStatus(String.valueOf(-1), false,
                                                    ResultSource.NETWORK)));
                                }
                            }
                        }));
    }

    /**
     * 取消收藏
     */
    public void removeCollectFavorite(final String bookIds, final DataResult.Result<Boolean> result) {

        // Request body: subject_type 2 plus the caller's bookIds string passed as-is, so whatever
        // id format the caller builds is what the server receives.
        JSONObject json = new JSONObject();
        try {
            json.put("subject_type", 2);
            json.put("subject_ids", bookIds);
        } catch (Exception e) {
            //ignore
        }

        // RxAdapter's transformers set the threads and turn the response into a Boolean before the
        // consumers see it.
        addDispose("key_tag_book_shelf_remove_collect",
                RetrofitClient.getInstance().create(HistoryService.class)
                        .removeCollection(getRequestBody(json))
                        .compose(RxAdapter.schedulersTransformer())
                        .compose(RxAdapter.<Boolean>resultTransformer())
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean response) throws Exception {

                                // The Boolean the server returned is passed on next to a success
                                // status with code "0".
                                ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                result.onResult(new DataResult<>(response, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                                // A ResponseThrowable passes its own code; any other error becomes
                                // -1, in the same way as the other network calls here.
                                if (throwable instanceof ResponseThrowable) {
                                    result.onResult(new DataResult<>(null,
                                            new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false,
                                                    ResultSource.NETWORK)));
                                } else {
                                    result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
                                }
                            }
                        })
        );
    }


    /**
     * 处理收藏书籍，增或减书籍
     */
    public final void notifyShelfChanged(List<Integer> bookIds) {
        // 书架数据发生变化
        LiveDataBus.get().with("key_story_shelf_change").postValue(true);
    }


    /**
     * 收藏书籍
     */
    public void updateLocalCollectTime(int bookId) {
        // On an io thread it updates the book's stored time, signals that the shelf changed, and
        // then may broadcast the id. Failures go to ignoreError, which drops them.
        addDispose("key_tag_collection_favorite_local_update_time",
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object ok) throws Exception {

                                //更新时间
                                TheaterFavriteDbRepository.getInstance().updateStoreTime(bookId);
                                // 书架数据发生变化
                                LiveDataBus.get().with("key_story_shelf_change").postValue(true);

                                // Broadcasts only when the id differs from the previous call.
                                // Example: calls with 42, 42, 7, 42 send three broadcasts, because
                                // the repeat of 42 is skipped.
                                if (lastCollectId != bookId) {
                                    lastCollectId = bookId;
                                    // Receivers must listen for this action and read
                                    // COLLECT_ID_KEY as a long, not an int.
                                    Intent intent = new Intent("com.action.update.story");
                                    String param = "" + bookId;
                                    // The int is turned into a long by parsing its decimal string;
                                    // any int value parses, so this cannot overflow.
                                    intent.putExtra("COLLECT_ID_KEY", Long.parseLong(param));
                                    // LocalBroadcastManager delivers only inside this app's
                                    // process, using the context Utils gives.
                                    LocalBroadcastManager.getInstance(Utils.getContext())
                                            .sendBroadcast(intent);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {

                                ignoreError(e);
                            }
                        })
        );
    }

    /**
     * 按id删除
     */
    public void deleteLocalFavorite(int bookId) {
        // On an io thread it deletes one row, signals the shelf change, starts a recount and marks
        // the book as not collected in history. No callback is given, so the caller is not told of
        // success or failure.
        addDispose("key_tag_collection_favorite_local_delete",
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object ok) throws Exception {

                                TheaterFavriteDbRepository.getInstance().deleteStoreBook(bookId);
                                List<Integer> bookIds = new ArrayList<Integer>(bookId);
                                notifyShelfChanged(bookIds);
                                // Starts its own subscription, so the MMKV flag is updated after
                                // this method returns and not in order with the steps that follow.
                                refreshLocalCount();

                                // Status 0 marks the book as not collected on the history side,
                                // matching the 1 that insertLocalFavorite writes.
                                HistoryStoreRepository.getInstance().updateLocalStatus(bookId, 0);
                            }
                        }, new Consumer<Throwable>() {
                            // Empty handler: any error from the delete or the follow-up steps is
                            // dropped silently.
                            @Override
                            public void accept(Throwable e) throws Exception {

                            }
                        })
        );
    }

    /**
     * 按id删除
     */
    public void deleteLocalFavorites(List<Integer> bookIds, final DataResult.Result<Boolean> result) {
        // result is called on success, or on failure with the error's code or -1.
        addDispose("key_tag_collection_favorite_local_delete",
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object ok) throws Exception {

                                // Deletes every given id in one database call before the follow-up
                                // steps run.
                                TheaterFavriteDbRepository.getInstance().deleteStoreBooks(bookIds);
                                notifyShelfChanged(bookIds);
                                refreshLocalCount();

                                // Clears the collected state for the same id list in the history
                                // repository, the bulk form of updateLocalStatus(id, 0).
                                HistoryStoreRepository.getInstance().updateLocalCollected(bookIds, 0);
                                // Built on the io thread with no switch to the main thread, so
                                // result runs in the background. It is tagged NETWORK even though
                                // the work was local.
                                ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                                result.onResult(new DataResult<>(true, status));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {

                                // A ResponseThrowable passes its own code. Any other error is
                                // reported with code -1.
                                if (e instanceof ResponseThrowable) {
                                    result.onResult(new DataResult<>(null,
                                            new ResponseStatus(String.valueOf(((ResponseThrowable) e).code), false,
                                                    ResultSource.NETWORK)));
                                } else {
                                    result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
                                }
                            }
                        })
        );
    }

    /**
     * 查询第一页数据
     */
    public final Observable<List<FavoriteStoreDetailEntity>> observeFirstPage() {
        // Observable.create defers the query until something subscribes, so it runs on whatever
        // scheduler subscribeOn picks. An exception thrown by the query reaches the subscriber as
        // onError.
        return Observable.create(emitter -> queryFirstPage(emitter));
    }

    /**
     * 查询分页数据
     */
    public final Observable<List<FavoriteStoreDetailEntity>> observePage(int page, int count) {
        return Observable.create(emitter -> queryPage(page, count, emitter));
    }

    /**
     * Always reads the first page of 20 rows. It emits exactly one list, which is empty rather
     * than null when nothing is found, then completes.
     */
    public static void queryFirstPage(ObservableEmitter emitter) throws Exception {
        int page = 1;
        int count = 20;
        List<FavoriteStoreDetailEntity> list = TheaterFavriteDbRepository.getInstance().queryStoreBooks(page, count);
        if (CollectionUtils.isNotEmpty(list)) {
            emitter.onNext(list);
        } else {
            emitter.onNext(new ArrayList<>());
        }
        emitter.onComplete();
    }

    /**
     * Same as queryFirstPage but uses the caller's page and count as they are; how they map to
     * rows is up to queryStoreBooks.
     */
    public static void queryPage(int page, int count, ObservableEmitter emitter) throws Exception {

        List<FavoriteStoreDetailEntity> list = TheaterFavriteDbRepository.getInstance().queryStoreBooks(page, count);
        if (CollectionUtils.isNotEmpty(list)) {
            emitter.onNext(list);
        } else {
            emitter.onNext(new ArrayList<>());
        }
        emitter.onComplete();
    }

    /**
     * 刷新更新统计
     *
     */
    public void refreshLocalCount() {
        // Recounts on an io thread and stores whether any favorite exists. Example: 3 rows store
        // true; 0 rows store false. Errors are dropped.
        addDispose("key_tag_favorite_local_count",
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object ok) throws Exception {

                                int count = TheaterFavriteDbRepository.getInstance().countFavorites();
                                MMKVUtils.get().setBoolean("mmkv_common_key_novel_favorite_store_has_local_count", (count > 0));
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {

                            }
                        })
        );
    }

    /**
     * 插入本地收藏记录
     */
    public void insertLocalFavorite(String data) {
        // Parses one entity from JSON on an io thread, stamps it, inserts it, signals the shelf
        // change and marks it collected in history. Malformed JSON throws, and the empty error
        // consumer drops it.
        addDispose("key_tag_collection_favorite_local_insert",
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object ok) throws Exception {

                                //实体
                                Gson gson = new Gson();
                                FavoriteStoreDetailEntity item = gson.fromJson(data, FavoriteStoreDetailEntity.class);
                                // Gson returns null for empty input, and entries without a
                                // positive id are skipped, so nothing is stored or signalled for
                                // them.
                                if (item == null || item.id <= 0) {
                                    return;
                                }

                                // Seconds, not milliseconds: 12345678 ms becomes 12345 after
                                // integer division.
                                item.last_update_timestamp = System.currentTimeMillis() / 1000;
                                item.setUser_id(UserAccountUtils.getUserId());
                                TheaterFavriteDbRepository.getInstance().insertStoreBook(item);

                                //告知下界面
                                LiveDataBus.get().with("key_story_shelf_change").postValue(true);

                                // Status 1 marks the book as collected on the history side, the
                                // counterpart of the 0 written on delete.
                                HistoryStoreRepository.getInstance().updateLocalStatus(item.id, 1);

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {

                            }
                        })
        );
    }

    /**
     * 插入本地收藏记录
     */
    public void insertLocalFavorites(String data) {
        // Bulk form of insertLocalFavorite with two differences: there is no id check, and history
        // status is not updated. If the JSON parses to null, the loop throws and the empty error
        // consumer drops it, so nothing is inserted.
        addDispose("key_tag_collection_favorite_local_insert",
                Observable.just(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object ok) throws Exception {

                                //实体
                                Gson gson = new Gson();
                                List<FavoriteStoreDetailEntity> items = gson.fromJson(data, new TypeToken<List<FavoriteStoreDetailEntity>>() {
                                }.getType());
                                for (FavoriteStoreDetailEntity f : items) {
                                    // The time is read again for each item, so items in one batch
                                    // can differ by a second if the loop crosses a second
                                    // boundary.
                                    f.last_update_timestamp = System.currentTimeMillis() / 1000;
                                    f.setUser_id(UserAccountUtils.getUserId());
                                }
                                TheaterFavriteDbRepository.getInstance().insertStoreBooks(items);

                                //告知下界面
                                LiveDataBus.get().with("key_story_shelf_change").postValue(true);

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {

                            }
                        })
        );
    }

    /**
     * Success callback for loadLocalFavoriteList, run on the main thread with code "0" and
     * DATABASE as the source.
     */
    public static void emitDatabaseList(DataResult.Result<List<FavoriteStoreDetailEntity>> result, final List<FavoriteStoreDetailEntity> list) throws Exception {

        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.DATABASE);
        result.onResult(new DataResult<>(list, status));
    }

    /**
     * Like emitNetworkError, errors other than ResponseThrowable are reported with code -1.
     */
    public static void emitDatabaseError(DataResult.Result<List<FavoriteStoreDetailEntity>> result, final Throwable throwable) throws Exception {

        // Although this path reads the database, failures are tagged NETWORK, the same as in
        // emitNetworkError.
        if (throwable instanceof ResponseThrowable) {
            result.onResult(new DataResult<>(null,
                    new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false,
                            ResultSource.NETWORK)));
        } else {
            result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
        }
    }

    /**
     * Step used in fetchLocalFavorites' flatMap: it passes a non-empty list through unchanged and
     * turns a null or empty one into a new empty list, so downstream never sees null.
     */
    public static ObservableSource<List<FavoriteStoreDetailEntity>> wrapList(List<FavoriteStoreDetailEntity> list) throws Exception {

        if (CollectionUtils.isNotEmpty(list)) {
            return Observable.just(list);
        } else {
            return Observable.just(new ArrayList<>());
        }
    }

    /**
     * Success callback for fetchLocalFavorites; it builds the same DATABASE status with code "0"
     * as emitDatabaseList.
     */
    public static void emitLocalList(DataResult.Result<List<FavoriteStoreDetailEntity>> result, final List<FavoriteStoreDetailEntity> list) throws Exception {

        ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.DATABASE);
        result.onResult(new DataResult<>(list, status));
    }

    /**
     * Failure callback for fetchLocalFavorites: a ResponseThrowable keeps its code, and anything
     * else becomes -1.
     */
    public static void emitNetworkError(DataResult.Result<List<FavoriteStoreDetailEntity>> result, final Throwable throwable) throws Exception {

        if (throwable instanceof ResponseThrowable) {
            result.onResult(new DataResult<>(null,
                    new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false,
                            ResultSource.NETWORK)));
        } else {
            result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
        }
    }

    /**
     * Error handler for updateLocalCollectTime; its body is empty, so those errors leave no trace.
     */
    public static void ignoreError(Throwable e) throws Exception {
    }

}
