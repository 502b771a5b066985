/*
 * Requests home page cards from HomeRepository and posts each page paired with a flag, 1 for a
 * refresh and 2 for a next-page load, so an observer can tell which kind of load produced it. A
 * separate call loads common cards onto commonCardResult. When the view model is cleared it calls
 * release on the MainDataRepository instance.
 */
package com.zennora.reader.wangshu.domain.request;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.CommonCardDataBean;
import com.zennora.reader.wangshu.data.bean.HomeCardDataBean;
import com.zennora.reader.wangshu.data.repository.HomeRepository;
import com.zennora.reader.wangshu.data.repository.MainDataRepository;

public class HomeRequester extends ViewModel implements DefaultLifecycleObserver {
    /**
     * Stays 0 until the first refresh; refreshHome sets it to 1 and each loadNextHomePage adds
     * one, so pages run 1, 2, 3.
     */
    public int pageNo = 0;
    public final MutableResult<Pair<Integer, DataResult<HomeCardDataBean>>> homeCardResult = new MutableResult<>();
    public final MutableResult<DataResult<CommonCardDataBean>> commonCardResult = new MutableResult<>();

    /**
     * Calling releaseData here ties the repository release to the end of this view model.
     */
    @Override
    public void onCleared() {
        super.onCleared();
        releaseData();
    }

    public void releaseData() {
        MainDataRepository.getInstance().release();
    }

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

    public Result<Pair<Integer, DataResult<HomeCardDataBean>>> getHomeCardResult() {
        return homeCardResult;
    }

    public Result<DataResult<CommonCardDataBean>> getCommonCardResult() {
        return commonCardResult;
    }

    public void loadCommonCards() {
        // Asks for collect cards with arguments 0 and 6 and posts whatever the repository returns.
        HomeRepository.getInstance().fetchCollectCard(0, 6, commonCardResult::postValue);
    }

    public void refreshHome() {
        pageNo = 1;
        loadHomeCards(pageNo, 24, 1);
    }

    public void loadNextHomePage() {
        pageNo++;
        loadHomeCards(pageNo, 24, 2);
    }

    /**
     * refreshType is passed through the callback unchanged and becomes the first element of the
     * posted Pair.
     */
    public void loadHomeCards(int page, int pageSize, int refreshType) {
        HomeRepository.getInstance().fetchHomeCard(page, pageSize, result -> postHomeCard(refreshType, result));
    }

    private void postHomeCard(int refreshType, DataResult result) {
        homeCardResult.postValue(new Pair<>(refreshType, result));
    }


}
