// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// the error codes of its own (custom) ad source.
package cn.evvitra.ad.inland.ad;

public enum EvvitraAdError {
    ADAPTER_CONFIG_NULL(30001, "adapter config is null"),
    SLOT_ID_EMPTY(30002, "slot id is empty"),
    NO_FILL(30003, "no fill"),
    RENDER_FAILURE(30004, "render failure");

    private final int code;
    private final String message;

    EvvitraAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
