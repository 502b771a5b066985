package com.zennora.reader.jinshu.lib_common.router.novelapi;

import java.util.List;

/**
 * The novel module's offers, reached through its provider.
 */
public class NovelApiUtil {

    /** The answer of a rank page load: its items, or that it failed. */
    public interface RefreshCallback {
        void onSuccess(List<?> list);

        void onFail();
    }
}
