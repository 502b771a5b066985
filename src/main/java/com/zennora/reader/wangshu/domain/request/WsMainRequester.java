/*
 * Gathers the main screen's requests: switcher config, main tabs, unread messages, user privacy,
 * experience VIP, browse time, app-list upload and duration upload. Each call forwards to a
 * repository singleton and posts its callback result into a dedicated MutableResult. The duration
 * upload is the exception: its result is only logged as success or failure.
 */
package com.zennora.reader.wangshu.domain.request;

import android.util.Log;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.data.bean.ExperienceVipResultBean;
import com.zennora.reader.jinshu.lib_common.data.bean.UnReadBean;
import com.zennora.reader.jinshu.lib_common.data.repository.LoginRepository;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.wangshu.data.bean.BrowseTimeBean;
import com.zennora.reader.wangshu.data.bean.DurationDataBean;
import com.zennora.reader.wangshu.data.bean.MainTabBean;
import com.zennora.reader.wangshu.data.bean.SwitcherConfigBean;
import com.zennora.reader.wangshu.data.bean.UserPrivateBean;
import com.zennora.reader.wangshu.data.repository.DurationStatisticsRepository;
import com.zennora.reader.wangshu.data.repository.MainDataRepository;

import java.util.ArrayList;
import java.util.List;

public class WsMainRequester extends ViewModel implements DefaultLifecycleObserver {

    public final MutableResult<DataResult<SwitcherConfigBean>> switcherConfigResult = new MutableResult<>();
    public final MutableResult<DataResult<List<MainTabBean>>> mainTabsResult = new MutableResult<>();
    @Deprecated(since = "使用browseTimeResult获取")
    public final MutableResult<DataResult<DurationDataBean>> durationResult = new MutableResult<>();
    public final MutableResult<DataResult<BrowseTimeBean>> browseTimeResult = new MutableResult<>();
    public final MutableResult<DataResult<String>> uploadResult = new MutableResult<>();
    public final MutableResult<DataResult<UserPrivateBean>> userPrivateResult = new MutableResult<>();
    public final MutableResult<DataResult<ExperienceVipResultBean>> experienceVipResult = new MutableResult<>();
    public final MutableResult<DataResult<UnReadBean>> unReadResult = new MutableResult<>();


    /**
     * The raw DataResult parameter lets it accept any callback's result; it reads only the
     * response status and logs under the uploadDuration tag.
     */
    public static void logUploadResult(DataResult result) {
        if (result.getResponseStatus().isSuccess()) {
            Log.d("uploadDuration", "success");
        } else {
            Log.e("uploadDuration", "fail");
        }
    }

    public void placeholder(){

    }

    public void release() {
        MainDataRepository.getInstance().release();
    }


    public MutableResult<DataResult<BrowseTimeBean>> getBrowseTimeResult() {
        return browseTimeResult;
    }



    public void loadUnReadCount() {
        MainDataRepository.getInstance().loadUnReadMessages(unReadResult::postValue);
    }

    public MutableResult<DataResult<UnReadBean>> getUnReadResult() {
        return unReadResult;
    }


    public Result<DataResult<SwitcherConfigBean>> getSwitcherConfigResult() {
        return switcherConfigResult;
    }


    public MutableResult<DataResult<UserPrivateBean>> getUserPrivateResult() {
        return userPrivateResult;
    }


    public void requestExperienceVip(int days) {
        // days goes to LoginRepository rather than MainDataRepository, so release() does not cover
        // this request.
        LoginRepository.getInstance().requestExperienceVip(days, experienceVipResult::postValue);
    }

    public void loadMainTabs() {
        MainDataRepository.getInstance().loadMainTabConfig(mainTabsResult::postValue);
    }

    public void uploadBrowseTime() {
        // The result of the repository's fetchBrowseTime is posted into browseTimeResult.
        DurationStatisticsRepository.getInstance().fetchBrowseTime(browseTimeResult::postValue);
    }

    public void loadSwitcherConfig() {
        MainDataRepository.getInstance().loadSwitcherConfig(switcherConfigResult::postValue);
    }

    public void loadUserPrivate(int privacy) {
        // The privacy value is sent as an update, and the returned UserPrivateBean lands in
        // userPrivateResult.
        MainDataRepository.getInstance().updateUserPrivate(privacy, userPrivateResult::postValue);
    }

    public void submitSelection(String type, ArrayList<String> selected) {
        // type and selected pass straight to uploadAppList. Its response goes to uploadResult,
        // which has no getter, so observers read the public field.
        MainDataRepository.getInstance().uploadAppList(type, selected, uploadResult::postValue);
    }

    public void uploadDuration() {
        // The result is only logged, never posted, so no observer receives the duration upload
        // outcome.
        DurationStatisticsRepository.getInstance().uploadDuration(WsMainRequester::logUploadResult);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Only MainDataRepository is released here; DurationStatisticsRepository and
        // LoginRepository are not.
        release();
    }
}
