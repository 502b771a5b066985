package com.zennora.reader.jinshu.lib_common.report;

/**
 * One stored stat event: its row id, its state ("0" waiting, "1" being sent) and its JSON.
 */
public class StatEntity {
    private long id;
    private String status;
    private String data;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
