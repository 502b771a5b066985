package com.zennora.reader.jinshu.lib_common.response;

/**
 * Whether a request succeeded, its code (or the failure's message, which callers pass in the same
 * place) and where the result came from.
 */
public class ResponseStatus {

    private String responseCode = "";
    private boolean success = true;
    private ResultSource source = ResultSource.NETWORK;

    public ResponseStatus() {
    }

    public ResponseStatus(String responseCode, boolean success) {
        this.responseCode = responseCode;
        this.success = success;
    }

    public ResponseStatus(String responseCode, boolean success, Enum<ResultSource> source) {
        this(responseCode, success);
        this.source = (ResultSource) source;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getMessage() {
        return responseCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public Enum<ResultSource> getSource() {
        return source;
    }
}
