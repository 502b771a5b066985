package com.zennora.reader.wangshu.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennora.reader.jinshu.lib_common.response.DataResult;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.MainAppApi;
import com.zennora.reader.jinshu.lib_common.utils.LogUtils;
import com.zennora.reader.wangshu.data.repository.DurationStatisticsRepository;

@Route(path = "/mainApp/moduleApiImpl")
public class MainAppApiImpl implements MainAppApi {
    @Override
    public void init(Context context) {

    }

    @Override
    public void uploadDuration() {
        DurationStatisticsRepository.getInstance().uploadDuration(MainAppApiImpl::logUploadResult);
    }

    /**
     * Only logs the outcome and changes no state. It is public static so the method reference
     * above can use it.
     */
    public static void logUploadResult(DataResult result) {
        if (result.getResponseStatus().isSuccess()) {
            LogUtils.debug("tagGoldTaskViewOak", "uploadDuration success");
        } else {
            LogUtils.error("tagGoldTaskViewOak", "uploadDuration fail");
        }
    }
}
