package com.zennora.reader.jinshu.lib_common.data.bean.pay;

import java.util.List;

public class VipListRespBean {
    public static class DataBean {
        public List<Object> levels;
        public String vipInfo;

        public List<Object> getLevels() {
            return levels;
        }

        public String getVipInfo() {
            return vipInfo;
        }
    }
}
