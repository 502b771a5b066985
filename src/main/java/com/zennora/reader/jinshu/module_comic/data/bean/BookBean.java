package com.zennora.reader.jinshu.module_comic.data.bean;

/**
 * A card of the comic detail's lists: a similar comic (same_comic) or a recommended novel
 * (recommend_novel).
 */
public class BookBean {
    public long book_id;
    public String name;
    public String cover;
}
