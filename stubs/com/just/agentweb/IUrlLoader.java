package com.just.agentweb;

/** Stand-in for AgentWeb (com.just.agentweb, not served by Central): loads pages into AgentWeb's WebView. */
public interface IUrlLoader {
    void loadUrl(String url);

    void reload();
}
