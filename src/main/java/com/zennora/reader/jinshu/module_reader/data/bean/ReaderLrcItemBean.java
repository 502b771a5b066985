package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * One line of the audio reader's scrolling text: the sentence, where it starts and ends in the
 * chapter's text, and whether it is the one being read.
 */
public class ReaderLrcItemBean {
    private final String content;
    private final int offset;
    private final int endOffset;
    private boolean select;

    public ReaderLrcItemBean(String content, int offset, int endOffset, boolean select) {
        this.content = content;
        this.offset = offset;
        this.endOffset = endOffset;
        this.select = select;
    }

    public String getContent() {
        return content;
    }

    public int getOffset() {
        return offset;
    }

    public int getEndOffset() {
        return endOffset;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
