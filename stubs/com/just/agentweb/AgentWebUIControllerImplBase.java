package com.just.agentweb;

import android.webkit.WebView;
import android.widget.Toast;

/** Stand-in for AgentWeb (com.just.agentweb, not served by Central): the default UI feedback: messages as toasts; the error view is AgentWeb's own. */
public class AgentWebUIControllerImplBase extends AbsAgentWebUIController {
    private WebView webView;

    final void bind(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onMainFrameError(WebView view, int errorCode, String description, String failingUrl) {
    }

    @Override
    public void onShowMainFrame() {
    }

    @Override
    public void onShowMessage(String message, String intent) {
        if (webView != null && message != null) {
            Toast.makeText(webView.getContext().getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
