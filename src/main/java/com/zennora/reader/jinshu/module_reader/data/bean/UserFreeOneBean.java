package com.zennora.reader.jinshu.module_reader.data.bean;

/** The story offered to the user next (its tip on the story page and its id). */
public class UserFreeOneBean {
    private int id;
    private String tips;
    private String next_story_id;

    public int getId() {
        return id;
    }

    public String getTips() {
        return tips;
    }

    public String getNext_story_id() {
        return next_story_id;
    }
}
