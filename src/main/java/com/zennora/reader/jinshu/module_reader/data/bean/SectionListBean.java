package com.zennora.reader.jinshu.module_reader.data.bean;

/**
 * The comments on one paragraph of a chapter: the paragraph (by its last position) and how many.
 */
public class SectionListBean {
    public SectionBean section;
    public int comment_count;

    public SectionBean getSection() {
        return section;
    }

    public int getComment_count() {
        return comment_count;
    }

    public static class SectionBean {
        public int pos_start;
        public int pos_end;

        public int getPos_end() {
            return pos_end;
        }
    }
}
