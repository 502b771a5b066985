/*
 * ViewModel that pages the followed-book list out of the shelf. load builds the full list on an io
 * thread from two shelf types through addBooks, cuts out the requested window and posts it to one
 * of two results. Refresh and sync post to refreshResult and paging posts to loadMoreResult, so
 * observers can tell a replacement from an append. Each subscription goes into requests, which
 * release clears; onDestroy calls release when this is registered as a lifecycle observer.
 */
package com.zennora.reader.jinshu.module_novel.domain.request;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.http.RxAdapter;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.response.ResponseStatus;
import com.zennora.reader.jinshu.lib_common.response.ResultSource;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.module_novel.database.entities.NovelBookDetailEntity;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The books the user follows (我的追书): the novels (shelf type 2) and audio books (type 5) of the
 * device's shelf, a page at a time, read off the main thread.
 */
public class NovelRequester extends ViewModel implements DefaultLifecycleObserver {

    /**
     * Default window length; syncData may ask for more.
     */
    public static final int PAGE_SIZE = 20;

    public final MutableResult<DataResult<List<NovelBookDetailEntity>>> refreshResult = new MutableResult<>();
    public final MutableResult<DataResult<List<NovelBookDetailEntity>>> loadMoreResult = new MutableResult<>();
    /**
     * Holds the loads in flight. Clearing it disposes them, so no result is posted after release.
     */
    public final CompositeDisposable requests = new CompositeDisposable();

    public Result<DataResult<List<NovelBookDetailEntity>>> getRefreshResult() {
        return refreshResult;
    }

    public Result<DataResult<List<NovelBookDetailEntity>>> getLoadMoreResult() {
        return loadMoreResult;
    }

    /** The first page. */
    public void loadData() {
        // Always starts at position 1 and replaces whatever the observer shows.
        load(1, PAGE_SIZE, refreshResult);
    }

    /** The shown books again, as many as are shown and at least a page, into the refresh result. */
    public void syncData(int shownCount) {
        // Example: with 35 books shown, max(20, 35) = 35 reloads positions 1 to 35. With 5 shown,
        // it reloads a full page of 20.
        load(1, Math.max(PAGE_SIZE, shownCount), refreshResult);
    }

    /** The page that starts at the given position (from 1). */
    public void loadMore(int position) {
        // position counts from 1, so loadMore(21) returns books 21 to 40, which is subList(20,
        // 40).
        load(position, PAGE_SIZE, loadMoreResult);
    }

    /**
     * Success posts the slice with status "0" and success true. Any error posts null data with
     * success false, and both statuses are marked as from the database. Observers must therefore
     * check the status before using the list.
     */
    public final void load(int position, int count, MutableResult<DataResult<List<NovelBookDetailEntity>>> target) {
        // The whole shelf is read on each call and then cut, so the cost grows with the shelf, not
        // with the page.
        requests.add(Observable.fromCallable(() -> {
                    List<NovelBookDetailEntity> books = new ArrayList<>();
                    // All novels (type 2) come before all audio books (type 5), and positions
                    // index this combined list in that order.
                    addBooks(books, 2);
                    addBooks(books, 5);
                    // Clamps the start: a position of 0 or below becomes index 0, and a position
                    // past the end gives from = size, so subList returns an empty page instead of
                    // throwing. Example: 45 books, position 41, count 20 gives subList(40, 45),
                    // five books.
                    int from = Math.min(Math.max(0, position - 1), books.size());
                    // Copied into a new ArrayList so the posted list is not a view backed by
                    // books.
                    return new ArrayList<>(books.subList(from, Math.min(books.size(), from + count)));
                })
                .subscribeOn(Schedulers.io())
                .compose(RxAdapter.schedulersTransformer())
                .subscribe(books -> target.postValue(new DataResult<>(books, new ResponseStatus("0", true, ResultSource.DATABASE))),
                        throwable -> target.postValue(new DataResult<>(null, new ResponseStatus("", false, ResultSource.DATABASE)))));
    }

    /**
     * Maps each ShelfInfoBean of the shelf type to a new NovelBookDetailEntity and appends it in
     * shelf order. An empty shelf adds nothing.
     */
    public static void addBooks(List<NovelBookDetailEntity> books, int shelfType) {
        for (ShelfInfoBean info : BookShelfApiUtil.getShelfList(shelfType)) {
            NovelBookDetailEntity book = new NovelBookDetailEntity();
            book.id = info.getId();
            book.name = info.getName();
            book.cover = info.getCover();
            book.chapter_count = info.getChapterCount();
            book.chapter_id = info.getChapterId();
            book.finish = info.getFinish();
            // audio_flag 1 marks the audio shelf (type 5); every other type gets 0.
            book.audio_flag = shelfType == 5 ? 1 : 0;
            // Reading progress goes through the setter rather than a field.
            book.setCurrentChapterNo(info.getChapterNo());
            books.add(book);
        }
    }

    public void release() {
        requests.clear();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Disposes pending loads when the observed owner is destroyed. This happens only if the
        // ViewModel was added as an observer of that lifecycle.
        release();
    }
}
