package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.List;

import k2.c_2;

/**
 * Response typed with itself. count is stored apart from mItems and is not derived from its size.
 */
public class RankBookParentBean extends BaseResponse<RankBookParentBean> {

    @c_2("count")
    public int count;
    @c_2("items")
    public List<RankBookDetailBean> mItems;
}
