// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// Which views of the ad layout are its title, text, button, media and icon.
package com.weltadex.cqadsdk.nativeAd;

public class CQViewBinder {
    public final int layoutId;
    public int titleId;
    public int descriptionTextId;
    public int callToActionId;
    public int mediaViewId;
    public int iconImageId;

    private CQViewBinder(int layoutId) {
        this.layoutId = layoutId;
    }

    public static class Builder {
        private final CQViewBinder binder;

        public Builder(int layoutId) {
            binder = new CQViewBinder(layoutId);
        }

        public Builder titleId(int id) {
            binder.titleId = id;
            return this;
        }

        public Builder descriptionTextId(int id) {
            binder.descriptionTextId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            binder.callToActionId = id;
            return this;
        }

        public Builder mediaViewIdId(int id) {
            binder.mediaViewId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            binder.iconImageId = id;
            return this;
        }

        public CQViewBinder build() {
            return binder;
        }
    }
}
