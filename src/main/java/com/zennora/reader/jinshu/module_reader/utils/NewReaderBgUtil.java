package com.zennora.reader.jinshu.module_reader.utils;

import com.zennora.reader.jinshu.module_reader.R;
import com.zennora.reader.jinshu.module_reader.view.reader.config.PageMode;

/**
 * Colour resources of the reading screen's texts, menus and controls for the theme in effect:
 * the page texts follow the background (PageMode), the menus are light by day and dark at night.
 */
public class NewReaderBgUtil {
    private static final NewReaderBgUtil INSTANCE = new NewReaderBgUtil();

    public static NewReaderBgUtil getInstance() {
        return INSTANCE;
    }

    private static boolean night() {
        return PageMode.getCurrentMode().isNight;
    }

    public int getPrimaryTextColorRes() {
        return PageMode.getCurrentMode().getTextColorRes();
    }

    public int getSecondaryTextColorRes() {
        return PageMode.getCurrentMode().getSubTextColorRes();
    }

    /** The fill of selected text, or (not fill) the colour of its handles. */
    public int getSelectionColorRes(boolean fill) {
        return fill ? R.color.reader_selection_fill : R.color.reader_red_main;
    }

    public int getMenuTextColor() {
        return night() ? R.color.reader_menu_text_night : R.color.reader_menu_text_day;
    }

    public int getMenuSubTextColor() {
        return night() ? R.color.reader_menu_sub_night : R.color.reader_menu_sub_day;
    }

    public int getMenuBgColor() {
        return night() ? R.color.reader_menu_bg_night : R.color.reader_menu_bg_day;
    }

    public int getButtonBgColor() {
        return night() ? R.color.reader_button_bg_night : R.color.reader_button_bg_day;
    }

    public int getButtonTextColor() {
        return night() ? R.color.reader_menu_text_night : R.color.reader_menu_text_day;
    }

    public int getSelectedBgColor() {
        return night() ? R.color.reader_selected_bg_night : R.color.reader_selected_bg_day;
    }

    public int getDividerColor() {
        return night() ? R.color.reader_divider_night : R.color.reader_divider_day;
    }
}
