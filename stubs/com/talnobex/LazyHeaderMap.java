// Stand-in for the WM ad SDK (com.talnobex), which the tree lacks:
// request headers built once and handed out unchanged.
package com.talnobex;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class LazyHeaderMap implements HeaderProvider {
    private final Map<String, String> headers;

    public LazyHeaderMap(Map<String, String> headers) {
        this.headers = Collections.unmodifiableMap(new HashMap<>(headers));
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    public static final class Builder {
        /** Whether a later change copies the headers first (they are copied at build here). */
        public boolean copyOnModify;
        public final Map<String, String> headers = new HashMap<>();
    }
}
