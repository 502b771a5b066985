/*
 * Every request goes to a repository singleton with a callback that posts into one of five
 * results; postValue lets those callbacks come from any thread. Author data and says come from
 * AuthorCenterRepository. Follow and unfollow go through PersonalCenterRepository.follow, with a
 * flag choosing which. Likes use AuthorCenterRepository.likeSay with an empty callback, so nothing
 * is posted for them.
 */
package com.zennora.reader.jinshu.module_mine.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_mine.data.bean.AuthorDetailBean;
import com.zennora.reader.jinshu.module_mine.data.bean.AuthorSayListBean;
import com.zennora.reader.jinshu.module_mine.data.repository.AuthorCenterRepository;
import com.zennora.reader.jinshu.module_mine.data.repository.PersonalCenterRepository;

/**
 * The author page's requests: the author's page (authorDetailResult; a later refresh of its
 * counts goes to authorInfoResult), a page of says (sayListResult), following and unfollowing the
 * author, and liking a say (its result is not waited for).
 */
public class AuthorCenterRequest extends ViewModel {

    private final MutableResult<DataResult<AuthorDetailBean>> authorDetailResult = new MutableResult<>();
    /**
     * Same type and the same repository call as authorDetailResult, but a separate stream, so
     * observers of the first load are not fired again by a refresh.
     */
    private final MutableResult<DataResult<AuthorDetailBean>> authorInfoResult = new MutableResult<>();
    private final MutableResult<DataResult<AuthorSayListBean>> sayListResult = new MutableResult<>();
    private final MutableResult<DataResult<EmptyResponse>> followResult = new MutableResult<>();
    private final MutableResult<DataResult<EmptyResponse>> unFollowResult = new MutableResult<>();

    public MutableResult<DataResult<AuthorDetailBean>> getAuthorDetailResult() {
        return authorDetailResult;
    }

    public MutableResult<DataResult<AuthorDetailBean>> getAuthorInfoResult() {
        return authorInfoResult;
    }

    public MutableResult<DataResult<AuthorSayListBean>> getSayListResult() {
        return sayListResult;
    }

    public MutableResult<DataResult<EmptyResponse>> getFollowResult() {
        return followResult;
    }

    public MutableResult<DataResult<EmptyResponse>> getUnFollowResult() {
        return unFollowResult;
    }

    public void requestAuthorDetail(long authorId) {
        // Posts the DataResult the repository hands back, unchanged.
        AuthorCenterRepository.getInstance().requestAuthorDetail(authorId, authorDetailResult::postValue);
    }

    public void refreshAuthorInfo(long authorId) {
        // Only the target result differs from requestAuthorDetail.
        AuthorCenterRepository.getInstance().requestAuthorDetail(authorId, authorInfoResult::postValue);
    }

    public void requestSayList(long authorId, int page, int pageSize) {
        // page and pageSize pass through unchanged; which number is the first page is decided by
        // the repository.
        AuthorCenterRepository.getInstance().requestSayList(authorId, page, pageSize, sayListResult::postValue);
    }

    public void likeSay(int saysId) {
        // The callback ignores its result, so the page gets no signal of success or failure and
        // must update any like count itself.
        AuthorCenterRepository.getInstance().likeSay(saysId, true, result -> {
        });
    }

    public void unlikeSay(int saysId) {
        // false asks for the like to be removed; the result is ignored as in likeSay.
        AuthorCenterRepository.getInstance().likeSay(saysId, false, result -> {
        });
    }

    public void follow(long authorId) {
        // true follows. Unfollow posts to its own result, so an observer knows which request
        // answered.
        PersonalCenterRepository.getInstance().follow(authorId, true, followResult::postValue);
    }

    public void unFollow(long authorId) {
        // false unfollows; the answer goes to unFollowResult.
        PersonalCenterRepository.getInstance().follow(authorId, false, unFollowResult::postValue);
    }
}
