package com.zennora.reader.jinshu.module_ad.data.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Request frequency data kept in MMKV ("mmkv_ad_request_limit_data"): the day it is for, the
 * requests per dsp/slot and hour, and when each dsp slot last came back with no ad.
 */
public class AdRequestLimitBean {
    public String datStr;
    public Map<String, Integer> hourRequestLimit = new HashMap<>();
    public Map<String, Long> noAdRequestLimit = new HashMap<>();

    public AdRequestLimitBean() {
    }

    public AdRequestLimitBean(String datStr, Map<String, Integer> hourRequestLimit, Map<String, Long> noAdRequestLimit) {
        this.datStr = datStr;
        this.hourRequestLimit = hourRequestLimit;
        this.noAdRequestLimit = noAdRequestLimit;
    }
}
