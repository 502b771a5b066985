package com.zennora.reader.jinshu.module_reader.view.reader.config;

import com.zennora.reader.jinshu.module_reader.data.bean.ReaderTempSettingBean;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;
import com.zennora.reader.jinshu.lib_common.nightmodel.NightModelManager;
import com.zennora.reader.jinshu.lib_common.router.moduleApi.ReaderApiUtil;
import com.zennora.reader.jinshu.lib_common.utils.ScreenUtils;
import com.zennora.reader.jinshu.lib_common.utils.Utils;
import com.zennora.reader.jinshu.module_reader.view.reader.model.ReaderConfigBean;

import java.io.File;

/**
 * The reader's settings (page turn mode, line spacing level, font size and face, background,
 * eye protection, brightness), kept as one {@link ReaderConfigBean} under MMKV key
 * {@link #KEY_CONFIG}, and the per-book cover page flag.
 */
public class ReaderSetting {
    public static final String KEY_CONFIG = "reader_setting_config";
    public static final String KEY_SHOW_COVER = "reader_show_cover_";
    public static final String KEY_TEMP_SETTING_ID = "reader_temp_setting_id";
    public static final int DEFAULT_FONT_SIZE = 20;
    public static final int DEFAULT_LINE_SPACE = 3;
    public static final int DEFAULT_BG_INDEX = 2;
    /** The page turn choices in the order of the settings tabs: cover (mode 1), curl (3), slide (2). */
    private static final String[] PAGE_MODEL_TABS = {"覆盖", "仿真", "平移"};
    /** Line spacing levels 5..1 by tab (tab = 5 - level). */
    private static final String[] LINE_SPACE_TABS = {"1.8", "1.6", "1.4", "1.2", "1.0"};
    private static volatile ReaderSetting instance;
    private ReaderConfigBean config;

    public static ReaderSetting getInstance() {
        if (instance == null) {
            synchronized (ReaderSetting.class) {
                if (instance == null) {
                    instance = new ReaderSetting();
                }
            }
        }
        return instance;
    }

    public ReaderConfigBean getSettingConfig() {
        if (config == null) {
            config = MMKVUtils.getInstance().getObject(KEY_CONFIG, ReaderConfigBean.class);
            if (config == null) {
                config = new ReaderConfigBean(3, DEFAULT_LINE_SPACE, DEFAULT_FONT_SIZE, "", DEFAULT_BG_INDEX, false, true, 120);
            }
        }
        return config;
    }

    private void save() {
        MMKVUtils.getInstance().putObject(KEY_CONFIG, getSettingConfig());
    }

    /** Whether the book opens on its cover page (a chapter of seq 0 before the first chapter). */
    public boolean isShowCover(int bookId) {
        return MMKVUtils.getInstance().getBoolean(KEY_SHOW_COVER + bookId, false);
    }

    /** A local txt book: the local reader keeps its split chapters (its first one exists). */
    public boolean isLocalBook(int bookId) {
        String path = ReaderApiUtil.getLocalChapterPath(bookId, 1);
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    /** Page draws posted from the engine's threads check that their chapter is still the current one. */
    public boolean needCheckChapter(int bookId) {
        return true;
    }

    public boolean isZeroBasedSeq(int bookId) {
        return isShowCover(bookId);
    }

    /**
     * Whether pages of the book may only be drawn while their chapter is the one being read (draws
     * posted for a chapter already left are then dropped). No book is marked so.
     */
    public boolean isBookRestricted(int bookId) {
        return false;
    }

    public boolean isNightMode() {
        return NightModelManager.getInstance().isNightModel();
    }

    /** The background in effect: 5 (night) in night mode, else the saved background index. */
    public int getThemeIndex() {
        return isNightMode() ? 5 : getBgIndex();
    }

    public int getBgIndex() {
        return getSettingConfig().getBackground();
    }

    public void setBgIndex(int index) {
        getSettingConfig().setBackground(index);
        save();
    }

    public int getFontSize() {
        return getSettingConfig().getFontSPSize();
    }

    /** Saves the size in sp and gives it in px. */
    public int setFontSize(int fontSize) {
        getSettingConfig().setFontSPSize(fontSize);
        save();
        return ScreenUtils.sp2px(fontSize);
    }

    public String getFontPath() {
        return getSettingConfig().getFontFace();
    }

    public void setFontPath(String fontPath) {
        getSettingConfig().setFontFace(fontPath == null ? "" : fontPath);
        save();
    }

    /** The body typeface: the chosen font file (a path, or a name under files/fonts), else the default. */
    public Typeface getTypeface() {
        String face = getFontPath();
        if (!TextUtils.isEmpty(face)) {
            File file = new File(face);
            if (!file.isAbsolute()) {
                file = new File(new File(Utils.getContext().getFilesDir(), "fonts"), face);
            }
            if (file.exists()) {
                return Typeface.createFromFile(file);
            }
        }
        return Typeface.DEFAULT;
    }

    public Typeface getTitleTypeface() {
        return Typeface.create(getTypeface(), Typeface.BOLD);
    }

    public boolean isFullScreen() {
        return true;
    }

    public boolean isSingleHandMode() {
        return false;
    }

    /** Extra px between two characters of a line. */
    public float getLetterSpacing() {
        return 0.0F;
    }

    public int getPageModel() {
        return getSettingConfig().getPageModel();
    }

    public void setPageMode(int pageModel) {
        getSettingConfig().setPageModel(pageModel);
        save();
    }

    public String[] getPageModelTabs() {
        return PAGE_MODEL_TABS;
    }

    /** The line spacing level, 1 (tight) to 5 (wide). */
    public int getLineSpace() {
        return getSettingConfig().getLineSpace();
    }

    public void setLineSpace(int lineSpace) {
        getSettingConfig().setLineSpace(lineSpace);
        save();
    }

    public String[] getLineSpaceTabs() {
        return LINE_SPACE_TABS;
    }

    /**
     * The gap below a line of text of the given size at a spacing level: inside a paragraph
     * 0.2 of the size per level, after a paragraph's last line half a size more.
     */
    public float getLineSpacing(float textSize, int level, boolean inParagraph) {
        float gap = textSize * 0.2F * level;
        return inParagraph ? gap : gap + textSize * 0.5F;
    }

    public boolean isFollowSystemBrightness() {
        return getSettingConfig().getLightFollowSys();
    }

    public void setFollowSystemBrightness(boolean follow) {
        getSettingConfig().setLightFollowSys(follow);
        save();
    }

    /** Brightness 0..240. */
    public int getBrightness() {
        return getSettingConfig().getLight();
    }

    public void setBrightness(int brightness) {
        getSettingConfig().setLight(brightness);
        save();
    }

    public void setTempSettingId(String id) {
        MMKVUtils.getInstance().putString(KEY_TEMP_SETTING_ID, id);
    }

    public Bitmap.Config getBitmapConfig() {
        return Bitmap.Config.ARGB_8888;
    }

    public Bitmap.Config getSecondaryBitmapConfig() {
        return Bitmap.Config.RGB_565;
    }

    public String getConfigInfo() {
        ReaderConfigBean bean = getSettingConfig();
        return bean.toString();
    }

    /** A reading template chosen in the menu: its font size, line space, background and font become the settings. */
    public void applyTempSetting(ReaderTempSettingBean template) {
        setFontSize(template.fontSize);
        setLineSpace(template.lineSpace);
        setBgIndex(template.bg);
        setFontPath(template.fontStr);
    }
}
