package com.zennora.reader.jinshu.lib_common.constant;

/**
 * The outcome of adding a calendar reminder: success, or the failure message.
 */
public class CalenderEvent {
    public boolean success;
    public String message;

    public CalenderEvent() {
    }

    public CalenderEvent(boolean success, String message) {
        this.success = success;
        this.message = message;
    }
}
