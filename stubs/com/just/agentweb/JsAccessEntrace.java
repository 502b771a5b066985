package com.just.agentweb;

import android.webkit.ValueCallback;

/** Stand-in for AgentWeb (com.just.agentweb, not served by Central): runs JavaScript in the page. */
public interface JsAccessEntrace {
    void callJs(String js);

    void callJs(String js, ValueCallback<String> callback);

    /** Calls the page's function with the params as string arguments. */
    void quickCallJs(String method, String... params);
}
