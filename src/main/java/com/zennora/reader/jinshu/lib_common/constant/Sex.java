package com.zennora.reader.jinshu.lib_common.constant;

public enum Sex {
    MALE(1),
    FEMALE(2);

    public final int code;

    Sex(int code) {
        this.code = code;
    }

    /**
     * The sex of the code; MALE for an unknown or missing one.
     */
    public static Sex fromCode(Integer code) {
        return code != null && code == FEMALE.code ? FEMALE : MALE;
    }
}
