package com.zennora.reader.jinshu.module_reader.data.bean;

import java.util.List;

/**
 * The VIP time the user can get for gold, offer by offer.
 */
public class ExchangeVipData {
    public List<VipDataItem> list;
    /** The reader's gold, spent on an exchange. */
    public int user_gold;

    /** One offer: its id, the VIP minutes it gives and its gold price. */
    public static class VipDataItem {
        public int id;
        public int vip_minute;
        public int expend_gold;
        /** 1 while the offer can be exchanged. */
        public int exchange_status;
    }
}
