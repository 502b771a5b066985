/*
 * Keeps the comic bookshelf in step across a local favorites table, the local reading history and
 * the server. Each method runs its work as an RxJava pipeline on the io scheduler and registers it
 * through addDispose under a string tag. Results go back through a DataResult callback. Several
 * methods call back on the main thread and replace a failure with an empty bean, empty list, zero
 * or false. deleteLocalShelf and syncShelfFromServer instead call back on the io thread. Every
 * local favorites write posts true on the "key_comic_shelf_change" LiveDataBus channel. Server
 * sync fetches pages of 100 and stores each page in the favorites table before asking for the
 * next.
 */
package com.zennora.reader.wangshu.data.repository;

import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.data.bean.comic.ComicInfoBean;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.http.ResponseThrowable;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.AddShelfRewardUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.jinshu.module_novel.data.api.BookSelfService;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelBookShelfBean;
import com.zennora.reader.jinshu.module_novel.data.bean.NovelBookShelfParentBean;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.wangshu.data.api.HistoryService;
import com.zennora.reader.wangshu.data.api.MineService;
import com.zennora.reader.wangshu.database.entities.HistoryComicEntity;
import com.zennora.reader.wangshu.database.repository.HistoryDbRepository;
import com.zennora.reader.wangshu.database.repository.TheaterFavriteDbRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Inherits addDispose, which every pipeline here uses, and getRequestBody, which turns the JSON
 * objects into request bodies for the two server write calls.
 */
public class ComicShelfRepository extends DataRepository {

    /**
     * Returns the one shared instance kept in RepositoryHolder, so every caller works through the
     * same addDispose registry.
     */
    public static ComicShelfRepository getInstance() {
        return RepositoryHolder.get();
    }

    /**
     * Builds a ComicInfoBean from the latest history row for the comic id. No row, a negative id
     * and any error all give an empty bean, so the callback cannot tell "no history" apart from a
     * failure.
     */
    public void loadComicFromHistory(int id, DataResult.Result<ComicInfoBean> result) {
        addDispose("keyTagComicFavoriteLocalInsert", Observable.create(new ObservableOnSubscribe<ComicInfoBean>() {
                    @Override
                    public void subscribe(ObservableEmitter<ComicInfoBean> emitter) throws Exception {
                        // The null check comes before the database read, so no query runs when
                        // nothing would receive the result.
                        if (result == null) {
                            emitter.onNext(new ComicInfoBean());
                            return;
                        }
                        HistoryComicEntity entity = HistoryDbRepository.getInstance().getLatestComic(id);
                        // Only a negative id is rejected here, so a row with id 0 still becomes a
                        // bean, unlike the favorites methods below that skip ids of 0 or less.
                        if (entity == null || entity.id < 0) {
                            emitter.onNext(new ComicInfoBean());
                            return;
                        }
                        // Copies the reading position, including the chapter number and the image
                        // index inside the chapter, plus the collected flag stored on the history
                        // row.
                        ComicInfoBean bean = new ComicInfoBean.Builder(entity.id, entity.name, entity.cover)
                                .setChapterNo(entity.getChapterNo())
                                .setAuthorName(entity.author_name)
                                .setChapterCount(entity.chapter_count)
                                .setChapterId(entity.chapter_id)
                                .setFinish(entity.finish)
                                .setDescription(entity.description)
                                .setChapterImgNo(entity.getChapterImgNo())
                                .setIsCollection(entity.getIs_collected())
                                .build();
                        emitter.onNext(bean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(comicInfoBean -> {
                    if (result != null) {
                        result.onResult(new DataResult<>(comicInfoBean));
                    }
                }, throwable -> {
                    if (result != null) {
                        result.onResult(new DataResult<>(new ComicInfoBean()));
                    }
                }));
    }

    /**
     * A null callback returns before any pipeline is created, so nothing is queried or registered.
     */
    public void loadShelfCount(DataResult.Result<Integer> result) {
        if (result == null) {
            return;
        }
        addDispose("KEY_TAG_GET_SHELF_COMIC_NUM", Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // Reads the favorites row count on the io thread. The count is delivered on the
                // main thread.
                int count = TheaterFavriteDbRepository.getInstance().queryCount();
                emitter.onNext(count);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {

                    @Override
                    public void accept(Integer integer) throws Exception {
                        result.onResult(new DataResult<>(integer));
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed count is reported as 0, the same value an empty shelf gives.
                        result.onResult(new DataResult<>(0));
                    }
                }));
    }

    /**
     * Removes the given ids from favorites and from history, then notifies shelf observers.
     * Observable.just(true) only moves the work onto the io thread, so the callback also arrives
     * on the io thread.
     */
    public void deleteLocalShelf(List<Integer> deleteList, int type, DataResult.Result<Boolean> result) {
        addDispose("tagComicShelfLocalDelete", Observable.just(true)
                .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(aBoolean -> {
            TheaterFavriteDbRepository.getInstance().deleteComicBooks(deleteList);
            // The history rows are removed with source 0, while addLocalFavorites removes with
            // source 1.
            HistoryDbRepository.getInstance().removeComicsBySource(deleteList, 0);
            LiveDataBus.get().with("key_comic_shelf_change").postValue(true);
            // Success is reported as code "0" with source NETWORK, although only local tables were
            // touched.
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
            result.onResult(new DataResult<>(true, responseStatus));
        }, throwable -> {
            // On failure the data is null and the code comes from a ResponseThrowable, or is -1
            // for any other error. queryLocalList, syncShelfFromServer and removeCollect use the
            // same mapping.
            if (throwable instanceof ResponseThrowable) {
                result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
            } else {
                result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
            }
        }));
    }

    /**
     * Posts a batch collection request for a comma-separated id string. A failure while building
     * the JSON is swallowed, so the request can go out with fewer fields.
     */
    public void requestBatchAdd(String favoriteIds, boolean isUserClick) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_type", 2);
            jsonObject.put("subject_ids", favoriteIds);
            jsonObject.put("user_click", isUserClick);
        } catch (Exception e) {

        }
        // The request is passed through the two RxAdapter transformers before subscribing. The
        // method returns at once and does not wait for the response.
        addDispose("tagBatchAdd", RetrofitClient.getInstance().create(HistoryService.class).batchAddCollection(getRequestBody(jsonObject))
                        .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
        .subscribe(collectionBean -> {
                    // On success the response result goes to AddShelfRewardUtil, along with
                    // isUserClick and the fixed arguments 6 and "9". Errors are only logged.
                    AddShelfRewardUtil.getInstance().handleAddShelfReward(collectionBean.getResult(), isUserClick, 6, "9");
                }, throwable -> {
                    LogUtils.d("tagComicShelfOak", "comic batchAdd error: " + throwable.getMessage());
                }));
    }


    /**
     * Each subscription reads the favorites table again, emits exactly one list and then
     * completes. Null or empty results become a new empty list, so subscribers never see null. No
     * scheduler is set here, so the read runs on whatever thread subscribes.
     */
    public final Observable<List<NovelBookDetailEntity>> observeFavorites() {
        return Observable.create(emitter -> {
            List<NovelBookDetailEntity> localFavoriteList = TheaterFavriteDbRepository.getInstance().queryComicBooks();
            if (CollectionUtils.isNotEmpty(localFavoriteList)) {
                emitter.onNext(localFavoriteList);
            } else {
                emitter.onNext(new ArrayList<>());
            }
            emitter.onComplete();
        });
    }

    /**
     * Turns favorites rows into ComicInfoBeans for the shelf. A null callback returns before any
     * query. Null rows and ids of 0 or less are skipped. An empty table or an error gives an empty
     * list, never null.
     */
    public void loadLocalShelf(DataResult.Result<List<ComicInfoBean>> result) {
        if (result == null) {
            return;
        }
        addDispose("KEY_TAG_GET_COMIC_LOCAL_SHELF", Observable.create(new ObservableOnSubscribe<List<ComicInfoBean>>() {

                    @Override
                    public void subscribe(ObservableEmitter<List<ComicInfoBean>> emitter) throws Exception {
                        List<NovelBookDetailEntity> localFavoriteList = TheaterFavriteDbRepository.getInstance().queryComicBooks();
                        if (CollectionUtils.isNotEmpty(localFavoriteList)) {
                            List<ComicInfoBean> shelfContent = new ArrayList<>();
                            for (NovelBookDetailEntity augmentEntity : localFavoriteList) {

                                if (augmentEntity != null) {
                                    if (augmentEntity.id <= 0) {
                                        continue;
                                    }
                                    // isCollection is forced to 1 because every row comes from the
                                    // favorites table. No image index is set, unlike the history
                                    // mapping above.
                                    ComicInfoBean bean = new ComicInfoBean.Builder(augmentEntity.id, augmentEntity.name, augmentEntity.cover)
                                            .setChapterNo(augmentEntity.getCurrentChapterNo())
                                            .setAuthorName(augmentEntity.author_name)
                                            .setChapterCount(augmentEntity.chapter_count)
                                            .setChapterId(augmentEntity.chapter_id)
                                            .setFinish(augmentEntity.finish)
                                            .setDescription(augmentEntity.description)
                                            .setIsCollection(1)
                                            .build();
                                    shelfContent.add(bean);
                                }
                            }
                            emitter.onNext(shelfContent);
                        } else {
                            List<ComicInfoBean> shelfContent = new ArrayList<>();
                            emitter.onNext(shelfContent);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<ComicInfoBean>>() {
                    @Override
                    public void accept(List<ComicInfoBean> comicInfoBeans) throws Exception {
                        result.onResult(new DataResult<List<ComicInfoBean>>(comicInfoBeans));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        result.onResult(new DataResult<List<ComicInfoBean>>(new ArrayList<>()));
                    }
                }));
    }

    /**
     * Adds one favorite. Work is skipped for a null entity or an id of 0 or less. The server
     * request is only subscribed here, so the local insert, the notification and the history
     * progress reset do not depend on its outcome. Errors in this block are swallowed.
     */
    public void addLocalFavorite(NovelBookDetailEntity entity) {
        addDispose("keyTagComicFavoriteLocalInsert", Observable.just(true)
                .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(aBoolean -> {
            if (entity == null || entity.id <= 0) {
                return;
            }
            String favoriteId = String.valueOf(entity.id);
            // isUserClick is false, which is passed on to the reward handling in requestBatchAdd.
            requestBatchAdd(favoriteId, false);
            TheaterFavriteDbRepository.getInstance().insert(entity);
            LiveDataBus.get().with("key_comic_shelf_change").postValue(true);
            // Resets the history progress for this comic, passing 1 as the second argument.
            HistoryDbRepository.getInstance().resetComicProgress(entity.id, 1);
        }, throwable -> {

        }));
    }

    /**
     * Batch form of addLocalFavorite. An empty or null list returns before anything is scheduled.
     */
    public void addLocalFavorites(List<NovelBookDetailEntity> newFavoriteList) {
        if (CollectionUtils.isEmpty(newFavoriteList)) {
            return;
        }
        addDispose("keyTagComicFavoriteLocalInsert", Observable.just(true).subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(aBoolean -> {
            List<NovelBookDetailEntity> addFavoriteList = new ArrayList<>();
                    // Collects the valid ids both as a string and as a list. For example, entities
                    // with ids 12, 0 and 35 give "12,35" and [12, 35], because 0 is skipped.
                    StringBuffer addBookIds = new StringBuffer();
                    List<Integer> ids = new ArrayList<>();
                    for (int i = 0; i < CollectionUtils.size(newFavoriteList); i++) {
                        NovelBookDetailEntity favoritChapter = newFavoriteList.get(i);
                        if (favoritChapter == null || favoritChapter.id <= 0) {
                            continue;
                        }
                        addFavoriteList.add(favoritChapter);
                        // A comma is added only once the buffer already holds an id, so the string
                        // never starts with a separator.
                        if (!TextUtils.isEmpty(addBookIds.toString())) {
                            addBookIds.append(",");
                        }
                        addBookIds.append(favoritChapter.id);
                        ids.add(favoritChapter.id);
                    }

                    // Both checks pass together, because every kept entity adds to the list and to
                    // the id string. The work is skipped only when no valid id remained.
                    if (!TextUtils.isEmpty(addBookIds.toString()) && !CollectionUtils.isEmpty(addFavoriteList)) {
                        requestBatchAdd(addBookIds.toString(), false);
                        TheaterFavriteDbRepository.getInstance().insertComicBooks(addFavoriteList);
                        LiveDataBus.get().with("key_comic_shelf_change").postValue(true);
                        // History rows for the added ids are removed with source 1.
                        HistoryDbRepository.getInstance().removeComicsBySource(ids, 1);
                    }
        }, throwable -> {

        }));
    }

    /**
     * Reports whether a favorites row exists for the id. A null callback makes the pipeline emit
     * false without querying. A missing row or a negative id gives false, and an id of 0 counts as
     * present. Errors are reported as false.
     */
    public void checkCollected(int id, DataResult.Result<Boolean> result) {
        addDispose("keyTagComicFavoriteLocalInsert", Observable.<Boolean>create(emitter -> {
                    if (result == null) {
                        emitter.onNext(false);
                    } else {
                        NovelBookDetailEntity entity = TheaterFavriteDbRepository.getInstance().queryById(id);
                        if (entity == null || entity.id < 0) {
                            emitter.onNext(false);
                        } else {
                            emitter.onNext(true);
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(aBoolean -> {
            if (result != null) {
                        result.onResult(new DataResult<>(aBoolean));
                    }
        }, throwable -> {
            if (result != null) {
                        result.onResult(new DataResult<>(false));
                    }
        }));
    }

    /**
     * Delivers the favorites rows on the main thread with code "0" and source DATABASE. The page
     * argument is not passed to the query, so the whole table is returned.
     */
    public void queryLocalList(int page, DataResult.Result<List<NovelBookDetailEntity>> result) {
        addDispose("tagComicShelfLocalList", observeFavorites()
                .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .flatMap(favoriteEntities -> {
            if (CollectionUtils.isNotEmpty(favoriteEntities)) {
                return Observable.just(favoriteEntities);
            }
            return Observable.just(new ArrayList<NovelBookDetailEntity>());
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(augmentEntities -> {
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.DATABASE);
            result.onResult(new DataResult<List<NovelBookDetailEntity>>(augmentEntities, responseStatus));
        }, throwable -> {
            if (throwable instanceof ResponseThrowable) {
                result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
            } else {
                result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
            }
        }));
    }

    // Fetches the shelf in pages of 100 and keeps requesting the next page until one comes back empty
    public void syncShelfFromServer(int currentPage, int shelfType, DataResult.Result<Boolean> result) {
        // The offset is derived from the page number: page 1 asks for offset 0 and page 3 asks for
        // offset 200, each with a limit of 100.
        addDispose("tagQuerySynHttpData", RetrofitClient.getInstance().create(MineService.class).getShelfList(String.valueOf(shelfType), (currentPage - 1) * 100, 100)
                .subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io())
        .subscribe(baseResponse -> {
            // A null response, a null result or an empty list all end the loop and report success.
            // Any error stops it at that page, and pages already stored stay in the table.
            if (baseResponse != null) {
                NovelBookShelfParentBean novelBookShelfParentBean = (NovelBookShelfParentBean) baseResponse.getResult();
                if (novelBookShelfParentBean != null && CollectionUtils.isNotEmpty(novelBookShelfParentBean.list)) {
                    List<NovelBookDetailEntity> list = new ArrayList<>();
                    for (NovelBookShelfBean info : novelBookShelfParentBean.list) {
                        // Copies the chapter number and chapter id from the shelf wrapper onto its
                        // entity. Each entity is stamped with the current account id before the
                        // batch insert.
                        info.mBookDetailEntity.setCurrentChapterNo(info.currentChapterNo);
                        info.mBookDetailEntity.setUser_id(UserAccountUtils.getUserId());
                        info.mBookDetailEntity.chapter_id = info.chapterId;
                        list.add(info.mBookDetailEntity);
                    }
                    TheaterFavriteDbRepository.getInstance().insertComicBooks(list);
                    // The next page is requested only after this page is inserted. The recursion
                    // registers a new pipeline under the same tag, and the callback finally fires
                    // on the io thread.
                    syncShelfFromServer(currentPage + 1, shelfType, result);
                    return;
                }
            }
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
            result.onResult(new DataResult<>(true, responseStatus));
        }, throwable -> {
            if (throwable instanceof ResponseThrowable) {
                result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
            } else {
                result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
            }
        }));
    }

    /**
     * Deletes favorites on the server for a comma-separated id string. The callback may be null,
     * and each branch checks it before use.
     */
    public void removeCollect(String favoriteIds, DataResult.Result<Boolean> result) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("subject_type", 2);
            jsonObject.put("subject_ids", favoriteIds);
        } catch (Throwable th) {

        }
        addDispose("tagComicShelfRemoveCollect", RetrofitClient.getInstance().create(BookSelfService.class).deleteFavorites(getRequestBody(jsonObject))
                        .compose(RxAdapter.schedulersTransformer()).compose(RxAdapter.exceptionTransformer())
        .subscribe(baseResponse -> {
            if (result != null) {
                        ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                        // The status is always success here, and the data carries
                        // baseResponse.isOk(). A response that is not ok therefore arrives as
                        // false under code "0".
                        result.onResult(new DataResult<>(baseResponse.isOk(), responseStatus));
                    }
        }, throwable -> {
            if (result != null) {
                        if (throwable instanceof ResponseThrowable) {
                            result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(((ResponseThrowable) throwable).code), false, ResultSource.NETWORK)));
                        } else {
                            result.onResult(new DataResult<>(null, new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK)));
                        }
                    }
        }));
    }

    /**
     * Holds the shared instance. INSTANCE is created when this nested class is first initialized,
     * which happens on the first getInstance call.
     */
    public static final class RepositoryHolder {

        public static final ComicShelfRepository INSTANCE = new ComicShelfRepository();

        public static ComicShelfRepository get() {
            return INSTANCE;
        }

    }
}
