// Stand-in for the CQ ad SDK core (com.weltadex.cqadsdk), which the tree lacks: it loads no ad.
// An ad error: a code (as text) and a message.
package com.weltadex.cqadsdk;

public class AdError {
    private final String code;
    private final String msg;

    public AdError(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
