// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// A splash slot: placement id and image size.
package com.weltadex.cqadsdk;

public class CQAdSlot {
    private String placementId;
    private int width;
    private int height;

    public String getPlacementId() {
        return placementId;
    }

    public static class Builder {
        private final CQAdSlot slot = new CQAdSlot();

        public Builder setPlacementId(String placementId) {
            slot.placementId = placementId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public CQAdSlot build() {
            return slot;
        }
    }
}
