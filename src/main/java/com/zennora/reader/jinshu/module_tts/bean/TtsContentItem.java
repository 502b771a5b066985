package com.zennora.reader.jinshu.module_tts.bean;

/**
 * One piece of chapter text read aloud at a time (a sentence or a run of sentences): its text and
 * the offsets of its first and last characters in the chapter (end inclusive).
 */
public class TtsContentItem {
    public int startIndex;
    public int endIndex;
    public String content;

    public TtsContentItem(int startIndex, int endIndex, String content) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.content = content;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
