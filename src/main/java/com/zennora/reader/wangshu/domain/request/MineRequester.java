/*
 * Pages two independent lists, feed and cards, twelve items at a time, with one cursor per list. A
 * reload resets the cursor to 0 and requests with action 1, while a load-more requests from the
 * stored cursor with action 2. Each repository callback posts the (action, result) pair to its
 * MutableResult, then moves or resets the cursor from the result's lastId. onStop releases the
 * repository.
 */
package com.zennora.reader.wangshu.domain.request;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.CommonCardDataBean;
import com.zennora.reader.wangshu.data.repository.MineRepository;

public class MineRequester extends ViewModel implements DefaultLifecycleObserver {

    /**
     * Each cursor is passed as lastId on the next load-more; 0 requests the first page.
     */
    public int feedLastId = 0;
    public int cardsLastId = 0;

    public final MutableResult<Pair<Integer, DataResult<CommonCardDataBean>>> feedResult = new MutableResult<>();
    public final MutableResult<Pair<Integer, DataResult<CommonCardDataBean>>> cardsResult = new MutableResult<>();
    public final MutableResult<DataResult<EmptyResponse>> emptyResult = new MutableResult<>();


    /**
     * The action is posted with the result so observers can tell a reload (1) from a load-more
     * (2). When a reload returns no data the cursor falls back to 0, so the next loadMoreFeed starts
     * from the beginning; a failed load-more keeps the cursor.
     */
    private void onFeedResult(int action, @NonNull DataResult<CommonCardDataBean> result) {
        feedResult.postValue(new Pair<>(action, result));
        if (result.getResult() != null) {
            feedLastId = result.getResult().lastId;
        } else if (action != 2) {
            feedLastId = 0;
        }
    }

    /**
     * Same cursor rule as onFeedResult, applied to cardsLastId: a reload returning lastId 37 makes
     * the next loadMoreCards request from 37, while a failed load-more leaves the previous cursor
     * in place.
     */
    private void onCardsResult(int action, @NonNull DataResult<CommonCardDataBean> result) {
        cardsResult.postValue(new Pair<>(action, result));
        if (result.getResult() != null) {
            cardsLastId = result.getResult().lastId;
        } else if (action != 2) {
            cardsLastId = 0;
        }
    }

    public void cancelRequest() {
        MineRepository.getInstance().release();
    }


    public Result<Pair<Integer, DataResult<CommonCardDataBean>>> getCardsResult() {
        return cardsResult;
    }

    public Result<Pair<Integer, DataResult<CommonCardDataBean>>> getFeedResult() {
        return feedResult;
    }

    public void loadMoreCards() {
        requestCards(cardsLastId, 12, 2);
    }

    public void loadMoreFeed() {
        requestFeed(feedLastId, 12, 2);
    }

    public void reloadCards() {
        // The cursor is zeroed before the request, so a load-more issued before this callback
        // arrives also starts from 0.
        cardsLastId = 0;
        requestCards(0, 12, 1);
    }

    public void reloadFeed() {
        feedLastId = 0;
        requestFeed(0, 12, 1);
    }

    public final void requestCards(int lastId, int size, int action) {
        // The callback goes through onCardsResult, so the posted pair carries the caller's action
        // and the cursor is updated in one place.
        MineRepository.getInstance().loadCards(lastId, size, result -> {
            onCardsResult(action, result);
        });
    }

    public final void requestFeed(int lastId, int size, int action) {
        MineRepository.getInstance().loadFeed(lastId, size, result -> {
            onFeedResult(action, result);
        });
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        // Every stop of the observed lifecycle releases the repository, and that only happens if
        // this requester has been added as an observer of that lifecycle.
        DefaultLifecycleObserver.super.onStop(owner);
        cancelRequest();
    }
}
