package com.just.agentweb;

/** Stand-in for AgentWeb (com.just.agentweb, not served by Central): the page's chrome client, a link of the chrome-client chain. */
public class WebChromeClient extends MiddlewareWebChromeBase {
}
