// Stand-in for the Leyou (掌上乐游) FusionAdSDK, which cannot be had here: it loads no ad.
package com.leyou.fusionsdk.model;

public final class FusionConfig {
    private final String appId;

    private FusionConfig(Builder builder) {
        this.appId = builder.appId;
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public FusionConfig build() {
            return new FusionConfig(this);
        }
    }
}
