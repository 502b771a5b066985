package com.zennora.reader.jinshu.module_webview;

import com.just.agentweb.WebChromeClient;

/**
 * The web pages' chrome client: AgentWeb's default handling.
 */
public class CommonWebChromeClient extends WebChromeClient {
}
