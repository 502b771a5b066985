package com.zennora.reader.jinshu.module_mine.domain.request;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennora.reader.jinshu.module_mine.constants.FriendActiveState;
import com.zennora.reader.jinshu.module_mine.data.bean.FriendBean;

import kotlin.Pair;

/**
 * Shared by the friends page and its lists: a follow or unfollow made on one list, which the
 * other lists apply to their copy of the user, and the page's share events.
 */
public class FriendShareViewModel extends ViewModel {

    private final MutableLiveData<Pair<FriendActiveState, FriendBean.UserFanItem>> friendActive = new MutableLiveData<>();
    private final MutableLiveData<Pair> shareEvent = new MutableLiveData<>();

    public MutableLiveData<Pair<FriendActiveState, FriendBean.UserFanItem>> getFriendActive() {
        return friendActive;
    }

    public MutableLiveData<Pair> getShareEvent() {
        return shareEvent;
    }
}
