package cn.evvitra.ad.inland.core.config;

/**
 * An error the mediation reports to the app: code and description, and for a no-fill the
 * platform and placement of the source that failed.
 */
public class EvvitraAdError {
    private final int code;
    private final String desc;
    private final String platformId;
    private final String placementId;

    public EvvitraAdError(int code, String desc) {
        this(code, desc, "", "");
    }

    public EvvitraAdError(int code, String desc, String platformId, String placementId) {
        this.code = code;
        this.desc = desc;
        this.platformId = platformId;
        this.placementId = placementId;
    }

    public String getCode() {
        return String.valueOf(code);
    }

    public String getDesc() {
        return desc;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
