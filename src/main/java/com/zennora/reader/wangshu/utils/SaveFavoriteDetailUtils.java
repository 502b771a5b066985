/*
 * Static helpers that link comic and video screens with local history storage and the bookshelf
 * module. Save methods turn a screen bean into a HistoryComicEntity, HistoryVideoEntity or
 * ShelfInfoBean and pass it straight to a repository or BookShelfApiUtil on the caller's thread.
 * Load and check methods run the lookup on the io scheduler through Observable.create. They
 * deliver one DataResult on the main thread and fall back to an empty bean, an empty list, 0 or
 * false when the lookup throws. Shelf queries here all pass type 6, while collection saves build
 * items of type 3.
 */
package com.zennora.reader.wangshu.utils;

import com.zennora.reader.jinshu.lib_common.data.bean.shelf.HistoryComicInfoBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.bean.CollectionVideoMoreBean;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.data.bean.TagCollectListBean;
import com.zennora.reader.wangshu.data.repository.HistoryComicRepository;
import com.zennora.reader.wangshu.data.repository.HistoryVideoRepository;
import com.zennora.reader.wangshu.database.entities.HistoryComicEntity;
import com.zennora.reader.wangshu.database.entities.HistoryVideoEntity;
import com.zennora.reader.wangshu.database.repository.HistoryDbRepository;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SaveFavoriteDetailUtils {

    /**
     * Returns on a null bean. The record is stamped with the current user id and a timestamp in
     * seconds.
     */
    public static void saveHistoryComic(HistoryComicInfoBean comicInfoBean) {
        if (comicInfoBean == null) {
            return;
        }
        HistoryComicEntity entity = new HistoryComicEntity();

        entity.id = comicInfoBean.getId();
        entity.name = comicInfoBean.getName();
        entity.cover = comicInfoBean.getCover();
        entity.chapter_count = comicInfoBean.getChapterCount();
        entity.finish = comicInfoBean.getFinish();
        entity.setChapterNo(comicInfoBean.getChapterNo());
        entity.setChapterImgNo(comicInfoBean.getChapterImgNo());
        entity.chapter_id = comicInfoBean.getChapterId();
        entity.setIs_collected(comicInfoBean.getIsCollection());
        // Whole seconds, e.g. 12345678 ms becomes 12345.
        entity.last_update_timestamp = System.currentTimeMillis() / 1000;
        entity.setUser_id(UserAccountUtils.getUserId());

        HistoryComicRepository.getInstance().saveHistory(entity);

    }


    /**
     * The callback is checked inside the source, so with a null callback the database is skipped
     * and the empty bean emitted is never delivered.
     */
    public static void loadHistoryComicDetail(final int comicId, final DataResult.Result<HistoryComicInfoBean> callback) {
        Observable.create(new ObservableOnSubscribe<HistoryComicInfoBean>() {
            @Override
            public void subscribe(ObservableEmitter<HistoryComicInfoBean> emitter) throws Exception {
                if (callback != null) {

                    HistoryComicEntity entity = HistoryDbRepository.getInstance().getLatestComic(comicId);
                    // A missing row or a negative id both produce an empty HistoryComicInfoBean
                    // rather than null.
                    if (entity != null && entity.id >= 0) {
                        emitter.onNext(new HistoryComicInfoBean.Builder(entity.id, entity.name, entity.cover)
                                .setChapterNo(entity.getChapterNo())
                                .setChapterCount(entity.chapter_count)
                                .setChapterId(entity.chapter_id)
                                .setChapterImgNo(entity.getChapterImgNo())
                                .setIsCollection(entity.getIs_collected())
                                .build());
                    } else {
                        emitter.onNext(new HistoryComicInfoBean());
                    }
                } else {
                    emitter.onNext(new HistoryComicInfoBean());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HistoryComicInfoBean>() {
                    @Override
                    public void accept(HistoryComicInfoBean historyComicInfoBean) throws Exception {
                        if (callback != null) {
                            callback.onResult(new DataResult<>(historyComicInfoBean));
                        }
                    }
                }, new Consumer<Throwable>() {
                    // A database exception also ends as an empty bean, so a non-null callback
                    // always receives a result.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (callback != null) {
                            callback.onResult(new DataResult<>(new HistoryComicInfoBean()));
                        }
                    }
                });

    }

    public static void loadShelfHistoryComics(final DataResult.Result<List<HistoryComicInfoBean>> callback) {
        if (callback == null) {
            return;
        }

        Observable.create(new ObservableOnSubscribe<List<HistoryComicInfoBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HistoryComicInfoBean>> emitter) throws Exception {
                // Reads the type-6 shelf list that countShelfItems and checkInShelf also use.
                List<ShelfInfoBean> list = BookShelfApiUtil.getShelfList(6);

                if (CollectionUtils.isEmpty(list)) {
                    emitter.onNext(new ArrayList<HistoryComicInfoBean>());
                } else {
                    List<HistoryComicInfoBean> result = new ArrayList<>();
                    for (ShelfInfoBean item : list) {
                        // Null shelf entries are skipped, so three entries with one null yield two
                        // beans.
                        if (item != null) {
                            result.add(new HistoryComicInfoBean.Builder(item.getId(), item.getName(), item.getCover())
                                    .setChapterCount(item.getChapterCount())
                                    .setChapterId(item.getChapterId())
                                    .setChapterNo(item.getChapterNo())
                                    .setIsCollection(1)
                                    .build());
                        }
                    }
                    emitter.onNext(result);

                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<HistoryComicInfoBean>>() {
                    @Override
                    public void accept(List<HistoryComicInfoBean> historyComicInfoBeans) throws Exception {
                        callback.onResult(new DataResult<>(historyComicInfoBeans));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error the callback gets an empty list, never null.
                        callback.onResult(new DataResult<List<HistoryComicInfoBean>>(new ArrayList<HistoryComicInfoBean>()));
                    }
                });
    }

    public static void countShelfItems(final DataResult.Result<Integer> callback) {
        if (callback == null) {
            return;
        }

        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                // The count of the same type-6 shelf list loaded by loadShelfHistoryComics.
                emitter.onNext(CollectionUtils.size(BookShelfApiUtil.getShelfList(6)));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        callback.onResult(new DataResult<>(integer));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure reports 0, which looks the same as an empty shelf.
                        callback.onResult(new DataResult<>(0));
                    }
                });
    }

    /**
     * Skips null content and non-positive ids. The long collectionId is cast to int, so only ids
     * within int range keep their value.
     */
    public static void saveRecommendCollection(RecommentContentBean content) {
        if (content == null || content.collectionId <= 0) return;
        ShelfInfoBean bookShelfInfoBean = new ShelfInfoBean.Builder(3, (int) content.collectionId,
                content.collectionTitle, content.collectionCover)
                .setChapterCount(content.episodeTotalNumber)
                .setChapterNo(content.positionOrder).build();
        BookShelfApiUtil.collectShelfItem(bookShelfInfoBean, true);
    }

    /**
     * Same type-3 shelf item as saveRecommendCollection, but built from the int id and
     * episodeNumber of this bean.
     */
    public static void saveCollectionVideo(CollectionVideoMoreBean content) {
        if (content == null || content.collectionId <= 0) return;
        ShelfInfoBean bookShelfInfoBean = new ShelfInfoBean.Builder(3, content.collectionId,
                content.collectionTitle, content.collectionCover)
                .setChapterCount(content.episodeNumber)
                .setChapterNo(content.positionOrder).build();
        BookShelfApiUtil.collectShelfItem(bookShelfInfoBean, true);
    }

    public static void saveTagCollectItem(TagCollectListBean.CollectItem collectItem) {
        if (collectItem == null || collectItem.getCollectionId() <= 0) return;
        // intValue narrows the Long id to int for the shelf builder.
        ShelfInfoBean bookShelfInfoBean = new ShelfInfoBean.Builder(3, collectItem.getCollectionId().intValue(),
                collectItem.getCollectionTitle(), collectItem.getCollectionCover())
                .setChapterCount(collectItem.getEpisodeNumber())
                .setChapterNo(collectItem.getPositionOrder()).build();
        BookShelfApiUtil.collectShelfItem(bookShelfInfoBean, true);
    }

    /**
     * Has no null guard, unlike the other save methods. It writes a video history row for the
     * current user, with a timestamp in seconds and positionOrder as progress.
     */
    public static void saveHistoryVideo(RecommentContentBean content) {
        HistoryVideoEntity entity = new HistoryVideoEntity();
        entity.videoId = (int) content.collectionId;
        entity.title = content.collectionTitle;
        entity.cover = content.collectionCover;
        entity.feedId = content.feedId;
        entity.episodeNumber = content.episodeTotalNumber;
        entity.lastUpdateTimestamp = System.currentTimeMillis() / 1000;
        entity.setUserId(UserAccountUtils.getUserId());
        entity.setProgress(content.positionOrder);
        entity.setPosition(content.isCollect);
        HistoryVideoRepository.getInstance().saveHistoryVideo(entity);
    }

    /**
     * Returns without any call when the callback is null. Otherwise it reports whether bookId is
     * on the type-6 shelf, with false on error.
     */
    public static void checkInShelf(final int bookId, final DataResult.Result<Boolean> callback) {
        if (callback == null) {
            return;
        }

        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                emitter.onNext(BookShelfApiUtil.isInShelf(6, bookId));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        callback.onResult(new DataResult<Boolean>(aBoolean));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        callback.onResult(new DataResult<Boolean>(Boolean.FALSE));

                    }
                });

    }
}
