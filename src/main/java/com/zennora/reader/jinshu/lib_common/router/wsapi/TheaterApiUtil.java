package com.zennora.reader.jinshu.lib_common.router.wsapi;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The shell's offers, reached through its provider; nothing happens where no shell provides them.
 */
public class TheaterApiUtil {

    private static TheaterApi api() {
        return (TheaterApi) ARouter.getInstance().build("/ws/theater/moduleApiImpl").navigation();
    }

    /** Keeps the opened story in the store history. */
    public static void cacheStoryDetail(String json) {
        TheaterApi api = api();
        if (api != null) {
            api.saveStoreHistoryJson(json);
        }
    }

    /** Tells the shelf that the story was opened, so its entry moves up. */
    public static void onStoryOpened(int id) {
        TheaterApi api = api();
        if (api != null) {
            api.updateStoreShelfItem(id);
        }
    }
}
