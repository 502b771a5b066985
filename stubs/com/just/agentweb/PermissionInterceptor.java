package com.just.agentweb;

/** Stand-in for AgentWeb (com.just.agentweb, not served by Central): asked before a page is given a permission; true keeps it from the page. */
public interface PermissionInterceptor {
    boolean intercept(String url, String[] permissions, String action);
}
