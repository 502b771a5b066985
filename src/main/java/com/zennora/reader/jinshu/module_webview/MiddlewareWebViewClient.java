package com.zennora.reader.jinshu.module_webview;

import com.just.agentweb.MiddlewareWebClientBase;

/**
 * The page's web-client link in AgentWeb's middleware chain; each event goes on down the chain.
 */
public class MiddlewareWebViewClient extends MiddlewareWebClientBase {
}
