package com.zennora.reader.jinshu.lib_common.constant;

/**
 * The account's VIP state as the server numbers it.
 */
public enum VipStatus {
    NONE(0),
    VIP_NOT_EXPIRE(1),
    VIP_EXPIRE(2);

    private final int status;

    VipStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The state of the number; NONE for an unknown one.
     */
    public static VipStatus convert(int status) {
        for (VipStatus value : values()) {
            if (value.status == status) {
                return value;
            }
        }
        return NONE;
    }
}
