/*
 * Implements NovelApi for the novel module and registers it with ARouter under
 * /novel/moduleApiImpl. Several methods pass their arguments straight to the NovelRankRepository
 * singleton. Others check a concrete adapter or fragment type before casting, and any other type
 * makes the call do nothing or return 0. addToBookShelf is the only asynchronous path.
 * emitAddToShelf runs on the io scheduler, and its value or error is delivered on the main thread
 * to onAddToShelfSuccess or onAddToShelfError, which both wrap it in a DataResult for the caller.
 */
package com.zennora.reader.jinshu.module_novel.router;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.data.bean.shelf.ShelfInfoBean;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.BookShelfApiUtil;
import com.zennora.reader.jinshu.lib_common.router.novelapi.NovelApi;
import com.zennora.reader.jinshu.lib_common.router.novelapi.NovelApiUtil;
import com.zennora.reader.jinshu.lib_common.ui.BaseFragment;
import com.zennora.reader.jinshu.module_novel.adapter.NovelRankTypeAdapter;
import com.zennora.reader.jinshu.module_novel.data.repository.NovelRankRepository;
import com.zennora.reader.jinshu.module_novel.fragment.NovelItemRankViewpageFragment;
import com.zennora.reader.jinshu.module_novel.fragment.NovelRankFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;

@Route(path = "/novel/moduleApiImpl")
public class NovelApiImpl implements NovelApi {


    /**
     * Left empty, so nothing in this implementation uses the context at startup.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void bindRankItem(RecyclerView.Adapter adapter, int position, RecyclerView.ViewHolder holder) {
        // Only NovelRankTypeAdapter can rebind a cached holder; any other adapter is ignored
        // without error.
        if(adapter instanceof NovelRankTypeAdapter){
            ((NovelRankTypeAdapter) adapter).bindCachedHolder(position, holder);
        }
    }

    @Override
    public void setRankTabPosition(int page, int channelKey) {
        // Whatever the method name says, this starts the repository's book-mall preload for that
        // page and channel rather than storing a position.
        NovelRankRepository.getInstance().preLoadBookMall(page, channelKey);
    }

    @Override
    public void loadRankList(String tabKey, int channelKey, int page, int limit, NovelApiUtil.RefreshCallback refreshCallback) {
        // Arguments pass through unchanged, and results reach the caller only through
        // refreshCallback, since this method returns void.
        NovelRankRepository.getInstance().refreshRankPage(tabKey, channelKey, page, limit, refreshCallback);
    }

    @Override
    public String getRankFragmentTag() {
        return NovelRankFragment.feedKey;
    }

    @Override
    public int getFragmentPosition(BaseFragment baseFragment) {
        int position = 0;
        // The value returned is the fragment's selected tag id, not an index, and any other
        // fragment type yields 0.
        if (baseFragment instanceof NovelItemRankViewpageFragment) {
            position = (((NovelItemRankViewpageFragment) baseFragment).getSelectedTagId());
        }
        return position;
    }

    @Override
    public void addToBookShelf(int bookId, DataResult.Result<Boolean> result) {
        // With no callback there is nobody to report to, so no request is started.
        if (result == null) {
            return;
        }

        // The returned Disposable is not stored, so nothing here can cancel the request once it
        // has started.
        Observable
                .create((ObservableOnSubscribe<Boolean>) emitter -> emitAddToShelf(bookId, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    onAddToShelfSuccess(result, success);
                }, throwable -> {
                    onAddToShelfError(result, throwable);
                });
    }

    /**
     * Declared to throw Exception so that it can be called from ObservableOnSubscribe.subscribe,
     * which allows checked exceptions.
     */
    public static void emitAddToShelf(int bookId, ObservableEmitter<Boolean> emitter) throws Exception {
        // Emits exactly one value (whether the shelf took the book) and no onComplete, so the
        // subscriber sees a single result. The batch add takes the bare id; the single add drops
        // an entry without a name and never answers.
        BookShelfApiUtil.batchCollectShelfItemsWithCallback(Collections.singletonList(new ShelfInfoBean.Builder(2, bookId, null, null).build()), false,
                answer -> emitter.onNext(answer.getResponseStatus().isSuccess()));
    }

    public static void onAddToShelfSuccess(DataResult.Result<Boolean> result, Boolean success) throws Exception {
        // Runs on the main thread because of observeOn, and passes the shelf response's Boolean
        // through unchanged.
        result.onResult(new DataResult<>(success));
    }

    public static void onAddToShelfError(DataResult.Result<Boolean> result, Throwable throwable) throws Exception {
        // Any failure, including an exception from emitAddToShelf, is reported as FALSE and the
        // throwable is dropped, so callers cannot tell an error from a refused add.
        result.onResult(new DataResult<>(Boolean.FALSE));
    }
}
