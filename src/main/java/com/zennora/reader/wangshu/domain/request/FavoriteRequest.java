/*
 * Backs the collected-dramas page with result channels that pages observe: loadData, loadMore and
 * syncData ask the server for pages through fetch, which converts cards with toEntities, while
 * trySync, loadCount and removeLocal work on the device's shelf and removeRemote on the server.
 * Each background job is registered with MineRepository under its own key, so release can dispose
 * all of them; onDestroy calls it when the request is added as a lifecycle observer. The loading
 * flag and a persisted MMKV flag keep the shelf upload to one run at a time and to one completed
 * run overall.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.http.RetrofitClient;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.mmkv.UserAccountUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.module_shelf.data.api.ShelfService;
import com.zennora.reader.wangshu.adapter.FavoriteAdapter;
import com.zennora.reader.wangshu.data.api.MineService;
import com.zennora.reader.wangshu.data.bean.CommonCardBean;
import com.zennora.reader.wangshu.data.bean.CommonCardDataBean;
import com.zennora.reader.wangshu.data.repository.MineRepository;
import com.zennora.reader.wangshu.database.entities.CollectionDetailEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

/**
 * The user's collected dramas (短剧收藏): pages of the server's favorites (v3/favorite, paged by the
 * last collection id shown), the count of dramas on the device's shelf, the one-time upload of the
 * device's dramas to the server, and deleting collected dramas.
 */
public class FavoriteRequest extends ViewModel implements DefaultLifecycleObserver {

    /**
     * Sent as the page size of every favorites request, so a full page holds 12 entities and a
     * shorter one is the last.
     */
    public static final int PAGE_SIZE = 12;

    // Set while the device's dramas are uploaded by trySync.
    public volatile boolean loading = false;

    /**
     * Receives each first page as the server gave it, while footerResult receives a copy of that
     * page with one item added.
     */
    public final MutableResult<DataResult<List<CollectionDetailEntity>>> refreshResult = new MutableResult<>();
    // The first page with a trailing last item (the entry that leads to more dramas).
    public final MutableResult<DataResult<List<CollectionDetailEntity>>> footerResult = new MutableResult<>();
    public final MutableResult<DataResult<List<CollectionDetailEntity>>> loadMoreResult = new MutableResult<>();
    public final MutableResult<DataResult<Integer>> countResult = new MutableResult<>();
    public final MutableResult<DataResult<Boolean>> deleteResult = new MutableResult<>();

    public Result<DataResult<List<CollectionDetailEntity>>> getRefreshResult() {
        return refreshResult;
    }

    public Result<DataResult<List<CollectionDetailEntity>>> getFooterResult() {
        return footerResult;
    }

    public Result<DataResult<List<CollectionDetailEntity>>> getLoadMoreResult() {
        return loadMoreResult;
    }

    public Result<DataResult<Integer>> getCountResult() {
        return countResult;
    }

    public Result<DataResult<Boolean>> getDeleteResult() {
        return deleteResult;
    }

    public boolean isLoading() {
        return loading;
    }

    /** The first page after lastId (0: from the start). */
    public void loadData(int lastId) {
        // Posts the plain page before the footer variant. On success a page of 12 reaches
        // footerResult as 13 items, the 13th being an empty entity with lastItem set. On failure
        // both results carry the same failed DataResult.
        fetch("key_tag_favorite_refresh", lastId, result -> {
            refreshResult.postValue(result);
            if (result.getResponseStatus().isSuccess()) {
                CollectionDetailEntity lastItem = new CollectionDetailEntity();
                lastItem.lastItem = true;
                // The list is copied so that adding the trailing item leaves the list already
                // posted to refreshResult unchanged. The result is never null here, because
                // toEntities returns an empty list for missing data.
                List<CollectionDetailEntity> items = new ArrayList<>(result.getResult());
                items.add(lastItem);
                footerResult.postValue(new DataResult<>(items, result.getResponseStatus()));
            } else {
                footerResult.postValue(result);
            }
        });
    }

    /** The page after the collection lastId. */
    public void loadMore(int lastId) {
        fetch("key_tag_favorite_more", lastId, loadMoreResult::postValue);
    }

    /** Brings the shown list up to date with the server. */
    public void syncData() {
        loadData(0);
    }

    /**
     * The key names the job in MineRepository so release can dispose it. Every answer, success or
     * failure, reaches the callback converted through toEntities.
     */
    public final void fetch(String key, int lastId, DataResult.Result<List<CollectionDetailEntity>> callback) {
        MineRepository.getInstance().load(key, RetrofitClient.getInstance().create(MineService.class).fetchFavorites(lastId, PAGE_SIZE),
                result -> callback.onResult(new DataResult<>(toEntities(result.getResult()), result.getResponseStatus())));
    }

    public static List<CollectionDetailEntity> toEntities(CommonCardDataBean data) {
        List<CollectionDetailEntity> entities = new ArrayList<>();
        // A missing body or card list yields an empty list rather than null, so callers can
        // iterate the result without a check.
        if (data == null || data.list == null) {
            return entities;
        }
        for (CommonCardBean card : data.list) {
            CollectionDetailEntity entity = new CollectionDetailEntity();
            entity.detailId = (int) card.collectionId;
            entity.feedId = card.feedId;
            entity.title = card.collectionTitle;
            entity.cover = card.collectionCover;
            entity.episodeNumber = card.episodeNumber;
            // Each card becomes one entity that keeps the server's position order as its sort
            // index and carries the current user's id.
            entity.setSortIndex(card.positionOrder);
            entity.setUser_id(UserAccountUtils.getUserId());
            entities.add(entity);
        }
        return entities;
    }

    /**
     * Uploads the dramas of the device's shelf once (until the favorite page clears the flag), then
     * loads the first page. True while an upload was started.
     */
    public boolean trySync(int kind) {
        // The persisted flag is set by onSynced, so once an upload has finished this returns
        // false. The loading check refuses a second call while an upload is still running.
        if (MMKVUtils.getInstance().getBoolean("mmkv_common_key_novel_favorite_has_local_count", false) || loading) {
            return false;
        }
        // Set before the job is subscribed, so a call that comes in while the shelf is being read
        // already sees it.
        loading = true;
        // The shelf is read on the io scheduler. Each outcome ends in onSynced: an empty shelf, a
        // finished batch upload, or an error while reading.
        MineRepository.getInstance().addDisposable("key_tag_favorite_sync", Observable.fromCallable(() -> BookShelfApiUtil.getShelfList(3))
                .subscribeOn(Schedulers.io())
                .compose(RxAdapter.schedulersTransformer())
                .subscribe(local -> {
                    if (local.isEmpty()) {
                        onSynced(kind);
                    } else {
                        BookShelfApiUtil.batchCollectShelfItemsWithCallback(local, false, result -> onSynced(kind));
                    }
                }, throwable -> onSynced(kind)));
        return true;
    }

    /**
     * Clears loading, sets the persisted flag so later trySync calls return false, and reloads the
     * first page so it shows the uploaded dramas.
     */
    private void onSynced(int kind) {
        loading = false;
        MMKVUtils.getInstance().setBoolean("mmkv_common_key_novel_favorite_has_local_count", true);
        loadData(0);
    }

    /** The number of dramas on the device's shelf. */
    public void loadCount() {
        // No scheduler transformer is applied, so the count is posted from the io thread;
        // postValue accepts that. Errors are swallowed, so countResult keeps its previous value.
        MineRepository.getInstance().addDisposable("key_tag_favorite_count", Observable.fromCallable(() -> BookShelfApiUtil.getShelfList(3).size())
                .subscribeOn(Schedulers.io())
                .subscribe(count -> countResult.postValue(new DataResult<>(count, new ResponseStatus("0", true, ResultSource.DATABASE))),
                        throwable -> { }));
    }

    /** Takes the dramas off the device's shelf. */
    public void removeLocal(List<CollectionDetailEntity> entities) {
        // Runs on the caller's thread, one shelf removal per entity, and posts no result.
        for (CollectionDetailEntity entity : entities) {
            BookShelfApiUtil.removeFromShelf(3, entity.detailId);
        }
    }

    /** Deletes the dramas from the user's favorites on the server: subject_ids "3001,3002". */
    public void removeRemote(List<CollectionDetailEntity> entities) {
        StringBuilder ids = new StringBuilder();
        for (CollectionDetailEntity entity : entities) {
            // The separator is skipped only while the builder is still empty, so two entities give
            // two ids joined by one comma. An empty list sends an empty string.
            ids.append(ids.length() == 0 ? "" : ",").append(entity.detailId);
        }
        MineRepository repository = MineRepository.getInstance();
        // Building the JSON inside fromCallable turns a JSONException into the error branch. A
        // response code of 0 posts true; any other code posts false, and an error posts false with
        // a failed status.
        repository.addDisposable("key_tag_favorite_delete", Observable.fromCallable(() -> new JSONObject().put("subject_type", 3).put("subject_ids", ids.toString()))
                .flatMap(body -> RetrofitClient.getInstance().create(ShelfService.class).deleteFavorites(repository.toRequestBody(body)))
                .compose(RxAdapter.schedulersTransformer())
                .subscribe(response -> deleteResult.postValue(new DataResult<>(response.code == 0, new ResponseStatus(String.valueOf(response.code), true, ResultSource.NETWORK))),
                        throwable -> deleteResult.postValue(new DataResult<>(false, new ResponseStatus("", false, ResultSource.NETWORK)))));
    }

    /** Shows each drama's latest watched episode again. */
    public void syncProgress(FavoriteAdapter adapter) {
        // Rebinds every row with the payload, so the adapter can refresh only the watched-episode
        // part instead of each whole row.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount(), FavoriteAdapter.PAYLOAD_SYNC_ORDER);
    }

    public void release() {
        MineRepository repository = MineRepository.getInstance();
        // Disposes the jobs under all five keys this class uses. The persisted sync flag is left
        // as it is, so clearing loading lets trySync run again only if the upload never finished.
        for (String key : new String[]{"key_tag_favorite_refresh", "key_tag_favorite_more", "key_tag_favorite_sync", "key_tag_favorite_count", "key_tag_favorite_delete"}) {
            repository.removeDisposable(key);
        }
        loading = false;
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        release();
    }
}
