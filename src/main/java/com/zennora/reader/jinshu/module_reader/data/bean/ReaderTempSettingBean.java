package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * A reading template of the settings menu: font size, line space model, background index and
 * font. Type 1 is the reader's own last setting, type 0 a preset; select marks the applied one.
 */
public class ReaderTempSettingBean {
    public int type;
    public int fontSize;
    public int lineSpace;
    public int bg;
    public String fontStr;
    public int bgRes;
    public boolean select;

    public ReaderTempSettingBean(int type, int fontSize, int lineSpace, int bg, String fontStr, int bgRes, boolean select) {
        this.type = type;
        this.fontSize = fontSize;
        this.lineSpace = lineSpace;
        this.bg = bg;
        this.fontStr = fontStr;
        this.bgRes = bgRes;
        this.select = select;
    }
}
