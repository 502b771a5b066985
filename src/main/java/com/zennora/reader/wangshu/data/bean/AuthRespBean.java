package com.zennora.reader.wangshu.data.bean;

import com.zennora.reader.jinshu.lib_common.data.bean.BaseResponse;
import com.zennora.reader.jinshu.lib_common.data.bean.mine.PointBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipInfoBean;

import java.io.Serializable;
import java.util.ArrayList;

import k2.c_2;

/**
 * autoAuth, updateImei and setPreference all return DataBean inside BaseResponse, so a field added
 * here appears in each of their replies.
 */
public class AuthRespBean extends BaseResponse<AuthRespBean.DataBean> {

    /**
     * Not Serializable, unlike WXReportBean and HomeConf; only those two nested parts can go
     * through Java serialization on their own.
     */
    public static class DataBean {

        @c_2("user_id")
        public String userId;

        @c_2("user_private_key")
        public String userPrivateKey;

        @c_2("token")
        public String token;

        @c_2("token_key_h5")
        public String h5Token;

        @c_2("device_id")
        public String deviceId;

        @c_2("point")
        public PointBean mPoint;

        @c_2("vip_info")
        public VipInfoBean vipInfo;

        @c_2("wx_report")
        public WXReportBean wxReport;

        @c_2("open_feed")
        public RecommentContentBean mRecommentContentBean;

        @c_2("page_down_num")
        public int pageDownNum;

        @c_2("unlock_feed_num")
        public int unlockFeedNum;

        @c_2("total_wait_time")
        public int totalWaitTime;

        @c_2("user")
        public UserInfoBean mUser;
        /**
         * Declared as ArrayList, so a replacement value must be that class or a subclass.
         */
        @c_2("hosts")
        public ArrayList<String> hosts;
        @c_2("open_book_id")
        public int openBookId;

        @c_2("fix_channel")
        public String fixChannel;

        @c_2("is_need_login")
        public int vipNeedLogin;

        @c_2("good_playlet_conf")
        public HomeConf homeConf;
        @c_2("close_for_market")
        public int closeForMarket;

        @c_2("gzip_on")
        public int gzipOn;
        @c_2("is_gray")
        public int isGray;
        @c_2("welfare_url")
        public String welfareUrl;
        @c_2("is_live_stat")
        public boolean isLiveStat = false;
        @c_2("restart_app_time")
        public int restartAppTime;
    }
    /**
     * No serialVersionUID is declared, so one is derived from the class shape; changing fields
     * breaks reading copies serialized before.
     */
    public static class WXReportBean implements Serializable{
        @c_2("status")
        public int status;

        @c_2("report")
        public String report;

        @c_2("domain")
        public String domain;

        @c_2("domain_status")
        public int domainStatus;

    }
    public static class UserInfoBean {
        @c_2("sex")
        public int sex;
    }

    public static class HomeConf implements Serializable{

        @c_2("title")
        public String title;
    }
}
