package com.zennora.reader.jinshu.lib_common.router;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps the page names of the app's deeplinks ("/readerBookPage") to the routes that show them.
 */
public class RouteMate {

    private static final Map<String, String> PAGES = new HashMap<>();

    static {
        PAGES.put("/homePage", RouterManager.MAIN_PATH);
        PAGES.put("/readerBookPage", "/reader/main/container");
        PAGES.put("/collectionPlayPage", "/ws/collection/container");
        PAGES.put("/webPage", RouterManager.WEB_PATH);
    }

    /** The route for path; null when it names no page the app knows. */
    public static String getRealPath(String path) {
        return PAGES.get(path);
    }
}
