package com.just.agentweb;

import android.webkit.WebView;

/** Stand-in for AgentWeb (com.just.agentweb, not served by Central): AgentWeb's UI feedback: the main frame's error view shown and hidden, messages to the user. */
public abstract class AbsAgentWebUIController {
    public abstract void onMainFrameError(WebView view, int errorCode, String description, String failingUrl);

    public abstract void onShowMainFrame();

    public abstract void onShowMessage(String message, String intent);
}
