package com.zennora.reader.jinshu.module_reader.view.reader.model;

/**
 * The text a long press selected: the chapter and the character range [posStart, posEnd) of the
 * chapter's laid-out text.
 */
public class ReaderLongTouchBean {
    public int chapterId;
    public int posStart = -1;
    public int posEnd = -1;

    public void reset() {
        chapterId = 0;
        posStart = -1;
        posEnd = -1;
    }
}
