/*
 * Forwards the personal center's requests to the PersonalCenterRepository singleton and posts each
 * callback into a result the page observes. follow and unfollow share followResult, so the result
 * alone does not say which was sent. The observer must remember what it asked for.
 */
package com.zennora.reader.jinshu.module_mine.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalCommentBean;
import com.zennora.reader.jinshu.module_mine.data.bean.PersonalInfoBean;
import com.zennora.reader.jinshu.module_mine.data.repository.PersonalCenterRepository;

/**
 * The personal center's requests: the user's page (posted to personalInfoResult) and following
 * or unfollowing the user (posted to followResult), a page of the user's comments (commentListResult).
 */
public class PersonalCenterRequester extends ViewModel {

    private final MutableResult<DataResult<PersonalInfoBean>> personalInfoResult = new MutableResult<>();
    private final MutableResult<DataResult<EmptyResponse>> followResult = new MutableResult<>();
    private final MutableResult<DataResult<PersonalCommentBean>> commentListResult = new MutableResult<>();

    public MutableResult<DataResult<PersonalInfoBean>> getPersonalInfoResult() {
        return personalInfoResult;
    }

    public MutableResult<DataResult<EmptyResponse>> getFollowResult() {
        return followResult;
    }

    public MutableResult<DataResult<PersonalCommentBean>> getCommentListResult() {
        return commentListResult;
    }

    public void requestCommentList(int commentType, long userId, int offset, int limit) {
        // Paging here is by offset and limit, unlike the cursor paging of the friend and message
        // lists; all four values pass through unchanged.
        PersonalCenterRepository.getInstance().requestCommentList(commentType, userId, offset, limit, commentListResult::postValue);
    }

    public void requestPersonalInfo(long userId) {
        // The user's info is posted to personalInfoResult as the repository returns it.
        PersonalCenterRepository.getInstance().requestPersonalInfo(userId, personalInfoResult::postValue);
    }

    public void follow(long userId) {
        // true follows the user.
        PersonalCenterRepository.getInstance().follow(userId, true, followResult::postValue);
    }

    public void unfollow(long userId) {
        // Posts to the same followResult as follow, with the flag false.
        PersonalCenterRepository.getInstance().follow(userId, false, followResult::postValue);
    }
}
