package com.zennora.reader.jinshu.module_novel.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_ui.data.bean.CommonRankBean;

import java.util.List;

/**
 * The book mall of one channel (v3/bookmall/list): its sections, each drawn by its view type.
 */
public class BookMallRespBean extends BaseResponse<BookMallRespBean.DataBean> {

    public static class DataBean {

        public int page;
        public List<CommonRankBean> list;

        /**
         * The first section of that view type, or null.
         */
        public CommonRankBean getCommonRankBeanByViewType(int type) {
            for (CommonRankBean rankBean : list) {
                if (rankBean.viewType == type) {
                    return rankBean;
                }
            }
            return null;
        }
    }
}
