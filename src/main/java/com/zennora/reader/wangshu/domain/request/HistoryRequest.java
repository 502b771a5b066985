/*
 * Pages a book history list out of HistoryRepository, marks each entry by whether its order key
 * has been seen before, and hands each page to observers through the refresh or load-more result.
 * pageIndex and loadedOrderKeys are shared by both loaders: refreshBooks resets them to page 1 and
 * an empty key set, and each loadMoreBooks call builds on what earlier calls left there, so a
 * refresh should come before any load-more. The other methods push chosen entries to the shelf
 * through BookShelfApiUtil, or send their ids to the repository to delete history or update its
 * collected status. Deletion outcomes are posted on deleteBookResult.
 */
package com.zennora.reader.wangshu.domain.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.CollectionUtils;
import com.zennora.reader.wangshu.data.bean.HistoryBookReadStatusEntity;
import com.zennora.reader.wangshu.data.repository.HistoryRepository;

import java.util.ArrayList;
import java.util.List;

public class HistoryRequest extends ViewModel implements DefaultLifecycleObserver {

    /**
     * Page last requested; starts at 1, is set back to 1 by refreshBooks, and moves up by one per
     * load-more call unless that load fails.
     */
    public int pageIndex = 1;
    public int pageSize = 20;
    /**
     * Order keys already handed out in the current list, kept across pages so that a key first met
     * on page 1 still marks a matching entry on page 2 as a repeat; only refreshBooks clears it.
     */
    public List<String> loadedOrderKeys = new ArrayList<>();

    /**
     * Every finished refresh is posted here, successful or not, with item types already set on the
     * entries.
     */
    public final MutableResult<DataResult<List<HistoryBookReadStatusEntity>>> refreshBookResult = new MutableResult<>();
    public final MutableResult<DataResult<List<HistoryBookReadStatusEntity>>> loadMoreBookResult = new MutableResult<>();

    public final MutableResult<DataResult<Boolean>> deleteBookResult = new MutableResult<>();

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        // Each lifecycle callback here only forwards to the interface's default method.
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
     * Returns the same object as the public field, typed as Result for observing.
     */
    public Result<DataResult<List<HistoryBookReadStatusEntity>>> getRefreshBookResult() {
        return refreshBookResult;
    }

    public Result<DataResult<List<HistoryBookReadStatusEntity>>> getLoadMoreBookResult() {
        return loadMoreBookResult;
    }

    public Result<DataResult<Boolean>> getDeleteBookResult() {
        return deleteBookResult;
    }

    /**
     * 加载更多书籍历史
     *
     * @param bookType 书籍类型
     */
    public void loadMoreBooks(int bookType) {
        // bookType 11 maps to source type 0 and every other value to 1; refreshBooks and
        // deleteBookHistory use the same mapping, so all three must agree.
        int sourceType = bookType == 11 ? 0 : 1;
        // The page number is advanced before the request and stepped back in the callback on
        // failure, so with pageIndex 3 a failed load of page 4 leaves 3 and the next call asks for
        // page 4 again.
        pageIndex = pageIndex + 1;
        HistoryRepository.getInstance().loadNovelHistory(pageIndex, pageSize, sourceType, new DataResult.Result<List<HistoryBookReadStatusEntity>>() {
            @Override
            public void onResult(DataResult<List<HistoryBookReadStatusEntity>> dataResult) {
                if (!dataResult.getResponseStatus().isSuccess()) {
                    pageIndex = pageIndex - 1;
                }
                // Failed or empty pages skip tagging but are still posted below, so the observer
                // still hears about the error or the empty page.
                if (dataResult.getResponseStatus().isSuccess() && CollectionUtils.isNotEmpty(dataResult.getResult())) {
                    for (HistoryBookReadStatusEntity historyBookReadStatusEntity : dataResult.getResult()) {
                        // The order key is computed for this source type and stored on the entity
                        // before the lookup, since both the lookup and the set use getOrderData.
                        historyBookReadStatusEntity.setOrderData(historyBookReadStatusEntity.handleOrderData(sourceType));
                        // A key seen earlier gets item type 2, and a new key gets item type 1 and
                        // is recorded; keys A, A, B give types 1, 2, 1, and a later page starting
                        // with B gives 2.
                        if (loadedOrderKeys.contains(historyBookReadStatusEntity.getOrderData())) {
                            historyBookReadStatusEntity.setItemType(2);
                        } else {
                            loadedOrderKeys.add(historyBookReadStatusEntity.getOrderData());
                            historyBookReadStatusEntity.setItemType(1);
                        }
                    }
                }
                loadMoreBookResult.postValue(dataResult);
            }
        });
    }

    /**
     * 刷新书籍历史
     *
     * @param bookType 书籍类型
     */
    public void refreshBooks(int bookType) {
        int sourceType = bookType == 11 ? 0 : 1;
        // Key set and page are reset before the request so that page 1 is tagged against an empty
        // set.
        loadedOrderKeys.clear();
        pageIndex = 1;
        HistoryRepository.getInstance().loadNovelHistory(pageIndex, pageSize, sourceType, new DataResult.Result<List<HistoryBookReadStatusEntity>>() {
            @Override
            public void onResult(DataResult<List<HistoryBookReadStatusEntity>> dataResult) {
                // Same tagging as loadMoreBooks, but pageIndex stays at 1 whether or not the
                // request succeeds.
                if (dataResult.getResponseStatus().isSuccess() && CollectionUtils.isNotEmpty(dataResult.getResult())) {
                    for (HistoryBookReadStatusEntity historyBookReadStatusEntity : dataResult.getResult()) {
                        historyBookReadStatusEntity.setOrderData(historyBookReadStatusEntity.handleOrderData(sourceType));
                        if (loadedOrderKeys.contains(historyBookReadStatusEntity.getOrderData())) {
                            historyBookReadStatusEntity.setItemType(2);
                        } else {
                            loadedOrderKeys.add(historyBookReadStatusEntity.getOrderData());
                            historyBookReadStatusEntity.setItemType(1);
                        }
                    }
                }
                refreshBookResult.postValue(dataResult);
            }
        });
    }

    /**
     * 放入书架
     *
     * @param bookType 书籍类型
     */
    public void addBooksToShelf(List<HistoryBookReadStatusEntity> historyBookReadStatusEntities, int bookType) {
        // Builds one shelf entry from each entity's detail copy; entities without a detail copy
        // are skipped, and if none remain no shelf call is made.
        List<ShelfInfoBean> shelfInfoBeans = new ArrayList<>();
        List<Object> bookDetailEntities = new ArrayList<>();
        for (HistoryBookReadStatusEntity historyBookReadStatusEntity : historyBookReadStatusEntities) {
            if (historyBookReadStatusEntity.getBookDetailEntityCopy() == null) {
                continue;
            }
            bookDetailEntities.add(historyBookReadStatusEntity.getBookDetailEntityCopy());
            // Shelf type is 2 for bookType 11 and 5 otherwise; id, name, cover and chapter count
            // all come from the detail copy.
            ShelfInfoBean shelfInfoBean = new ShelfInfoBean.Builder(bookType == 11 ? 2 : 5, historyBookReadStatusEntity.getBookDetailEntityCopy().id, historyBookReadStatusEntity.getBookDetailEntityCopy().name, historyBookReadStatusEntity.getBookDetailEntityCopy().cover)
                    .setChapterCount(historyBookReadStatusEntity.getBookDetailEntityCopy().chapter_count).build();
            shelfInfoBeans.add(shelfInfoBean);
        }
        if (CollectionUtils.isEmpty(shelfInfoBeans)) {
            return;
        }
        BookShelfApiUtil.batchCollectShelfItems(shelfInfoBeans, true);
    }

    public void addBookToShelf(HistoryBookReadStatusEntity historyBookReadStatusEntitie, int bookType, boolean isOpenTts) {
        // Does nothing for a null entity or one without a detail copy.
        if (historyBookReadStatusEntitie == null || historyBookReadStatusEntitie.getBookDetailEntityCopy() == null) {
            return;
        }
        // For bookType 11 the shelf id is book_id with type 2; otherwise it is ting_book_id
        // narrowed to int with type 5. Name, cover and chapter count come from the detail copy
        // either way.
        ShelfInfoBean shelfInfoBean = bookType == 11 ? new ShelfInfoBean.Builder(2, historyBookReadStatusEntitie.book_id, historyBookReadStatusEntitie.getBookDetailEntityCopy().name, historyBookReadStatusEntitie.getBookDetailEntityCopy().cover)
                .setChapterCount(historyBookReadStatusEntitie.getBookDetailEntityCopy().chapter_count).build() : new ShelfInfoBean.Builder(5, (int) historyBookReadStatusEntitie.ting_book_id, historyBookReadStatusEntitie.getBookDetailEntityCopy().name, historyBookReadStatusEntitie.getBookDetailEntityCopy().cover)
                .setChapterCount(historyBookReadStatusEntitie.getBookDetailEntityCopy().chapter_count).build();
        BookShelfApiUtil.collectShelfItem(shelfInfoBean, true);
    }

    /**
     * 删除书籍历史
     *
     * @param historyBookReadStatusEntities 书籍历史
     * @param bookType                      书籍类型
     */
    public void deleteBookHistory(List<HistoryBookReadStatusEntity> historyBookReadStatusEntities, int bookType) {
        int sourceType = bookType == 11 ? 0 : 1;
        // Ids are gathered twice, as a list for the repository delete and as a comma-joined string
        // for deleteUcHistory.
        List<Integer> deleteBookIds = new ArrayList<>();
        StringBuilder bookIds = new StringBuilder();
        for (int i = 0; i < historyBookReadStatusEntities.size(); i++) {
            // Source type 0 uses book_id and source type 1 uses ting_book_id narrowed to int;
            // entities with ids 7, 9, 12 give the list [7, 9, 12] and the string "7,9,12".
            if (sourceType == 0) {
                deleteBookIds.add(historyBookReadStatusEntities.get(i).book_id);
                // Only the first id is written without a leading comma, so the string never starts
                // with a separator.
                if (i == 0) {
                    bookIds.append(historyBookReadStatusEntities.get(i).book_id);
                } else {
                    bookIds.append(",").append(historyBookReadStatusEntities.get(i).book_id);
                }
            } else {
                deleteBookIds.add((int) historyBookReadStatusEntities.get(i).ting_book_id);
                if (i == 0) {
                    bookIds.append(historyBookReadStatusEntities.get(i).ting_book_id);
                } else {
                    bookIds.append(",").append(historyBookReadStatusEntities.get(i).ting_book_id);
                }
            }
        }
        // Of the two delete calls, only this one reports back, through deleteBookResult.
        HistoryRepository.getInstance().deleteHistory(deleteBookIds, sourceType, new DataResult.Result<Boolean>() {
            @Override
            public void onResult(DataResult<Boolean> dataResult) {
                deleteBookResult.postValue(dataResult);
            }
        });
        // Started right after the repository delete without waiting for its result; 2 or 5 follows
        // the same split as the shelf types used when adding books.
        HistoryRepository.getInstance().deleteUcHistory(sourceType == 0 ? 2 : 5, bookIds.toString());
    }

    /**
     * 删除书籍历史
     *
     * @param historyBookReadStatusEntities 书籍历史
     * @param bookType                      书籍类型
     */
    public void removeBookHistory(List<HistoryBookReadStatusEntity> historyBookReadStatusEntities, int bookType) {
        // Uses the same book_id / ting_book_id split as deleteBookHistory, but builds no id string
        // and posts no result.
        int sourceType = bookType == 11 ? 0 : 1;
        List<Integer> deleteBookIds = new ArrayList<>();
        for (int i = 0; i < historyBookReadStatusEntities.size(); i++) {
            if (sourceType == 0) {
                deleteBookIds.add(historyBookReadStatusEntities.get(i).book_id);
            } else {
                deleteBookIds.add((int) historyBookReadStatusEntities.get(i).ting_book_id);
            }
        }
        HistoryRepository.getInstance().updateCollectedStatus(deleteBookIds, sourceType);
    }

    // No-op.
    public void init() {}
}
