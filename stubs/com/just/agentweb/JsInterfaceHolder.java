package com.just.agentweb;

/** Stand-in for AgentWeb (com.just.agentweb, not served by Central): puts Java objects into the page's JavaScript under a name. */
public interface JsInterfaceHolder {
    JsInterfaceHolder addJavaObject(String name, Object object);
}
