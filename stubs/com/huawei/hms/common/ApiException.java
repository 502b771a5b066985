// Stand-in for the Huawei HMS base SDK, which cannot be had here.
package com.huawei.hms.common;

/** An HMS call that failed, with its status code. */
public class ApiException extends Exception {
    public ApiException(int statusCode, String message) {
        super(statusCode + ": " + message);
    }
}
