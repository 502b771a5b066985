// Stand-in for the Leyou (掌上乐游) FusionAdSDK, which cannot be had here: it loads no ad.
package com.leyou.fusionsdk.model;

/** One ad request: slot id, accepted sizes and count. */
public final class AdCode {
    private final String codeId;
    private final float expressViewWidth;
    private final float expressViewHeight;
    private final int imgWidth;
    private final int imgHeight;
    private final int adCount;

    private AdCode(Builder builder) {
        this.codeId = builder.codeId;
        this.expressViewWidth = builder.expressViewWidth;
        this.expressViewHeight = builder.expressViewHeight;
        this.imgWidth = builder.imgWidth;
        this.imgHeight = builder.imgHeight;
        this.adCount = builder.adCount;
    }

    public static final class Builder {
        private String codeId;
        private float expressViewWidth;
        private float expressViewHeight;
        private int imgWidth;
        private int imgHeight;
        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressViewWidth = width;
            this.expressViewHeight = height;
            return this;
        }

        public Builder setImgAcceptedSize(int width, int height) {
            this.imgWidth = width;
            this.imgHeight = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public AdCode build() {
            return new AdCode(this);
        }
    }
}
