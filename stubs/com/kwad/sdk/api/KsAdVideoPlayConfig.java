// Stand-in for the Kuaishou (快手) ad SDK, which cannot be had here. The stand-in loads no ad, so no
// ad object of this type is ever delivered; bidding reports have no ad to report on.
package com.kwad.sdk.api;

/** How a native video ad plays: sound, and auto start on mobile data. */
public final class KsAdVideoPlayConfig {
    private final boolean videoSoundEnable;
    private final boolean dataFlowAutoStart;

    private KsAdVideoPlayConfig(Builder builder) {
        this.videoSoundEnable = builder.videoSoundEnable;
        this.dataFlowAutoStart = builder.dataFlowAutoStart;
    }

    public static final class Builder {
        private boolean videoSoundEnable;
        private boolean dataFlowAutoStart;

        public Builder videoSoundEnable(boolean videoSoundEnable) {
            this.videoSoundEnable = videoSoundEnable;
            return this;
        }

        public Builder dataFlowAutoStart(boolean dataFlowAutoStart) {
            this.dataFlowAutoStart = dataFlowAutoStart;
            return this;
        }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig(this);
        }
    }
}
