// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// A native fetch's options: the networks' options, mute, and how many ads.
package com.weltadex.cqadsdk.nativeAd;

public class CQNativeAdSlot {
    private CQAdOptionUtil.Option baiduOption;
    private CQAdOptionUtil.Option gdtOption;
    private boolean muted;
    private int loadCount = 1;

    public boolean isMuted() {
        return muted;
    }

    public int getLoadCount() {
        return loadCount;
    }

    public static class Builder {
        private final CQNativeAdSlot slot = new CQNativeAdSlot();

        public Builder setCQAdSlotBaiduOption(CQAdOptionUtil.Option option) {
            slot.baiduOption = option;
            return this;
        }

        public Builder setCQAdSlotGDTOption(CQAdOptionUtil.Option option) {
            slot.gdtOption = option;
            return this;
        }

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public Builder setLoadCount(int loadCount) {
            slot.loadCount = loadCount;
            return this;
        }

        public CQNativeAdSlot build() {
            return slot;
        }
    }
}
