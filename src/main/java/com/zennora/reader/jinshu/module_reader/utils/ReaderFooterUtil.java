package com.zennora.reader.jinshu.module_reader.utils;

import com.zennora.reader.jinshu.lib_common.mmkv.MMKVUtils;

/**
 * The line of text a page's footer shows between the time and the page number: the operation
 * text kept under {@link #KEY_FOOTER_TEXT} (type under {@link #KEY_FOOTER_TYPE}; 1 is a book's
 * text submitted by readers). Read once per reader and kept until {@link #reset()}.
 */
public class ReaderFooterUtil {
    public static final String KEY_FOOTER_TEXT = "reader_footer_text";
    public static final String KEY_FOOTER_TYPE = "reader_footer_type";
    private static final ReaderFooterUtil INSTANCE = new ReaderFooterUtil();
    private String footerText;
    private int footerType;

    public static ReaderFooterUtil getInstance() {
        return INSTANCE;
    }

    private void load() {
        if (footerText == null) {
            footerText = MMKVUtils.getInstance().getString(KEY_FOOTER_TEXT, "");
            footerType = MMKVUtils.getInstance().getInt(KEY_FOOTER_TYPE, 0);
        }
    }

    public String getFooterText() {
        load();
        return footerText;
    }

    public int getFooterType() {
        load();
        return footerType;
    }

    /** A new reader reads the text again. */
    public void reset() {
        footerText = null;
        footerType = 0;
    }
}
