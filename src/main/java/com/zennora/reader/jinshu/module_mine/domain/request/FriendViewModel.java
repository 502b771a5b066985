/*
 * Wraps PersonalCenterRepository.requestFriendList, whose first flag picks fans (true) or follows
 * (false) and whose third argument is a cursor. The cursor is 0 for the first page and the
 * caller's lastId after that. First pages post to refreshResult and later ones to loadMoreResult,
 * so the list can tell a replacement from an append. Follow and unfollow also go to separate
 * results.
 */
package com.zennora.reader.jinshu.module_mine.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.data.bean.EmptyResponse;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_mine.constants.FriendActiveState;
import com.zennora.reader.jinshu.module_mine.data.bean.FriendBean;
import com.zennora.reader.jinshu.module_mine.data.repository.PersonalCenterRepository;

import kotlin.Pair;

/**
 * A friends list's requests: its first page (refresh) and the next ones (load more), of a user's
 * follows or fans, and following or unfollowing someone on it (the pending action kept as the
 * active pair).
 */
public class FriendViewModel extends ViewModel {

    private final MutableResult<DataResult<FriendBean>> refreshResult = new MutableResult<>();
    private final MutableResult<DataResult<FriendBean>> loadMoreResult = new MutableResult<>();
    private final MutableResult<DataResult<EmptyResponse>> followResult = new MutableResult<>();
    private final MutableResult<DataResult<EmptyResponse>> unfollowResult = new MutableResult<>();
    /**
     * A plain field: setting it notifies nobody, and it holds only the last pair set. A second
     * action set before the first result arrives replaces it.
     */
    private Pair<FriendActiveState, FriendBean.UserFanItem> activePair;

    public MutableResult<DataResult<FriendBean>> getRefreshResult() {
        return refreshResult;
    }

    public MutableResult<DataResult<FriendBean>> getLoadMoreResult() {
        return loadMoreResult;
    }

    public MutableResult<DataResult<EmptyResponse>> getFollowResult() {
        return followResult;
    }

    public MutableResult<DataResult<EmptyResponse>> getUnfollowResult() {
        return unfollowResult;
    }

    public Pair<FriendActiveState, FriendBean.UserFanItem> getActivePair() {
        return activePair;
    }

    public void setActivePair(Pair<FriendActiveState, FriendBean.UserFanItem> activePair) {
        this.activePair = activePair;
    }

    public void refreshFollowList(long userId) {
        // false selects follows; cursor 0 starts from the top.
        PersonalCenterRepository.getInstance().requestFriendList(false, userId, 0, refreshResult::postValue);
    }

    public void refreshFansList(long userId) {
        // true selects fans; cursor 0 starts from the top.
        PersonalCenterRepository.getInstance().requestFriendList(true, userId, 0, refreshResult::postValue);
    }

    public void loadMoreFollowList(long userId, long lastId) {
        // lastId is passed through as the cursor; the answer goes to loadMoreResult, not
        // refreshResult.
        PersonalCenterRepository.getInstance().requestFriendList(false, userId, lastId, loadMoreResult::postValue);
    }

    public void loadMoreFansList(long userId, long lastId) {
        // Same as loadMoreFollowList, but for fans.
        PersonalCenterRepository.getInstance().requestFriendList(true, userId, lastId, loadMoreResult::postValue);
    }

    public void follow(long userId) {
        // true follows; the answer goes to followResult.
        PersonalCenterRepository.getInstance().follow(userId, true, followResult::postValue);
    }

    public void unfollow(long userId) {
        // false unfollows, with its own result, so each answer can be matched to its request.
        PersonalCenterRepository.getInstance().follow(userId, false, unfollowResult::postValue);
    }
}
