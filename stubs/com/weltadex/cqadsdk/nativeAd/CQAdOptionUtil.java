// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// Default options of the networks behind a native fetch.
package com.weltadex.cqadsdk.nativeAd;

public class CQAdOptionUtil {

    /** A network's fetch options. */
    public static class Option {
        private final String network;

        Option(String network) {
            this.network = network;
        }

        public String getNetwork() {
            return network;
        }
    }

    public static class OptionBuilder {
        private final String network;

        OptionBuilder(String network) {
            this.network = network;
        }

        public Option build() {
            return new Option(network);
        }
    }

    public static OptionBuilder getCQAdSlotBaiduOption() {
        return new OptionBuilder("baidu");
    }

    public static OptionBuilder getCQAdSlotGDTOption() {
        return new OptionBuilder("gdt");
    }
}
