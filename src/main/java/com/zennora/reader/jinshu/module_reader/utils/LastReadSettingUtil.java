package com.zennora.reader.jinshu.module_reader.utils;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.module_reader.data.bean.ReaderTempSettingBean;
import com.zennora.reader.jinshu.module_reader.view.reader.config.ReaderSetting;

/**
 * Keeps the reader's own last setting (font size, line space, background, font) as the type-1
 * card of the reading templates, under one MMKV key.
 */
public class LastReadSettingUtil {
    public static final String KEY_LAST_SETTING = "reader_last_read_setting";
    private static final LastReadSettingUtil INSTANCE = new LastReadSettingUtil();

    public static LastReadSettingUtil getInstance() {
        return INSTANCE;
    }

    /** The saved last setting, or null when none was saved. */
    public ReaderTempSettingBean getLastSetting() {
        return MMKVUtils.getInstance().getObject(KEY_LAST_SETTING, ReaderTempSettingBean.class);
    }

    /** The setting the template list shows for the reader's own card (the saved one). */
    public ReaderTempSettingBean getSetting() {
        return getLastSetting();
    }

    /** Saves the reader's current setting as its own card; select marks it as the applied card. */
    public void saveSettings(boolean select) {
        ReaderSetting setting = ReaderSetting.getInstance();
        ReaderTempSettingBean bean = new ReaderTempSettingBean(1, setting.getFontSize(), setting.getLineSpace(),
                setting.getBgIndex(), setting.getFontPath(), 0, select);
        MMKVUtils.getInstance().putObject(KEY_LAST_SETTING, bean);
    }
}
