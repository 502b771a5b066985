package com.zennora.reader.jinshu.lib_common.http;

/**
 * A failed request: the server's code and message, or for a transport failure the code of its
 * kind (ExceptionHandle-style negative codes) and the cause's message.
 */
public class ResponseThrowable extends Exception {

    /** No response could be read: connection, timeout, host. */
    public static final int NETWORK_ERROR = -1;
    /** The server answered with an HTTP error status. */
    public static final int HTTP_ERROR = -2;
    /** The body could not be parsed. */
    public static final int PARSE_ERROR = -3;
    /** Anything else. */
    public static final int UNKNOWN = -4;

    public int code;
    public String message;

    public ResponseThrowable(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }

    public ResponseThrowable(Throwable cause, int code) {
        super(cause);
        this.code = code;
        this.message = cause != null ? cause.getMessage() : null;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
