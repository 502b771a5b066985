package com.zennora.reader.wangshu.domain.request;

import com.zennora.reader.jinshu.lib_common.data.bean.ExperienceVipResultBean;
import com.zennora.reader.jinshu.lib_common.response.DataResult;

/**
 * Forwards an experience-VIP result to the owner's experienceVipResult. outer must be set before
 * onResult runs.
 */
class WsMainRequester$1 implements DataResult.Result<ExperienceVipResultBean> {
    public WsMainRequester outer;

    @Override
    public void onResult(DataResult<ExperienceVipResultBean> dataResult) {
        outer.experienceVipResult.postValue(dataResult);
    }
}
