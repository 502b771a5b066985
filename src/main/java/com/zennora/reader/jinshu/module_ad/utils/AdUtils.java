package com.zennora.reader.jinshu.module_ad.utils;

import com.zennora.reader.jinshu.module_ad.config.AdConstant;

/**
 * The label shown for an ad's source platform.
 */
public class AdUtils {

    /** The platform's name, or "" for an unknown id. */
    public static String getDspName(int dspId) {
        for (AdConstant.DspId id : AdConstant.DspId.values()) {
            if (id.getId() == dspId) {
                switch (id) {
                    case CSJ:
                        return "穿山甲";
                    case GDT:
                        return "优量汇";
                    case KS:
                        return "快手";
                    case BD:
                        return "百度";
                    default:
                        return id.name();
                }
            }
        }
        return "";
    }
}
