package com.zennora.reader.jinshu.lib_common;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.utils.SwitchHostUtil;

/**
 * App-wide flags of the running session, and the addresses of the app's web pages, which live on
 * the current API host.
 */
public class Constant {

    /** The topic pop may still be shown in this session. */
    public static boolean needShowTopicPop = true;
    /** The audio reader has been shown in this session. */
    public static boolean isAudioReaderShown = false;
    /** A reader screen has resumed in this session. */
    public static boolean readerResumed = false;

    /**
     * Buying single chapters is offered unless the server switched it off
     * (mmkv_key_buy_chapter_close).
     */
    public static boolean isBuyChapterEnabled() {
        return !MMKVUtils.getInstance().getBoolean("mmkv_key_buy_chapter_close", false);
    }

    /**
     * Web pages, each under the current API host.
     */
    public static class Url {

        private static String page(String path) {
            return SwitchHostUtil.INSTANCE.getCurrentHost() + path;
        }

        /** The welfare page the server names for the user, else the benefits page. */
        public static String getBenefitsUrl() {
            String welfare = MMKVUtils.getInstance().getString("mmkv_key_welfare_url ");
            return welfare.isEmpty() ? page("h5/benefits") : welfare;
        }

        public static String getUrl() {
            return getBenefitsUrl();
        }

        public static String getSevenDayUrl() {
            return page("h5/sevenday");
        }

        public static String getVipDetailUrl() {
            return page("h5/vip/detail");
        }
    }
}
