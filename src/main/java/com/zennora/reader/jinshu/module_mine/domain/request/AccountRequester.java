/*
 * Sends a profile edit to the PersonalCenterRepository singleton and posts the repository's
 * callback value to editResult, which the page observes.
 */
package com.zennora.reader.jinshu.module_mine.domain.request;

import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.UserInfo;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.module_mine.data.repository.PersonalCenterRepository;

/**
 * The profile edit page's request: saving the nickname, avatar key, sex, birthday and intro.
 */
public class AccountRequester extends ViewModel {

    private final MutableResult<DataResult<UserInfo>> editResult = new MutableResult<>();

    public MutableResult<DataResult<UserInfo>> getEditResult() {
        return editResult;
    }

    public void updateProfile(String nickname, String avatarKey, int sex, String birthday, String intro) {
        // Every field goes out in one call, even if unchanged. postValue lets the repository call
        // back from any thread.
        PersonalCenterRepository.getInstance().updateProfile(nickname, avatarKey, sex, birthday, intro, editResult::postValue);
    }
}
