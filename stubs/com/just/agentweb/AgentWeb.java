package com.just.agentweb;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.PermissionRequest;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for AgentWeb (com.just.agentweb, not served by Central). The builder puts a WebView,
 * with a thin progress line on top, into the given parent; the chrome and web clients the caller
 * sets are chained behind the middlewares it adds; the page's settings come from the
 * IAgentWebSettings; a failed main frame shows the error layout, whose button reloads. AgentWeb
 * then loads URLs, adds JavaScript interfaces, runs JavaScript, goes back and follows the host's
 * lifecycle.
 */
public class AgentWeb {
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity activity;
    private final FrameLayout frame;
    private final WebView webView;
    private final ProgressBar progressBar;
    private final CommonBuilder builder;
    private View errorView;

    private AgentWeb(CommonBuilder builder) {
        this.builder = builder;
        activity = builder.activity;
        frame = new FrameLayout(activity);
        webView = new WebView(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        if (builder.indicatorHeightDp > 0) {
            int height = (int) (builder.indicatorHeightDp * activity.getResources().getDisplayMetrics().density + 0.5f);
            frame.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        progressBar.setVisibility(View.GONE);
        if (builder.layoutParams != null) {
            builder.parent.addView(frame, builder.index, builder.layoutParams);
        } else {
            builder.parent.addView(frame, builder.index);
        }

        IAgentWebSettings settings = builder.settings != null ? builder.settings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        if (settings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) settings).bindAgentWeb(this);
        }
        settings.toSetting(webView);
        if (builder.uiController != null) {
            builder.uiController.bind(webView);
        }

        // Chrome chain: middlewares in the order added, then the caller's client, then AgentWeb's own.
        android.webkit.WebChromeClient chromeTail = new IndicatorChromeClient();
        if (builder.webChromeClient != null) {
            builder.webChromeClient.setDelegate(chromeTail);
            chromeTail = builder.webChromeClient;
        }
        for (int i = builder.chromeMiddlewares.size() - 1; i >= 0; i--) {
            MiddlewareWebChromeBase middleware = builder.chromeMiddlewares.get(i);
            if (middleware == chromeTail) {
                continue;
            }
            middleware.setDelegate(chromeTail);
            chromeTail = middleware;
        }
        webView.setWebChromeClient(chromeTail);

        android.webkit.WebViewClient clientTail = new MainFrameClient();
        if (builder.webViewClient != null) {
            builder.webViewClient.setDelegate(clientTail);
            clientTail = builder.webViewClient;
        }
        for (int i = builder.clientMiddlewares.size() - 1; i >= 0; i--) {
            MiddlewareWebClientBase middleware = builder.clientMiddlewares.get(i);
            if (middleware == clientTail) {
                continue;
            }
            middleware.setDelegate(clientTail);
            clientTail = middleware;
        }
        webView.setWebViewClient(clientTail);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public static AgentBuilder with(Fragment fragment) {
        return new AgentBuilder(fragment.requireActivity());
    }

    public IUrlLoader getUrlLoader() {
        return new IUrlLoader() {
            @Override
            public void loadUrl(String url) {
                webView.loadUrl(url);
            }

            @Override
            public void reload() {
                webView.reload();
            }
        };
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder() {
            @Override
            public JsInterfaceHolder addJavaObject(String name, Object object) {
                webView.addJavascriptInterface(object, name);
                return this;
            }
        };
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return new JsAccessEntrace() {
            @Override
            public void callJs(String js) {
                callJs(js, null);
            }

            @Override
            public void callJs(String js, ValueCallback<String> callback) {
                webView.evaluateJavascript(js, callback);
            }

            @Override
            public void quickCallJs(String method, String... params) {
                StringBuilder js = new StringBuilder("javascript:").append(method).append('(');
                if (params != null) {
                    for (int i = 0; i < params.length; i++) {
                        if (i > 0) {
                            js.append(',');
                        }
                        js.append('\'').append(params[i] == null ? "" : params[i].replace("\\", "\\\\").replace("'", "\\'")).append('\'');
                    }
                }
                callJs(js.append(')').toString());
            }
        };
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle() {
            @Override
            public void onResume() {
                webView.onResume();
                webView.resumeTimers();
            }

            @Override
            public void onPause() {
                webView.onPause();
                webView.pauseTimers();
            }

            @Override
            public void onDestroy() {
                if (frame.getParent() instanceof ViewGroup) {
                    ((ViewGroup) frame.getParent()).removeView(frame);
                }
                webView.stopLoading();
                webView.destroy();
            }
        };
    }

    public WebCreator getWebCreator() {
        return new WebCreator() {
            @Override
            public WebView getWebView() {
                return webView;
            }

            @Override
            public FrameLayout getWebParentLayout() {
                return frame;
            }
        };
    }

    /** Goes back in the page's history; false when there is nothing to go back to. */
    public boolean back() {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    private void showErrorView(WebView view, int errorCode, String description, String failingUrl) {
        if (builder.uiController != null) {
            builder.uiController.onMainFrameError(view, errorCode, description, failingUrl);
        }
        if (builder.errorLayoutId == 0 || errorView != null) {
            return;
        }
        errorView = LayoutInflater.from(activity).inflate(builder.errorLayoutId, frame, false);
        View retry = builder.errorClickId != 0 ? errorView.findViewById(builder.errorClickId) : errorView;
        (retry != null ? retry : errorView).setOnClickListener(v -> {
            hideErrorView();
            webView.reload();
        });
        frame.addView(errorView);
    }

    private void hideErrorView() {
        if (errorView != null) {
            frame.removeView(errorView);
            errorView = null;
            if (builder.uiController != null) {
                builder.uiController.onShowMainFrame();
            }
        }
    }

    /** AgentWeb's end of the chrome chain: moves the progress line and applies the permission interceptor. */
    private class IndicatorChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
            progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (builder.permissionInterceptor != null
                    && builder.permissionInterceptor.intercept(webView.getUrl(), request.getResources(), "onPermissionRequest")) {
                request.deny();
                return;
            }
            request.grant(request.getResources());
        }
    }

    /** AgentWeb's end of the web-client chain: the main frame's error view and links to other apps. */
    private class MainFrameClient extends android.webkit.WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only web pages load in the WebView; other schemes are kept out when interceptUnkownUrl is set.
            boolean web = url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://")
                    || url.startsWith("about:") || url.startsWith("javascript:");
            // With ASK or DERECT and interceptUnkownUrl not called, a non-web link gives false
            // here and the WebView tries to load it itself, whereas AgentWeb hands such links to
            // another app, asking the user first under ASK.
            return !web && (builder.interceptUnknownUrl || builder.openOtherPageWays == DefaultWebClient.OpenOtherPageWays.DISALLOW);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                showErrorView(view, error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
            }
        }
    }

    public static class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, index, layoutParams));
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            return setAgentWebParent(parent, -1, layoutParams);
        }
    }

    public static class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            return useDefaultIndicator(-1, 2);
        }

        /** A progress line of the given colour (-1: the theme's) and height in dp. */
        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            // The colour argument is ignored in this stub, which draws a plain horizontal progress
            // bar of the given height only, unlike AgentWeb, which paints its indicator line in
            // that colour.
            builder.indicatorHeightDp = heightDp;
            return builder;
        }

        public CommonBuilder closeIndicator() {
            builder.indicatorHeightDp = 0;
            return builder;
        }
    }

    public static class CommonBuilder {
        final Activity activity;
        final ViewGroup parent;
        final int index;
        final ViewGroup.LayoutParams layoutParams;
        int indicatorHeightDp;
        IAgentWebSettings settings;
        WebViewClient webViewClient;
        WebChromeClient webChromeClient;
        PermissionInterceptor permissionInterceptor;
        /**
         * Stored here but read nowhere else in this stub, so STRICT_CHECK changes nothing, whereas
         * AgentWeb consults the security type when Java objects are added to the page.
         */
        SecurityType securityType = SecurityType.DEFAULT_CHECK;
        AgentWebUIControllerImplBase uiController;
        int errorLayoutId;
        int errorClickId;
        final List<MiddlewareWebChromeBase> chromeMiddlewares = new ArrayList<>();
        final List<MiddlewareWebClientBase> clientMiddlewares = new ArrayList<>();
        DefaultWebClient.OpenOtherPageWays openOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        boolean interceptUnknownUrl;

        CommonBuilder(Activity activity, ViewGroup parent, int index, ViewGroup.LayoutParams layoutParams) {
            this.activity = activity;
            this.parent = parent;
            this.index = index;
            this.layoutParams = layoutParams;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings settings) {
            this.settings = settings;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            this.webViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            this.webChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            this.permissionInterceptor = permissionInterceptor;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        public CommonBuilder setAgentWebUIController(AgentWebUIControllerImplBase uiController) {
            this.uiController = uiController;
            return this;
        }

        public CommonBuilder setMainFrameErrorView(int layoutId, int clickViewId) {
            errorLayoutId = layoutId;
            errorClickId = clickViewId;
            return this;
        }

        public CommonBuilder useMiddlewareWebChrome(MiddlewareWebChromeBase middleware) {
            chromeMiddlewares.add(middleware);
            return this;
        }

        public CommonBuilder useMiddlewareWebClient(MiddlewareWebClientBase middleware) {
            clientMiddlewares.add(middleware);
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays ways) {
            openOtherPageWays = ways;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            interceptUnknownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        /**
         * This does nothing in this stub, because the AgentWeb is already fully set up in
         * createAgentWeb; in AgentWeb, ready() does that setup once, and go() calls it if it was
         * skipped.
         */
        public PreAgentWeb ready() {
            return this;
        }

        public AgentWeb go(String url) {
            if (url != null && !url.isEmpty()) {
                agentWeb.getUrlLoader().loadUrl(url);
            }
            return agentWeb;
        }
    }
}
