/*
 * Calls named JavaScript functions in the page held by an AgentWeb, with one static method per
 * page callback. Each method passes its outcome to the page as arguments: a result code, a prize
 * type, a data string, a task id or a rebind flag. Every method goes through call, which drops the
 * call when there is no AgentWeb and otherwise turns each argument into a string before handing it
 * to quickCallJs.
 */
package com.zennora.reader.jinshu.module_webview;

import com.just.agentweb.AgentWeb;

/**
 * The page's JavaScript callbacks: each answer to a request the page made through the WKR bridge
 * calls its androidCallbackWith... function with the outcome.
 */
public final class JSProtocol {

    private JSProtocol() {
    }

    private static void call(AgentWeb agentWeb, String function, Object... params) {
        // A page that is gone (null AgentWeb) simply gets no callback, and no error is raised.
        if (agentWeb == null) {
            return;
        }
        String[] values = new String[params.length];
        for (int i = 0; i < params.length; i++) {
            // String.valueOf turns null into "null" and a boolean into "true" or "false". For
            // example, notifyBindResult(web, "12", true) passes "12" and "true".
            values[i] = String.valueOf(params[i]);
        }
        agentWeb.getJsAccessEntrace().quickCallJs(function, values);
    }

    public static void callbackSetCalender(AgentWeb agentWeb, int code) {
        call(agentWeb, "androidCallbackWithSetCalender", code);
    }

    public static void callbackCheckCalender(AgentWeb agentWeb, int code) {
        call(agentWeb, "androidCallbackWithCheckCalender", code);
    }

    public static void callbackDelCalender(AgentWeb agentWeb, int code) {
        call(agentWeb, "androidCallbackWithDelCalender", code);
    }

    public static void callbackRewardVideoCloseHasReward(AgentWeb agentWeb, int prizeType, String data) {
        call(agentWeb, "androidCallbackWithRewardVideoCloseHasReward", prizeType, data);
    }

    public static void callbackRewardVideoCloseNoReward(AgentWeb agentWeb, int prizeType) {
        call(agentWeb, "androidCallbackWithRewardVideoCloseNoReward", prizeType);
    }

    public static void callbackRewardVideoFailed(AgentWeb agentWeb, int prizeType) {
        call(agentWeb, "androidCallbackWithRewardVideoFailed", prizeType);
    }

    public static void notifyBindResult(AgentWeb agentWeb, String taskId, boolean isReBind) {
        call(agentWeb, "androidCallbackWithBindResult", taskId, isReBind);
    }

    public static void notifyShareSuccess(AgentWeb agentWeb) {
        // Takes no arguments, so the function is called with an empty value array.
        call(agentWeb, "androidCallbackWithShareSuccess");
    }
}
