package com.zennora.reader.jinshu.lib_common.data.bean;

import java.util.List;

public class SwitcherConfigBean {
    public String mBottomTabConfig;
    public ContentPopupBeanBean contentPopupBean;
    public MUpgradeBeanBean mUpgradeBean;
    public String operation_dialog;
    public ExperienceVipInfo experienceVipInfo;

    public static class AssistantBubble {
        public String image;
        public long duration;
    }

    public static class BottomTabConfig {
        public int id;
        public int is_select;
        public String name;
    }

    public static class ContentPopupBeanBean {
        public List<Object> everydayTimes;
        public List<Object> intervalMinutes;
    }

    public static class JsonKey {
    }

    public static class MUpgradeBeanBean {
        public int status;
        public int isForce;
        public List<Object> maxShowTimes;
    }

    /** The reader's dialog: its popup id, its picture and when the reader shows it. */
    public static class ReaderDialog {
        public int id;
        public String cover;
        public ShowCondition showCondition;

        /** Either ad count reaching its limit, then continuePageNum turned pages, shows the dialog. */
        public static class ShowCondition {
            public int insertAdTimes;
            public int bannerAdTimes;
            public int continuePageNum;
        }
    }
}
