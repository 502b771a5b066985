package cn.evvitra.ad.inland.base.adapter;

/**
 * Why an ad lost a price comparison.
 */
public enum EvvitraLossReason {
    LowPrice("1"),
    TimeOut("2"),
    OtherReason("3");

    private final String value;

    EvvitraLossReason(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
