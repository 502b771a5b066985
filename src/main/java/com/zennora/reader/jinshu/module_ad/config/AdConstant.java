/*
 * Fixed numeric ids of ad types and DSP platforms. getId gives the number used elsewhere, which is
 * not the ordinal: SPLASH is 1 though its ordinal is 0.
 */
package com.zennora.reader.jinshu.module_ad.config;

/**
 * Ad types and the DSP platforms the ad config names by id.
 */
public class AdConstant {

    public enum AdType {
        SPLASH(1),
        NATIVE(2),
        REWARD_VIDEO(3),
        DRWAAD(4),
        INTERSTITIAL(5);

        private final int id;

        AdType(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    /**
     * SupportPlConfig builds its per-type platform lists from these ids.
     */
    public enum DspId {
        CSJ(1),
        GDT(2),
        KS(3),
        BD(4),
        FS(5),
        RS(6),
        WM(7),
        QM(8),
        CQ(9),
        ZSLY(10);

        private final int id;

        DspId(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }
}
