package com.zennora.reader.jinshu.lib_common.data.bean.pay;

import java.util.ArrayList;
import java.util.List;

/**
 * The coin recharge page: price tiers and pay ways.
 */
public class ChargeData {
    public List<PriceItemBean> price_items = new ArrayList<>();
    public List<ChargeWayItemBean> payways = new ArrayList<>();

    /** A price tier: id, price in yuan, its text and badge, 1 when preselected. */
    public static class PriceItemBean {
        public int id;
        public int price;
        public String text;
        public String label_text;
        public int is_selected;
    }
}
