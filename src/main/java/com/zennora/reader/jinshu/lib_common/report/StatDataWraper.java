package com.zennora.reader.jinshu.lib_common.report;

/**
 * A buffered real-time stat event: its JSON and its state (0 waiting, 1 being sent).
 */
public class StatDataWraper {
    private final String data;
    private int status;

    public StatDataWraper(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
