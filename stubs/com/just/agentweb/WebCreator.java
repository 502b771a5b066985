package com.just.agentweb;

import android.webkit.WebView;
import android.widget.FrameLayout;

/** Stand-in for AgentWeb (com.just.agentweb, not served by Central): the WebView AgentWeb made and the frame holding it. */
public interface WebCreator {
    WebView getWebView();

    FrameLayout getWebParentLayout();
}
