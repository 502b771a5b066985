package com.zennora.reader.jinshu.module_reader.view.reader.model;

/**
 * A chapter's text as kept on the device (as the server sent it), with its price and whether the
 * user unlocked it.
 */
public class ChapterContentBean {
    public String content;
    public int price;
    public boolean unlocked;

    public ChapterContentBean(String content, int price, boolean unlocked) {
        this.content = content;
        this.price = price;
        this.unlocked = unlocked;
    }

    public String getContent() {
        return content;
    }

    public int getPrice() {
        return price;
    }

    public boolean isUnlocked() {
        return unlocked;
    }
}
