package com.zennora.reader.jinshu.lib_common.data.bean.reader;

import com.zennora.reader.jinshu.lib_common.data.bean.GoldExchangeShowFrequencyBean;
import com.zennora.reader.jinshu.lib_common.data.bean.pay.VipInfoBean;

import java.util.List;

public class ExchangeGoldUsableBean {
    public int action;
    /** The exchanges the reader's gold can buy now, how often the exchange offer shows, the tip shown after an exchange. */
    public List<Object> list;
    public GoldExchangeShowFrequencyBean show_frequency;
    public String tips;
    /** The VIP an exchange gave, the seconds without ads it gave, and until when (server seconds) reading shows no ads. */
    public VipInfoBean vip_info;
    public int award_second;
    public long free_reader_ad_time;

    public List<Object> getList() {
        return list;
    }

    public GoldExchangeShowFrequencyBean getGoldExchangeShowFrequencyBean() {
        return show_frequency;
    }

    public String getTips() {
        return tips;
    }

    public int getAwardSecond() {
        return award_second;
    }

    public long getFreeReaderAdTime() {
        return free_reader_ad_time;
    }
}
