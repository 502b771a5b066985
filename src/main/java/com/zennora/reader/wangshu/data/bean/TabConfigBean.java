/*
 * Gson model of a tab configuration result holding two MainTabBean lists, under the keys novel and
 * theater, each null when absent.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TabConfigBean extends BaseResponse<TabConfigBean> {
    @SerializedName("novel")
    public List<MainTabBean> mNovel;

    @SerializedName("theater")
    public List<MainTabBean> mTheater;
}
