/*
 * Reads and changes the user's shelf, which is kept in the device's shelf database and, for adds
 * and removals, on the server through Rx chains. The work runs on the io scheduler and is held
 * under keys via addDisposable. Device writes always come first. The server call follows, and the
 * shelf pages are notified whether or not that call succeeds, because the local change has already
 * been made. toInfo turns database entities into ShelfInfoBean, and save does the reverse for one
 * entry, keeping its group, corner mark and, if none is given, its reading position.
 */
package com.zennora.reader.jinshu.module_shelf.data.repository;

import androidx.annotation.WorkerThread;

import com.zennora.reader.jinshu.lib_common.data.bean.CollectionBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfChangeBean;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.data.repository.DataRepository;
import com.zennora.reader.jinshu.lib_common.databus.LiveDataBus;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.request.CommonAppService;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.module_shelf.data.api.ShelfService;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfAudioBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfComicBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfNovelBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfParentBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfStoryBean;
import com.zennora.reader.jinshu.module_shelf.database.entities.ShelfVideoBean;
import com.zennora.reader.jinshu.module_shelf.database.repository.ShelfDBRepository;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import toast.ToastUtils;

/**
 * The shelf as the other modules see it (through BookShelfApi): what is on it, adding to it
 * (the device's shelf database and the user's shelf on the server), taking off it, and the
 * reading position and time of an entry. Kinds are the shelf tab types: 2 novel, 3 drama,
 * 4 story, 5 audio, 6 comic.
 */
public class BookShelfRepository extends DataRepository {

    @WorkerThread
    public boolean isInShelf(int type, int id) {
        // This is a synchronous database lookup, hence @WorkerThread. An unknown type or id finds
        // nothing, so the result is false.
        return ShelfDBRepository.getInstance().getBookByTabType(type, id) != null;
    }

    @WorkerThread
    public ShelfInfoBean getShelfInfo(int type, int id) {
        ShelfParentBean bean = ShelfDBRepository.getInstance().getBookByTabType(type, id);
        // Returns null when the entry is not on the shelf.
        return bean == null ? null : toInfo(type, bean);
    }

    @WorkerThread
    public List<ShelfInfoBean> getShelfList(int type) {
        List<ShelfInfoBean> infos = new ArrayList<>();
        for (ShelfParentBean bean : ShelfDBRepository.getInstance().getBooksByTabType(type)) {
            infos.add(toInfo(type, bean));
        }
        return infos;
    }

    /**
     * Copies only id, name, cover, chapter count, current chapter id and number, and finish. Other
     * entity fields such as group or last update time are not carried over.
     */
    public static ShelfInfoBean toInfo(int type, ShelfParentBean bean) {
        return new ShelfInfoBean.Builder(type, bean.id, bean.name, bean.cover)
                .setChapterCount(bean.chapterCount)
                .setChapterId(bean.currentChapterId)
                .setChapterNo(bean.currentChapterNo)
                .setFinish(bean.finish)
                .build();
    }

    public void collectShelfItem(ShelfInfoBean bean, boolean userClick, DataResult.Result<CollectionBean> result) {
        batchCollectShelfItems(Collections.singletonList(bean), userClick, result);
    }

    /**
     * Puts the entries on the shelf: on the device at once (an entry already there keeps its
     * reading position and group), then on the server. The shelf pages hear of it; a user's own
     * tap is answered with a toast; result gets the server's answer.
     */
    public void batchCollectShelfItems(List<ShelfInfoBean> beans, boolean userClick, DataResult.Result<CollectionBean> result) {
        // A shallow copy, so adding to or removing from the caller's list later does not change
        // which entries are saved, sent and announced.
        List<ShelfInfoBean> payload = new ArrayList<>(beans);
        // The callable saves every entry on the io thread and emits once. Only after that do the
        // per-entry server requests start.
        addDisposable("key_tag_shelf_collect", Observable.fromCallable(() -> {
                    for (ShelfInfoBean info : payload) {
                        save(info);
                    }
                    return true;
                })
                .subscribeOn(Schedulers.io())
                // The server takes one entry per call.
                .flatMap(saved -> Observable.fromIterable(payload))
                .concatMap(info -> RetrofitClient.getInstance().create(CommonAppService.class).addFavorite(getRequestBody(
                        new JSONObject().put("subject_type", info.getType()).put("subject_id", info.getId()))))
                .toList()
                .toObservable()
                .map(responses -> {
                    // Picks the first response with a nonzero code, or else the last one. For
                    // example, codes 0, 5, 0 report the response with code 5, which gives result
                    // the status "5" and false.
                    for (int i = 0; i < responses.size(); i++) {
                        if (responses.get(i).code != 0) {
                            return responses.get(i);
                        }
                    }
                    return responses.get(responses.size() - 1);
                })
                .compose(RxAdapter.schedulersTransformer())
                .subscribe(response -> {
                    // Pages are told of the change on success and on error alike, because the
                    // device database already holds the entries.
                    notifyChanged(payload);
                    if (userClick) {
                        ToastUtils.show("已加入书架");
                    }
                    if (result != null) {
                        // The status text is the server code, and success means that code is 0.
                        result.onResult(new DataResult<>(new CollectionBean(), new ResponseStatus(String.valueOf(response.code), response.code == 0)));
                    }
                }, error -> {
                    notifyChanged(payload);
                    if (result != null) {
                        // Any failure in saving or in a request gives null data and a failed
                        // status with an empty code.
                        result.onResult(new DataResult<>(null, new ResponseStatus("", false)));
                    }
                }));
    }

    /** Writes one entry into its kind's table for the current user, keeping what the device knew of it. */
    public static void save(ShelfInfoBean info) {
        ShelfDBRepository repository = ShelfDBRepository.getInstance();
        // The existing row is read before it is overwritten, so its group and corner mark can be
        // kept.
        ShelfParentBean old = repository.getBookByTabType(info.getType(), info.getId());
        ShelfParentBean bean;
        // The kind picks the table's entity class. An unknown kind returns here without writing
        // anything.
        switch (info.getType()) {
            case 2:
                bean = new ShelfNovelBean();
                break;
            case 3:
                bean = new ShelfVideoBean();
                break;
            case 4:
                bean = new ShelfStoryBean();
                break;
            case 5:
                bean = new ShelfAudioBean();
                break;
            case 6:
                bean = new ShelfComicBean();
                break;
            default:
                return;
        }
        bean.id = info.getId();
        bean.name = info.getName();
        bean.cover = info.getCover();
        bean.chapterCount = info.getChapterCount();
        bean.currentChapterId = info.getChapterId();
        bean.currentChapterNo = info.getChapterNo();
        bean.finish = info.getFinish();
        bean.userId = UserAccountUtils.getUserId();
        // Stored in seconds, not milliseconds.
        bean.lastUpdateTimestamp = System.currentTimeMillis() / 1000;
        if (old != null) {
            bean.groupId = old.groupId;
            bean.cornerMarkType = old.cornerMarkType;
            // A chapter number of 0 or less means no reading position was given, so the old one is
            // kept. For example, an incoming number of 0 with an old number of 12 saves 12 along
            // with the old chapter id.
            if (bean.currentChapterNo <= 0) {
                bean.currentChapterId = old.currentChapterId;
                bean.currentChapterNo = old.currentChapterNo;
            }
        }
        // Only kinds 2 to 6 get this far, so the default branch is kind 6, the comic table.
        switch (info.getType()) {
            case 2:
                repository.saveNovelBeans(Collections.singletonList((ShelfNovelBean) bean));
                break;
            case 3:
                repository.saveVideoBeans(Collections.singletonList((ShelfVideoBean) bean));
                break;
            case 4:
                repository.saveStoryBeans(Collections.singletonList((ShelfStoryBean) bean));
                break;
            case 5:
                repository.saveAudioBeans(Collections.singletonList((ShelfAudioBean) bean));
                break;
            default:
                repository.saveComicBeans(Collections.singletonList((ShelfComicBean) bean));
                break;
        }
    }

    /** Tells the shelf pages which tabs changed. */
    public static void notifyChanged(List<ShelfInfoBean> infos) {
        // Posts one change per entry, then one general flag. A batch of three entries gives three
        // change posts and one flag post.
        for (ShelfInfoBean info : infos) {
            ShelfChangeBean change = new ShelfChangeBean();
            change.tabType = info.getType();
            change.ids = Collections.singletonList(info.getId());
            LiveDataBus.get().with("live_key_shelf_change", ShelfChangeBean.class).postValue(change);
        }
        LiveDataBus.get().with("key_shelf_change").postValue(true);
    }

    /** Takes the entry off the device's shelf and the user's shelf on the server. */
    public void removeFromShelf(int type, int id) {
        // Runs the local removal on the io thread and builds the request body in the same
        // callable, so the server request starts only after the device row is gone.
        addDisposable("key_tag_shelf_remove", Observable.fromCallable(() -> {
                    ShelfDBRepository repository = ShelfDBRepository.getInstance();
                    switch (type) {
                        case 2:
                            repository.removeNovelFromShelf(id);
                            break;
                        case 3:
                            // Dramas are removed straight through the DAO, for the current user.
                            repository.dataBase.shelfDao().removeVideo(id, UserAccountUtils.getUserId());
                            break;
                        case 4:
                            repository.removeStoryFromShelf(id);
                            break;
                        case 5:
                            repository.removeAudioFromShelf(id);
                            break;
                        case 6:
                            repository.removeComicFromShelf(id);
                            break;
                        default:
                            // An unknown kind removes nothing locally, but the server request is
                            // still sent.
                            break;
                    }
                    // For kind 2 and id 7, the body is
                    // {"subject_list":[{"subject_type":2,"subject_id":7}]}.
                    return new JSONObject().put("subject_list", new JSONArray().put(new JSONObject().put("subject_type", type).put("subject_id", id)));
                })
                .subscribeOn(Schedulers.io())
                .flatMap(body -> RetrofitClient.getInstance().create(ShelfService.class).deleteFavorites(getRequestBody(body)))
                .compose(RxAdapter.schedulersTransformer())
                .subscribe(response -> notifyRemoved(type, id), error -> notifyRemoved(type, id)));
    }

    public static void notifyRemoved(int type, int id) {
        // Name and cover are left null, because notifyChanged reads only the type and id.
        ShelfInfoBean info = new ShelfInfoBean.Builder(type, id, null, null).build();
        notifyChanged(Collections.singletonList(info));
    }

    /** A novel leaves the shelf. */
    public void removeBook(int bookId) {
        removeFromShelf(2, bookId);
    }

    /** The entry was just read, listened to or watched: it comes first on the shelf. */
    public void updateShelfItem(int type, int id) {
        // The key includes the type and id, so updates for different entries are held under
        // separate keys.
        addDisposable("key_tag_shelf_update_" + type + "_" + id, Observable.fromCallable(() -> {
                    ShelfDBRepository.getInstance().updateLastAccessTime(type, id);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(done -> { }, error -> { }));
    }

    /** The drama collection was watched up to this episode. */
    public void updateIndex(int collectionId, int index) {
        addDisposable("key_tag_shelf_index_" + collectionId, Observable.fromCallable(() -> {
                    // Only a drama already on the current user's shelf is updated. Otherwise
                    // nothing is saved.
                    ShelfVideoBean video = ShelfDBRepository.getInstance().dataBase.shelfDao().getVideo(collectionId, UserAccountUtils.getUserId());
                    if (video != null) {
                        // The episode index is stored as the current chapter number.
                        video.currentChapterNo = index;
                        ShelfDBRepository.getInstance().saveVideoBeans(Collections.singletonList(video));
                    }
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .subscribe(done -> { }, error -> { }));
    }
}
