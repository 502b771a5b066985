package com.zennora.reader.jinshu.module_webview;

import com.just.agentweb.AgentWebUIControllerImplBase;

/**
 * The web pages' UI controller: AgentWeb's default error page and messages.
 */
public class UIController extends AgentWebUIControllerImplBase {
}
