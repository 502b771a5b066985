package com.zennora.reader.jinshu.lib_common.router;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennora.reader.jinshu.lib_common.utils.UriUtils;

import java.lang.reflect.Method;

/**
 * The app's router: starts ARouter with its tables and opens deeplinks
 * ({scheme}://{host}/{page}?{params}), web addresses (in the web view page) and the main tabs.
 * ARouter finds its generated tables by scanning the APK's dex, which a JVM host has none of; so
 * the tables are registered the two other ways ARouter has: before start, ARouter's own tables and
 * the interceptor table go through LogisticsCenter.register (the hook its auto-register build
 * plugin calls), so that start-up finds the interceptor service; after start, each route group
 * of the program through ARouter.addRouteGroup.
 */
public class RouterManager {

    /** The generated route group tables, one per route group (the first path segment). */
    static final String[] ROUTE_GROUPS = {
            "benefit", "bookShelf", "cartoon", "category", "collection", "download", "favoriteInternal",
            "fragment", "homepage", "login", "main", "mainApp", "mine", "novel", "preference", "rank", "reader",
            "readerPureness", "search", "share", "shelf", "video", "webview", "ws"
    };
    private static final String GROUP_CLASS_PREFIX = "com.alibaba.android.arouter.routes.ARouter$$Group$$";
    /** ARouter's own tables (its interceptor and autowired services) and the app's interceptors. */
    static final String[] REGISTERED_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Interceptors$$lib_common"
    };
    static final String MAIN_PATH = "/main/activity/container/new";
    static final String WEB_PATH = "/webview/activity/main";
    private static final int TAB_BOOK_STORE = 19;
    private static final int TAB_COMIC = 36;

    private static final RouterManager INSTANCE = new RouterManager();

    private boolean debug;
    private String scheme = "jinshu";
    private String host = "app";

    private RouterManager() {
    }

    public static RouterManager getInstance() {
        return INSTANCE;
    }

    // ---- setup ----

    public RouterManager setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public RouterManager setSchemeAndHost(String scheme, String host) {
        this.scheme = scheme;
        this.host = host;
        return this;
    }

    public RouterManager build() {
        return this;
    }

    /** Starts ARouter and registers ARouter's tables and every route group table of the program. */
    public void init(Application application) {
        if (debug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        registerTables();
        ARouter.init(application);
        for (String group : ROUTE_GROUPS) {
            IRouteGroup table = loadGroup(group);
            if (table != null) {
                ARouter.getInstance().addRouteGroup(table);
            }
        }
    }

    private static void registerTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : REGISTERED_TABLES) {
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter's tables could not be registered", e);
        }
    }

    private static IRouteGroup loadGroup(String group) {
        try {
            return (IRouteGroup) Class.forName(GROUP_CLASS_PREFIX + group).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public String getScheme() {
        return scheme;
    }

    public String getHost() {
        return host;
    }

    // ---- deeplinks and web addresses ----

    /**
     * Opens link: a web address in the web view page; the app's own deeplink at the route its page
     * maps to, its query passed on as the page's parameters. An empty link opens nothing.
     */
    public void openDeeplink(Context context, String link) {
        if (TextUtils.isEmpty(link)) {
            return;
        }
        Uri uri = Uri.parse(link.trim());
        String linkScheme = uri.getScheme();
        if ("http".equalsIgnoreCase(linkScheme) || "https".equalsIgnoreCase(linkScheme)) {
            ARouter.getInstance().build(WEB_PATH).withString("url", link).navigation(context);
            return;
        }
        Uri resolved = UriUtils.resolveUri(uri);
        if (resolved == null || TextUtils.isEmpty(resolved.getPath())) {
            return;
        }
        ARouter.getInstance().build(resolved).navigation(context);
    }

    public void openDeepLink(Context context, String link) {
        openDeeplink(context, link);
    }

    public void route(Context context, String link) {
        openDeeplink(context, link);
    }

    public void navigate(Context context, String link) {
        openDeeplink(context, link);
    }

    public void routeUrl(Context context, String link) {
        openDeeplink(context, link);
    }

    public void openUrl(Context context, String link) {
        openDeeplink(context, link);
    }

    public void handleDeeplink(Context context, String link) {
        openDeeplink(context, link);
    }

    public void jumpByDeeplink(Context context, String link) {
        openDeeplink(context, link);
    }

    public void jumpByDeepLink(Context context, String link) {
        openDeeplink(context, link);
    }

    public void navigateByDeepLink(Context context, String link) {
        openDeeplink(context, link);
    }

    // ---- main tabs ----

    /** Brings the main page to the front on the tab with this id (-1 keeps its current tab). */
    public void switchMainTab(int mainTabId) {
        ARouter.getInstance().build(MAIN_PATH)
                .withInt("main_tab_id", mainTabId)
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    public void toMainTab(int mainTabId) {
        switchMainTab(mainTabId);
    }

    public void startPage(int mainTabId) {
        switchMainTab(mainTabId);
    }

    public void navigate(int mainTabId) {
        switchMainTab(mainTabId);
    }

    public void openBookStore() {
        switchMainTab(TAB_BOOK_STORE);
    }

    public void toBookStore() {
        switchMainTab(TAB_BOOK_STORE);
    }

    public void toComicMain() {
        switchMainTab(TAB_COMIC);
    }

    public void toMainPage() {
        switchMainTab(-1);
    }

    public void navigateToMain() {
        switchMainTab(-1);
    }

    public void jumpToHome() {
        switchMainTab(-1);
    }
}
