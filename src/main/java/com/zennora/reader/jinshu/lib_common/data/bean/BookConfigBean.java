package com.zennora.reader.jinshu.lib_common.data.bean;

public class BookConfigBean {
    public String vip_txt;
    public ReadTxtBean read_txt;

    public String getVip_txt() {
        return vip_txt;
    }

    public ReadTxtBean getRead_txt() {
        return read_txt;
    }

    public static class ReadTxtBean {
        public int prize_type;
        public int exchange_id;
        public int type;

        public int getType() {
            return type;
        }
    }
}
