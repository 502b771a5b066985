/*
 * Book mall list reply whose DataBean holds a page number and the list of sections, plus a lookup
 * that finds a section by its view type.
 */
package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;

import java.util.List;

public class BookMallRespBean extends BaseResponse<BookMallRespBean.DataBean> {

    public static class DataBean{

        public int page;
        public List<CollectionRankPageBean> list;

        /**
         * Scans in order and returns the first section whose viewType equals type, or null if none
         * does; for example, with types 1, 3, 3, asking for 3 returns the second section. list
         * must be non-null.
         */
        public CollectionRankPageBean getCommonRankBeanByViewType(int type){
            for(CollectionRankPageBean rankBean : list){
                if(rankBean.viewType == type){
                    return rankBean;
                }
            }

            return null;
        }

    }
}
