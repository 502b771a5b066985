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

        public ReadTxtBean() {
        }

        /** A text link's action made in code: its type (1 prize, 2 VIP, 3 exchange) and prize type. */
        public ReadTxtBean(int type, int prizeType) {
            this.type = type;
            this.prize_type = prizeType;
        }

        public int getType() {
            return type;
        }
    }
}
