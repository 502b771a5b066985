/*
 * Holds one shared instance whose isNight flag picks between paired day and night colour resource
 * ids. Every static accessor goes through getInstance, which refreshes isNight before returning. A
 * caller should therefore fetch the instance each time rather than keep it, or its answers follow
 * a stale mode. The getters return resource ids, not colour values, and the alpha getters give
 * multipliers.
 */
package com.zennora.reader.jinshu.lib_common.utils;

import com.zennora.reader.jinshu.lib_common.R;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;

/**
 * The page colours of the current mode: each getter gives the colour resource for day or, when
 * night mode is on, its night counterpart; the alpha values dim icons and backgrounds at night.
 */
public class PageModeUtils {

    /**
     * One instance for all callers; each getInstance overwrites its isNight.
     */
    private static final PageModeUtils instance = new PageModeUtils();

    /** Night mode, read from NightModelManager each time the mode is asked for. */
    public boolean isNight;

    public static PageModeUtils getInstance() {
        instance.isNight = NightModelManager.getInstance().isNightMode();
        return instance;
    }

    /**
     * Every one of these aliases returns the same refreshed instance.
     */
    public static PageModeUtils get() {
        return getInstance();
    }

    public static PageModeUtils getCurrentMode() {
        return getInstance();
    }

    public static PageModeUtils getCurrent() {
        return getInstance();
    }

    public static PageModeUtils getCurrentPageMode() {
        return getInstance();
    }

    public static PageModeUtils getMode() {
        return getInstance();
    }

    public static PageModeUtils getPageMode() {
        return getInstance();
    }

    /**
     * Gives the day id when isNight is false, else the night id; all paired getters go through it.
     */
    private int pick(int day, int night) {
        return isNight ? night : day;
    }

    public int getBgResFFFFFF() {
        return pick(R.color.common_day_bg_ffffff, R.color.common_night_bg_ffffff);
    }

    public int getBgResF5F5F5() {
        return pick(R.color.common_day_bg_f5f5f5, R.color.common_night_bg_f5f5f5);
    }

    public int getBgResF6F6F6() {
        return pick(R.color.common_day_bg_f6f6f6, R.color.common_night_bg_f6f6f6);
    }

    public int getBgResF9F9F9() {
        return pick(R.color.common_day_bg_f9f9f9, R.color.common_night_bg_f9f9f9);
    }

    /**
     * The same id in both modes.
     */
    public int getBgResTransparent() {
        return R.color.common_bg_transparent;
    }

    /**
     * At night, all card backgrounds map to common_night_card_ffffff, whatever the day shade, so
     * three day colours share one night colour.
     */
    public int getCardBgResFFFFFF() {
        return pick(R.color.common_day_bg_ffffff, R.color.common_night_card_ffffff);
    }

    public int getCardBgResF6F6F6() {
        return pick(R.color.common_day_bg_f6f6f6, R.color.common_night_card_ffffff);
    }

    public int getCardBgResF9F9F9() {
        return pick(R.color.common_day_bg_f9f9f9, R.color.common_night_card_ffffff);
    }

    /**
     * The only card pair with its own night id, common_night_card_4dffffff.
     */
    public int getCardBgRes4DFFFFFF() {
        return pick(R.color.common_day_card_4dffffff, R.color.common_night_card_4dffffff);
    }

    public int getTextResColor333333() {
        return pick(R.color.common_day_text_333333, R.color.common_night_text_333333);
    }

    public int getTextResColor666666() {
        return pick(R.color.common_day_text_666666, R.color.common_night_text_666666);
    }

    public int getIconResCCCCCC() {
        return pick(R.color.common_day_icon_cccccc, R.color.common_night_icon_cccccc);
    }

    /**
     * Multiply an icon's alpha by this: 0.6 at night dims it to 60%, and 1.0 by day leaves it as
     * is.
     */
    public float getIconAlphaValueNight() {
        return isNight ? 0.6f : 1.0f;
    }

    /**
     * 0.8 at night dims a background to 80%; 1.0 by day.
     */
    public float getBgAlphaNight() {
        return isNight ? 0.8f : 1.0f;
    }
}
