package cn.evvitra.ad.inland.base.adapter;

/**
 * The platform that won (or lost) a price comparison, as the mediation reports it.
 */
public enum EvvitraBidderSource {
    OtherReason("0"),
    SelfSale("1"),
    ChuanShanJia("2"),
    YouLiangHui("3"),
    KuaiShou("4"),
    BaiDu("5"),
    QuMeng("6"),
    Sigmob("7"),
    Jd("8"),
    Tanx("9");

    private final String value;

    EvvitraBidderSource(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
