/*
 * Keeps the favorite book shelf list for observers. trySync pulls the first remote page only while
 * the shelf local-data flag in MMKV is unset. Its callback, onLocalSyncDone, sets the local-data
 * flags and reloads the local shelf, and handleShelfResult turns every load into a list ending in
 * a type-2 entry, posted on bookShelfResult. One loading flag keeps trySync from starting a second
 * sync while one is running, and isLoading reports that flag. Deletions go to the repository and
 * their outcome comes back on deleteResult. onLocalSyncDone also sets the comic and store flags
 * that FavoriteComicRequester and FavoriteStoreRequest read, so after a finished shelf sync their
 * trySync returns false.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.data.repository.NovelBookShelfRepository;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.wangshu.data.bean.FavoriteBookShelfBean;
import com.zennora.reader.wangshu.data.repository.FavoriteBookShelfRepository;

import java.util.ArrayList;
import java.util.List;

public class FavoriteBookShelfRequester extends ViewModel implements DefaultLifecycleObserver {

    /**
     * Every load that goes through handleShelfResult posts here, whether it succeeded or failed.
     */
    public final MutableResult<DataResult<List<FavoriteBookShelfBean>>> bookShelfResult = new MutableResult<>();
    /**
     * Receives the outcome of deleteBooks from the repository callback.
     */
    public final MutableResult<DataResult<Boolean>> deleteResult = new MutableResult<>();

    // Set while a remote sync started by trySync() is running.
    public volatile boolean loading = false;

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
     * 本地列表同步结束后的回调。
     * Clears the loading flag, marks all shelves as having local data and reloads the local shelf.
     */
    private void onLocalSyncDone(DataResult<?> result) {
        // The sync result is never read, so a failed request still marks local data as present and
        // triggers a reload.
        loading = false;

        // trySync here checks only this key; FavoriteComicRequester checks the comic key and
        // FavoriteStoreRequest checks the store key set below.
        MMKVUtils.getInstance().setBoolean("mmkv_common_key_bookshelf_has_local_count", true);
        MMKVUtils.getInstance().setBoolean("mmkv_common_key_novel_bookshelf_has_local_count", true);
        MMKVUtils.getInstance().setBoolean("mmkv_common_key_audio_bookshelf_has_local_count", true);

        MMKVUtils.getInstance().setBoolean("mmkv_common_key_novel_favorite_has_local_count", true);
        MMKVUtils.getInstance().setBoolean("mmkv_common_key_comic_has_local_count", true);
        MMKVUtils.getInstance().setBoolean("mmkv_common_key_novel_favorite_store_has_local_count", true);

        // Reloads from the local shelf instead of using the sync result, and the list reaches
        // observers through handleShelfResult.
        FavoriteBookShelfRepository.getInstance().loadLocalShelf(this::handleShelfResult);
    }

    /**
     * Requests the first shelf page from the server when no local data is marked yet.
     *
     * Returns true when a sync was started, false when local data exists or a sync is already running.
     */
    public boolean trySync(int type) {
        // Example: with the flag unset and no sync running, loading becomes true and the call
        // returns true. A second call before the callback returns false, and once onLocalSyncDone
        // has set the flag, calls return false.
        if (!MMKVUtils.getInstance().getBoolean("mmkv_common_key_bookshelf_has_local_count", false)) {
            if (loading) return false;
            loading = true;
            // Only page 1 is requested, and the bound callback runs onLocalSyncDone when the
            // repository answers.
            FavoriteBookShelfRepository.getInstance().requestShelfPage(1, type, this::onLocalSyncDone);
            return true;
        } else {
            // Local data is already marked, so loading is forced to false on this path as well.
            loading = false;
        }
        return false;
    }

    /**
     * 批量删除书架条目，结果通过 deleteResult 发出。
     */
    public void deleteBooks(List<FavoriteBookShelfBean> books, int sourcePageId) {
        // An empty selection returns before any repository call, so deleteResult receives nothing.
        if (CollectionUtils.isEmpty(books)) return;

        FavoriteBookShelfRepository.getInstance().removeBooksFromLocalShelf(books, deleteResult::postValue);
    }

    public void saveBooks(List<FavoriteBookShelfBean> books) {
        if (CollectionUtils.isEmpty(books)) return;
        // The list goes to removeFromShelf with no callback, so no outcome of this call reaches
        // the class.
        FavoriteBookShelfRepository.getInstance().removeFromShelf(books, null);
    }

    public void updateNovelShelf(int notificationType) {
        NovelBookShelfRepository.getInstance().updateShelf(notificationType);
    }

    public MutableResult<DataResult<List<FavoriteBookShelfBean>>> getBookShelfResult() {
        return bookShelfResult;
    }

    public MutableResult<DataResult<Boolean>> getDeleteResult() {
        return deleteResult;
    }

    // Marks loaded books as normal items and appends a trailing item of type 2; on failure
    // only the trailing item is posted.
    public final void handleShelfResult(DataResult<List<FavoriteBookShelfBean>> sourceList) {
        // On success the repository's own list is changed in place and posted again, so observers
        // get the same list instance with one extra entry.
        if (sourceList.getResponseStatus().isSuccess()) {
            for (FavoriteBookShelfBean book : sourceList.getResult()) {
                // Books without a detail entity stay in the list but are not given an item type.
                if (book.mBookDetailEntity != null) {
                    book.mBookDetailEntity.setItemType(1);
                }
            }

            // Example: three loaded books become four entries of types 1, 1, 1 and 2, and the last
            // one carries feedType 101.
            FavoriteBookShelfBean last = new FavoriteBookShelfBean();
            NovelBookDetailEntity mBookDetailEntity = new NovelBookDetailEntity();
            mBookDetailEntity.setItemType(2);
            last.mBookDetailEntity = mBookDetailEntity;
            last.feedType = 101;

            sourceList.getResult().add(last);
            bookShelfResult.postValue(sourceList);
        } else {
            // The failed status is replaced by a newly built one, and the list holds only the
            // trailing type-2 entry, so a failed load still shows that entry.
            ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);

            List<FavoriteBookShelfBean> beans = new ArrayList<>();
            FavoriteBookShelfBean last = new FavoriteBookShelfBean();

            NovelBookDetailEntity mBookDetailEntity = new NovelBookDetailEntity();
            mBookDetailEntity.setItemType(2);
            last.mBookDetailEntity = mBookDetailEntity;
            last.feedType = 101;
            beans.add(last);
            bookShelfResult.postValue(new DataResult<>(beans, status));
        }
    }

    public boolean isLoading(int intType) {
        // Returns the flag that only trySync sets and that onLocalSyncDone, or a trySync that
        // finds local data, clears.
        return loading;
    }

    public void reloadShelf(int type) {
        FavoriteBookShelfRepository.getInstance().loadLocalShelf(this::handleShelfResult);
    }

}
