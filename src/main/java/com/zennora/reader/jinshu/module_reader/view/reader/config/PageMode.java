package com.zennora.reader.jinshu.module_reader.view.reader.config;

import androidx.core.content.ContextCompat;

import com.zennora.reader.jinshu.lib_common.data.bean.reader.BackgroundColorBean;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_reader.R;

/**
 * The reading theme of a background index (1 white, 2 parchment, 3 green, 4 blue, 5 night): its
 * page, text, secondary-text and badge colours. The static helpers read the theme in effect
 * ({@link ReaderSetting#getThemeIndex()}).
 */
public class PageMode {
    private static final int[] BG = {R.color.reader_bg_1, R.color.reader_bg_2, R.color.reader_bg_3, R.color.reader_bg_4, R.color.reader_bg_5};
    private static final int[] TEXT = {R.color.reader_font_1, R.color.reader_font_2, R.color.reader_font_3, R.color.reader_font_4, R.color.reader_font_5};
    private static final int[] SUB = {R.color.reader_sub_1, R.color.reader_sub_2, R.color.reader_sub_3, R.color.reader_sub_4, R.color.reader_sub_5};

    public final int index;
    public final boolean isNight;

    public PageMode(int index) {
        this.index = index < 1 || index > BG.length ? ReaderSetting.DEFAULT_BG_INDEX : index;
        this.isNight = this.index == 5;
    }

    public static PageMode getCurrentMode() {
        return new PageMode(ReaderSetting.getInstance().getThemeIndex());
    }

    public int getBgColorRes() {
        return BG[index - 1];
    }

    public int getTextColorRes() {
        return TEXT[index - 1];
    }

    public int getSubTextColorRes() {
        return SUB[index - 1];
    }

    /** Borders and the progress track take the theme's secondary text colour; the progress itself the accent. */
    public int getStrokeColorRes() {
        return SUB[index - 1];
    }

    public int getProgressBgColorRes() {
        return SUB[index - 1];
    }

    public int getProgressColorRes() {
        return R.color.reader_red_main;
    }

    public int getCheckIconRes() {
        return R.drawable.reader_light_follow_sys_selector;
    }

    /** The theme in effect, by its background index. */
    public static int getThemeMode() {
        return getCurrentMode().index;
    }

    /** The page-turn arrows of the menu (previous and next page mode). */
    public static int getPrevIcon() {
        return R.drawable.reader_page_prev;
    }

    public static int getNextIcon() {
        return R.drawable.reader_page_next;
    }

    private static int color(int res) {
        return ContextCompat.getColor(Utils.getContext(), res);
    }

    public static int getTextColor() {
        return color(getCurrentMode().getTextColorRes());
    }

    /** The theme's colour for marks drawn on the page (the pureness reader's strokes). */
    public static int getThemeColor() {
        return color(getCurrentMode().getSubTextColorRes());
    }

    /** Footer text (page number, time, chapter name). */
    public static int getFooterColor() {
        return color(getCurrentMode().getSubTextColorRes());
    }

    /** Tip text (loading, errors, hints). */
    public static int getTipColor() {
        return color(getCurrentMode().getSubTextColorRes());
    }

    /** Text on a paragraph's comment badge. */
    public static int getBadgeTextColor() {
        return color(getCurrentMode().getSubTextColorRes());
    }

    /** Plain colour themes need no alpha in their page bitmaps. */
    public static boolean isAlphaBackground() {
        return false;
    }

    public static boolean useSecondaryConfig() {
        return !isAlphaBackground();
    }

    public static BackgroundColorBean getBackgroundColorBean() {
        BackgroundColorBean bean = new BackgroundColorBean();
        bean.bgColor = color(getCurrentMode().getBgColorRes());
        return bean;
    }
}
