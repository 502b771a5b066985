package com.just.agentweb;

/** Stand-in for AgentWeb (com.just.agentweb, not served by Central): the page's web client, a link of the web-client chain. */
public class WebViewClient extends MiddlewareWebClientBase {
}
