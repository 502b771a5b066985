package com.zennora.reader.jinshu.module_mine.data.bean;

import java.util.List;

/**
 * The coin-cash page's data: the withdrawal tiers (amounts in hundredths of a yuan), the coins
 * earned, the bound WeChat account and the tips.
 */
public class CoinCashData {
    public List<CashConfigItem> items;
    public String tips;
    public String wx_appid;
    public NewEarnInfo new_earn_info;
    public String wechat_header;
    public String wechat_nickname;

    public static class CashConfigItem {
        public int count_value;
        public boolean isSelect;
    }

    public static class NewEarnInfo {
        public int reward_amount;
    }
}
