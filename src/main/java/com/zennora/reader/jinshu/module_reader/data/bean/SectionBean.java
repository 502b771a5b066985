package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * A paragraph of a chapter that a paragraph review is about: its text (at most 100 characters)
 * and its first and last character positions in the chapter's laid-out text, both inclusive.
 */
public class SectionBean implements java.io.Serializable {
    public int book_id;
    public int chapter_Id;
    public String section;
    public int pos_start;
    public int pos_end;
}
