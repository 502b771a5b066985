/*
 * Keeps the favorite comic list for observers. trySync fetches the first remote page only while
 * the comic local-data flag in MMKV is unset. Its callback clears loading, sets that flag and
 * calls loadComics, which queries the local list and hands it to handleComicResult for posting on
 * comicResult. deleteComics and removeComics turn the selected entities into ids for the
 * repository, and only deleteComics reports back, on deleteResult. FavoriteBookShelfRequester sets
 * the same flag after its own sync, which stops this class from syncing.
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
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;
import com.zennora.reader.wangshu.data.repository.ComicShelfRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏-漫画的列表 ViewModel。
 */
public class FavoriteComicRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<DataResult<List<NovelBookDetailEntity>>> comicResult = new MutableResult<>();
    public final MutableResult<DataResult<Boolean>> deleteResult = new MutableResult<>();
    public final MutableResult<Integer> countResult = new MutableResult<>();

    /**
     * Volatile so that a write made on one thread, such as inside a repository callback, is seen
     * by threads calling trySync or isLoading.
     */
    public volatile boolean loading = false;

    public void reset() {
    }

    public void onTabSelected(int i) {
    }

    public void onTabUnselected(int i) {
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
     * Clears the loading flag, marks comics as having local data and reloads the local list.
     */
    private void onLocalSyncDone(int kind, DataResult<Boolean> result) {
        // The sync result is not inspected, so success and failure both mark local data and
        // reload.
        loading = false;
        MMKVUtils.getInstance().setBoolean("mmkv_common_key_comic_has_local_count", true);
        loadComics(kind);
    }

    // Starts a sync of the first page only when no local comic data is marked yet.
    public boolean trySync(int kind) {
        // Example: with the flag unset and no sync running, the first call sets loading and
        // returns true. Later calls return false, first because loading is set and then because
        // the flag is.
        if (!MMKVUtils.getInstance().getBoolean("mmkv_common_key_comic_has_local_count", false)) {
            if (loading) return false;
            loading = true;
            // Only page 1 is requested, and the lambda captures kind so that onLocalSyncDone
            // reloads the same kind.
            ComicShelfRepository.getInstance().syncShelfFromServer(
                    1, kind, result -> onLocalSyncDone(kind, result));
            return true;
        }
        // Local data is already marked, so loading is forced to false before the call reports that
        // no sync started.
        loading = false;
        return false;
    }

    public void deleteComics(List<NovelBookDetailEntity> bookList, int sourcePageId) {
        // An empty selection returns early and posts nothing to deleteResult.
        if (CollectionUtils.isEmpty(bookList)) return;
        List<Integer> collectionIdList = new ArrayList<>();
        for (int i = 0; i < bookList.size(); i++) {
            // Example: comics with ids 5 and 9 give the list [5, 9], in selection order.
            collectionIdList.add(bookList.get(i).id);
        }
        // sourcePageId goes to the repository unchanged along with the ids, and the repository's
        // answer is posted on deleteResult.
        ComicShelfRepository.getInstance()
                .deleteLocalShelf(collectionIdList, sourcePageId, deleteResult::postValue);
    }

    /**
     * These getters return the Result supertype rather than the MutableResult type of the fields.
     */
    public Result<DataResult<List<NovelBookDetailEntity>>> getComicResult() {
        return comicResult;
    }

    public Result<DataResult<Boolean>> getDeleteResult() {
        return deleteResult;
    }

    public Result<Integer> getCountResult() {
        return countResult;
    }

    // Marks loaded comics as normal items and appends a trailing item of type 2; on failure
    // only the trailing item is posted.
    public final void handleComicResult(DataResult<List<NovelBookDetailEntity>> sourceList) {
        // On success every entity is set to type 1 and one new type-2 entity is appended to the
        // repository's list, which is posted as is. Two comics become three entries.
        if (sourceList.getResponseStatus().isSuccess()) {
            for (NovelBookDetailEntity bookDetail : sourceList.getResult()) {
                bookDetail.setItemType(1);
            }
            NovelBookDetailEntity mBookDetailEntity = new NovelBookDetailEntity();
            mBookDetailEntity.setItemType(2);
            sourceList.getResult().add(mBookDetailEntity);
            comicResult.postValue(sourceList);
        } else {
            // A failure is posted as a new result that holds only the type-2 entity, so observers
            // never receive the failed status itself.
            ResponseStatus status = new ResponseStatus(String.valueOf(0), true, ResultSource.NETWORK);

            List<NovelBookDetailEntity> beans = new ArrayList<>();

            NovelBookDetailEntity mBookDetailEntity = new NovelBookDetailEntity();
            mBookDetailEntity.setItemType(2);
            beans.add(mBookDetailEntity);
            comicResult.postValue(new DataResult<>(beans, status));
        }
    }

    public boolean isLoading(int kind) {
        return loading;
    }

    public final void loadComics(int kind) {
        // The local query result goes to handleComicResult and from there to comicResult.
        ComicShelfRepository.getInstance().queryLocalList(kind, this::handleComicResult);
    }

    public void reload(int kind) {
        loadComics(kind);
    }

    // Sends the selected ids as a comma-separated list.
    public void removeComics(List<NovelBookDetailEntity> books) {
        if (CollectionUtils.isEmpty(books)) return;
        // Example: ids 5, 9 and 12 become the string "5,9,12", with a comma written before each id
        // after the first.
        StringBuilder bookOb = new StringBuilder();
        for (int i = 0; i < books.size(); i++) {
            NovelBookDetailEntity novelBookDetailEntity = books.get(i);
            int id = novelBookDetailEntity.id;
            if (i == 0) {
                bookOb.append(id);
            } else {
                bookOb.append(",").append(id);
            }
        }
        // No callback is passed, so the class receives no outcome of the removal and posts
        // nothing.
        ComicShelfRepository.getInstance().removeCollect(bookOb.toString(), null);
    }
}
