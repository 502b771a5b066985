/*
 * Built through the nested Builder, which creates one config when it is constructed and writes
 * each setter's value straight into it. build returns that same object every time, so setter calls
 * made after build still change a config already handed out.
 */
package cn.evvitra.ad.inland.core.config;

/**
 * An ad slot as the app asks for it: slot id, size, time limit (seconds), image scale, skip and
 * interstitial close settings.
 */
public class EvvitraSlotConfig {
    private String slotID;
    private int width;
    private int height;
    /**
     * Held as a float, so a fraction such as 2.5 seconds is kept as it is given.
     */
    private float tolerateTime;
    private int imageScale;
    /**
     * hideSkip and interstitialCloseTime have getters but no Builder setter, so a built config
     * always reports false and 0 for them.
     */
    private boolean hideSkip;
    private int interstitialCloseTime;

    public String getSlotID() {
        return slotID;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public float getTolerateTime() {
        return tolerateTime;
    }

    public boolean isHideSkip() {
        return hideSkip;
    }

    public int getInterstitialCloseTime() {
        return interstitialCloseTime;
    }

    public static class Builder {
        private final EvvitraSlotConfig config = new EvvitraSlotConfig();

        public Builder setSlotID(String slotID) {
            config.slotID = slotID;
            return this;
        }

        /**
         * Width and height are always set together, and a later call replaces both.
         */
        public Builder setSize(int width, int height) {
            config.width = width;
            config.height = height;
            return this;
        }

        public Builder setTolerateTime(float tolerateTime) {
            config.tolerateTime = tolerateTime;
            return this;
        }

        public Builder setImageScale(int imageScale) {
            config.imageScale = imageScale;
            return this;
        }

        public EvvitraSlotConfig build() {
            return config;
        }
    }
}
