package com.just.agentweb;

/** Stand-in for AgentWeb (com.just.agentweb, not served by Central): passes the page's host lifecycle on to the WebView. */
public interface WebLifeCycle {
    void onResume();

    void onPause();

    void onDestroy();
}
