package com.zennora.reader.jinshu.module_mine.data.api;

import com.zennora.reader.jinshu.lib_common.data.UpgradeBean;
import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import io.reactivex.Observable;
import retrofit2.http.GET;

/**
 * The settings page's request: the app's newest version.
 */
public interface MineMainService {
    @GET("v3/app/upgrade")
    Observable<BaseResponse<UpgradeBean>> checkUpgrade();
}
