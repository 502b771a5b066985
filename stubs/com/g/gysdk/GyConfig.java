// Stand-in for the Getui one-click login SDK (com.g.gysdk), which cannot be had here: one-click login is
// not available, so init, pre-login and login all report failure.
package com.g.gysdk;

import android.content.Context;

public final class GyConfig {
    private final GyCallBack callBack;

    private GyConfig(Builder builder) {
        this.callBack = builder.callBack;
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    GyCallBack getCallBack() {
        return callBack;
    }

    public static final class Builder {
        private boolean preLoginUseCache;
        private boolean debug;
        private boolean eLoginDebug;
        private String channel;
        private GyCallBack callBack;

        public Builder preLoginUseCache(boolean preLoginUseCache) {
            this.preLoginUseCache = preLoginUseCache;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder eLoginDebug(boolean eLoginDebug) {
            this.eLoginDebug = eLoginDebug;
            return this;
        }

        public Builder channel(String channel) {
            this.channel = channel;
            return this;
        }

        public Builder callBack(GyCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public GyConfig build() {
            return new GyConfig(this);
        }
    }
}
