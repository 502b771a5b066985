// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// The SDK's init settings.
package com.weltadex.cqadsdk;

public class CQAdSDKConfig {
    private String appId;
    private boolean debug;
    private String channel;
    private boolean agreePersonalStrategy;
    private String deviceId;

    public String getAppId() {
        return appId;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isAgreePersonalStrategy() {
        return agreePersonalStrategy;
    }

    public static class Builder {
        private final CQAdSDKConfig config = new CQAdSDKConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setChannel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder setAgreePersonalStrategy(boolean agree) {
            config.agreePersonalStrategy = agree;
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public CQAdSDKConfig build() {
            return config;
        }
    }
}
