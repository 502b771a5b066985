// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// the placement configuration the SDK's server sends, down to one ad source. Nothing fetches it here.
package cn.evvitra.ad.inland.base.javabean;

public class EvvitraServiceConfig {
    public static class DataBean {
        public static class AdBean {
            public static class PlacementBean {
                public static class FlowsBean {
                    public static class GroupsBean {
                        public static class SourcesListBean {
                            /** One ad source: its platform, placement, time limit (ms) and price. */
                            public static class SourcesBean {
                                private final String platformName;
                                private final int platformId;
                                private final String placementId;
                                private final long tolerateTime;
                                private final double price;

                                public SourcesBean(String platformName, int platformId, String placementId, long tolerateTime, double price) {
                                    this.platformName = platformName;
                                    this.platformId = platformId;
                                    this.placementId = placementId;
                                    this.tolerateTime = tolerateTime;
                                    this.price = price;
                                }

                                public String getPlatformName() {
                                    return platformName;
                                }

                                public int getPlatformId() {
                                    return platformId;
                                }

                                public String getPlacementId() {
                                    return placementId;
                                }

                                public long getTolerateTime() {
                                    return tolerateTime;
                                }

                                public double getPrice() {
                                    return price;
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
