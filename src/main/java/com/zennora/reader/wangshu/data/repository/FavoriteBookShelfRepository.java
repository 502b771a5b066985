/*
 * Keeps a local favorites shelf in step with the server and serves it to the UI as one list.
 * requestShelfPage pulls favorites 100 at a time on an io thread. It sorts each page by feed type
 * into novel, audio, store and collection rows, writes them to their local tables, and asks for
 * the next page until one comes back empty; only then does it report to the callback.
 * loadLocalShelf reads the four local tables through deferred Observables and zips them into
 * mergeShelfResults, which wraps each row in a FavoriteBookShelfBean, fills in read progress for
 * shelf books and sorts newest first. removeFromShelf sends a server-side unfavorite, while
 * removeBooksFromLocalShelf deletes the same kinds of rows locally, posts change events on
 * LiveDataBus and refreshes MMKV flags; each request's Disposable goes to addDisposable under one
 * of the tag fields.
 */
package com.zennora.reader.wangshu.data.repository;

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
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.data.api.BookSelfService;
import com.zennora.reader.jinshu.module_novel.data.bean.BookReadStatusCopy;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.jinshu.module_novel.database.repository.NovelBookShelfDbRepository;
import com.zennora.reader.wangshu.data.api.MineService;
import com.zennora.reader.wangshu.data.bean.FavoriteBookShelfBean;
import com.zennora.reader.wangshu.data.bean.FavoriteBookShelfResponseBean;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;
import com.zennora.reader.wangshu.database.entities.FavoriteStoreDetailEntity;
import com.zennora.reader.wangshu.database.repository.HistoryDbRepository;
import com.zennora.reader.wangshu.database.repository.TheaterFavriteDbRepository;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton reached through getInstance and RepositoryHolder; it declares no fields besides the
 * four constant tags, so the shelf state it works on lives in the databases, MMKV and the
 * Disposables handed to addDisposable.
 */
public class FavoriteBookShelfRepository extends DataRepository {


    /**
     * Tag for the sync request's Disposable; every page of one sync registers under this same tag,
     * because handleSyncResponse starts the next page itself.
     */
    public final String synHttpDataTag = "TAG_QUERY_SYN_HTTP_DATA";
    /**
     * Tag for the server-side unfavorite request started by removeFromShelf.
     */
    public final String favoriteRemoveTag ="TAG_FAVORITE_BOOK_SHELF_REMOVE";
    /**
     * Tag for the zipped local-table read started by loadLocalShelf.
     */
    public final String bookShelfLocalListKey = "KEY_TAG_BOOK_SHELF_LOCAL_LIST";
    /**
     * Tag for the local delete chain started by removeBooksFromLocalShelf.
     */
    public final String bookShelfRemoveLocalListKey = "KEY_TAG_BOOK_SHELF_REMOVE_LOCAL_LIST";

    /**
     * Returns the one instance held by RepositoryHolder, created when that holder class is first
     * initialized, so no locking is needed here.
     */
    public static FavoriteBookShelfRepository getInstance() {
        return RepositoryHolder.getInstance();
    }

    /**
     * Fetches one page of favorites; pageNumber is 1-based. Mode 0 asks for subject types
     * 2,3,4,5,6 in one comma list, any other mode only type 2. Later pages are requested from
     * handleSyncResponse, and the callback fires once: on the first empty page or on the first
     * failed page.
     */
    public void requestShelfPage(int pageNumber, int mode, DataResult.Result<Boolean> callback) {
        String subjectType = "";
        if (mode == 0){
            subjectType = "2,3,4,5,6";
        }else {
            subjectType = "2";
        }
        // Page size is fixed at 100, so the offset skips whole pages: page 1 gives offset 0, page
        // 3 gives offset 200.
        int pageCount = 100;
        int offset = (pageNumber - 1) * pageCount;
        Observable<BaseResponse<FavoriteBookShelfResponseBean>> observable = RetrofitClient.getInstance().create(MineService.class)
                .requestFavoriteBookShelf(subjectType, offset, pageCount);
        // Both subscribe and observe stay on the io scheduler, so the inserts in
        // handleSyncResponse and the callback run off the main thread; a callback that touches
        // views must switch threads itself.
        Disposable disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(result -> {
                    // Under RxJava 2, an exception thrown here, for example by a failed insert,
                    // ends this subscription and is passed to the error handler, so the callback
                    // then receives the failure result.
                    handleSyncResponse(pageNumber, mode, callback, result);
                }, throwable -> {
                    // A failure on any page stops the paging; rows saved from earlier pages stay
                    // in the local tables.
                    notifySyncError(callback, throwable);
                });
        this.addDisposable(synHttpDataTag, disposable);

    }

    /**
     * Stores one page, then requests the next. Each item is routed by feedType into one of four
     * lists. Items with another feedType, or with no book entity for types 101, 102 and 103, are
     * dropped. Each non-empty list is inserted in one batch before the next page is asked for.
     */
    private void handleSyncResponse(int pageNumber, int mode, DataResult.Result<Boolean> callback, BaseResponse<FavoriteBookShelfResponseBean> result) throws Exception {
        if (result == null) {
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
            callback.onResult(new DataResult<>(Boolean.TRUE, responseStatus));
            return;
        }

        FavoriteBookShelfResponseBean body = result.getResult();
        // A missing body or empty list is the terminal case and the only path that reports
        // success, with status code "0".
        if (body == null || !CollectionUtils.isNotEmpty(body.list)) {
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
            callback.onResult(new DataResult<>(Boolean.TRUE, responseStatus));
            return;
        }

        List<NovelBookDetailEntity> favoriteNovels = new ArrayList<>();
        List<NovelBookDetailEntity> favoriteNovelAudios = new ArrayList<>();

        List<FavoriteStoreDetailEntity> favoriteNovelStores = new ArrayList<>();
        List<CollectionDetailEntity> favoriteCollections = new ArrayList<>();


        for (FavoriteBookShelfBean itemBean : body.list) {
            if (itemBean == null) {
                continue;
            }

            // Type 101 is a shelf book: the server entity itself is kept, with reading position,
            // chapter id and current user id stamped onto it before it goes into the novel shelf
            // table.
            if (itemBean.feedType == 101 && itemBean.mBookDetailEntity != null) {
                itemBean.mBookDetailEntity.setCurrentChapterNo(itemBean.currentChapterNo);
                itemBean.mBookDetailEntity.setUser_id(UserAccountUtils.getUserId());
                itemBean.mBookDetailEntity.chapter_id = itemBean.chapterId;
                favoriteNovels.add(itemBean.mBookDetailEntity);
            } else if (itemBean.feedType == 102 && itemBean.mBookDetailEntity != null) {
                // Type 102 becomes a new FavoriteStoreDetailEntity copied field by field from the
                // book entity and marked collected with is_collect_book 1.
                FavoriteStoreDetailEntity nb = new FavoriteStoreDetailEntity();
                nb.id = itemBean.mBookDetailEntity.id;
                nb.name = itemBean.mBookDetailEntity.name;
                nb.description = itemBean.mBookDetailEntity.description;
                nb.cover = itemBean.mBookDetailEntity.cover;
                nb.chapter_count = itemBean.mBookDetailEntity.chapter_count;
                nb.audio_flag = itemBean.mBookDetailEntity.audio_flag;
                nb.audio_book_id = itemBean.mBookDetailEntity.audio_book_id;
                nb.author_name = itemBean.mBookDetailEntity.author_name;
                nb.author_avatar = itemBean.mBookDetailEntity.author_avatar;
                nb.finish = itemBean.mBookDetailEntity.finish;
                nb.is_collect_book = 1;
                nb.read_count = itemBean.mBookDetailEntity.read_count;
                nb.word_count = itemBean.mBookDetailEntity.word_count;
                nb.grade = itemBean.mBookDetailEntity.grade;
                nb.mark_count = itemBean.mBookDetailEntity.mark_count;
                nb.last_update_timestamp = itemBean.mBookDetailEntity.last_update_timestamp;
                nb.setUser_id(UserAccountUtils.getUserId());
                favoriteNovelStores.add(nb);

            } else if (itemBean.feedType == 103 && itemBean.mBookDetailEntity != null) {
                // Type 103 is handled like 101 but stored through insertComicBooks in the
                // favorites repository, not in the novel shelf.
                itemBean.mBookDetailEntity.setCurrentChapterNo(itemBean.currentChapterNo);
                itemBean.mBookDetailEntity.setUser_id(UserAccountUtils.getUserId());
                itemBean.mBookDetailEntity.chapter_id = itemBean.chapterId;
                favoriteNovelAudios.add(itemBean.mBookDetailEntity);
            } else if (itemBean.feedType == 4) {
                // Type 4 is a collection built from the bean's flat collection fields, so it needs
                // no book entity.
                CollectionDetailEntity itemEntity = new CollectionDetailEntity();
                itemEntity.detailId = (int) itemBean.collectionId;
                itemEntity.title = itemBean.collectionTitle;
                itemEntity.cover = itemBean.collectionCover;
                itemEntity.episodeNumber = itemBean.episodeNumber;
                // The server's positionOrder becomes the local sort index.
                itemEntity.setSortIndex(itemBean.positionOrder);
                // Stored as 0, so while the stored row keeps this value compareByUpdateTime places
                // it after every row with a positive timestamp.
                itemEntity.last_update_timestamp = 0;
                itemEntity.feedId = itemBean.feedId;
                itemEntity.setUser_id(UserAccountUtils.getUserId());
                favoriteCollections.add(itemEntity);
            }
        }

        // Inserts run only after the whole page is sorted, one batch per table, and an empty list
        // skips its call.
        if (CollectionUtils.isNotEmpty(favoriteNovels)) {
            NovelBookShelfDbRepository.getInstance().insertBooks(favoriteNovels);
        }
        if (CollectionUtils.isNotEmpty(favoriteNovelAudios)) {
            TheaterFavriteDbRepository.getInstance().insertComicBooks(favoriteNovelAudios);
        }

        if (CollectionUtils.isNotEmpty(favoriteNovelStores)) {
            TheaterFavriteDbRepository.getInstance().insertStoreBooks(favoriteNovelStores);
        }

        if (CollectionUtils.isNotEmpty(favoriteCollections)){
            TheaterFavriteDbRepository.getInstance().insertCollections(favoriteCollections);
        }

        // Keep paging until the server returns an empty page
        requestShelfPage(pageNumber + 1, mode, callback);
    }



    /**
     * Maps a sync failure to a FALSE result: a ResponseThrowable contributes its own code, any
     * other throwable the code -1. The callback is used without a null check, so requestShelfPage
     * needs a non-null callback.
     */
    public static void notifySyncError(DataResult.Result<Boolean> callback, Throwable throwable) throws Exception {
        if (throwable instanceof ResponseThrowable) {
            ResponseThrowable error = (ResponseThrowable) throwable;
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(error.code), false, ResultSource.NETWORK);
            callback.onResult(new DataResult<Boolean>(Boolean.FALSE, responseStatus));
        } else {
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK);
            callback.onResult(new DataResult<Boolean>(Boolean.FALSE, responseStatus));
        }

    }

    /**
     * 移除收藏
     */
    public void removeFromShelf(List<FavoriteBookShelfBean> removeList, DataResult.Result<Boolean> callback) {
        // Builds the body {"subject_list":[{"subject_type":..,"subject_id":..}]}. A collection
        // adds an entry of type 3 keyed by detailId, and a book adds an entry of type 2 keyed by
        // its id. A bean holding both adds two entries, and null beans are skipped.
        JSONObject object = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            for (FavoriteBookShelfBean item : removeList) {
                if (item != null) {
                    if (item.mCollectionDetailEntity != null) {
                        JSONObject subJson = new JSONObject();
                        subJson.put("subject_type", 3);
                        subJson.put("subject_id", item.mCollectionDetailEntity.detailId);
                        array.put(subJson);
                    }
                    if (item.mBookDetailEntity != null) {
                        JSONObject subJson = new JSONObject();
                        subJson.put("subject_type", 2);
                        subJson.put("subject_id", item.mBookDetailEntity.id);
                        array.put(subJson);
                    }

                }
            }
            object.put("subject_list", array);
        } catch (Throwable e) {
        }
        // The body goes out through toRequestBody, the two RxAdapter transformers are applied
        // before subscribing, and on success the callback receives result.isOk().
        Disposable disposable = RetrofitClient.getInstance().create(BookSelfService.class).deleteFavorites(toRequestBody(object))
                .compose(RxAdapter.schedulersTransformer())
                .compose(RxAdapter.responseTransformer())
                .subscribe(result -> {
                    notifyUnfavoriteSuccess(callback, result.isOk());
                }, throwable -> {
                    notifyUnfavoriteError(callback, throwable);
                });
        this.addDisposable(favoriteRemoveTag, disposable);
    }


    /**
     * The status is always code "0" and successful, so a false isOk still arrives with a success
     * status; a null callback is ignored.
     */
    public static void notifyUnfavoriteSuccess(DataResult.Result<Boolean> callback, Boolean result) throws Exception {
        if (callback != null) {
            ResponseStatus responseStatus = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
            callback.onResult(new DataResult<Boolean>(result, responseStatus));
        }
    }

    /**
     * Same code mapping as notifySyncError, but the data is null instead of FALSE and a null
     * callback is ignored.
     */
    public static void notifyUnfavoriteError(DataResult.Result<Boolean> callback, Throwable throwable) throws Exception {
        if (callback != null) {
            if (throwable instanceof ResponseThrowable) {
                ResponseThrowable error = (ResponseThrowable) throwable;
                ResponseStatus responseStatus = new ResponseStatus(String.valueOf(error.code), false, ResultSource.NETWORK);
                callback.onResult(new DataResult<Boolean>(null, responseStatus));
            } else {
                ResponseStatus responseStatus = new ResponseStatus(String.valueOf(-1), false, ResultSource.NETWORK);
                callback.onResult(new DataResult<Boolean>(null, responseStatus));
            }
        }

    }


    /**
     * 删除本地的收藏
     */
    public void removeBooksFromLocalShelf(List<FavoriteBookShelfBean> removeList, DataResult.Result<Boolean> callback) {
        // Deletes the given favorites from the local tables and reports on the main thread. An
        // empty list returns at once, and the callback is then never called.
        if (CollectionUtils.isEmpty(removeList)) {
            return;
        }
        // subscribeOn io makes just and the flatMap mapper run on an io thread, so
        // buildRemoveObservable and the deletes it subscribes to run there too; only the result
        // moves to the main thread.
        Disposable disposable = Observable.just(removeList)
                .flatMap(list->{
                    return buildRemoveObservable(list);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    notifyRemoveSuccess(callback, result);
                }, throwable -> {
                    notifyRemoveError(callback, throwable);
                });
        this.addDisposable(bookShelfRemoveLocalListKey, disposable);
    }


    /**
     * Splits the beans into five id groups and returns one Observable that emits TRUE once every
     * group's delete has run. Beans with a book entity go by feedType: 101 splits on audio_flag
     * into novel and audio, 102 is store, 103 is comic, other types are ignored. Beans with only a
     * collection go to the video group. Example: two text novels and one collection give two
     * tasks, novel and video.
     */
    private Observable<Boolean> buildRemoveObservable(List<FavoriteBookShelfBean> removeList) throws Exception {
        List<Integer> novelRemoveBookList = new ArrayList<>();
        List<Integer> novelRemoveBookAudioList = new ArrayList<>();
        List<Integer> comicRemoveBookList = new ArrayList<>();
        List<Integer> videoRemoveBookList = new ArrayList<>();
        List<Integer> storyRemoveBookList = new ArrayList<>();

        for (FavoriteBookShelfBean itemBean : removeList) {
            if (itemBean == null) {
                continue;
            }
            // The book entity is checked first, so a bean holding both a book and a collection is
            // removed only as a book.
            if (itemBean.mBookDetailEntity != null) {
                if (itemBean.feedType == 101) {
                    if (itemBean.mBookDetailEntity.audio_flag == 0) {
                        novelRemoveBookList.add(itemBean.mBookDetailEntity.id);
                    } else {
                        novelRemoveBookAudioList.add(itemBean.mBookDetailEntity.id);
                    }
                }else if (itemBean.feedType == 102){
                    storyRemoveBookList.add(itemBean.mBookDetailEntity.id);
                }else if (itemBean.feedType == 103){
                    comicRemoveBookList .add(itemBean.mBookDetailEntity.id);
                }

            } else if (itemBean.mCollectionDetailEntity != null) {
                videoRemoveBookList.add(itemBean.mCollectionDetailEntity.detailId);
            }
        }

        // Each task is a cold Observable, so nothing is deleted until the zip below is subscribed.
        List<Observable<Boolean>> saveTasks = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(novelRemoveBookList)) {
            Observable<Boolean> novelRemove = observeNovelSave(novelRemoveBookList, 0);
            saveTasks.add(novelRemove);
        }
        if (CollectionUtils.isNotEmpty(novelRemoveBookAudioList)) {
            Observable<Boolean> audioRemove = observeNovelSave(novelRemoveBookAudioList, 1);
            saveTasks.add(audioRemove);
        }
        if (CollectionUtils.isNotEmpty(storyRemoveBookList)) {
            Observable<Boolean> storyRemoveBook = createStoryRemove(storyRemoveBookList);
            saveTasks.add(storyRemoveBook);
        }
        if (CollectionUtils.isNotEmpty(videoRemoveBookList)) {
            Observable<Boolean> videoRemove = createVideoRemove(videoRemoveBookList);
            saveTasks.add(videoRemove);
        }
        if (CollectionUtils.isNotEmpty(comicRemoveBookList)) {
            Observable<Boolean> comicRemove = observeComicSave(comicRemoveBookList);
            saveTasks.add(comicRemove);
        }

        int saveCount = saveTasks.size();
        // With no matching beans there is nothing to delete, and a plain TRUE keeps the success
        // path the same.
        if (CollectionUtils.isEmpty(saveTasks)) {
            return Observable.just(Boolean.TRUE);
        }
        // zipArray takes an array; saveCount also serves as its buffer size.
        Observable<Boolean>[] saveArray = new Observable[saveCount];
        for (int i = 0; i < CollectionUtils.size(saveTasks); i++) {
            saveArray[i] = saveTasks.get(i);
        }

        // Every task emits one true and completes, so the zip emits a single TRUE and the combiner
        // ignores the values. With delayError false, the first failing task ends the zip with its
        // error.
        Observable<Boolean> remove = Observable.zipArray(new Function<Object[], Boolean>() {
            @Override
            public Boolean apply(Object[] objects) throws Exception {
                return Boolean.TRUE;
            }
        }, false, saveCount, saveArray);
        return remove;
    }

    /**
     * Wraps removeStoryShelf so the delete runs only when subscribed; the list holds the ids
     * grouped from feedType 102.
     */
    public Observable<Boolean> createStoryRemove(List<Integer> videoRemoveBookList) {
        return Observable.create(e -> {
            removeStoryShelf(videoRemoveBookList, e);
        });
    }

    /**
     * Deletes store favorites and posts key_story_shelf_change. It then recounts favorites, after
     * the delete, to set the MMKV flag true when any remain. Finally it calls updateLocalCollected
     * with 0 for the same ids.
     */
    public static void removeStoryShelf(List<Integer> videoRemoveBookList, ObservableEmitter<Boolean> e) throws Exception {
        TheaterFavriteDbRepository.getInstance().deleteStoreBooks(videoRemoveBookList);
        LiveDataBus.get().with("key_story_shelf_change").postValue(true);
        int count = TheaterFavriteDbRepository.getInstance().countFavorites();
        MMKVUtils.get().setBoolean("mmkv_common_key_novel_favorite_store_has_local_count", count > 0);
        HistoryStoreRepository.getInstance().updateLocalCollected(videoRemoveBookList, 0);
        e.onNext(true);
        e.onComplete();
    }

    /**
     * Same deferred wrapper, used for the collection ids of the video group.
     */
    public Observable<Boolean> createVideoRemove(List<Integer> videoRemoveBookList) {
        return Observable.create(e -> {
            removeVideoShelf(videoRemoveBookList, e);
        });
    }

    /**
     * Mirrors removeStoryShelf for collections: deletes them, posts key_video_shelf_change, sets a
     * different MMKV flag from countFavorites and passes the ids to removeStoreHistory with 0.
     */
    public static void removeVideoShelf(List<Integer> videoRemoveBookList, ObservableEmitter<Boolean> e) throws Exception {
        TheaterFavriteDbRepository.getInstance().deleteCollections(videoRemoveBookList);
        LiveDataBus.get().with("key_video_shelf_change").postValue(true);
        int count = TheaterFavriteDbRepository.getInstance().countFavorites();
        MMKVUtils.get().setBoolean("mmkv_common_key_novel_favorite_has_local_count", count > 0);
        HistoryDbRepository.getInstance().removeStoreHistory(videoRemoveBookList, 0);
        e.onNext(true);
        e.onComplete();
    }

    /**
     * Delivers TRUE regardless of the zipped value; a null callback is ignored.
     */
    public static void notifyRemoveSuccess(DataResult.Result callback, Boolean result) throws Exception {
        if (callback != null) {
            DataResult<Boolean> dataResult = new DataResult<Boolean>(Boolean.TRUE);
            callback.onResult(dataResult);
        }
    }

    /**
     * Delivers the same TRUE as the success path, so callers of removeBooksFromLocalShelf see no
     * difference on failure; the throwable is not read.
     */
    public static void notifyRemoveError(DataResult.Result callback, Throwable throwable) throws Exception {
        if (callback != null) {
            DataResult<Boolean> dataResult = new DataResult<Boolean>(Boolean.TRUE);
            callback.onResult(dataResult);
        }
    }

    /**
     * 合并结果
     */
    private List mergeShelfResults(Object[] objects) throws Exception {
        // Turns the zipped array into one sorted bean list. Entries that are not lists, or are
        // empty, are skipped, so an empty table only drops its own rows. Slot 0 rows become type
        // 101 and get read progress, slot 1 store rows are copied into new book entities as type
        // 102, slot 2 collections become type 4 and slot 3 books type 103.
        List<FavoriteBookShelfBean> mergeList = new ArrayList<>();
        int count = CollectionUtils.length(objects);

        // Index follows the order of the zipped sources: shelf books, store books, collections, feed books
        for (int i = 0; i < count; i++) {
            Object itemObj = objects[i];

            if (!(itemObj instanceof List)) {
                continue;
            }

            List itemList = (List) itemObj;
            if (!CollectionUtils.isNotEmpty(itemList)) {
                continue;
            }

            if (i == 0) {
                // The beans wrap the same entity objects as itemList, so progress written in the
                // loop further down also shows in mergeList. Ids are split by audio_flag because
                // buildIdsParams takes a mode, 0 for text and 1 for audio, and its string is
                // parsed as a list of BookReadStatusCopy.
                List<Integer> bookIdList = new ArrayList<>();
                List<Integer> bookIdAudioList = new ArrayList<>();
                for (Object subListItem : itemList) {
                    FavoriteBookShelfBean newBean = null;
                    if (subListItem instanceof NovelBookDetailEntity) {
                        newBean = new FavoriteBookShelfBean();
                        newBean.mBookDetailEntity = (NovelBookDetailEntity) subListItem;
                        newBean.feedType = 101;
                        if (newBean.mBookDetailEntity.audio_flag == 0) {
                            bookIdList.add(newBean.mBookDetailEntity.id);
                        } else {
                            bookIdAudioList.add(newBean.mBookDetailEntity.id);
                        }
                    }
                    if (newBean != null) {
                        mergeList.add(newBean);
                    }
                }
                List<BookReadStatusCopy> list = new ArrayList<>();
                List<BookReadStatusCopy> listAudio = new ArrayList<>();
                if (CollectionUtils.isNotEmpty(bookIdList)) {
                    // Any failure in building or parsing is swallowed, and those books keep the
                    // position they were loaded with.
                    try {
                        String body = ReaderApiUtil.buildIdsParams(bookIdList, 0);
                        list = new Gson().fromJson(body, new TypeToken<List<BookReadStatusCopy>>() {
                        }.getType());
                    } catch (Throwable e) {
                    }
                }

                if (CollectionUtils.isNotEmpty(bookIdAudioList)) {
                    try {
                        String bodyAudio = ReaderApiUtil.buildIdsParams(bookIdAudioList, 1);
                        listAudio = new Gson().fromJson(bodyAudio, new TypeToken<List<BookReadStatusCopy>>() {
                        }.getType());
                    } catch (Throwable e) {
                    }
                }

                // Text books match a status by id and use seqId and chapterId; audio books match
                // by audio_book_id and use the ting fields. A match applies only when both values
                // are above zero, and the search stops at the first applied match. Example: seqId
                // 12 with chapterId 3401 sets chapter number 12 and chapter_id 3401; a status with
                // seqId 0 is passed over and the next one is tried.
                for (int index = 0; index < itemList.size(); index++) {
                    Object subListItem = itemList.get(index);
                    if (subListItem instanceof NovelBookDetailEntity) {
                        NovelBookDetailEntity nb = (NovelBookDetailEntity) subListItem;
                        if (nb.audio_flag == 0) {
                            if (CollectionUtils.isNotEmpty(list)) {
                               for (BookReadStatusCopy readStatus : list) {
                                   if (readStatus.bookId == nb.id) {
                                       if (readStatus.seqId > 0 && readStatus.chapterId > 0) {
                                           nb.setCurrentChapterNo(readStatus.seqId);
                                           nb.chapter_id = readStatus.chapterId;
                                           break;
                                       }
                                   }
                               }
                            }
                        } else {
                            if (CollectionUtils.isNotEmpty(listAudio)) {
                                for (BookReadStatusCopy readStatus : listAudio) {
                                    if (readStatus.bookId == nb.audio_book_id) {
                                        if (readStatus.ting_chapter_seq_id > 0 && readStatus.tingChapterId > 0) {
                                            nb.setCurrentChapterNo(readStatus.ting_chapter_seq_id);
                                            nb.chapter_id = readStatus.tingChapterId;
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (i == 1) {
                for (Object subListItem : itemList) {
                    FavoriteBookShelfBean newBean = null;
                    // Store rows get a fresh NovelBookDetailEntity so they fit the bean; only the
                    // listed fields are copied and the current user id is stamped.
                    if (subListItem instanceof FavoriteStoreDetailEntity) {
                        FavoriteStoreDetailEntity itemEntity = (FavoriteStoreDetailEntity) subListItem;
                        newBean = new FavoriteBookShelfBean();
                        newBean.feedType = 102;
                        newBean.mBookDetailEntity = new NovelBookDetailEntity();
                        newBean.mBookDetailEntity.id = itemEntity.id;
                        newBean.mBookDetailEntity.name = itemEntity.name;
                        newBean.mBookDetailEntity.description = itemEntity.description;
                        newBean.mBookDetailEntity.cover = itemEntity.cover;
                        newBean.mBookDetailEntity.chapter_count = itemEntity.chapter_count;
                        newBean.mBookDetailEntity.audio_flag = itemEntity.audio_flag;
                        newBean.mBookDetailEntity.audio_book_id = itemEntity.audio_book_id;
                        newBean.mBookDetailEntity.author_name = itemEntity.author_name;
                        newBean.mBookDetailEntity.finish = itemEntity.finish;
                        newBean.mBookDetailEntity.read_count = itemEntity.read_count;
                        newBean.mBookDetailEntity.word_count = itemEntity.word_count;
                        newBean.mBookDetailEntity.grade = itemEntity.grade;
                        newBean.mBookDetailEntity.mark_count = itemEntity.mark_count;
                        newBean.mBookDetailEntity.last_update_timestamp = itemEntity.last_update_timestamp;
                        newBean.mBookDetailEntity.setUser_id(UserAccountUtils.getUserId());
                    }
                    if (newBean != null) {
                        mergeList.add(newBean);
                    }
                }
            } else if (i == 2) {
                for (Object subListItem : itemList) {
                    FavoriteBookShelfBean newBean = null;
                    // Collections are wrapped as they are, without copying.
                    if (subListItem instanceof CollectionDetailEntity) {
                        CollectionDetailEntity itemEntity = (CollectionDetailEntity) subListItem;
                        newBean = new FavoriteBookShelfBean();
                        newBean.feedType = 4;
                        newBean.mCollectionDetailEntity = itemEntity;
                    }
                    if (newBean != null) {
                        mergeList.add(newBean);
                    }
                }
            }else if (i == 3) {
                for (Object subListItem : itemList) {
                    FavoriteBookShelfBean newBean = null;
                    if (subListItem instanceof NovelBookDetailEntity) {
                        newBean = new FavoriteBookShelfBean();
                        newBean.feedType = 103;
                        newBean.mBookDetailEntity =(NovelBookDetailEntity)  subListItem;
                    }
                    if (newBean != null) {
                        mergeList.add(newBean);
                    }
                }
            }
        }


        if (CollectionUtils.isEmpty(mergeList)) {
            return new ArrayList<FavoriteBookShelfBean>();
        }

        // Collections.sort is stable, so rows with equal timestamps keep slot order: shelf books,
        // store books, collections, then type 103 books.
        Collections.sort(mergeList, (o1, o2) -> compareByUpdateTime(o1, o2));
        return mergeList;
    }

    // Newest first
    public static int compareByUpdateTime(FavoriteBookShelfBean o1, FavoriteBookShelfBean o2) {
        // Each side takes its book timestamp, else its collection timestamp, else 0.
        // Long.compare(o2, o1) reverses the order: with o1 at 100 and o2 at 200 it returns a
        // positive value, so o2 sorts first.
        long o1UpdateTime = 0;
        long o2UpdateTime = 0;
        if (o1.mBookDetailEntity != null) {
            o1UpdateTime = o1.mBookDetailEntity.last_update_timestamp;
        } else if (o1.mCollectionDetailEntity != null) {
            o1UpdateTime = o1.mCollectionDetailEntity.last_update_timestamp;
        }


        if (o2.mBookDetailEntity != null) {
            o2UpdateTime = o2.mBookDetailEntity.last_update_timestamp;
        } else if (o2.mCollectionDetailEntity != null) {
            o2UpdateTime = o2.mCollectionDetailEntity.last_update_timestamp;
        }
        return Long.compare(o2UpdateTime, o1UpdateTime);
    }

    /**
     * 加载本地数据
     */
    public void loadLocalShelf(DataResult.Result<List<FavoriteBookShelfBean>> callback) {
        // Builds four deferred reads: novel shelf, store favorites, collections and the books from
        // queryComicBooks. Their order in zipArray fixes the slot indices that mergeShelfResults
        // switches on, so reordering the arguments would mislabel every row.
        Observable<List<NovelBookDetailEntity>> novelBooksObserver = observeNovelShelf();
        Observable<List<FavoriteStoreDetailEntity>> feedStoreObserver = observeStoreFavorites();
        Observable<List<CollectionDetailEntity>> collectionObserverArrayList = observeCollections();
        Observable<List<NovelBookDetailEntity>> audioBooksObserver = observeNovelFavorites();


        // The 5 is only zip's buffer size; four sources are zipped. Each source emits one list, so
        // the zip emits once. With delayError false, a failure in any read ends the chain at once.
        Observable<List<FavoriteBookShelfBean>> observable = Observable.zipArray(new Function<Object[], List<FavoriteBookShelfBean>>() {

            @Override
            public List<FavoriteBookShelfBean> apply(Object[] objects) throws Exception {
                return mergeShelfResults(objects);
            }
        }, false, 5, novelBooksObserver, feedStoreObserver, collectionObserverArrayList, audioBooksObserver);


        // subscribeOn covers the create calls, so the reads and the merge run on an io thread,
        // while the callback runs on the main thread.
        Disposable disposable = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    notifyLocalListSuccess(callback, result);
                }, throwable -> {
                    notifyLocalListError(callback, throwable);
                });
        this.addDisposable(bookShelfLocalListKey, disposable);
    }

    /**
     * An empty or missing result becomes a new empty list, so the callback never receives null
     * data.
     */
    public static void notifyLocalListSuccess(DataResult.Result<List<FavoriteBookShelfBean>> callback, List<FavoriteBookShelfBean> result) throws Exception {
        if (callback != null) {
            if (CollectionUtils.isNotEmpty(result)) {
                DataResult<List<FavoriteBookShelfBean>> dataResult = new DataResult<List<FavoriteBookShelfBean>>(result);
                callback.onResult(dataResult);
            } else {
                DataResult<List<FavoriteBookShelfBean>> dataResult = new DataResult<List<FavoriteBookShelfBean>>(new ArrayList<FavoriteBookShelfBean>());
                callback.onResult(dataResult);
            }
        }

    }

    /**
     * A failed read also yields an empty list, so callers cannot tell failure from an empty shelf.
     */
    public static void notifyLocalListError(DataResult.Result<List<FavoriteBookShelfBean>> callback, Throwable result) throws Exception {
        if (callback != null) {
            DataResult<List<FavoriteBookShelfBean>> dataResult = new DataResult<List<FavoriteBookShelfBean>>(new ArrayList<FavoriteBookShelfBean>());
            callback.onResult(dataResult);
        }
    }

    /**
     * prepareShelf runs before the query on every load. A null or empty result becomes an empty
     * list because zip needs each source to emit one item: RxJava 2 turns a null onNext into an
     * error, and a source with no item would end the zip without a result.
     */
    public static void emitNovelShelf(ObservableEmitter<List<NovelBookDetailEntity>>  e) throws Exception {
        NovelBookShelfDbRepository.getInstance().prepareShelf();
        List<NovelBookDetailEntity> list = NovelBookShelfDbRepository.getInstance().queryShelfBooks();
        if (CollectionUtils.isNotEmpty(list)) {
            e.onNext(list);
        } else {
            e.onNext(new ArrayList<NovelBookDetailEntity>());
        }
        e.onComplete();
    }

    /**
     * Same normalising for store favorites.
     */
    public static void emitStoreFavorites(ObservableEmitter<List<FavoriteStoreDetailEntity>> e) throws Exception {
        List<FavoriteStoreDetailEntity> list = TheaterFavriteDbRepository.getInstance().queryStoreBooks();
        if (CollectionUtils.isNotEmpty(list)) {
            e.onNext(list);
        } else {
            e.onNext(new ArrayList<FavoriteStoreDetailEntity>());
        }
        e.onComplete();
    }

    /**
     * Same normalising for collections.
     */
    public static void emitCollectionEntities(ObservableEmitter<List<CollectionDetailEntity>> e) throws Exception {
        List<CollectionDetailEntity> list = TheaterFavriteDbRepository.getInstance().queryCollections();
        if (CollectionUtils.isNotEmpty(list)) {
            e.onNext(list);
        } else {
            e.onNext(new ArrayList<CollectionDetailEntity>());
        }
        e.onComplete();
    }

    /**
     * Same normalising for the books from queryComicBooks, which fill slot 3 as type 103.
     */
    public static void emitNovelFavorites(ObservableEmitter<List<NovelBookDetailEntity>> e) throws Exception {
        List<NovelBookDetailEntity> list = TheaterFavriteDbRepository.getInstance().queryComicBooks();
        if (CollectionUtils.isNotEmpty(list)) {
            e.onNext(list);
        } else {
            e.onNext(new ArrayList<NovelBookDetailEntity>());
        }
        e.onComplete();
    }

    /**
     * Observable.create defers the query to subscription time, on the subscriber's thread;
     * building the Observable touches no database.
     */
    public final Observable<List<NovelBookDetailEntity>> observeNovelShelf() {
        return Observable.create(e -> {
            emitNovelShelf(e);
        });
    }

    public final Observable<List<FavoriteStoreDetailEntity>> observeStoreFavorites() {
        return Observable.create(e -> {
            emitStoreFavorites(e);
        });
    }

    public final Observable<List<NovelBookDetailEntity>> observeNovelFavorites() {
        return Observable.create(e -> {
            emitNovelFavorites(e);
        });
    }

    public final Observable<List<CollectionDetailEntity>> observeCollections() {
        return Observable.create(e -> {
            emitCollectionEntities(e);
        });
    }

    /**
     * The instance is created once, when this nested class is first initialized, which the JVM
     * does under its class-initialization lock.
     */
    public static final class RepositoryHolder {
        public static final FavoriteBookShelfRepository instance = new FavoriteBookShelfRepository();

        public static FavoriteBookShelfRepository getInstance() {
            return RepositoryHolder.instance;
        }
    }

    /**
     * Deferred wrapper for the delete path; mode 0 is the text-novel group and 1 the audio group.
     */
    public Observable<Boolean> observeNovelSave(List<Integer> bookIdList, int mode) {
        return Observable.create(e -> {
            saveNovelShelf(bookIdList, mode, e);
        });
    }

    /**
     * Deletes the ids from the novel shelf table and posts the change event for the mode. It then
     * calls updateBatchStatus with 0 for the same ids and recounts rows for the mode. The recount
     * runs after the delete, so the flags describe what is left.
     */
    public static void saveNovelShelf(List<Integer> bookIdList, int mode, ObservableEmitter<Boolean> e) throws Exception {
        NovelBookShelfDbRepository.getInstance().deleteBooks(bookIdList);
        if (mode == 0) {//小说
            LiveDataBus.get().with("key_novel_shelf_change").postValue(true);
        }else {//有声
            LiveDataBus.get().with("key_audio_shelf_change").postValue(true);
        }

        ReaderApiUtil.updateBatchStatus(bookIdList, 0);

        int count = NovelBookShelfDbRepository.getInstance().countBooks(mode);
        if (mode == 0) {
            // For text novels the flag is true only when more books remain than the preset minimum
            // and the minimum is not -1. With a preset of 3, five books give true and three give
            // false, and -1 always gives false. Audio needs only one remaining book.
            int presetNumber = MMKVUtils.get().getInt("mmkv_key_favorite_preset_book_min_number");
            MMKVUtils.get().setBoolean("mmkv_common_key_novel_bookshelf_has_local_count", count > presetNumber && presetNumber!=-1);
        }else {
            MMKVUtils.get().setBoolean("mmkv_common_key_audio_bookshelf_has_local_count", count > 0);
        }
        e.onNext(true);
        e.onComplete();
    }

    public Observable<Boolean> observeComicSave(List<Integer> comicRemoveBookList) {
        return Observable.create(e -> {
            saveComicShelf(comicRemoveBookList, e);
        });
    }

    /**
     * Deletes the ids from the favorites comic table, posts key_comic_shelf_change and calls
     * removeComicsBySource with 0; unlike the other groups it sets no MMKV flag.
     */
    public static void saveComicShelf(List<Integer> comicRemoveBookList, ObservableEmitter<Boolean> e) throws Exception {
        TheaterFavriteDbRepository.getInstance().deleteComicBooks(comicRemoveBookList);
        LiveDataBus.get().with("key_comic_shelf_change").postValue(true);

        HistoryDbRepository.getInstance().removeComicsBySource(comicRemoveBookList, 0);
        e.onNext(true);
        e.onComplete();
    }

}
