/*
 * Runs device authentication, channel id-type checks and a one-time second ascribe through the
 * device-auth repository singleton. Each callback posts its DataResult to a MutableResult for the
 * UI, and the auth and id-type callbacks also post an AppWholeMessage on the app-wide message bus
 * so components without a reference to this ViewModel learn that step finished.
 */
package com.zennora.reader.wangshu.domain.request;

import android.text.TextUtils;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.ViewModel;

import com.kunminx.architecture.domain.message.MutableResult;
import com.kunminx.architecture.domain.message.Result;
import com.zennora.reader.jinshu.lib_common.domain.event.AppWholeMessage;
import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.proxy.AppWholeManage;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.wangshu.data.bean.AuthRespBean;
import com.zennora.reader.wangshu.data.bean.CheckChannelTypeBean;
import com.zennora.reader.wangshu.data.repository.DeviceAuthRepository;

public class DeviceAuthRequester extends ViewModel implements DefaultLifecycleObserver {
    public final MutableResult<DataResult<AuthRespBean.DataBean>> authResult = new MutableResult<>();
    public final MutableResult<DataResult<CheckChannelTypeBean>> channelTypeResult = new MutableResult<>();

    public final MutableResult<DataResult<AuthRespBean.DataBean>> secondAscribeResult = new MutableResult<>();

    public void checkChannelType(String idType) {
        // An empty or null idType returns early, so neither channelTypeResult nor the code-25 bus
        // message is sent.
        if (TextUtils.isEmpty(idType)) return;
        DeviceAuthRepository.getInstance().checkIdType(idType, new DataResult.Result<CheckChannelTypeBean>() {
            @Override
            public void onResult(DataResult<CheckChannelTypeBean> dataResult) {
                // The result is queued before the bus message goes out, whether the check
                // succeeded or failed.
                channelTypeResult.postValue(dataResult);
                LogUtils.logFlow("自动打开书", "发送本地检查idtype接口返回事件");
                AppWholeManage.getInstance().getMessageBus().post(new AppWholeMessage(25));
            }
        });
    }

    public MutableResult<DataResult<CheckChannelTypeBean>> getChannelTypeResult() {
        return channelTypeResult;
    }

    public Result<DataResult<AuthRespBean.DataBean>> getSecondAscribeResult() {
        return secondAscribeResult;
    }


    /**
     * Re-runs authentication with isFromFission set to false.
     */
    public void refreshAuth() {
        loadAuth(false);
    }

    public void loadAuth(boolean isFromFission) {
        DeviceAuthRepository.getInstance().deviceAuth(isFromFission,new DataResult.Result<AuthRespBean.DataBean>() {
            @Override
            public void onResult(DataResult<AuthRespBean.DataBean> dataResult) {
                // The code-22 bus message follows every auth callback, success or failure, since
                // the DataResult is not inspected here.
                authResult.postValue(dataResult);
                AppWholeMessage amsg = new AppWholeMessage(22);
                AppWholeManage.getInstance().getMessageBus().post(amsg);
            }
        });
    }

    /**
     * 二次归因，只执行一次
     */
    public void checkSecondAscribe() {
        boolean isSecondAscribe = MMKVUtils.getInstance().getBoolean("mmkv_key_is_second_ascribe", false);
        // The flag is written before the request is sent, so a failed or unanswered request is not
        // retried on later calls or launches; the key persists in MMKV storage.
        if (!isSecondAscribe) {
            MMKVUtils.getInstance().putBoolean("mmkv_key_is_second_ascribe", true);
            DeviceAuthRepository.getInstance().secondAscribe(secondAscribeResult::postValue);
        }
    }

}
