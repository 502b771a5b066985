package com.zennora.reader.jinshu.module_webview;

import com.just.agentweb.MiddlewareWebChromeBase;

/**
 * The page's chrome-client link in AgentWeb's middleware chain; each event goes on down the chain.
 */
public class MiddlewareChromeClient extends MiddlewareWebChromeBase {
}
