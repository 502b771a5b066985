package com.zennora.reader.jinshu.lib_common.utils;

import com.zennora.reader.jinshu.lib_common.R;

/**
 * The reader's fonts: the preset reading templates of the settings menu, each a font file with
 * the size, line space model and background it is shown with.
 */
public class CommonFontUtils {

    public enum ReadTempConfig {
        TEMP_FU(22, 3, 2, "reader_font_fu.ttf", R.color.reader_bg_2),
        TEMP_HU(20, 4, 3, "reader_font_hu_nan.ttf", R.color.reader_bg_3),
        TEMP_WEN(18, 2, 4, "reader_font_wen_zhu.ttf", R.color.reader_bg_4);

        private final int fontSize;
        private final int lineSpace;
        private final int bg;
        private final String fontStr;
        private final int bgRes;

        ReadTempConfig(int fontSize, int lineSpace, int bg, String fontStr, int bgRes) {
            this.fontSize = fontSize;
            this.lineSpace = lineSpace;
            this.bg = bg;
            this.fontStr = fontStr;
            this.bgRes = bgRes;
        }

        public int getFontSize() {
            return fontSize;
        }

        public int getLineSpace() {
            return lineSpace;
        }

        public int getBg() {
            return bg;
        }

        public String getFontStr() {
            return fontStr;
        }

        public int getBgRes() {
            return bgRes;
        }
    }
}
