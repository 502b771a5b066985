/*
 * Pages a recommendation list for a category, ten items per page, and submits feedback on entries,
 * posting each result with a tag so observers can tell the cases apart. pageIndex holds the last
 * requested page: loadFirstPage resets it to 1 and loadNextPage pre-increments it. onStop releases
 * the repository.
 */
package com.zennora.reader.wangshu.domain.request;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.RecommentContentBean;
import com.zennora.reader.wangshu.data.repository.RecommentDataRepository;

import java.util.List;

public class RecommentRequester extends ViewModel implements DefaultLifecycleObserver {

    public int pageIndex = 1;
    public final MutableResult<Pair<Integer, DataResult<List<RecommentContentBean>>>> recommendResult = new MutableResult<>();
    public final MutableResult<Pair<Boolean, DataResult<String>>> feedbackResult = new MutableResult<>();

    private void onFeedbackResult(boolean isCancel, @NonNull DataResult<String> result) {
        // isCancel is echoed back unchanged so the observer knows whether the feedback was a
        // cancel; it is never sent to the repository.
        feedbackResult.postValue(new Pair<>(isCancel, result));
    }

    private void onRecommendResult(boolean reload, @NonNull DataResult<List<RecommentContentBean>> dataResult) {
        // 1 tags a reload and 2 a next page; observers read this code from the pair's first
        // element. Unlike the feedback path, this one uses setValue rather than postValue.
        if (reload) {
            recommendResult.setValue(new Pair<>(1, dataResult));
        } else {
            recommendResult.setValue(new Pair<>(2, dataResult));
        }
    }

    public void submitFeedback(long nodeId, long chapterId,int action, boolean isCancel) {
        RecommentDataRepository.getInstance().submitFeedback(nodeId, chapterId, action, result -> onFeedbackResult(isCancel, result));
    }

    public MutableResult<Pair<Integer, DataResult<List<RecommentContentBean>>>> getRecommendResult() {
        return recommendResult;
    }

    public void loadNextPage(int categoryId) {
        // Pre-increment: after loadFirstPage sets 1, the first call requests page 2. A failed page
        // is not retried by the next call, because pageIndex stays advanced.
        requestRecommend(categoryId, ++pageIndex, false);
    }

    public void loadFirstPage(int categoryId) {
        pageIndex = 1;
        requestRecommend(categoryId, pageIndex, true);
    }

    public final void requestRecommend(long categoryId, int page, boolean reload) {
        RecommentDataRepository.getInstance().loadRecommendList(categoryId, page, 10, result -> onRecommendResult(reload, result));
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
        RecommentDataRepository.getInstance().release();
    }

}
