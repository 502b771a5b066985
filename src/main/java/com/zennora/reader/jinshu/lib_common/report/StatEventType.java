package com.zennora.reader.jinshu.lib_common.report;

/**
 * The kinds of stat events, with the report_type number each is sent under.
 */
public enum StatEventType {
    SHOW_EVENT(1),
    CLICK_EVENT(2),
    BROWSE_EVENT(3),
    CUSTOM_EVENT(4);

    private final int value;

    StatEventType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
