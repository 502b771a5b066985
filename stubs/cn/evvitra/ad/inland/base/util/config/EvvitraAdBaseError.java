// Stand-in for the Evvitra ad mediation SDK runtime (cn.evvitra.ad.inland), which the tree lacks:
// the SDK's error codes.
package cn.evvitra.ad.inland.base.util.config;

public enum EvvitraAdBaseError {
    LOAD_AD_CONTEXT_IS_NULL(20001, "context is null"),
    LOAD_AD_SLOT_IS_NULL(20002, "slot is null"),
    AD_APP_ID_IS_EMPTY(20003, "app id is empty"),
    AD_TAG_ID_IS_EMPTY(20004, "slot id is empty"),
    AD_IS_NOT_FILL(20005, "no fill"),
    AD_IS_NOT_FILL_TIME_OUT(20006, "no fill: timed out"),
    AD_INIT_TIMEOUT_ERROR(20007, "init timed out"),
    AD_NOT_SUPPORT(20008, "not supported"),
    OTHER_AD_RENDER_BLOCK(20009, "material blocked");

    private final int errorCode;
    private final String errorMessage;

    EvvitraAdBaseError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
