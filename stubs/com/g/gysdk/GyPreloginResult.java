// Stand-in for the Getui one-click login SDK (com.g.gysdk), which cannot be had here: one-click login is
// not available, so init, pre-login and login all report failure.
package com.g.gysdk;

/** The carrier's pre-login answer: the name and link of its service agreement. */
public class GyPreloginResult {
    private final String privacyName;
    private final String privacyUrl;

    GyPreloginResult(String privacyName, String privacyUrl) {
        this.privacyName = privacyName;
        this.privacyUrl = privacyUrl;
    }

    public String getPrivacyName() {
        return privacyName;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }
}
