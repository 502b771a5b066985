/*
 * Carries how the app asks for ads in one scene. That is the slot id, A/B group and ad count,
 * flags for live requests, taking all results, replacing cached ones and allowing a reserved slot,
 * and the DSPs it allows. Builder is the only way to get one. Its setters chain, and build returns
 * the very object they wrote, so setter calls made after build still change the returned config.
 */
package com.zennora.reader.jinshu.module_ad.data.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A scene's ad slot as the app asks for it: the scene id, the A/B group, how many ads, and how
 * results are taken.
 */
public class AdSlotConfig {
    private String adSlotId;
    private String abTypeStatus;
    /**
     * Defaults to one ad. No bound is checked here; ReqInfo.getAdNum clamps it when read.
     */
    private int adCount = 1;
    private boolean liveRequest;
    /** Take every result that comes back, not only the winner. */
    private boolean allAcceptMode;
    /** A newer, dearer result may replace a cached one. */
    private boolean replaceMode;
    private boolean supportReserved;
    /**
     * Never null: it starts empty and the builder setter swaps null for an empty list. A list that
     * is passed in is kept as is, not copied.
     */
    private List<Integer> supportDsps = new ArrayList<>();

    private AdSlotConfig() {
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    public String getAbTypeStatus() {
        return abTypeStatus;
    }

    public int getAdCount() {
        return adCount;
    }

    public boolean isLiveRequest() {
        return liveRequest;
    }

    public boolean getAllAcceptMode() {
        return allAcceptMode;
    }

    public boolean getReplaceMode() {
        return replaceMode;
    }

    public boolean isSupportReserved() {
        return supportReserved;
    }

    public List<Integer> getSupportDsps() {
        return supportDsps;
    }

    @Override
    public String toString() {
        // Leaves out the mode flags and the DSP list.
        return "AdSlotConfig{adSlotId=" + adSlotId + ", abTypeStatus=" + abTypeStatus + ", adCount=" + adCount + '}';
    }

    public static class Builder {
        private final AdSlotConfig config = new AdSlotConfig();

        public Builder setSlotId(String slotId) {
            config.adSlotId = slotId;
            return this;
        }

        public Builder setAbTypeStatus(String abTypeStatus) {
            config.abTypeStatus = abTypeStatus;
            return this;
        }

        public Builder setAdCount(int adCount) {
            config.adCount = adCount;
            return this;
        }

        public Builder setLiveRequest(boolean liveRequest) {
            config.liveRequest = liveRequest;
            return this;
        }

        public Builder setAllAcceptMode(boolean allAcceptMode) {
            config.allAcceptMode = allAcceptMode;
            return this;
        }

        public Builder setReplaceMode(boolean replaceMode) {
            config.replaceMode = replaceMode;
            return this;
        }

        public Builder setSupportReserved(boolean supportReserved) {
            config.supportReserved = supportReserved;
            return this;
        }

        public Builder setSupportDsps(List<Integer> supportDsps) {
            config.supportDsps = supportDsps == null ? new ArrayList<>() : supportDsps;
            return this;
        }

        public AdSlotConfig build() {
            return config;
        }
    }
}
