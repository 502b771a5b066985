/*
 * Keeps the favorite store list, loaded in pages from local storage, for observers. First-page
 * loads (loadFirstPage, reload and refresh) reset pageNo to 1 and post on footerResult, adding a
 * last-item marker on success. loadNextPage advances pageNo and posts the page unchanged on
 * storeResult. Remote sync runs through syncCollectFavorites, either from trySync, which checks
 * loading and the store local-data flag in MMKV, or from uploadStore when the chase-store flag is
 * set. Both paths then mark local data and load the first page. All these paths share pageNo, so
 * any first-page load restarts paging for the next loadNextPage.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.wangshu.data.repository.FavoriteStoreRepository;
import com.zennora.reader.wangshu.database.entities.FavoriteStoreDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏-书城的列表 ViewModel。
 */
public class FavoriteStoreRequest  extends ViewModel implements DefaultLifecycleObserver {

    /**
     * Current page number. First-page loads set it to 1 and loadNextPage increments it before
     * fetching, so after loadFirstPage two next-page calls ask for pages 2 and 3.
     */
    public int pageNo = 1;
    /**
     * Page size passed to fetchLocalFavorites and loadLocalFavoritePage.
     */
    public int pageSize = 20;

    // Set while a remote sync started by trySync() is running.
    public volatile boolean loading = false;

    /**
     * Receives the outcome of deleteStores from the repository callback.
     */
    public final MutableResult<DataResult<Boolean>> deleteResult = new MutableResult<>();

    // Receives the pages loaded by loadNextPage().
    public final MutableResult<DataResult<List<FavoriteStoreDetailEntity>>> storeResult = new MutableResult<>();

    // Receives first-page loads, with a trailing last item appended on success.
    public final MutableResult<DataResult<List<FavoriteStoreDetailEntity>>> footerResult = new MutableResult<>();

    /**
     * 本地收藏同步结束后的回调。
     * Marks store favorites as having local data and reloads the first page.
     */
    private void onLocalSyncDone(int kind, DataResult<Boolean> result) {
        // The sync result is not inspected, so a failed sync still marks local data and reloads.
        loading = false;
        MMKVUtils.getInstance().setBoolean("mmkv_common_key_novel_favorite_store_has_local_count", true);
        // Reloads page 1 with the kind that trySync captured, which also restarts paging.
        loadFirstPage(kind);
    }

    /**
     * 远端同步
     * Only runs when no local data is marked yet and no sync is in progress.
     */
    public boolean trySync(int kind) {
        // FavoriteBookShelfRequester and uploadStore also set this flag, and once either has set
        // it this sync no longer runs.
        if (!MMKVUtils.getInstance().getBoolean("mmkv_common_key_novel_favorite_store_has_local_count", false)) {
            if (loading) return false;
            loading = true;
            // kind is captured by the lambda and handed to onLocalSyncDone, which loads the first
            // page for it.
            FavoriteStoreRepository.getInstance().syncCollectFavorites(kind,
                    result -> onLocalSyncDone(kind, result));
            return true;
        }
        // Local data is already marked, so loading is forced to false before the call reports that
        // no sync started.
        loading = false;
        return false;
    }

    /**
     * 删除本地收藏
     */
    public void deleteStores(List<FavoriteStoreDetailEntity> storeList) {
        // Each selected entity contributes its id in order, so ids 3 and 8 become [3, 8].
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < storeList.size(); i++) {
            ids.add(storeList.get(i).id);
        }
        FavoriteStoreRepository.getInstance().deleteLocalFavorites(ids, new DataResult.Result<Boolean>() {
            @Override
            public void onResult(DataResult<Boolean> result) {
                deleteResult.postValue(result);
            }
        });
    }

    /**
     * These getters return the Result supertype rather than the MutableResult type of the fields.
     */
    public Result<DataResult<List<FavoriteStoreDetailEntity>>> getStoreResult(){
        return storeResult;
    }

    public Result<DataResult<List<FavoriteStoreDetailEntity>>> getFooterResult(){
        return footerResult;
    }

    public Result<DataResult<Boolean>> getDeleteResult() {
        return deleteResult;
    }

    public boolean isLoading() {
        return loading;
    }

    public void reset() {
    }

    /**
     * This override and the other lifecycle overrides only forward to the interface defaults and
     * add no behavior.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    /**
     * 加载下一页
     */
    public void loadNextPage(int kind){
        // pageNo advances before the request and is not restored when a fetch fails, so the next
        // call asks for the page after this one either way.
        pageNo++;
        FavoriteStoreRepository.getInstance().fetchLocalFavorites(pageNo, pageSize, kind,
                20, new DataResult.Result<List<FavoriteStoreDetailEntity>>() {
            @Override
            public void onResult(DataResult<List<FavoriteStoreDetailEntity>> result) {
                // Pages are posted unchanged on storeResult, without the last-item marker that
                // first-page loads add.
                storeResult.postValue(result);
            }
        });
    }

    /**
     * 从第一页重新加载本地收藏列表。
     */
    public void refresh() {
        // Resets pageNo, then loads through loadLocalFavoriteList, which takes no page or kind,
        // and handles the result in handleStoreItems.
        pageNo = 1;
        FavoriteStoreRepository.getInstance().loadLocalFavoriteList(this::handleStoreItems);
    }

    // Appends a trailing last item; on failure an empty list with only the last item is posted.
    private void handleStoreItems(DataResult<List<FavoriteStoreDetailEntity>> pair) {
        // A null result list is handled the same way as an unsuccessful status.
        if (pair.getResponseStatus().isSuccess() && pair.getResult() != null) {
            FavoriteStoreDetailEntity mFavoritesDetailEntity = new FavoriteStoreDetailEntity();
            mFavoritesDetailEntity.setLastItem(true);
            pair.getResult().add(mFavoritesDetailEntity);
            footerResult.postValue(pair);
        } else {
            // Unlike loadFirstPage and reload, a failure here still posts the last-item marker, so
            // the list holds exactly one entry.
            ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);

            List<FavoriteStoreDetailEntity> items = new ArrayList<>();

            FavoriteStoreDetailEntity bean = new FavoriteStoreDetailEntity();
            bean.setLastItem(true);
            items.add(bean);

            footerResult.postValue(new DataResult<>(items, status));
        }
    }

    public final void loadFirstPage(int kind){
        // Resetting pageNo first means a later loadNextPage requests page 2.
        pageNo = 1;
        FavoriteStoreRepository.getInstance().fetchLocalFavorites(pageNo, pageSize, kind,
                20, new DataResult.Result<List<FavoriteStoreDetailEntity>>() {
                    @Override
                    public void onResult(DataResult<List<FavoriteStoreDetailEntity>> result) {
                        // Example: a successful page of 20 favorites is posted as 21 entries, and
                        // only the last one is flagged as the last item.
                        if (result.getResponseStatus().isSuccess()&& result.getResult()!=null) {
                            FavoriteStoreDetailEntity mFavoritesDetailEntity = new FavoriteStoreDetailEntity();
                            mFavoritesDetailEntity.setLastItem(true);
                            result.getResult().add(mFavoritesDetailEntity);

                            footerResult.postValue(result);
                        } else {
                            // A failure posts an empty list under a newly built status, without
                            // the marker.
                            ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                            List<FavoriteStoreDetailEntity> items = new ArrayList<>();
                            footerResult.postValue(new DataResult<>(items, status));
                        }
                    }
                });
    }

    // Uploads once when the chase-store flag is set, otherwise just loads the first page.
    public void syncChaseStore(int kind){
        // The chase flag is cleared as soon as the upload starts, not when it finishes. Only the
        // first call after the flag is set uploads, and later calls just load page 1.
        if (MMKVUtils.getInstance().getBoolean("mmkv_common_key_chase_store", false)){
            uploadStore(kind);
            MMKVUtils.getInstance().setBoolean("mmkv_common_key_chase_store",false);
        }else {
            loadFirstPage(kind);
        }
    }

    public final void uploadStore(int kind){
        // Unlike trySync, this method does not check or set loading and does not look at the store
        // local-data flag.
        FavoriteStoreRepository.getInstance().syncCollectFavorites(kind, new DataResult.Result<Boolean>() {
            @Override
            public void onResult(DataResult<Boolean> result) {
                // Whatever the sync result is, local data is marked and page 1 is reloaded.
                MMKVUtils.getInstance().setBoolean("mmkv_common_key_novel_favorite_store_has_local_count", true);
                loadFirstPage(kind);
            }
        });
    }

    public void reload() {
        pageNo = 1;
        // Handles the result the same way as loadFirstPage, but loadLocalFavoritePage is given no
        // kind.
        FavoriteStoreRepository.getInstance()
                .loadLocalFavoritePage(pageNo, pageSize, new DataResult.Result<List<FavoriteStoreDetailEntity>>() {
                    @Override
                    public void onResult(DataResult<List<FavoriteStoreDetailEntity>> result) {
                        if (result.getResponseStatus().isSuccess() && result.getResult() != null) {
                            FavoriteStoreDetailEntity lastItem = new FavoriteStoreDetailEntity();
                            lastItem.setLastItem(true);
                            result.getResult().add(lastItem);
                            footerResult.postValue(result);
                        } else {
                            ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);
                            List<FavoriteStoreDetailEntity> items = new ArrayList<>();
                            footerResult.postValue(new DataResult<>(items, status));
                        }
                    }
                });
    }

    // Sends the selected ids as a comma-separated list.
    public void removeStores(List<FavoriteStoreDetailEntity> storeList) {
        // Example: ids 3, 8 and 11 become "3,8,11", with a comma before each id after the first.
        StringBuilder bookOb = new StringBuilder();
        for (int i = 0; i < storeList.size(); i++) {
            FavoriteStoreDetailEntity storeDetailEntity = storeList.get(i);
            int id = storeDetailEntity.id;
            if (i == 0) {
                bookOb.append(id);
            } else {
                bookOb.append(",").append(id);
            }
        }
        // The removal outcome is not posted to any observer.
        FavoriteStoreRepository.getInstance().removeCollectFavorite(bookOb.toString(), result -> onRemoved(result));
    }

    private static void onRemoved(DataResult<Boolean> result) {
    }
}
